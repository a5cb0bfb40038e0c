/*
 * Observer that refreshes the homepage header on every notification from its Observable, ignoring
 * the observable and data arguments.
 */
package com.alnedex.topicer.myself;

import java.util.Observable;
import java.util.Observer;

class UserInfoObserver implements Observer {
	final PersonalHomepageActivity activity;

	UserInfoObserver(PersonalHomepageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void update(Observable observable, Object data) {
		activity.refreshHeader();
	}
}
