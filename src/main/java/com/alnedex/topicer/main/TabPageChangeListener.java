/*
 * Reacts to tab selections from MainActivity's indicator by calling onLoginChanged on the selected
 * fragment. Opening the message tab (index 2) while logged in sets the user's messages to mark 1.
 * It then republishes "notification_message", so MessageNotificationObserver resets the tab icon.
 */
package com.alnedex.topicer.main;

import android.support.v4.view.ViewPager;

import com.alnedex.libsdk.config.SdkManager;
import com.alnedex.libsdk.greendao.TpcMessageManager;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {
	final MainActivity activity;

	TabPageChangeListener(MainActivity activity) {
		this.activity = activity;
	}

	public void onPageScrollStateChanged(int state) {
	}

	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	public void onPageSelected(final int arg) {
		activity.fragments.get(arg).onLoginChanged();
		if (arg == 2 && activity.userSession.isLoggedIn()) {
			TpcMessageManager.getInstance().updateMark(activity.userSession.getUser().getUserid(), 1);
			SdkManager.getInstance().getModule().publish("notification_message", null);
		}
	}
}
