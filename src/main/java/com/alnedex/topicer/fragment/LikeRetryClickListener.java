/*
 * Retry handler for LikeFragment: hides the empty view, shows and starts the loading animation,
 * then reloads with lastId left as it is, unlike the refresh listeners.
 */
package com.alnedex.topicer.fragment;

import android.view.View;

class LikeRetryClickListener implements View.OnClickListener {

    final LikeFragment likeFragment;

    LikeRetryClickListener(LikeFragment likeFragment) {
        this.likeFragment = likeFragment;
    }

    @Override
    public void onClick(View v) {
        likeFragment.emptyView.setVisibility(View.GONE);
        likeFragment.loadImage.setVisibility(View.VISIBLE);
        likeFragment.loadAnimation.start();
        likeFragment.loadData();
    }
}
