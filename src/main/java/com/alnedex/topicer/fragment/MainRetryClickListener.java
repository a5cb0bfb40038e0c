/*
 * Retry handler for MainFragment: hides the empty view, shows and starts the loading animation,
 * then calls loadTopics(false) directly rather than through the handler.
 */
package com.alnedex.topicer.fragment;

import android.view.View;

class MainRetryClickListener implements View.OnClickListener {

    final MainFragment mainFragment;

    MainRetryClickListener(MainFragment mainFragment) {
        this.mainFragment = mainFragment;
    }

    @Override
    public void onClick(View v) {
        mainFragment.emptyView.setVisibility(View.GONE);
        mainFragment.loadImage.setVisibility(View.VISIBLE);
        mainFragment.loadAnimation.start();
        mainFragment.loadTopics(false);
    }
}
