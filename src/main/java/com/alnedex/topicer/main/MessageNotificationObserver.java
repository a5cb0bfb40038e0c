/*
 * On each "notification_message" event with a user logged in, asks TpcMessageManager for that
 * user's messages with mark 0. If any are returned it sends 0 to the handler, otherwise 1, which
 * sets the message tab icon. When the message tab opens, TabPageChangeListener sets the mark to 1
 * and republishes, which clears the icon through this same path.
 */
package com.alnedex.topicer.main;

import android.os.Bundle;

import com.alnedex.libsdk.greendao.TpcMessage;
import com.alnedex.libsdk.greendao.TpcMessageManager;
import com.alnedex.topicer.common.UserManager;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

class MessageNotificationObserver implements Observer {
	final MainActivity activity;

	MessageNotificationObserver(MainActivity activity) {
		this.activity = activity;
	}

	public void update(Observable arg0, Object arg1) {
		// Both checks are needed because getUser() is dereferenced inside.
		if (activity.userSession.isLoggedIn()
				&& UserManager.getInstance().getUser() != null) {
			List<TpcMessage> list = TpcMessageManager.getInstance()
					.queryDeletedByUserNameAndMark(
							UserManager.getInstance().getUser().getUserid(), 0);
			if (list.size() > 0) {
				activity.messageHandler
						.sendEmptyMessage(0);
			} else {
				activity.messageHandler
						.sendEmptyMessage(1);
			}
		}

		if (arg1 != null) {
			TpcMessage message = (TpcMessage) ((Bundle) arg1).get("messageinfo");
			if (message != null) {
			}
		}
	}
}
