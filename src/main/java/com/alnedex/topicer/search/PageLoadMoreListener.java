/*
 * Load-more hook for the search list; it ignores both counts and posts a LoadMoreTask to the
 * activity's uiHandler, which runs the search later.
 */
package com.alnedex.topicer.search;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

class PageLoadMoreListener implements UltimateRecyclerView.OnLoadMoreListener {

    final SearchActivity activity;

    PageLoadMoreListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadMore(int itemsCount, int maxLastVisiblePosition) {
        activity.uiHandler.post(new LoadMoreTask(this));
    }
}
