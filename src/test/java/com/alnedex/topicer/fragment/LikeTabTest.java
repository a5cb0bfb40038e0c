/*
 * Tests the Like tab in MainActivity. Logged out, it shows a prompt that opens login. Logged in,
 * it lists liked topics newest first, ten per page, and reloads when "like_state_change" is
 * published. Likes are set directly through RemoteApi, so the tab reads what the server holds.
 */
package com.alnedex.topicer.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.alnedex.libsdk.api.RemoteApi;
import com.alnedex.libsdk.config.SdkManager;
import com.alnedex.topicer.AppTestSupport;
import com.alnedex.topicer.R;
import com.alnedex.topicer.detail.DetailActivity;
import com.alnedex.topicer.main.MainActivity;
import com.alnedex.topicer.myself.LoginInActivity;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LikeTabTest extends AppTestSupport {

    /**
     * Moves the pager to item 1 so the Like fragment is in place, then finds it among the fragment
     * manager's fragments and fails if it is missing.
     */
    static LikeFragment likeTab(MainActivity main) {
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(1);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof LikeFragment) {
                return (LikeFragment) f;
            }
        }
        throw new AssertionError("no Like tab");
    }

    private void like(String topicId, boolean like) throws Exception {
        AtomicReference<Object> got = new AtomicReference<Object>();
        // Sets or clears a like through the API and fails unless the callback leaves "ok" in got
        // in time.
        RemoteApi.getInstance(RuntimeEnvironment.getApplication()).setLike(keep(got), topicId, like);
        assertTrue(waitUntil(() -> "ok".equals(got.get())));
    }

    @Test
    public void loggedOutItAsksToLogIn() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LikeFragment tab = likeTab(main);
        assertEquals(main.getString(R.string.app_not_login), tab.emptyView.getText().toString());
        tab.emptyView.performClick();
        assertEquals(LoginInActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void listsTheLikedTopicsNewestFirstAndReloadsOnAChange() throws Exception {
        signUp("13800000021", "liker", "secret1");
        // Ids 3 to 14 give twelve likes. Newest first puts 14 at index 0 and, after load-more, 3
        // at index 11.
        for (int id = 3; id <= 14; id++) {
            like(String.valueOf(id), true);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LikeFragment tab = likeTab(main);
        assertTrue(waitUntil(() -> tab.adapter != null && tab.adapter.getAdapterItemCount() == 10));
        assertEquals("14", tab.adapter.getItem(0).getTopicid());
        loadMore(tab.recyclerView);
        assertTrue(waitUntil(() -> tab.adapter.getAdapterItemCount() == 12));
        assertEquals("3", tab.adapter.getItem(11).getTopicid());

        like("14", false);
        SdkManager.getInstance().getModule().publish("like_state_change", null);
        // After 14 is unliked and the event is published, the reloaded first page starts at 13 and
        // again holds ten.
        assertTrue(waitUntil(() -> tab.adapter.getAdapterItemCount() == 10 && "13".equals(tab.adapter.getItem(0).getTopicid())));

        android.view.View row = rowAt(tab.recyclerView, 0).itemView;
        // The first row is now topic 13, and tapping it opens DetailActivity.
        assertEquals("短视频有益还是有害？", ((TextView) row.findViewById(R.id.title_tv)).getText().toString());
        row.performClick();
        assertEquals(DetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
