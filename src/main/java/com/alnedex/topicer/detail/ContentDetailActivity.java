/*
 * Shows one content post of a topic together with its comments. onCreate reads the topic_id and
 * content_id extras and asks RemoteApi for the post, handing the result to ContentDetailCallback.
 * initViews builds the list and its header, and bindContent then fills them from the
 * package-visible content field, so the views and that field must both be in place before
 * bindContent runs. Taps on the header like the post, open a reply, follow the author, open the
 * author's home or delete the post. Each comment posted through CommentLayout is appended to the
 * list and raises the shown reply count by one.
 */
package com.alnedex.topicer.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnedex.image.ImageLoader;
import com.alnedex.util.DimensionUtils;
import com.alnedex.base.util.ScreenUtils;
import com.alnedex.util.StringUtils;
import com.alnedex.libsdk.api.RemoteApi;
import com.alnedex.libsdk.model.TopicComment;
import com.alnedex.libsdk.model.TopicContent;
import com.alnedex.topicer.R;
import com.alnedex.topicer.application.BaseActivity;
import com.alnedex.topicer.common.ActivityRouter;
import com.alnedex.topicer.common.UserManager;
import com.alnedex.topicer.widget.CommentLayout;
import com.alnedex.topicer.widget.FaceTextView;
import com.alnedex.topicer.widget.FollowCheckedView;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 内容详情界面
 */
public class ContentDetailActivity extends BaseActivity implements View.OnClickListener,
        CommentLayout.OnCommentPostedListener, CommentLayout.OnCommentSentListener {

    /**
     * Both ids come from the launching intent and stay null when an extra is missing; contentId is
     * reused for liking, deleting and replying.
     */
    private String topicId, contentId;

    private UserManager userManager;

    private UltimateRecyclerView recyclerView;
    private View headerView;
    private ImageView headImg, tagImg, contentImg;
    private TextView nickTv, deleteTv;
    private FollowCheckedView followView;
    private FaceTextView contentTv;

    /**
     * Package-private like content below, so classes of this package, such as the callbacks built
     * with this activity, can reach it.
     */
    TextView likeTv;
    private TextView replyTv;

    private CommentAdapter commentAdapter;
    private CommentLayout commentLayout;

    /**
     * Read by bindContent and by the follow, user and delete branches of onClick without a null
     * check, so it must be set before those run.
     */
    TopicContent content;
    private List<TopicComment> comments;
    /**
     * Picture height in pixels, set in initViews and reused by bindContent to restore the picture
     * after a post without one has collapsed it to zero.
     */
    private int contentImgHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_content_detail);

        Intent intent = getIntent();
        topicId = intent.getStringExtra("topic_id");
        contentId = intent.getStringExtra("content_id");

        userManager = UserManager.getInstance();

        // This only starts the request, and its result goes to ContentDetailCallback; the views
        // stay unbound until initViews and bindContent run.
        RemoteApi.getInstance(this).loadContentDetail(new ContentDetailCallback(this), topicId, contentId);
    }

    final void initViews() {
        TextView titleTv = (TextView) findViewById(R.id.title_tv);

        ImageButton moreToUserBtn = (ImageButton) findViewById(R.id.title_left_btn);
        moreToUserBtn.setBackgroundResource(R.drawable.main_right_selector);
        moreToUserBtn.setOnClickListener(this);
        moreToUserBtn.setVisibility(View.VISIBLE);

        recyclerView = (UltimateRecyclerView) findViewById(R.id.comment_recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        // Inflated against the inner RecyclerView without attaching, so its layout params fit that
        // parent while setNormalHeader in bindContent places it.
        headerView = getLayoutInflater().inflate(R.layout.recycler_view_content_detail_header, recyclerView.mRecyclerView, false);
        headImg = (ImageView) headerView.findViewById(R.id.head_img);
        headImg.setOnClickListener(this);
        nickTv = (TextView) headerView.findViewById(R.id.nick_tv);
        nickTv.setOnClickListener(this);
        tagImg = (ImageView) headerView.findViewById(R.id.tag_img);
        followView = (FollowCheckedView) headerView.findViewById(R.id.follow_ctv);
        followView.setOnClickListener(this);
        deleteTv = (TextView) headerView.findViewById(R.id.delete_tv);
        deleteTv.setOnClickListener(this);
        contentTv = (FaceTextView) headerView.findViewById(R.id.content_tv);
        contentImg = (ImageView) headerView.findViewById(R.id.content_img);
        // 图片高度为可用宽度的 3/4
        contentImgHeight = (int) ((ScreenUtils.getScreenWidth(this) - DimensionUtils.dpToPx(this, 26.0F) * 2) * 0.75f);

        // For example, on a 1080 px wide screen where 26 dp is 78 px, 156 px is taken off for both
        // sides and (1080 - 156) * 0.75 gives 693 px.
        contentImg.getLayoutParams().height = contentImgHeight;
        contentImg.requestLayout();

        likeTv = (TextView) headerView.findViewById(R.id.content_like_tv);
        likeTv.setOnClickListener(this);
        replyTv = (TextView) headerView.findViewById(R.id.content_reply_tv);
        replyTv.setOnClickListener(this);

        commentLayout = (CommentLayout) findViewById(R.id.comment_layout);
    }

    final void bindContent() {
        // A null list from the server is replaced with an empty one, so the adapter always gets a
        // list that onCommentPosted can add to.
        comments = content.getComments();

        if (comments == null) {
            comments = new ArrayList<>();
        }

        commentAdapter = new CommentAdapter(this, comments, contentId);
        recyclerView.setAdapter(commentAdapter);

        // The header is attached after setAdapter, the same order DetailActivity uses.
        recyclerView.setNormalHeader(headerView);

        commentAdapter.setCustomLoadMoreView(getLayoutInflater().inflate(R.layout.recycler_view_bottom_progressbar, null));
        // All comments arrive with the content, so paging is switched off even though a load-more
        // view is set.
        recyclerView.disableLoadmore();

        ImageLoader.displayCircle(this, headImg, content.getUserheadpic(), R.mipmap.myself_setting_defaultman, true, false);
        nickTv.setText(content.getUsernickname());
        tagImg.setImageResource(content.isAgree() ? R.mipmap.topic_agree_pressed : R.mipmap.topic_disagree_pressed);
        followView.setChecked(content.isFollow());

        // When the logged-in user wrote the post, delete shows and follow hides; in every other
        // case, including when nobody is logged in, it is the reverse.
        if (userManager.isLoggedIn() && userManager.getUser().getUserid().equals(content.getUser_id())) {
            deleteTv.setVisibility(View.VISIBLE);
            followView.setVisibility(View.GONE);
        } else {
            deleteTv.setVisibility(View.GONE);
            followView.setVisibility(View.VISIBLE);
        }

        contentTv.setTextWithPrefix(content.getContent(), true);
        // The height is set on both branches because a picture-less post sets it to 0, and a later
        // bind that has a picture must bring back contentImgHeight.
        if (StringUtils.isNotEmpty(content.getPicurl())) {
            contentImg.getLayoutParams().height = contentImgHeight;
            contentImg.requestLayout();
            ImageLoader.display(this, contentImg, content.getPicurl(), R.drawable.topic_img_default, true);
        } else {
            contentImg.getLayoutParams().height = 0;
            contentImg.requestLayout();
        }
        // The counts are strings on the model and are shown exactly as they arrive.
        likeTv.setText(content.getPraiseamount());
        replyTv.setText(content.getCommentamount());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_btn: {
                finish();
                break;
            }
            case R.id.content_like_tv: {
                // The reply goes to PraiseDetailCallback; likeTv is not changed in this branch.
                RemoteApi.getInstance(this).praiseContent(new PraiseDetailCallback(this), contentId);
                break;
            }
            case R.id.content_reply_tv: {
                // Opens the input to reply to the post itself, starting with empty text; unlike
                // DetailActivity, this path does not check for a login.
                onCommentSent(contentId, "");
                break;
            }
            case R.id.follow_ctv: {
                // The author id is set first so that clickFollow acts on this post's author.
                followView.setFollowId(content.getUser_id());
                followView.clickFollow();
                break;
            }
            case R.id.head_img:
            case R.id.nick_tv: {
                ActivityRouter.openUserHome(this, content.getUser_id());
                break;
            }
            case R.id.delete_tv: {
                // Asks the server to delete this post by contentId; the reply goes to
                // DeleteCommentCallback.
                RemoteApi.getInstance(this).deleteContent(new DeleteCommentCallback(this), contentId);
                break;
            }
        }
    }

    @Override
    public void onCommentSent(String contentId, String text) {
        commentLayout.showInput(contentId, text);
    }

    @Override
    public void onCommentPosted(String contentId, TopicComment comment) {
        // After the comment is added, the stored count is raised. An empty count is treated as 0,
        // so an empty count becomes "1" and "12" becomes "13"; a count that is not a plain integer
        // makes Integer.parseInt throw.
        commentAdapter.addComment(comment);
        if (StringUtils.isEmpty(content.getCommentamount())) {
            content.setCommentamount("0");
        }
        int commentCount = Integer.parseInt(content.getCommentamount());
        content.setCommentamount(String.valueOf(commentCount + 1));
        replyTv.setText(String.valueOf(commentCount + 1));
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back first closes an open comment input and consumes the key; any other key, or back
        // while the input is hidden, goes to the default handling.
        boolean isUped = false;
        if (keyCode == KeyEvent.KEYCODE_BACK && commentLayout != null
                && commentLayout.isInputVisible()) {
            commentLayout.hideInput();
            isUped = true;
        } else {
            isUped = super.onKeyUp(keyCode, event);
        }
        return isUped;
    }
}
