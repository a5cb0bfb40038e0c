package com.alnedex.topicer.fragment;

import java.util.Observable;
import java.util.Observer;

/**
 * Sends msgRefresh through networkHandler, so the first-page reload runs in that handler.
 */
class MainRefreshObserver implements Observer {

    final MainFragment mainFragment;

    MainRefreshObserver(MainFragment mainFragment) {
        this.mainFragment = mainFragment;
    }

    @Override
    public void update(Observable o, Object arg) {
        mainFragment.networkHandler.sendEmptyMessage(MainFragment.msgRefresh);
    }
}
