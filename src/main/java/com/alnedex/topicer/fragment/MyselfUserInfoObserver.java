/*
 * Redraws MyselfFragment's header on every user-info notification by calling refreshUserView
 * directly, skipping the login-state comparison that onLoginChanged applies.
 */
package com.alnedex.topicer.fragment;

import java.util.Observable;
import java.util.Observer;

class MyselfUserInfoObserver implements Observer {

    final MyselfFragment myselfFragment;

    MyselfUserInfoObserver(MyselfFragment myselfFragment) {
        this.myselfFragment = myselfFragment;
    }

    @Override
    public void update(Observable o, Object arg) {
        myselfFragment.refreshUserView();
    }
}
