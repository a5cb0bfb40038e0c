/*
 * Posted to MessageFragment's handler by MessageReceiveObserver: puts the message at adapter
 * position 0 and scrolls the list to the top so it shows.
 */
package com.alnedex.topicer.fragment;

import com.alnedex.libsdk.greendao.TpcMessage;

class MessageInsertRunnable implements Runnable {

    final MessageReceiveObserver owner;
    final TpcMessage message;

    MessageInsertRunnable(MessageReceiveObserver owner, TpcMessage message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        owner.messageFragment.adapter.addMessage(message, 0);
        owner.messageFragment.layoutManager.scrollToPosition(0);
    }
}
