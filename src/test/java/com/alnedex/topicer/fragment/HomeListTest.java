/*
 * Tests the home topic list in MainActivity. It shows cached topics when the server is down, pages
 * topics ten at a time from the server, refreshes, and opens a topic. The first page is written
 * back to the cache when the activity is destroyed. It also checks that a "publish_content_suc"
 * event reloads the list, and that with no network the empty view offers the network settings.
 */
package com.alnedex.topicer.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.alnedex.base.util.CacheManager;
import com.alnedex.libsdk.config.SdkManager;
import com.alnedex.libsdk.model.Topic;
import com.alnedex.topicer.AppTestSupport;
import com.alnedex.topicer.R;
import com.alnedex.topicer.detail.DetailActivity;
import com.alnedex.topicer.main.MainActivity;
import com.alnedex.topicer.search.result.SearchResultAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeListTest extends AppTestSupport {

    private static List<Topic> topics(UltimateRecyclerView list) {
        // The list's adapter is assumed to be a SearchResultAdapter; the cast fails otherwise.
        return ((SearchResultAdapter) list.getAdapter()).getTopics();
    }

    private static UltimateRecyclerView homeList(MainActivity main) {
        return (UltimateRecyclerView) main.findViewById(R.id.new_skin_recycler_view);
    }

    @Test
    public void showsTheCacheThenPagesFromTheServerAndCachesThemForTheNextStart() throws Exception {
        Topic cached = new Topic();
        cached.setId("99");
        cached.setHometitle("上次看过的话题");
        cached.setDescription("");
        ArrayList<Topic> saved = new ArrayList<Topic>();
        saved.add(cached);
        // The list is saved under the "topic_data" key before any activity starts, so the first
        // screen can read it.
        new CacheManager(RuntimeEnvironment.getApplication()).saveObject(saved, "topic_data");

        // The server is away: the cached topics stay on screen.
        server.stop();
        MainActivity offline = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The test waits for any toast, then requires it to be app_net_failed.
        assertTrue(waitUntil(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals(offline.getString(R.string.app_net_failed), ShadowToast.getTextOfLatestToast());
        assertEquals("上次看过的话题", topics(homeList(offline)).get(0).getHometitle());
        // The empty view stays hidden because the cache supplied a row.
        assertEquals(View.GONE, offline.findViewById(R.id.empty_tv).getVisibility());
        startBackend();

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        UltimateRecyclerView list = homeList(controller.get());
        assertTrue(waitUntil(() -> topics(list).size() == 10));
        assertEquals("大学生应该创业吗？", topics(list).get(0).getHometitle());
        loadMore(list);
        assertTrue(waitUntil(() -> topics(list).size() == 12));
        // Index 11 is the twelfth topic, the last one the server has.
        assertEquals("该不该提前还房贷？", topics(list).get(11).getHometitle());
        // The second page holds two topics: the last one, so the footer says there is no more.
        assertEquals("没有更多了", ((TextView) ((SearchResultAdapter) list.getAdapter()).getCustomLoadMoreView()).getText());

        pullToRefresh(list);
        assertTrue(waitUntil(() -> topics(list).size() == 10));

        // Tapping a topic row starts DetailActivity.
        rowAt(list, 1).itemView.performClick();
        assertEquals(DetailActivity.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());

        controller.destroy();
        @SuppressWarnings("unchecked")
        List<Topic> next = (List<Topic>) new CacheManager(RuntimeEnvironment.getApplication()).readObject("topic_data");
        // Destroying the activity writes the list to the cache. After the refresh that is the
        // ten-topic first page, not the twelve loaded before it.
        assertEquals(10, next.size());
    }

    @Test
    public void reloadsWhenAContentIsPublished() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UltimateRecyclerView list = homeList(main);
        assertTrue(waitUntil(() -> topics(list).size() == 10));
        loadMore(list);
        assertTrue(waitUntil(() -> topics(list).size() == 12));
        SdkManager.getInstance().getModule().publish("publish_content_suc", null);
        // The published event makes the list reload from the first page, so the count falls from
        // 12 back to 10.
        assertTrue(waitUntil(() -> topics(list).size() == 10));
    }

    @Test
    public void withoutNetworkTheEmptyViewOffersTheNetworkSettings() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // With no active network the app does not load at all and shows app_net_error instead.
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets 100 ms pass so the no-network handling has run before the views are read.
        idleFor(100);
        TextView empty = (TextView) main.findViewById(R.id.empty_tv);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(main.getString(R.string.app_net_error), empty.getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.load_img).getVisibility());
        assertEquals(main.getString(R.string.app_net_error), ShadowToast.getTextOfLatestToast());
        empty.performClick();
        // A tap on the empty view opens the data roaming settings, and the list stays empty.
        assertEquals("android.settings.DATA_ROAMING_SETTINGS", shadowOf(main).getNextStartedActivity().getAction());
        assertTrue(topics(homeList(main)).isEmpty());
    }

}
