/*
 * Covers the launch path through PreloadActivity. On a first run it leads to GuidepageActivity,
 * and from its start button to MainActivity with the seeded topic list. On later runs the stored
 * "ad_outtime" value decides between ADpagesActivity and MainActivity. The splash is given 1500 ms
 * of idle time before its next screen is checked, and follow turns each recorded start intent into
 * a live activity so the next screen can be driven. A third test covers the guide's dot indicators
 * and the start button when there is no network.
 */
package com.alnedex.topicer.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.alnedex.topicer.AppTestSupport;
import com.alnedex.topicer.R;
import com.alnedex.util.PreferenceUtil;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestSupport {

    /**
     * Reads the intent recorded as started by from, checks its target class, and builds the target
     * from that same intent so its extras arrive; the read removes the intent, so a second call on
     * the same activity returns the next intent or null.
     */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    @Test
    public void firstRunGoesThroughTheGuideToTheSeedTopics() throws Exception {
        // Back during the splash leaves the app: nothing opens after it.
        PreloadActivity left = Robolectric.buildActivity(PreloadActivity.class).setup().get();
        // Back is pressed before the splash delay runs out; the 1500 ms idle that follows would
        // otherwise be long enough to start the next screen, so the null result shows that back
        // cancelled it.
        left.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idleFor(1500);
        assertNull(shadowOf(left).getNextStartedActivity());

        // Nothing is stored under "versionCode" yet, so this fresh splash takes the first-run
        // branch to the guide.
        PreloadActivity preload = Robolectric.buildActivity(PreloadActivity.class).setup().get();
        idleFor(1500);
        GuidepageActivity guide = follow(preload, GuidepageActivity.class);
        View start = guide.findViewById(R.id.start_tpk_id);
        // The start button is hidden on the first guide page and becomes visible once page index 2
        // is selected.
        assertEquals(View.GONE, start.getVisibility());
        ((ViewPager) guide.findViewById(R.id.viewpager)).setCurrentItem(2);
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();

        MainActivity main = follow(guide, MainActivity.class);
        UltimateRecyclerView list = (UltimateRecyclerView) main.findViewById(R.id.new_skin_recycler_view);
        // The first topics arrive asynchronously, so the test waits until the adapter exists and
        // holds at least ten items before it reads row 0.
        assertTrue(waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 10));
        assertEquals("大学生应该创业吗？", ((android.widget.TextView) list.mRecyclerView.getLayoutManager()
                .findViewByPosition(0).findViewById(R.id.title_tv)).getText().toString());
        // Leaving the guide through its start button stores versionCode 1; the next test stores
        // that same value to skip the guide.
        assertEquals(1, PreferenceUtil.get(main, "versionCode", 0));
    }

    @Test
    public void laterStartsOpenTheAdPageWhileItLastsElseTheMainScreen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        PreferenceUtil.put(app, "versionCode", 1);
        // ad_outtime is in seconds: with a clock of 1,700,000,000,000 ms it becomes 1,700,003,600,
        // an hour ahead, so the ad page opens.
        PreferenceUtil.put(app, "ad_outtime", System.currentTimeMillis() / 1000 + 3600);
        PreloadActivity preload = Robolectric.buildActivity(PreloadActivity.class).setup().get();
        idleFor(1500);
        follow(preload, ADpagesActivity.class);

        // Now minus one second is already past, so the splash goes straight to the main screen.
        PreferenceUtil.put(app, "ad_outtime", System.currentTimeMillis() / 1000 - 1);
        preload = Robolectric.buildActivity(PreloadActivity.class).setup().get();
        idleFor(1500);
        follow(preload, MainActivity.class);
    }

    @Test
    public void guideDotsSelectPagesAndWithoutNetworkItStays() {
        GuidepageActivity guide = Robolectric.buildActivity(GuidepageActivity.class).setup().get();
        ViewPager pages = (ViewPager) guide.findViewById(R.id.viewpager);
        ViewGroup dots = (ViewGroup) guide.findViewById(R.id.ll);
        // Clicking a dot selects the page with the same index, and the selected dot is the
        // disabled one while the others stay enabled.
        dots.getChildAt(2).performClick();
        assertEquals(2, pages.getCurrentItem());
        assertFalse(dots.getChildAt(2).isEnabled());
        assertTrue(dots.getChildAt(0).isEnabled());

        ConnectivityManager cm = (ConnectivityManager) guide.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the start button show the network-error toast and stay on
        // the guide, and versionCode keeps its default of 0 because nothing was stored.
        shadowOf(cm).setActiveNetworkInfo(null);
        guide.findViewById(R.id.start_tpk_id).performClick();
        assertEquals(guide.getString(R.string.app_net_error), ShadowToast.getTextOfLatestToast());
        assertFalse(guide.isFinishing());
        assertEquals(0, PreferenceUtil.get(guide, "versionCode", 0));
    }
}
