/*
 * Shows search results, a list of Topic objects, in an UltimateViewAdapter list that may have a
 * header from the base class (customHeaderView). When a header is set, row numbers are one higher
 * than topic indexes. bindItemViewHolder and getTopic both apply that offset, and
 * ResultViewHolder.onClick goes through getTopic to open the topic detail. The adapter keeps the
 * list it was given by reference, and getTopics returns that same object.
 */
package com.alnedex.topicer.search.result;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnedex.image.ImageLoader;
import com.alnedex.libsdk.model.Topic;
import com.alnedex.topicer.R;
import com.alnedex.topicer.common.ActivityRouter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

import java.util.List;

public class SearchResultAdapter extends UltimateViewAdapter{
    /**
     * Used for image loading and for opening topic detail from a row click.
     */
    private Context context;
    /**
     * The insert helpers below pass positions counted in this list, with no header offset.
     */
    private List<Topic> topics;

    public SearchResultAdapter(Context context, List<Topic> topics){
        this.context = context;
        this.topics = topics;
    }

    public void addTopic(Topic topic, int position) {
        insert(this.topics, topic, position);
    }
    /**
     * Walks the list backwards and inserts each item at index 0, so the block keeps its order.
     * Prepending [a, b] to [c] inserts b first, giving [b, c], then a, giving [a, b, c].
     */
    public void prependTopics(List<Topic> list) {
        for (int i = list.size() - 1; i >= 0; i--) {
            Topic item = list.get(i);
            insert(this.topics, item, 0);
        }
    }

    /**
     * Each item goes at getAdapterItemCount(), which is read again on every pass, so items land
     * after the current last topic in list order.
     */
    public void appendTopics(List<Topic> list) {
        for (int i = 0; i < list.size(); i++) {
            Topic item = list.get(i);
            insert(this.topics, item, getAdapterItemCount());
        }
    }

    public List<Topic> getTopics() {
        return topics;
    }

    /**
     * Counts topics only; the header is not included.
     */
    @Override
    public int getAdapterItemCount() {
        return topics.size();
    }

    /**
     * Holders made here have findViews false, so their text and image fields stay null and they do
     * not respond to clicks.
     */
    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return wrapItemView(view);
    }

    /**
     * Casts every holder to ResultViewHolder; a holder of any other type throws
     * ClassCastException.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindItemViewHolder((ResultViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return createItemViewHolder(parent);
    }

    /**
     * Inflates list_item_search without attaching it to the parent. findViews true makes the
     * holder look up its title, summary and image views and makes the row clickable.
     */
    public ResultViewHolder createItemViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_search, parent, false);
        return new ResultViewHolder(view, true);
    }

    /**
     * Binds only rows that map to a topic. With a header and 3 topics, rows 1 to 3 pass and show
     * topics 0 to 2 through getTopic, while row 0 fails the position > 0 test. Without a header,
     * rows 0 to 2 pass. The description is rendered as HTML, and the image shows topic_img_default
     * as its placeholder.
     */
    public void bindItemViewHolder(ResultViewHolder holder, int position) {
        if (position < getItemCount() && (customHeaderView != null ? position <= topics.size() : position < topics.size() ) && (customHeaderView == null || position > 0)) {
            holder.titleView.setText(getTopic(position).getHometitle());
            holder.summaryView.setText(Html.fromHtml(getTopic(position).getDescription()));
            ImageLoader.displayPlaceholder(context,holder.imageView,getTopic(position).getHomepic(),R.drawable.topic_img_default);
        }
    }

    public ResultViewHolder wrapItemView(View view) {
        return new ResultViewHolder(view, false);
    }

    /**
     * Uses parent itself as the header's item view, without inflating a layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new HeaderViewHolder(this, parent);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public long generateHeaderId(int position) {
        return -1;
    }

    /**
     * Turns an adapter row into a topic index by subtracting one when a header is set, and returns
     * null for rows past the last topic. With a header, row 0 becomes index -1, so callers must
     * pass rows from 1 up.
     */
    public Topic getTopic(int position) {
        if(customHeaderView != null) {
            position--;
        }
        return position < topics.size() ? topics.get(position) : null;
    }

    public class ResultViewHolder extends UltimateRecyclerviewViewHolder implements View.OnClickListener {
        TextView titleView;
        TextView summaryView;
        ImageView imageView;
        public ResultViewHolder(View itemView, boolean findViews) {
            super(itemView);
            if (findViews) {
                titleView = (TextView) itemView.findViewById(R.id.title_tv);
                summaryView = (TextView) itemView.findViewById(R.id.summary_tv);
                imageView = (ImageView) itemView.findViewById(R.id.topic_search_img);
                itemView.setOnClickListener(this);
            }
        }

        /**
         * Maps the clicked row through getTopic so the header offset is applied, then opens the
         * detail screen for that topic's id.
         */
        @Override
        public void onClick(View v) {
            ActivityRouter.openTopicDetail(context, getTopic(getAdapterPosition()).getId());
        }
    }
}
