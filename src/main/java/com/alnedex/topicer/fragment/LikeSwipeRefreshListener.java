/*
 * Pull-to-refresh handler for LikeFragment: clearing lastId before loadData makes LikeListCallback
 * rebuild the adapter instead of appending.
 */
package com.alnedex.topicer.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class LikeSwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final LikeFragment likeFragment;

    LikeSwipeRefreshListener(LikeFragment likeFragment) {
        this.likeFragment = likeFragment;
    }

    @Override
    public void onRefresh() {
        likeFragment.lastId = null;
        likeFragment.loadData();
    }
}
