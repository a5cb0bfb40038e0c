/*
 * Copies the current login state from userManager into MessageFragment.pendingLoggedIn on each
 * notification; the notifier and its argument are not read.
 */
package com.alnedex.topicer.fragment;

import java.util.Observable;
import java.util.Observer;

class MessageLoginStateObserver implements Observer {

    final MessageFragment messageFragment;

    MessageLoginStateObserver(MessageFragment messageFragment) {
        this.messageFragment = messageFragment;
    }

    @Override
    public void update(Observable o, Object arg) {
        messageFragment.pendingLoggedIn = messageFragment.userManager.isLoggedIn();
    }
}
