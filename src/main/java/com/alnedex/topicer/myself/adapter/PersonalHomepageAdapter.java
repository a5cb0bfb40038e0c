/*
 * Feeds a list of TopicContent to an UltimateViewAdapter whose optional custom header takes
 * adapter position 0, so getContent subtracts one when a header is set. Each ContentViewHolder
 * handles its own clicks: opening the detail screen, deleting, liking, and replying to the content
 * or to one comment. Network calls go through RemoteApi, and their results are written back into
 * the shared TopicContent objects. addAll, removeById and addComment change the list and notify
 * the affected rows, and removeById and addComment pass list index plus one as the row position.
 */
package com.alnedex.topicer.myself.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnedex.image.ImageLoader;
import com.alnedex.util.DimensionUtils;
import com.alnedex.util.Logger;
import com.alnedex.util.NetworkUtil;
import com.alnedex.base.util.ScreenUtils;
import com.alnedex.util.StringUtils;
import com.alnedex.util.ToastUtils;
import com.alnedex.libsdk.api.Callback;
import com.alnedex.libsdk.api.RemoteApi;
import com.alnedex.libsdk.model.TopicComment;
import com.alnedex.libsdk.model.TopicContent;
import com.alnedex.libsdk.model.UserResult;
import com.alnedex.topicer.R;
import com.alnedex.topicer.common.ActivityRouter;
import com.alnedex.topicer.common.UserManager;
import com.alnedex.topicer.widget.CommentLayout;
import com.alnedex.topicer.widget.FaceTextView;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds topic content rows, each showing up to ten comments, with like, reply and delete actions.
 */
public class PersonalHomepageAdapter extends UltimateViewAdapter {

    /**
     * The shared instance, read on every bind and click, so a login or logout shows on the next
     * rebind.
     */
    private UserManager userManager;

    /**
     * Also used to start screens and, when it implements CommentLayout.OnCommentSentListener, to
     * receive replies.
     */
    Context context;
    private List<TopicContent> topicList;

    private int imageWidth;

    /**
     * The list passed in is kept, not copied, so addAll and clear change the caller's list
     * directly.
     */
    public PersonalHomepageAdapter(Context context, List<TopicContent> topicList) {
        this.context = context;
        userManager = UserManager.getInstance();
        this.topicList = topicList;

        // Screen width less a 26dp margin on each side, times 0.75. For example, a 1080px screen
        // at density 3 gives (1080 - 156) * 0.75 = 693px. It is used as the image height.
        imageWidth = (int) ((ScreenUtils.getScreenWidth(context) - DimensionUtils.dpToPx(context, 26) * 2) * 0.75f);
    }

    /**
     * Holds one row's views and handles that row's clicks itself; each click reads the row's
     * content through getAdapterPosition at the moment of the click.
     */
    public class ContentViewHolder extends UltimateRecyclerviewViewHolder implements View.OnClickListener {

        ImageView headImage;
        ImageView tagImage;
        TextView nickText;
        TextView deleteText;
        FaceTextView contentText;
        ImageView contentImage;
        TextView likeText;
        TextView replyText;

        LinearLayout commentLayout;
        FaceTextView comment1;
        FaceTextView comment2;
        FaceTextView comment3;
        FaceTextView comment4;
        FaceTextView comment5;
        FaceTextView comment6;
        FaceTextView comment7;
        FaceTextView comment8;
        FaceTextView comment9;
        FaceTextView comment10;
        /**
         * The order matters: view i shows comments.get(i) in bindContent, and a click on view i
         * replies to that same comment.
         */
        List<FaceTextView> commentViews;

        TextView moreText;

        /**
         * Only holders created with setListener true find their views; the others keep null fields
         * and must not be bound.
         */
        public ContentViewHolder(View itemView, boolean setListener) {
            super(itemView);
            // With false, no view is looked up and no listener is set, so this holder never reacts
            // to clicks.
            if (setListener) {
                headImage = (ImageView) itemView.findViewById(R.id.head_img);
                headImage.setOnClickListener(this);
                tagImage = (ImageView) itemView.findViewById(R.id.tag_img);
                nickText = (TextView) itemView.findViewById(R.id.nick_tv);
                nickText.setOnClickListener(this);
                deleteText = (TextView) itemView.findViewById(R.id.delete_tv);
                deleteText.setOnClickListener(this);
                contentText = (FaceTextView) itemView.findViewById(R.id.content_tv);
                contentImage = (ImageView) itemView.findViewById(R.id.content_img);
                likeText = (TextView) itemView.findViewById(R.id.content_like_tv);
                likeText.setOnClickListener(this);
                replyText = (TextView) itemView.findViewById(R.id.content_reply_tv);
                replyText.setOnClickListener(this);

                commentLayout = (LinearLayout) itemView.findViewById(R.id.content_comment_layout);
                comment1 = (FaceTextView) itemView.findViewById(R.id.content_comment_1_tv);
                comment2 = (FaceTextView) itemView.findViewById(R.id.content_comment_2_tv);
                comment3 = (FaceTextView) itemView.findViewById(R.id.content_comment_3_tv);
                comment4 = (FaceTextView) itemView.findViewById(R.id.content_comment_4_tv);
                comment5 = (FaceTextView) itemView.findViewById(R.id.content_comment_5_tv);
                comment6 = (FaceTextView) itemView.findViewById(R.id.content_comment_6_tv);
                comment7 = (FaceTextView) itemView.findViewById(R.id.content_comment_7_tv);
                comment8 = (FaceTextView) itemView.findViewById(R.id.content_comment_8_tv);
                comment9 = (FaceTextView) itemView.findViewById(R.id.content_comment_9_tv);
                comment10 = (FaceTextView) itemView.findViewById(R.id.content_comment_10_tv);
                commentViews = new ArrayList<>();
                commentViews.add(comment1);
                commentViews.add(comment2);
                commentViews.add(comment3);
                commentViews.add(comment4);
                commentViews.add(comment5);
                commentViews.add(comment6);
                commentViews.add(comment7);
                commentViews.add(comment8);
                commentViews.add(comment9);
                commentViews.add(comment10);

                // Every comment slot shares this holder as its listener, and onClick tells the
                // slots apart by their index in commentViews.
                for (FaceTextView fv : commentViews) {
                    fv.setOnClickListener(this);
                }

                // The "more" view opens the full content screen, because a row shows at most ten
                // comments.
                moreText = (TextView) itemView.findViewById(R.id.content_comment_more_tv);
                moreText.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            Logger.debug(v.toString());
            // This check is not part of the else-if chain below, and the comment loop runs after
            // every branch, so one click passes through all the checks; only the branch whose view
            // matches acts.
            if (v == moreText) {
                // Both ids are read from the row's content at click time.
                ActivityRouter.openContentDetail(context, getContent(getAdapterPosition()).getTopicid(), getContent(getAdapterPosition()).getContentid());
            }
            if (v == deleteText) {
                // The id is captured before the request, so removal on success matches by id even
                // if rows have moved meanwhile.
                final String contentid = getContent(getAdapterPosition()).getContentid();
                // Nothing changes locally until the server confirms, and a failure leaves the row
                // in place. The callback comes first and the content id last.
                RemoteApi.getInstance(context).deleteContent(new Callback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        removeById(contentid);
                    }

                    @Override
                    public void onFailure(String error) {
                        ToastUtils.showShort(context, R.string.app_net_failed);
                    }
                },contentid);
            } else if (v == likeText) {
                // Both checks return early with a toast, so no request is sent offline or when
                // logged out.
                if (!NetworkUtil.isNetworkAvailable(context)) {
                    ToastUtils.showLong(context, context.getString(R.string.app_net_error));
                    return;
                }
                if (!UserManager.getInstance().isLoggedIn()) {
                    ToastUtils.showLong(context, context.getString(R.string.login_frist_toast));
                    return;
                }
                // The content is taken now: by the response its row may show another, or none.
                final TopicContent content = getContent(getAdapterPosition());
                // The request carries the content id read at click time; the row is only changed
                // after the reply arrives.
                RemoteApi.getInstance(context).praiseContent(new Callback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean isLike) {
                        // The count is a numeric string, and parseInt throws on anything else. For
                        // example, "12" becomes 13 when liked or 11 when not.
                        int likeAmount = Integer.parseInt(content.getPraiseamount());
                        // true adds one and false takes one away.
                        if (isLike) {
                            likeAmount++;
                        } else {
                            likeAmount--;
                        }
                        // The new count is written into the shared content object, so it also
                        // appears the next time any row binds that object.
                        content.setPraiseamount(String.valueOf(likeAmount));
                        // The position is read again on reply, and the text is set only if this
                        // holder still shows the same object, compared by reference, so a recycled
                        // row is not overwritten with another content's count.
                        int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION && getContent(position) == content) {
                            likeText.setText(String.valueOf(likeAmount));
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        ToastUtils.showShort(context, error);
                    }
                }, getContent(getAdapterPosition()).getContentid());
            } else if (v == replyText) {
                // The reply goes out only when the hosting context implements the listener; an
                // empty prefix means a plain reply to the content.
                if (context instanceof CommentLayout.OnCommentSentListener) {
                    ((CommentLayout.OnCommentSentListener) context).onCommentSent(getContent(getAdapterPosition()).getContentid(), "");
                }
            }

            // A click on the user's own comment, or any comment while logged out, is skipped.
            // Others reply with an "@nickname " prefix.
            for (int i = 0; i < commentViews.size(); i++) {
                // Index i in commentViews is the comment index that bindContent showed in that
                // slot.
                if (v == commentViews.get(i)) {
                    TopicContent content = getContent(getAdapterPosition());
                    // Slot i is made visible only when the bound list had more than i comments, so
                    // a visible slot has a comment at i.
                    TopicComment comment = content.getComments().get(i);
                    UserResult.User user = userManager.getUser();
                    if (user == null || user.getUserid().equals(comment.getUser_id())) {
                        // continue moves on to the next slot; since only one slot can match v,
                        // this ends the handling of the click.
                        continue;
                    }
                    if (context instanceof CommentLayout.OnCommentSentListener) {
                        ((CommentLayout.OnCommentSentListener) context).onCommentSent(content.getContentid(), String.format("@%s ", comment.getNickname()));
                    }
                }
            }
        }
    }

    /**
     * Each item is inserted at the current end, so the order of the list passed in is kept.
     */
    public void addAll(List<TopicContent> topicList) {
        // There is one insert call per item, so a list of n items makes n separate insert
        // notifications rather than one bulk change.
        for (int i = 0; i < topicList.size(); i++) {
            insert(this.topicList, topicList.get(i), getAdapterItemCount());
        }
    }

    public void clear() {
        // This empties the list the adapter was built with, which the caller may still hold, and
        // then switches to a fresh list.
        topicList.clear();
        this.topicList = new ArrayList<>();
        // Every row is gone, so the whole list is redrawn.
        notifyDataSetChanged();
    }

    /**
     * 根据内容Id删除内容
     */
    public void removeById(String contentId) {
        // Only the first row with a matching id is removed. contentId must be non-null because
        // equals is called on it.
        for (int i = 0; i < topicList.size(); i++) {
            if (contentId.equals(topicList.get(i).getContentid())) {
                // i + 1 is the adapter position of list index i when a header is present, the same
                // mapping that getContent undoes.
                remove(this.topicList, i + 1);
                break;
            }
        }
    }

    /**
     * A null comment list is created, and an empty count is treated as "0" before adding one. For
     * example, "4" becomes "5". A non-numeric count throws.
     */
    public void addComment(String contentId, final TopicComment comment) {
        // getAdapterItemCount is topicList.size(), so this walks the whole list; only the first
        // match gets the comment.
        for (int i = 0; i < getAdapterItemCount(); i++) {
            final TopicContent content = topicList.get(i);
            if (contentId.equals(content.getContentid())) {
                if (content.getComments() == null) {
                    content.setComments(new ArrayList<TopicComment>());
                }
                // The comment joins the shared content object, so the next bind shows it in the
                // next free slot, or behind "more" once there are more than ten.
                content.getComments().add(comment);
                if (StringUtils.isEmpty(content.getCommentamount())) {
                    content.setCommentamount("0");
                }
                content.setCommentamount(String.valueOf(Integer.parseInt(content.getCommentamount()) + 1));

                // Only this row is rebound, using the same i + 1 mapping as removeById.
                notifyItemChanged(i + 1);
                break;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        // Created with setListener false, so its view fields stay null and it must not reach
        // bindContent.
        ContentViewHolder vh = new ContentViewHolder(view, false);
        return vh;
    }

    @Override
    public int getAdapterItemCount() {
        // Counts content rows only, never the header.
        return topicList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // parent supplies the layout params without attaching the row; the RecyclerView attaches
        // it itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_personal_home, parent, false); //Inflating the layout

        // true makes the holder find its views and set its listeners, the only kind of holder
        // bindContent can use.
        ContentViewHolder vh = new ContentViewHolder(v, true); //Creating ViewHolder and passing the object of type view

        return vh;
    }

    @Override
    public long generateHeaderId(int position) {
        // The same -1 for every position, so no row gets a header id of its own.
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new RecyclerView.ViewHolder(parent) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast assumes every row bound here came from onCreateViewHolder.
        ContentViewHolder viewHolder = (ContentViewHolder) holder;
        bindContent(viewHolder, position);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    /**
     * Like getViewHolder, it looks up no views and sets no listeners.
     */
    public ContentViewHolder wrapViewHolder(View view) {
        ContentViewHolder vh = new ContentViewHolder(view, false);
        return vh;
    }

    /**
     * Without a header, valid positions run 0 to size-1; with a header, 1 to size. Every field is
     * set on each bind, so recycled rows carry nothing over.
     */
    public void bindContent(ContentViewHolder holder, int position) {
        // For example, with a header and three items, positions 1, 2 and 3 map to list indices 0,
        // 1 and 2, while 0 and 4 are skipped and the row keeps whatever it showed before.
        if (position < getItemCount() && (customHeaderView != null ? position <= topicList.size() : position < topicList.size()) && (customHeaderView == null || position > 0)) {
            TopicContent content = getContent(position);
            ImageLoader.displayCircle(context, holder.headImage, content.getUserheadpic(), R.mipmap.myself_setting_defaultman, true, false);
            holder.nickText.setText(content.getUsernickname());
            // The delete action is shown only on the logged-in user's own content.
            if (userManager.isLoggedIn() && userManager.getUser().getUserid().equals(content.getUser_id())) {
                holder.deleteText.setVisibility(View.VISIBLE);
            } else {
                holder.deleteText.setVisibility(View.GONE);
            }
            holder.tagImage.setImageResource(content.isAgree() ? R.mipmap.topic_agree_pressed : R.mipmap.topic_disagree_pressed);
            holder.contentText.setTextWithPrefix(content.getContent(), true);

            if (StringUtils.isNotEmpty(content.getPicurl())) {
                // The height is changed on the existing layout params, and requestLayout makes the
                // change take effect.
                holder.contentImage.getLayoutParams().height = imageWidth;
                holder.contentImage.requestLayout();
                ImageLoader.display(context, holder.contentImage, content.getPicurl(), R.drawable.topic_img_default, true);
            } else {
                // A zero height hides the image without changing its visibility, and it resets a
                // recycled row that showed an image before.
                holder.contentImage.getLayoutParams().height = 0;
                holder.contentImage.requestLayout();
            }

            holder.likeText.setText(content.getPraiseamount());
            holder.replyText.setText(content.getCommentamount());

            List<TopicComment> comments = content.getComments();
            // A null or empty list hides the whole block, so comments from a recycled row never
            // show.
            if (comments != null && comments.size() > 0) {

                holder.commentLayout.setVisibility(View.VISIBLE);
                // All ten slots are set each time: the first min(size, 10) show comments and the
                // rest are hidden. For example, 12 comments fill all ten slots and show "more".
                for (int i = 0; i < 10; i++) {
                    TopicComment comment = null;
                    if (i < comments.size()) {
                        comment = comments.get(i);
                    }

                    FaceTextView commentView = holder.commentViews.get(i);
                    if (comment != null) {
                        commentView.setVisibility(View.VISIBLE);
                        // Html.fromHtml turns the two font tags into a blue nickname and a grey
                        // body in one text.
                        commentView.setText(Html.fromHtml(String.format("<font color=#2196f3>%s：</font><font color=#929292>%s</font>", comment.getNickname(), comment.getContent_body())));
                    } else {
                        commentView.setVisibility(View.GONE);
                    }
                }

                // For example, exactly ten comments fill every slot and show no "more", while
                // eleven show it.
                holder.moreText.setVisibility(comments.size() > 10 ? View.VISIBLE : View.GONE);
            } else {
                holder.commentLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * With a header, adapter position 1 maps to list index 0. Position 0 with a header becomes -1,
     * and list.get throws. Positions past the end return null.
     */
    public TopicContent getContent(int position) {
        // A non-null customHeaderView means position 0 is the header, so every content position is
        // shifted down by one.
        if (customHeaderView != null) {
            position--;
        }
        // For example, with a header and two items, position 2 gives index 1, and position 3 gives
        // index 2 and returns null.
        return position >= topicList.size() ? null : topicList.get(position);
    }

}
