/*
 * Shows a topic's comments in an UltimateRecyclerView list and turns a tap on another user's
 * comment into a reply starting with "@nickname ". Rows come from the list given to the
 * constructor. When the library's custom header view is set, position 0 is that header and later
 * positions shift down by one before the list is indexed, both for binding and for taps. The tap
 * handler in the holder uses the adapter's context and topic id, and passes the reply to that
 * context, which must implement CommentLayout.OnCommentSentListener.
 */
package com.alnedex.topicer.detail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alnedex.util.NetworkUtil;
import com.alnedex.util.ToastUtils;
import com.alnedex.libsdk.model.TopicComment;
import com.alnedex.libsdk.model.UserResult;
import com.alnedex.topicer.R;
import com.alnedex.topicer.common.UserManager;
import com.alnedex.topicer.widget.CommentLayout;
import com.alnedex.topicer.widget.FaceTextView;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

import java.util.List;

public class CommentAdapter extends UltimateViewAdapter {
    /**
     * The caller's own list is stored, so changes the caller makes to it are seen here.
     */
    private List<TopicComment> comments;
    private Context context;
    private String topicId;

    public CommentAdapter(Context ctx, List<TopicComment> dataSet, String topicid) {
        this.context = ctx;
        this.comments = dataSet;
        this.topicId = topicid;
    }

    public void addComment(TopicComment comment) {
        // Passing the current count as the position puts the new comment at the end.
        insert(comments, comment, getAdapterItemCount());
    }


    @Override
    public int getAdapterItemCount() {
        return comments.size();
    }


    @Override
    public long generateHeaderId(int i) {
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new HeaderViewHolder(this, parent);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return inflateViewHolder(parent);
    }

    public CommentViewHolder inflateViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_comment, parent, false);
        return new CommentViewHolder(v, true);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return wrapViewHolder(view);
    }

    public CommentViewHolder wrapViewHolder(View view) {
        return new CommentViewHolder(view, false);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindComment((CommentViewHolder) holder, position);
    }

    public void bindComment(CommentViewHolder viewHolder, int position) {
        // With a header, valid positions run from 1 to comments.size(); without one, from 0 to
        // size minus 1. For example, a header and 3 comments allow positions 1, 2 and 3, and
        // position 3 binds comments.get(2). Positions outside that range are left unbound.
        if (position < getItemCount()
                && (customHeaderView != null ? position <= comments.size() : position < comments.size())
                && (customHeaderView == null || position > 0)) {

            TopicComment topicComment = getComment(position);
            viewHolder.commentText.setNameAndContent(topicComment.getNickname(), topicComment.getContent_body());
        }
    }


    public TopicComment getComment(int position) {
        position = customHeaderView != null ? position - 1 : position;
        // A shifted index past the end of the list gives null rather than an exception.
        return position < comments.size() ? comments.get(position) : null;
    }

    public class CommentViewHolder extends UltimateRecyclerviewViewHolder
            implements View.OnClickListener {

        FaceTextView commentText;

        /**
         * Only holders built by inflateViewHolder, with oncreate true, look up the comment text
         * view and listen for taps; holders built by wrapViewHolder have neither.
         */
        public CommentViewHolder(View itemView, boolean oncreate) {
            super(itemView);
            if (oncreate) {
                commentText = (FaceTextView) itemView.findViewById(R.id.comment_tv);
                itemView.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View view) {
            // The checks run in order, network first and then login; each failure shows a toast
            // and stops there.
            if (!NetworkUtil.isNetworkAvailable(context)) {
                ToastUtils.showLong(context, context.getString(R.string.app_net_error));
            } else if (!UserManager.getInstance().isLoggedIn()) {
                ToastUtils.showLong(context, context.getString(R.string.login_frist_toast));
            } else {
                TopicComment topicComment = getComment(getAdapterPosition());
                UserResult.User user = UserManager.getInstance().getUser();
                // Tapping your own comment does nothing. For any other comment, a nickname "x1"
                // gives the reply text "@x1 " for this topic.
                if (user != null && !user.getUserid().equals(topicComment.getUser_id())) {
                    ((CommentLayout.OnCommentSentListener) CommentAdapter.this.context).onCommentSent(
                            topicId, String.format("@%s ", topicComment.getNickname()));
                }
            }
        }
    }
}
