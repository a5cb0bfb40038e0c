/*
 * Load-more handler for MainFragment; it posts MainLoadMoreRunnable to the fragment's handler, so
 * the next-page load runs as a later message.
 */
package com.alnedex.topicer.fragment;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

class MainLoadMoreListener implements UltimateRecyclerView.OnLoadMoreListener {

    final MainFragment mainFragment;

    MainLoadMoreListener(MainFragment mainFragment) {
        this.mainFragment = mainFragment;
    }

    @Override
    public void loadMore(int itemsCount, int maxLastVisiblePosition) {
        mainFragment.handler.post(new MainLoadMoreRunnable(this));
    }
}
