/*
 * Handles incoming-message notifications: with a logged-in user and a TpcMessage under
 * messageinfo, it posts a MessageInsertRunnable to MessageFragment's handler rather than touching
 * the list inside the notification.
 */
package com.alnedex.topicer.fragment;

import android.os.Bundle;

import com.alnedex.libsdk.greendao.TpcMessage;

import java.util.Observable;
import java.util.Observer;

class MessageReceiveObserver implements Observer {

    final MessageFragment messageFragment;

    MessageReceiveObserver(MessageFragment messageFragment) {
        this.messageFragment = messageFragment;
    }

    @Override
    public void update(Observable o, Object arg) {
        // arg is cast to Bundle without a type check, so notifiers must pass a Bundle or null.
        if (messageFragment.userManager.isLoggedIn() && arg != null) {

            // It maybe null, if arg is empty bundle.
            TpcMessage tpcMessage = (TpcMessage) ((Bundle)arg).get("messageinfo");

            if (tpcMessage != null) {
                messageFragment.handler.post(new MessageInsertRunnable(this, tpcMessage));
            }
        }
    }
}
