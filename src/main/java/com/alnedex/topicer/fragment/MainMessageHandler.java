package com.alnedex.topicer.fragment;

import android.os.Handler;
import android.os.Message;

/**
 * Maps message codes to actions: msgRefresh reloads the first page, msgNetworkConnected shows the
 * load error, msgNetworkDisconnected shows the network error.
 */
class MainMessageHandler extends Handler {

    final MainFragment mainFragment;

    MainMessageHandler(MainFragment mainFragment) {
        this.mainFragment = mainFragment;
    }

    @Override
    public void  handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case MainFragment.msgRefresh:
                mainFragment.loadTopics(false);
                break;

            case MainFragment.msgNetworkConnected:
                mainFragment.showLoadErrorState();
                break;

            case MainFragment.msgNetworkDisconnected:
                mainFragment.showNetworkErrorState();
                break;

            default:
                break;
        }
    }
}
