/*
 * On any notification, clears LikeFragment's lastId so LikeListCallback treats the result as a
 * first page, then reloads.
 */
package com.alnedex.topicer.fragment;

import java.util.Observable;
import java.util.Observer;

class LikeRefreshObserver implements Observer {

    final LikeFragment likeFragment;

    LikeRefreshObserver(LikeFragment likeFragment) {
        this.likeFragment = likeFragment;
    }

    @Override
    public void update(Observable o, Object arg) {
        likeFragment.lastId = null;
        likeFragment.loadData();
    }
}
