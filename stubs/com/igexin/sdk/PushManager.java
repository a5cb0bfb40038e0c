package com.igexin.sdk;

import android.content.Context;

/**
 * Stand-in for the push service's client (a device service that can't be had here): the members
 * the app calls. Messages reach the app as the broadcasts PushReceiver handles; nothing here
 * sends them.
 */
public class PushManager {
    private static final PushManager instance = new PushManager();
    private boolean initialized;

    public static PushManager getInstance() {
        return instance;
    }

    public void initialize(Context context) {
        // The real client starts the push service; this only sets a flag.
        initialized = true;
    }

    /**
     * The receipt for a delivered message; accepted once the service is initialized.
     */
    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        return initialized && taskId != null && messageId != null;
    }
}
