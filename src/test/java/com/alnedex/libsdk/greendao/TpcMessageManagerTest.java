/*
 * Checks TpcMessageManager's ordering and filtering on its shared instance. Messages are saved
 * with a time and a flag, and only flagged ones come back from the queries named "Deleted", newest
 * first.
 */
package com.alnedex.libsdk.greendao;

import static org.junit.Assert.assertEquals;

import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TpcMessageManagerTest {
    // The application opens the store at start.
    private final TpcMessageManager manager = TpcMessageManager.getInstance();

    private TpcMessage save(String user, String comment, long time, boolean delete) {
        // The messages differ only in user, comment, time and flag; the time goes in both as text
        // and as a Date.
        TpcMessage m = new TpcMessage(null, "m" + time, "c1", "", "u9", "u9", "nick", comment, user, "t1", "0",
                String.valueOf(time), 1, 0, delete, null, null, null, new Date(time));
        manager.saveMessage(m);
        return m;
    }

    @Test
    public void storesMessagesNewestFirstAndRemarksOnlyTheUsersUnmarkedOnes() {
        // Saved out of time order, so the order asserted below must come from sorting and not from
        // insertion.
        save("u1", "old", 1000, true);
        save("u1", "new", 3000, true);
        save("u1", "mid", 2000, true);
        TpcMessage hidden = save("u1", "hidden", 4000, false);
        save("u2", "other", 5000, true);

        List<TpcMessage> mine = manager.queryDeletedByUserName("u1");
        assertEquals(3, mine.size());
        assertEquals("new", mine.get(0).getComment());
        assertEquals("mid", mine.get(1).getComment());
        assertEquals("old", mine.get(2).getComment());
        // Four: u1's three flagged messages plus u2's, without the unflagged one.
        assertEquals(4, manager.queryAllDeleted().size());

        manager.updateMark("u1", 1);
        assertEquals(0, manager.queryDeletedByUserNameAndMark("u1", 0).size());
        assertEquals(3, manager.queryDeletedByUserNameAndMark("u1", 1).size());
        // u2's message is left untouched by the mark set for u1.
        assertEquals(1, manager.queryDeletedByUserNameAndMark("u2", 0).size());

        hidden.setDelete(true);
        manager.updateMessage(hidden);
        // Once flagged and written back, hidden is u1's only message still under mark 0.
        assertEquals("hidden", manager.queryDeletedByUserNameAndMark("u1", 0).get(0).getComment());

        manager.deleteMessageById(hidden.getId());
        assertEquals(3, manager.queryDeletedByUserName("u1").size());
    }
}
