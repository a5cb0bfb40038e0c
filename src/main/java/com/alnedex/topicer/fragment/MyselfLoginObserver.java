/*
 * Records the current login state in MyselfFragment.lastLoggedIn without redrawing; the fragment's
 * onLoginChanged compares it with loggedIn and refreshes only on a change.
 */
package com.alnedex.topicer.fragment;

import java.util.Observable;
import java.util.Observer;

class MyselfLoginObserver implements Observer {

    final MyselfFragment myselfFragment;

    MyselfLoginObserver(MyselfFragment myselfFragment) {
        this.myselfFragment = myselfFragment;
    }

    @Override
    public void update(Observable o, Object arg) {
        myselfFragment.lastLoggedIn = myselfFragment.userManager.isLoggedIn();
    }
}
