/*
 * Drives the app's launch path under Robolectric with native graphics. It starts the preload
 * screen and lets time pass so that screen can hand off. It then follows each started Intent into
 * the next activity and saves a screenshot of every screen it reaches. port() gives AppTestSupport
 * the port taken from the same api_host resource the app calls. The run ends only once the main
 * list holds at least ten rows.
 */
package com.alnedex.topicer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;

import com.alnedex.topicer.main.GuidepageActivity;
import com.alnedex.topicer.main.MainActivity;
import com.alnedex.topicer.main.PreloadActivity;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: the backend stand-in on the api_host port, then the launcher activity, following
 * each screen it opens and drawing it to target/screens/. Run with mvn -q test -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestSupport {

    @Override
    protected int port() {
        // Uri.getPort() returns -1 when the string names no explicit port, so api_host must carry
        // one; for example, a value ending in ":8080/" gives 8080.
        return Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.api_host)).getPort();
    }

    /**
     * Pops the Intent that from last started and fails with from's simple name if there is none.
     * It then builds the given class with that Intent through full setup. The Intent's component
     * is not checked; the screen argument alone decides what gets built.
     */
    private static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("no next screen after " + from.getClass().getSimpleName(), next != null);
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static void reached(Activity screen) throws Exception {
        System.out.println("screen reached: " + screen.getClass().getSimpleName() + " -> "
                + screenshot(screen, screen.getClass().getSimpleName()));
    }

    @Test
    public void start() throws Exception {
        PreloadActivity preload = Robolectric.buildActivity(PreloadActivity.class).setup().get();
        reached(preload);
        // Lets 1500 ms pass so the preload screen's hand-off has happened before follow() looks
        // for a started Intent.
        idleFor(1500);
        GuidepageActivity guide = follow(preload, GuidepageActivity.class);
        reached(guide);
        ((ViewPager) guide.findViewById(R.id.viewpager)).setCurrentItem(2);
        // The pager is moved to its third page (index 2) before the start button is clicked.
        guide.findViewById(R.id.start_tpk_id).performClick();
        MainActivity main = follow(guide, MainActivity.class);
        UltimateRecyclerView list = (UltimateRecyclerView) main.findViewById(R.id.new_skin_recycler_view);
        // The list fills asynchronously; ten rows is a full first page, so the screenshot shows
        // loaded data.
        assertTrue(waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 10));
        reached(main);
    }
}
