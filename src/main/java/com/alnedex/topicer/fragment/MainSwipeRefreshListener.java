/*
 * Pull-to-refresh handler for MainFragment that posts a MainRefreshRunnable to the fragment's
 * handler instead of calling loadTopics inside the refresh callback.
 */
package com.alnedex.topicer.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class MainSwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final MainFragment mainFragment;

    MainSwipeRefreshListener(MainFragment mainFragment) {
        this.mainFragment = mainFragment;
    }

    @Override
    public void onRefresh() {
        mainFragment.handler.post(new MainRefreshRunnable(this));
    }
}
