/*
 * A java.util.Observer that calls DetailActivity.refresh on every notification, so the detail
 * screen reloads whenever the observable it is registered with reports a change.
 */
package com.alnedex.topicer.detail;

import java.util.Observable;
import java.util.Observer;

class LoginStateObserver implements Observer {
	final DetailActivity activity;

	LoginStateObserver(DetailActivity activity) {
		this.activity = activity;
	}

	/**
	 * Any notification triggers a full refresh. The argument is ignored.
	 */
	@Override
	public void update(Observable o, Object arg) {
		activity.refresh();
	}
}
