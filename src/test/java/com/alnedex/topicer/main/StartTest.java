package com.alnedex.topicer.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.alnedex.topicer.AppTestSupport;
import com.alnedex.topicer.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestSupport {

    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    @Test
    public void firstRunGoesThroughTheGuideToTheSeedTopics() throws Exception {
        PreloadActivity preload = Robolectric.buildActivity(PreloadActivity.class).setup().get();
        idleFor(1500);
        GuidepageActivity guide = follow(preload, GuidepageActivity.class);
        View start = guide.findViewById(R.id.start_tpk_id);
        assertEquals(View.GONE, start.getVisibility());
        ((ViewPager) guide.findViewById(R.id.viewpager)).setCurrentItem(2);
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();

        MainActivity main = follow(guide, MainActivity.class);
        UltimateRecyclerView list = (UltimateRecyclerView) main.findViewById(R.id.new_skin_recycler_view);
        assertTrue(waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 10));
        assertEquals("大学生应该创业吗？", ((android.widget.TextView) list.mRecyclerView.getLayoutManager()
                .findViewByPosition(0).findViewById(R.id.title_tv)).getText().toString());
    }
}
