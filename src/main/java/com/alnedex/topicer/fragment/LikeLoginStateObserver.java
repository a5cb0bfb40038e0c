/*
 * Copies the current login state from userManager into LikeFragment.pendingLoggedIn on each
 * notification, ignoring the notifier and its argument; nothing is reloaded here.
 */
package com.alnedex.topicer.fragment;

import java.util.Observable;
import java.util.Observer;

class LikeLoginStateObserver implements Observer {

    final LikeFragment likeFragment;

    LikeLoginStateObserver(LikeFragment likeFragment) {
        this.likeFragment = likeFragment;
    }

    @Override
    public void update(Observable o, Object arg) {
        likeFragment.pendingLoggedIn = likeFragment.userManager.isLoggedIn();
    }
}
