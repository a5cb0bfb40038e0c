/*
 * Receives "login_state_change" events and queues a LoginRefreshTask on the activity's handler, so
 * the work runs on that handler's thread.
 */
package com.alnedex.topicer.main;

import java.util.Observable;
import java.util.Observer;

class LoginStateObserver implements Observer {
	final MainActivity activity;

	LoginStateObserver(MainActivity activity) {
		this.activity = activity;
	}

	public void update(Observable arg0, Object arg1) {
		activity.messageHandler.post(new LoginRefreshTask(this));
	}
}
