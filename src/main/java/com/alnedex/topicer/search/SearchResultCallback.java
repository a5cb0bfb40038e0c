/*
 * Applies one page of search results to SearchActivity in one of three ways. The first response
 * creates searchAdapter over the returned list and attaches it, a load-more response appends, and
 * any later new search replaces the list and scrolls to the top. Each path except load-more also
 * sends showResult or showEmpty, depending on whether the page is empty.
 */
package com.alnedex.topicer.search;

import android.view.LayoutInflater;

import com.alnedex.libsdk.api.Callback;
import com.alnedex.libsdk.model.Topic;
import com.alnedex.topicer.R;
import com.alnedex.topicer.search.result.SearchResultAdapter;
import com.alnedex.util.ToastUtils;

import java.util.List;

class SearchResultCallback extends Callback<List<Topic>> {

    final SearchActivity activity;
    final boolean isLoadMore;

    SearchResultCallback(SearchActivity activity, boolean isLoadMore) {
        this.activity = activity;
        this.isLoadMore = isLoadMore;
    }

    @Override
    public void onSuccess(List<Topic> topics) {
        if (activity.searchAdapter == null) {
            activity.searchTopics = topics;
            if (topics.size() > 0) {
                activity.messageHandler.sendEmptyMessage(SearchActivity.showResult);
            } else {
                activity.messageHandler.sendEmptyMessage(SearchActivity.showEmpty);
            }

            activity.searchAdapter = new SearchResultAdapter(activity, activity.searchTopics);
            activity.searchRecyclerView.setAdapter(activity.searchAdapter);
            activity.searchAdapter.setCustomLoadMoreView(LayoutInflater.from(activity).inflate(R.layout.recycler_view_bottom_progressbar, null));

            // page only moves from 1 to 2 here; if it is already higher it is kept.
            if (activity.page == 1) {
                activity.page++;
            }
        } else {
            if (isLoadMore) {
                activity.searchAdapter.appendTopics(topics);

                // A page of fewer than 10 topics is taken as the last, so for example 7 items turn
                // load-more off.
                if (topics.size() < 10) {
                    activity.searchRecyclerView.disableLoadmore();
                }
                activity.page++;

            } else {
                if (topics.size() > 0) {
                    activity.messageHandler.sendEmptyMessage(SearchActivity.showResult);
                } else {
                    activity.messageHandler.sendEmptyMessage(SearchActivity.showEmpty);
                }
                // Clearing before prepending makes the new page replace the old results rather
                // than add to them.
                activity.searchAdapter.clear(activity.searchTopics);
                activity.searchAdapter.prependTopics(topics);

                if (activity.page == 1) {
                    activity.page++;
                }
                activity.searchRecyclerView.setRefreshing(false);
                activity.linearLayoutManager.scrollToPosition(0);
            }
        }
    }

    @Override
    public void onFailure(String errorInfo) {
        // Every failure just shows a short toast, and page and the list stay unchanged.
        ToastUtils.showShort(activity, R.string.app_net_failed);
    }
}
