/*
 * Drives MainActivity's four-tab screen in one test: tab clicks move the ViewPager and the
 * selected state, the Like page's empty text follows the login state, an unread message switches
 * the Messages tab icon, and the title's right button and the back key leave the screen. Each step
 * starts from the state the step before left behind, so the order of the steps matters.
 */
package com.alnedex.topicer.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alnedex.libsdk.config.SdkManager;
import com.alnedex.libsdk.greendao.TpcMessage;
import com.alnedex.libsdk.greendao.TpcMessageManager;
import com.alnedex.libsdk.model.UserResult;
import com.alnedex.topicer.AppTestSupport;
import com.alnedex.topicer.R;
import com.alnedex.topicer.search.SearchActivity;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends AppTestSupport {

    @Test
    public void tabsSelectTheirPagesAndTellTheFragments() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabs = (ViewGroup) main.findViewById(R.id.indicator);
        ViewPager pager = (ViewPager) main.findViewById(R.id.view_pager);
        // The indicator has one child per tab; index 2 is the Messages tab, and index 0 is
        // selected when the activity starts.
        assertEquals(4, tabs.getChildCount());
        assertEquals("消息", ((TextView) tabs.getChildAt(2)).getText().toString());
        assertTrue(tabs.getChildAt(0).isSelected());

        tabs.getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(tabs.getChildAt(1).isSelected());
        // The TextView is looked up once and read again after the login, so the later wait passes
        // only if the page updates this same view and does not replace it.
        TextView likeEmpty = (TextView) pager.getChildAt(1).findViewById(R.id.empty_tv);
        assertEquals(main.getString(R.string.app_not_login), likeEmpty.getText().toString());

        // Logged in elsewhere: the Like tab learns it when it is swiped to again.
        UserResult.User user = signUp("13800000011", "tabber", "secret1");
        // The event only announces the login; the swipe to page 0 and back to page 1 then makes
        // the Like page show its logged-in text, so keep the event before the swipes.
        SdkManager.getInstance().getModule().publish("login_state_change", null);
        pager.setCurrentItem(0);
        pager.setCurrentItem(1);
        // The text is polled, because the switch to the no-data text is not assumed to happen in
        // the same frame as the swipe.
        assertTrue(waitUntil(() -> main.getString(R.string.app_no_data).equals(likeEmpty.getText().toString())));

        // An unread message turns the Messages icon red until that tab is opened.
        TpcMessageManager.getInstance().saveMessage(new TpcMessage(null, "m1", "c1", "", "9", "9", "nick", "好观点",
                user.getUserid(), "3", "0", "1", 1, 0, true, null, null, null, new Date()));
        SdkManager.getInstance().getModule().publish("notification_message", null);
        // The short idle lets the published event reach the fragment before getPage is read.
        idleFor(10);
        assertEquals(R.drawable.tab_messagered_selector, main.messageFragment.getPage());
        tabs.getChildAt(2).performClick();
        idleFor(10);
        // Opening the tab itself puts the plain icon back, with no further event.
        assertEquals(R.drawable.tab_message_selector, main.messageFragment.getPage());

        main.findViewById(R.id.title_right_btn).performClick();
        // getNextStartedActivity removes the recorded intent, so each started screen can be
        // checked only once.
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Back is sent straight to onKeyDown, and finishing the activity is the expected result.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }
}
