/*
 * Exercises the content rows under a topic: praising, following, opening the author's page and
 * more comments, replying with a mention or an emoji, a failed send, and deletion by the author.
 * These are checked both in DetailActivity's list and in ContentDetailActivity. Data is set up
 * through RemoteApi and the signUp/publish helpers, and each UI action is checked by waiting for
 * views or the adapter to change. Which account is current matters: signUp and signIn switch it,
 * and the delete controls appear only for the content's author.
 */
package com.alnedex.topicer.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.alnedex.libsdk.api.RemoteApi;
import com.alnedex.libsdk.model.TopicContent;
import com.alnedex.libsdk.model.UserResult;
import com.alnedex.topicer.AppTestSupport;
import com.alnedex.topicer.R;
import com.alnedex.topicer.myself.PersonalHomepageActivity;
import com.alnedex.topicer.widget.CommentLayout;
import com.alnedex.topicer.widget.FollowCheckedView;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ContentTest extends AppTestSupport {

    /**
     * Posts a comment through RemoteApi rather than the UI. The test fails unless the callback
     * made by keep(got) leaves the string "ok" in got in time.
     */
    static void comment(String contentId, String text) throws Exception {
        AtomicReference<Object> got = new AtomicReference<Object>();
        RemoteApi.getInstance(RuntimeEnvironment.getApplication()).postComment(keep(got), text, contentId);
        assertTrue(waitUntil(() -> "ok".equals(got.get())));
    }

    /**
     * Waits until the adapter holds at least position items, then casts the holder at that
     * position; for example, position 1 needs one item. Callers pass 1 for the first content,
     * matching getContentAt(1).
     */
    static ContentListAdapter.ContentViewHolder row(DetailActivity detail, int position) throws Exception {
        assertTrue(waitUntil(() -> detail.adapter.getAdapterItemCount() >= position));
        return (ContentListAdapter.ContentViewHolder) rowAt(detail.contentRecyclerView, position);
    }

    /** The author's content with a comment of the author's and eleven of the reader's. */
    private String contentWithComments() throws Exception {
        // The author's own comment plus the reader's eleven make twelve, the number later read
        // from the reply counter and from the comment screen.
        signUp("13800000051", "author", "secret1");
        publish(DetailTest.TOPIC, "我赞成", true);
        DetailActivity detail = DetailTest.open(DetailTest.TOPIC);
        // The id is read from the first content row, so the comments attach to the content just
        // published.
        String contentId = row(detail, 1).adapter.getContentAt(1).getContentid();
        comment(contentId, "欢迎讨论");
        // Signing up a second account makes it current, so the eleven comments below come from the
        // reader.
        signUp("13800000052", "reader", "secret1");
        for (int i = 1; i <= 11; i++) {
            comment(contentId, "第" + i + "条");
        }
        return contentId;
    }

    @Test
    public void readersPraiseFollowAndReplyAndAuthorsDelete() throws Exception {
        String contentId = contentWithComments();
        DetailActivity detail = DetailTest.open(DetailTest.TOPIC);
        ContentListAdapter.ContentViewHolder row = row(detail, 1);
        // The reply counter shows all 12 comments. More-comments is visible, and delete stays
        // hidden because the current user is the reader, not the author.
        assertEquals("12", row.replyView.getText().toString());
        assertEquals(View.VISIBLE, row.moreCommentView.getVisibility());
        assertEquals(View.GONE, row.agreeDeleteView.getVisibility());

        row.likeView.performClick();
        // The like counter only reaches "1" once the praise answer has come back.
        assertTrue(waitUntil(() -> "1".equals(row.likeView.getText().toString())));
        FollowCheckedView follow = row.agreeFollowView;
        follow.performClick();
        // Following checks the view and shows the followed label; a second click unfollows and
        // unchecks it.
        assertTrue(waitUntil(follow::isChecked));
        assertEquals(detail.getString(R.string.followed), follow.getText().toString());
        follow.performClick();
        assertTrue(waitUntil(() -> !follow.isChecked()));

        row.agreeHeadImg.performClick();
        // getNextStartedActivity consumes the queue, so each check sees only the Intent that the
        // click just before it started.
        Intent home = shadowOf(detail).getNextStartedActivity();
        assertEquals(PersonalHomepageActivity.class.getName(), home.getComponent().getClassName());
        row.moreCommentView.performClick();
        Intent more = shadowOf(detail).getNextStartedActivity();
        // The more-comments screen learns which content to show from the "content_id" extra.
        assertEquals(contentId, more.getStringExtra("content_id"));

        // Another's comment prefills the reply with a mention.
        row.commentViews.get(0).performClick();
        // commentViews.get(0) is the author's comment, so the prefilled mention names the author.
        EditText input = ((CommentLayout) detail.findViewById(R.id.comment_layout)).editText;
        assertEquals("@author ", input.getText().toString());
        // Again, over the mention already typed: it is replaced whole.
        row.commentViews.get(0).performClick();
        assertEquals("@author ", input.getText().toString());

        // Switching back to the author's account makes the delete control visible on a freshly
        // opened screen.
        signIn("13800000051");
        DetailActivity own = DetailTest.open(DetailTest.TOPIC);
        ContentListAdapter.ContentViewHolder mine = row(own, 1);
        assertEquals(View.VISIBLE, mine.agreeDeleteView.getVisibility());
        mine.agreeDeleteView.performClick();
        // The author's content was the only one, so deleting it empties the list.
        assertTrue(waitUntil(() -> own.adapter.getAdapterItemCount() == 0));
    }

    /**
     * Returns null until the activity has set its adapter, which is why callers first wait for a
     * non-null value.
     */
    private static CommentAdapter comments(ContentDetailActivity detail) {
        return (CommentAdapter) ((com.marshalchen.ultimaterecyclerview.UltimateRecyclerView) detail
                .findViewById(R.id.comment_recycler_view)).getAdapter();
    }

    /**
     * Uses the password every signUp here uses. The value in got is cast to UserResult.User, and
     * the user is then handed to UserManager so screens opened afterwards treat that account as
     * current.
     */
    private UserResult.User signIn(String phone) throws Exception {
        AtomicReference<Object> got = new AtomicReference<Object>();
        RemoteApi.getInstance(RuntimeEnvironment.getApplication()).login(keep(got), phone, "secret1");
        assertTrue(waitUntil(() -> got.get() != null));
        UserResult.User user = (UserResult.User) got.get();
        com.alnedex.topicer.common.UserManager.getInstance().login(RuntimeEnvironment.getApplication(), user);
        return user;
    }

    @Test
    public void commentsWithEmojiAppearUnderTheContent() throws Exception {
        signUp("13800000054", "talker", "secret1");
        publish(DetailTest.TOPIC, "说两句", false);
        DetailActivity detail = DetailTest.open(DetailTest.TOPIC);
        ContentListAdapter.ContentViewHolder row = row(detail, 1);
        // Tapping the reply counter opens the comment bar for this content.
        row.replyView.performClick();
        CommentLayout bar = (CommentLayout) detail.findViewById(R.id.comment_layout);
        assertEquals(View.VISIBLE, bar.getVisibility());

        bar.findViewById(R.id.btn_face).performClick();
        View panel = bar.findViewById(R.id.ll_facechoose);
        assertEquals(View.VISIBLE, panel.getVisibility());
        ViewGroup pages = (ViewGroup) bar.findViewById(R.id.vp_contains);
        // The face pager is measured and laid out by hand at 480x300 so that its first page can be
        // read as child 0.
        pages.measure(0, 0);
        pages.layout(0, 0, 480, 300);
        GridView faces = (GridView) pages.getChildAt(0);
        // Clicking the first face cell puts "[emoji_1]" into the text, before "好" is appended
        // after it.
        faces.getAdapter().getView(0, null, faces).performClick();
        bar.editText.append("好");
        assertEquals("[emoji_1]好", bar.editText.getText().toString());
        bar.findViewById(R.id.btn_send).performClick();

        // The test waits on the content's comment list, then reads the row again through row(),
        // since the shown text comes from that list.
        assertTrue(waitUntil(() -> !detail.adapter.getContentAt(1).getComments().isEmpty()));
        assertEquals("1", detail.adapter.getContentAt(1).getCommentamount());
        ContentListAdapter.ContentViewHolder updated = row(detail, 1);
        CharSequence shown = updated.commentViews.get(0).getText();
        assertTrue(shown.toString().endsWith("[emoji_1]好"));
        // The plain text keeps the "[emoji_1]" code while exactly one ImageSpan draws it as a
        // picture.
        assertEquals(1, ((Spanned) shown).getSpans(0, shown.length(), ImageSpan.class).length);
        // A successful send hides the comment bar again.
        assertEquals(View.GONE, bar.getVisibility());

        // A comment holding a tag keeps its author's name in front.
        row.replyView.performClick();
        bar.editText.setText("#话题#好");
        forgetLastTap();
        bar.findViewById(R.id.btn_send).performClick();
        assertTrue(waitUntil(() -> detail.adapter.getContentAt(1).getComments().size() == 2));
        // The full-width colon "：" sits between the author's name and a text that starts with a
        // tag.
        assertEquals("talker：#话题#好", row(detail, 1).commentViews.get(1).getText().toString());

        // A failed send keeps the text and says so.
        row.replyView.performClick();
        bar.editText.setText("再说一句");
        // With the server stopped the send fails; the toast must be app_net_failed and the typed
        // text must stay in the field.
        server.stop();
        forgetLastTap();
        bar.findViewById(R.id.btn_send).performClick();
        assertTrue(waitUntil(() -> detail.getString(R.string.app_net_failed).equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("再说一句", bar.editText.getText().toString());
    }

    @Test
    public void aLikeAndAFollowAnsweredAfterTheListEmptiedCountOnTheirContent() throws Exception {
        signUp("13800000055", "author", "secret1");
        publish(DetailTest.TOPIC, "先赞后刷", true);
        signUp("13800000056", "reader", "secret1");
        DetailActivity detail = DetailTest.open(DetailTest.TOPIC);
        ContentListAdapter.ContentViewHolder row = row(detail, 1);
        TopicContent content = detail.adapter.getContentAt(1);
        row.likeView.performClick();
        row.agreeFollowView.performClick();
        detail.adapter.clearContents();
        assertTrue(waitUntil(() -> "1".equals(content.getPraiseamount()) && content.isFollow()));
    }

    @Test
    public void contentDetailShowsAllCommentsAndItsAuthorDeletesIt() throws Exception {
        String contentId = contentWithComments();
        // The content screen needs both extras: the topic and the content within it.
        Intent open = new Intent().putExtra("topic_id", DetailTest.TOPIC).putExtra("content_id", contentId);
        ContentDetailActivity detail = Robolectric.buildActivity(ContentDetailActivity.class, open).setup().get();
        assertTrue(waitUntil(() -> comments(detail) != null));
        // All 12 comments are listed, the author's one plus the reader's eleven, rather than a
        // page of ten.
        assertEquals(12, comments(detail).getAdapterItemCount());
        assertEquals("我赞成", text(detail, R.id.content_tv));
        detail.findViewById(R.id.content_like_tv).performClick();
        assertTrue(waitUntil(() -> "1".equals(text(detail, R.id.content_like_tv))));

        // Logged out, a reply asks to log in first.
        com.alnedex.topicer.common.UserManager.getInstance().logout(detail);
        detail.findViewById(R.id.content_reply_tv).performClick();
        detail.findViewById(R.id.btn_send).performClick();
        // The toast is read right after the click with no wait, so the refusal while logged out
        // happens locally and at once.
        assertEquals(detail.getString(R.string.login_frist_toast), ShadowToast.getTextOfLatestToast());

        signIn("13800000051");
        // A fresh screen is built so it reads the current user, now the author, and shows
        // delete_tv.
        ContentDetailActivity own = Robolectric.buildActivity(ContentDetailActivity.class, open).setup().get();
        assertTrue(waitUntil(() -> comments(own) != null));
        assertEquals(View.VISIBLE, own.findViewById(R.id.delete_tv).getVisibility());
        own.findViewById(R.id.delete_tv).performClick();
        // After deleting, the screen finishes itself, shows the success toast and no longer shows
        // the follow control.
        assertTrue(waitUntil(own::isFinishing));
        assertEquals(own.getString(R.string.topic_comment_delete_suc), ShadowToast.getTextOfLatestToast());
        assertFalse(((TextView) own.findViewById(R.id.follow_ctv)).isShown());
    }
}
