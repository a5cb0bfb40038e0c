/*
 * Posted to MainActivity's handler on a login change. It stores the current login state for
 * onResume and, when logged out, sends message 1 to reset the message tab icon.
 */
package com.alnedex.topicer.main;

class LoginRefreshTask implements Runnable {
	final LoginStateObserver observer;

	LoginRefreshTask(LoginStateObserver observer) {
		this.observer = observer;
	}

	public void run() {
		observer.activity.loggedInSnapshot = observer.activity.userSession.isLoggedIn();
		if (!observer.activity.userSession.isLoggedIn()) {
			observer.activity.messageHandler.sendEmptyMessage(1);
		}
	}
}
