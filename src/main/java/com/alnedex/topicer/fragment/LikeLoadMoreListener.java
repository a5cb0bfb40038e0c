/*
 * Forwards the recycler view's load-more event to LikeFragment.loadData, ignoring both arguments;
 * unlike the refresh paths, it leaves lastId as it is.
 */
package com.alnedex.topicer.fragment;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

class LikeLoadMoreListener implements UltimateRecyclerView.OnLoadMoreListener {

    final LikeFragment likeFragment;

    LikeLoadMoreListener(LikeFragment likeFragment) {
        this.likeFragment = likeFragment;
    }

    @Override
    public void loadMore(int itemsCount, int maxLastVisiblePosition) {
        likeFragment.loadData();
    }
}
