/*
 * Covers user homepages and the follow lists. PersonalHomepageActivity, built with a "user_id"
 * extra, shows counts and contents, plus a follow button on someone else's page or a profile
 * button and delete on one's own. FollowActivity and FansActivity list the relations of whoever is
 * signed in. Each signUp switches the session to the new account, so the order of the signUp,
 * follow and login calls decides who follows whom. The last part makes a load fail by pointing
 * SdkContext.host at an unreachable address, then restores server.url() before the retry.
 */
package com.alnedex.topicer.myself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alnedex.libsdk.api.RemoteApi;
import com.alnedex.libsdk.config.SdkContext;
import com.alnedex.libsdk.model.TopicContent;
import com.alnedex.libsdk.model.UserResult;
import com.alnedex.topicer.AppTestSupport;
import com.alnedex.topicer.R;
import com.alnedex.topicer.common.UserManager;
import com.alnedex.topicer.widget.FollowCheckedView;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PeopleTest extends AppTestSupport {

    private static View row(UltimateRecyclerView list, int position) {
        return rowAt(list, position).itemView;
    }

    /**
     * The page's user comes only from the "user_id" extra.
     */
    private static PersonalHomepageActivity homepage(String userId) {
        return Robolectric.buildActivity(PersonalHomepageActivity.class, new Intent().putExtra("user_id", userId))
                .setup().get();
    }

    /**
     * Follows as the currently signed-in user through RemoteApi and waits until the callback
     * reports "ok".
     */
    private void follow(String userId) throws Exception {
        AtomicReference<Object> got = new AtomicReference<Object>();
        RemoteApi.getInstance(RuntimeEnvironment.getApplication()).follow(keep(got), userId);
        assertTrue(waitUntil(() -> "ok".equals(got.get())));
    }

    @Test
    public void aHomepageShowsItsUserAndFollowsThem() throws Exception {
        UserResult.User alice = signUp("13800000081", "alice", "secret1");
        publish("3", "爱丽丝的观点", true);
        signUp("13800000082", "bob", "secret1");
        // bob is signed in at this point, so bob becomes alice's first fan; carol then signs up
        // and views the page.
        follow(alice.getUserid());
        signUp("13800000083", "carol", "secret1");

        PersonalHomepageActivity page = homepage(alice.getUserid());
        // The counts load asynchronously; alice follows no one, so her follow count stays at 0.
        assertTrue(waitUntil(() -> text(page, R.id.personal_fans_id).equals("粉丝 1")));
        assertEquals("关注 0", text(page, R.id.personal_focuson_id));
        UltimateRecyclerView list = (UltimateRecyclerView) page.findViewById(R.id.personal_recycler_view);
        assertTrue(waitUntil(() -> page.adapter.getAdapterItemCount() == 1));
        // The list positions are one ahead of the adapter's content index: the single content sits
        // at position 1.
        assertEquals("爱丽丝的观点", ((TextView) row(list, 1).findViewById(R.id.content_tv)).getText().toString());
        // The like counts on its content though the list is emptied before the answer.
        TopicContent liked = page.adapter.getContent(1);
        row(list, 1).findViewById(R.id.content_like_tv).performClick();
        page.adapter.clear();
        assertTrue(waitUntil(() -> "1".equals(liked.getPraiseamount())));

        FollowCheckedView button = (FollowCheckedView) page.findViewById(R.id.personal_materail_id);
        assertEquals("关注", button.getText().toString());
        button.performClick();
        assertTrue(waitUntil(button::isChecked));
        // carol's follow raises alice's fans from 1 to 2, which a new homepage then reads.
        assertEquals("粉丝 2", fans(alice));

        // One's own page offers the profile, and one's own contents can be deleted.
        UserManager.getInstance().login(page, alice);
        PersonalHomepageActivity own = homepage(alice.getUserid());
        FollowCheckedView edit = (FollowCheckedView) own.findViewById(R.id.personal_materail_id);
        assertEquals(own.getString(R.string.personal_material_string), edit.getText().toString());
        edit.performClick();
        assertEquals(MaterialActivity.class.getName(), shadowOf(own).getNextStartedActivity().getComponent().getClassName());
        UltimateRecyclerView ownList = (UltimateRecyclerView) own.findViewById(R.id.personal_recycler_view);
        assertTrue(waitUntil(() -> own.adapter.getAdapterItemCount() == 1));
        row(ownList, 1).findViewById(R.id.delete_tv).performClick();
        // Deleting her only content empties the adapter.
        assertTrue(waitUntil(() -> own.adapter.getAdapterItemCount() == 0));
    }

    /**
     * Opens a new homepage and waits until the fans text is no longer the zero count; the wait
     * result is not asserted, so on timeout the text at that moment is returned.
     */
    private static String fans(UserResult.User user) throws Exception {
        PersonalHomepageActivity again = homepage(user.getUserid());
        waitUntil(() -> !text(again, R.id.personal_fans_id).equals("粉丝 0"));
        return text(again, R.id.personal_fans_id);
    }

    @Test
    public void listsFollowsAndFans() throws Exception {
        UserResult.User alice = signUp("13800000084", "alice", "secret1");
        FansActivity noFans = Robolectric.buildActivity(FansActivity.class).setup().get();
        // alice has just signed up with no fans, so the list shows the no-data text.
        assertTrue(waitUntil(() -> noFans.getString(R.string.app_no_data).equals(text(noFans, R.id.empty_tv))));

        UserResult.User bob = signUp("13800000085", "bob", "secret1");
        follow(alice.getUserid());
        FollowActivity follows = Robolectric.buildActivity(FollowActivity.class).setup().get();
        // The adapter is null until the first load, so it is checked before the count.
        assertTrue(waitUntil(() -> follows.adapter != null && follows.adapter.getAdapterItemCount() == 1));
        UltimateRecyclerView list = (UltimateRecyclerView) follows.findViewById(R.id.follow_recycler_view);
        View aliceRow = row(list, 0);
        assertEquals("alice", ((TextView) aliceRow.findViewById(R.id.nickname_tv)).getText().toString());
        aliceRow.performClick();
        assertEquals(alice.getUserid(), shadowOf(follows).getNextStartedActivity().getStringExtra("user_id"));
        FollowCheckedView toggle = (FollowCheckedView) aliceRow.findViewById(R.id.follow_ctv);
        assertTrue(toggle.isChecked());
        toggle.performClick();
        // Unfollowing from the toggle unchecks it, and a second tap follows again, so the count
        // seen below is still 1.
        assertTrue(waitUntil(() -> !toggle.isChecked()));
        toggle.performClick();
        assertTrue(waitUntil(toggle::isChecked));

        UserManager.getInstance().login(follows, alice);
        FansActivity fans = Robolectric.buildActivity(FansActivity.class).setup().get();
        assertTrue(waitUntil(() -> fans.adapter != null && fans.adapter.getAdapterItemCount() == 1));
        View bobRow = row((UltimateRecyclerView) fans.findViewById(R.id.fans_recycler_view), 0);
        assertEquals("bob", ((TextView) bobRow.findViewById(R.id.nickname_tv)).getText().toString());
        // getFan(0) is alice's first fan, and its fans id is bob's user id.
        assertEquals(bob.getUserid(), fans.adapter.getFan(0).getFansid());

        // A failed load (the backend out of reach) offers to retry.
        SdkContext.host = "http://127.0.0.1:1/";
        FansActivity failed = Robolectric.buildActivity(FansActivity.class).setup().get();
        assertTrue(waitUntil(() -> failed.getString(R.string.app_loading_error).equals(text(failed, R.id.empty_tv))));
        SdkContext.host = server.url();
        // Clicking the error text reloads from the restored host and lists bob.
        failed.findViewById(R.id.empty_tv).performClick();
        assertTrue(waitUntil(() -> failed.adapter != null && failed.adapter.getAdapterItemCount() == 1));
    }
}
