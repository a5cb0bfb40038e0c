/*
 * Adapter for the like list: it holds the caller's list of Like items and shows each one as a row
 * with a picture, a title and a description, and a tap opens that item's topic detail. Item rows
 * come from onCreateViewHolder, while getViewHolder wraps a given view without looking up its
 * child views. When a custom header is set, item positions move down by one, and bindItem and
 * getItem both allow for that shift.
 */
package com.alnedex.topicer.like;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnedex.image.ImageLoader;
import com.alnedex.libsdk.model.Like;
import com.alnedex.topicer.R;
import com.alnedex.topicer.common.ActivityRouter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

import java.util.List;

/**
 * 喜欢列表适配器
 */
public class LikeAdapter extends UltimateViewAdapter {

    private Context context;
    /**
     * The list passed to the constructor is kept, not copied, and clearItems and addItems change
     * it in place.
     */
    private List<Like> likes;

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return wrapViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((LikeViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return inflateViewHolder(parent);
    }

    public LikeAdapter(Context context, List<Like> likes) {
        this.context = context;
        this.likes = likes;
    }

    public void clearItems() {
        clear(likes);
    }

    public void addItems(List<Like> likes) {
        for (int i = 0; i < likes.size(); i++) {
            // Each item is inserted at the current item count, so new likes are appended after the
            // existing ones in the order given.
            insert(this.likes, likes.get(i), getAdapterItemCount());
        }
    }

    @Override
    public int getAdapterItemCount() {
        return likes.size();
    }

    public LikeViewHolder inflateViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_like, parent, false);
        return new LikeViewHolder(v, true);
    }

    public void bindItem(LikeViewHolder holder, int position) {
        // With a header, position 0 is the header and positions 1 to likes.size() are items;
        // without one, items are 0 to size minus 1. With a header and 3 likes, position 1 binds
        // likes[0] and position 3 binds likes[2].
        if (position < getItemCount() && (customHeaderView != null ? position <= likes.size() : position < likes.size()) && (customHeaderView == null || position > 0)) {
            Like like = getItem(position);
            ImageLoader.displayPlaceholder(context, holder.topicImg, like.getHomepic(), R.drawable.topic_img_default);
            holder.titleTv.setText(like.getTitle());
            holder.summaryTv.setText(Html.fromHtml(like.getDescription()));
        }
    }

    public LikeViewHolder wrapViewHolder(View view) {
        // Holders made here have no child views looked up and no click listener.
        return new LikeViewHolder(view, false);
    }

    @Override
    public long generateHeaderId(int pos) {
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new HeaderViewHolder(this, parent);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder uh, int position) {
    }

    public Like getItem(int position) {
        // The header takes adapter position 0, so one is subtracted first; a position past the end
        // returns null.
        if (customHeaderView != null) {
            position--;
        }
        return (position < likes.size() ? likes.get(position) : null);
    }

    public class LikeViewHolder extends UltimateRecyclerviewViewHolder implements View.OnClickListener {
        ImageView topicImg;
        TextView titleTv, summaryTv;

        public LikeViewHolder(View itemView, boolean isItem) {
            super(itemView);
            // Only item holders find their child views and listen for taps.
            if (isItem) {
                topicImg = (ImageView) itemView.findViewById(R.id.topic_img);
                titleTv = (TextView) itemView.findViewById(R.id.title_tv);
                summaryTv = (TextView) itemView.findViewById(R.id.summary_tv);
                itemView.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            // Uses the adapter position so the header offset is applied in getItem. While the list
            // is cleared or refreshed the row has no position, and the tap opens nothing.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            ActivityRouter.openTopicDetail(context, getItem(getAdapterPosition()).getTopicid());
        }
    }
}
