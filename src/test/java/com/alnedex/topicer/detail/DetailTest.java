/*
 * Tests DetailActivity, the screen for one topic. It covers the header fields loaded from the
 * server, paged contents with load-more and pull-to-refresh, the yes/no vote, and liking and
 * sharing. open() is shared with the other detail tests: it builds the activity for a topic id and
 * returns only once the topic has loaded, since the header and the vote buttons depend on it.
 * TOPIC "3" is the topic whose title and texts the assertions expect.
 */
package com.alnedex.topicer.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alnedex.libsdk.config.SdkManager;
import com.alnedex.topicer.AppTestSupport;
import com.alnedex.topicer.R;
import com.alnedex.topicer.myself.LoginInActivity;
import com.alnedex.topicer.widget.LikeCheckedTextView;

import java.util.Observer;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetailTest extends AppTestSupport {
    static final String TOPIC = "3";

    /**
     * Passes the id as the "topic_id" extra and waits until the topic field has been filled.
     */
    static DetailActivity open(String topicId) throws Exception {
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class,
                new Intent().putExtra("topic_id", topicId)).setup().get();
        assertTrue(waitUntil(() -> detail.topic != null));
        return detail;
    }

    /**
     * Consumes the next started Intent and returns its class name; it throws NullPointerException
     * if nothing was started.
     */
    static String started(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void showsTheTopicAndPagesItsContents() throws Exception {
        signUp("13800000031", "writer", "secret1");
        for (int i = 1; i <= 12; i++) {
            // Twelve contents are published, alternating sides, which is two more than a page of
            // ten. The newest, "观点12", comes first, and load-more brings in the last two.
            publish(TOPIC, "观点" + i, i % 2 == 0);
        }
        DetailActivity detail = open(TOPIC);
        assertEquals("大学生应该创业吗？", text(detail, R.id.topic_title_tv));
        assertEquals("推题小编", text(detail, R.id.topic_user_nick_tv));
        assertEquals("应该，年轻就要闯", text(detail, R.id.topic_detail_yes_tv));
        assertEquals("0", detail.noCountView.getText().toString());
        assertTrue(detail.briefView.getText().toString().startsWith("越来越多的大学生"));
        assertTrue(waitUntil(() -> detail.adapter.getAdapterItemCount() == 10));
        assertEquals("观点12", detail.adapter.getContentAt(1).getContent());
        loadMore(detail.contentRecyclerView);
        assertTrue(waitUntil(() -> detail.adapter.getAdapterItemCount() == 12));
        // After the second, short page the footer reads "没有更多了".
        assertEquals("没有更多了", ((TextView) detail.adapter.getCustomLoadMoreView()).getText());

        publish(TOPIC, "新观点", true);
        pullToRefresh(detail.contentRecyclerView);
        // Refreshing goes back to the first page: ten items again, with the newly published
        // content first.
        assertTrue(waitUntil(() -> detail.adapter.getAdapterItemCount() == 10
                && "新观点".equals(detail.adapter.getContentAt(1).getContent())));
    }

    @Test
    public void votesOnceAfterTheTopicHasLoaded() throws Exception {
        server.stop();
        DetailActivity waiting = Robolectric.buildActivity(DetailActivity.class,
                new Intent().putExtra("topic_id", TOPIC)).setup().get();
        // With the server stopped the topic never loads, and the yes button has no listener;
        // voting is wired up only after loading.
        assertFalse(waiting.yesButton.hasOnClickListeners());
        startBackend();

        DetailActivity detail = open(TOPIC);
        detail.yesButton.performClick();
        // While logged out, voting opens the login screen instead of casting a vote.
        assertEquals(LoginInActivity.class.getName(), started(detail));

        signUp("13800000032", "voter", "secret1");
        detail = open(TOPIC);
        detail.noButton.performClick();
        DetailActivity voted = detail;
        assertTrue(waitUntil(() -> "1".equals(voted.noCountView.getText().toString())));
        // A no vote raises the no count to "1", toasts success and removes both buttons'
        // listeners, so a second vote can't be cast.
        assertEquals(detail.getString(R.string.follow_portrait_success), ShadowToast.getTextOfLatestToast());
        assertFalse(detail.yesButton.hasOnClickListeners());
        assertFalse(detail.noButton.hasOnClickListeners());

        // Opened again, the vote is shown and can't be cast a second time.
        detail = open(TOPIC);
        // Agree state 2 marks the no side; PublishTest sees 1 after a yes vote.
        assertEquals(2, detail.topic.getAgreeState());
        // Lets posted work run before checking that no listener was attached later.
        idleFor(10);
        assertFalse(detail.yesButton.hasOnClickListeners());
        assertEquals("0", detail.yesCountView.getText().toString());
    }

    @Test
    public void likesAndSharesTheTopic() throws Exception {
        DetailActivity detail = open(TOPIC);
        ((LikeCheckedTextView) detail.findViewById(R.id.title_like_ctv)).performClick();
        assertEquals(LoginInActivity.class.getName(), started(detail));

        signUp("13800000033", "fan", "secret1");
        AtomicReference<Object> told = new AtomicReference<Object>();
        // Records that "like_state_change" was published while the topic was liked; the observer
        // is unregistered once the check is done.
        Observer likeTab = (o, arg) -> told.set("like_state_change");
        SdkManager.getInstance().getModule().register("like_state_change", likeTab);
        detail = open(TOPIC);
        assertFalse(((LikeCheckedTextView) detail.findViewById(R.id.title_like_ctv)).isChecked());
        ((LikeCheckedTextView) detail.findViewById(R.id.title_like_ctv)).performClick();
        DetailActivity liked = detail;
        assertTrue(waitUntil(() -> ((LikeCheckedTextView) liked.findViewById(R.id.title_like_ctv)).isChecked()));
        assertNotNull(told.get());
        // A freshly opened screen reports the like through getIsfollow() as "1".
        assertEquals("1", open(TOPIC).topic.getIsfollow());
        SdkManager.getInstance().getModule().unregister("like_state_change", likeTab);

        detail.findViewById(R.id.title_share_btn).performClick();
        ShadowAlertDialog panel = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        CharSequence[] items = panel.getItems();
        assertEquals(5, items.length);
        // The share list has five items. The second carries the title, a space and the share link
        // built from server.url() and topic id 3.
        assertTrue(items[1].toString().contains("大学生应该创业吗？ " + server.url() + "?m=api&a=tpcrshare&topicerid=3"));
    }
}
