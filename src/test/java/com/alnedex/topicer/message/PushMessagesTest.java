/*
 * Feeds PushReceiver hand-built broadcast intents and checks the results. A payload under action
 * 10001 is stored as a TpcMessage for the signed-in user, raises a notification that opens
 * ContentDetailActivity, flags the Messages tab icon and appears in that tab. Action 10002 passes
 * a client id to RequestParams. The second test covers the tab itself: the not-logged-in prompt,
 * the list after a later login, newest-first order, tap to open and long-press delete. Stored
 * messages are counted through queryDeletedByUserName with the user's id, and every storage check
 * compares against that count.
 */
package com.alnedex.topicer.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import com.alnedex.libsdk.config.RequestParams;
import com.alnedex.libsdk.config.SdkManager;
import com.alnedex.libsdk.greendao.TpcMessageManager;
import com.alnedex.libsdk.model.UserResult;
import com.alnedex.topicer.AppTestSupport;
import com.alnedex.topicer.R;
import com.alnedex.topicer.common.UserManager;
import com.alnedex.topicer.detail.ContentDetailActivity;
import com.alnedex.topicer.fragment.MessageFragment;
import com.alnedex.topicer.main.MainActivity;
import com.alnedex.topicer.myself.LoginInActivity;
import com.alnedex.util.PreferenceUtil;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PushMessagesTest extends AppTestSupport {

    /** What the push service broadcasts for a comment on one of the user's contents. */
    private static void push(String commentId, String body, long time) {
        // Values are spliced into the JSON without escaping, so callers pass ids and bodies with
        // no quotes or backslashes; content_id is always "21", which the notification and row-tap
        // checks rely on.
        String payload = "{\"comment_id\":\"" + commentId + "\",\"content_id\":\"21\",\"topic_id\":\"3\","
                + "\"user_id\":\"9\",\"user_name\":\"路人\",\"nickname\":\"路人\",\"headurl\":\"\","
                + "\"comment_body\":\"" + body + "\",\"dateline\":\"" + time + "\",\"user_auth\":\"0\"}";
        // The payload travels as UTF-8 bytes, and the task and message ids are derived from the
        // comment id, so "501" gives "t501" and "m501".
        Intent intent = new Intent().putExtra("action", 10001).putExtra("payload", payload.getBytes(StandardCharsets.UTF_8))
                .putExtra("taskid", "t" + commentId).putExtra("messageid", "m" + commentId);
        // onReceive is called directly on a new receiver with the application context, so it runs
        // on the test thread before push returns.
        new PushReceiver().onReceive(RuntimeEnvironment.getApplication(), intent);
    }

    /**
     * Page 2 is selected before the lookup, so the list belongs to the Messages page that was just
     * shown.
     */
    private static UltimateRecyclerView messagesTab(MainActivity main) {
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(2);
        return (UltimateRecyclerView) main.findViewById(R.id.messages_recycler_view);
    }

    /**
     * Returns the first MessageFragment attached to the activity, and fails the test with an
     * AssertionError when there is none.
     */
    private static MessageFragment messagesFragment(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageFragment) {
                return (MessageFragment) f;
            }
        }
        throw new AssertionError("no Messages tab");
    }

    /**
     * Takes the item view from the ViewHolder that rowAt returns for that adapter position.
     */
    private static View row(UltimateRecyclerView list, int position) {
        return rowAt(list, position).itemView;
    }

    @Test
    public void aPushIsStoredNotifiedAndListed() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        UserResult.User user = signUp("13800000091", "receiver", "secret1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(1);

        push("501", "说得好", 1700000000000L);
        idleFor(10);
        // Exactly one message is stored for this user after the first push.
        assertEquals(1, TpcMessageManager.getInstance().queryDeletedByUserName(user.getUserid()).size());
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(nm).getAllNotifications().get(0);
        // The notification's PendingIntent is unwrapped to the intent it would fire.
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(ContentDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("21", open.getStringExtra("content_id"));
        assertEquals(R.drawable.tab_messagered_selector, messagesFragment(main).getPage());
        UltimateRecyclerView list = messagesTab(main);
        assertEquals("说得好", ((TextView) row(list, 0).findViewById(R.id.summary_tv)).getText().toString());

        // A broadcast without a payload stores nothing.
        new PushReceiver().onReceive(app, new Intent().putExtra("action", 10001));
        assertEquals(1, TpcMessageManager.getInstance().queryDeletedByUserName(user.getUserid()).size());

        // With pushes switched off nothing is stored.
        PreferenceUtil.put(app, "push_setting", false);
        push("502", "不会存", 1700000001000L);
        assertEquals(1, TpcMessageManager.getInstance().queryDeletedByUserName(user.getUserid()).size());

        // The push service's client id goes with later calls.
        new PushReceiver().onReceive(app, new Intent().putExtra("action", 10002).putExtra("clientid", "cid-42"));
        Map<String, Object> params = new HashMap<String, Object>();
        // addCommonParams fills the given map in place; after the 10002 broadcast, clientid is the
        // id that was received.
        RequestParams.getInstance(app).addCommonParams(params);
        assertEquals("cid-42", params.get("clientid"));
    }

    @Test
    public void theMessagesTabListsTheUsersMessagesAndDeletesOnLongPress() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        UserResult.User user = signUp("13800000092", "later", "secret1");
        // Both pushes arrive while the user is signed in, 5000 ms apart, so 602 is the newer one;
        // the logout afterwards keeps them stored.
        push("601", "旧消息", 1700000000000L);
        push("602", "新消息", 1700000005000L);
        UserManager.getInstance().logout(app);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UltimateRecyclerView list = messagesTab(main);
        // The empty prompt is a sibling of the list, so it is searched from the list's parent.
        View prompt = ((View) list.getParent()).findViewById(R.id.empty_tv);
        assertEquals(main.getString(R.string.app_not_login), ((TextView) prompt).getText().toString());
        prompt.performClick();
        assertEquals(LoginInActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Logged in later, the tab lists that user's messages, newest first.
        UserManager.getInstance().login(app, user);
        // After the event, the swipe to page 0 and back through messagesTab reloads the tab for
        // the signed-in user.
        SdkManager.getInstance().getModule().publish("login_state_change", null);
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(0);
        messagesTab(main);
        // The adapter reports one more item than there are messages, so a count of 3 means 2
        // messages.
        assertEquals(2, list.getAdapter().getItemCount() - 1);
        assertEquals("新消息", ((TextView) row(list, 0).findViewById(R.id.summary_tv)).getText().toString());

        row(list, 0).performClick();
        // Tapping the row opens a screen whose intent carries the message's content id; reading it
        // also clears that intent before the long-press check.
        assertEquals("21", shadowOf(main).getNextStartedActivity().getStringExtra("content_id"));

        // A long press asks, removes only that message and opens nothing.
        View newest = row(list, 0);
        // A long press is made of a down event at (5,5), an idle that lasts longer than the
        // long-press timeout, and an up event with the same down time, so both events belong to
        // one gesture.
        long down = SystemClock.uptimeMillis();
        newest.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        idleFor(ViewConfiguration.getLongPressTimeout() + 100);
        newest.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        idleFor(10);
        // A null result shows that the long press did not also count as a tap.
        assertNull(shadowOf(main).getNextStartedActivity());
        // right_btn in the confirmation dialog confirms the delete.
        ShadowDialog.getLatestDialog().findViewById(R.id.right_btn).performClick();
        assertEquals(1, list.getAdapter().getItemCount() - 1);
        // Only the newest message was removed, so the stored list now starts with the older
        // comment.
        assertEquals("旧消息", TpcMessageManager.getInstance().queryDeletedByUserName(user.getUserid()).get(0).getComment());
    }
}
