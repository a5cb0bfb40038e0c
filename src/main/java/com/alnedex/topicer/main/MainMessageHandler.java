/*
 * Applies the unread-message state to the message tab on the main thread. what 0 switches it to
 * the messagered selector and what 1 to the normal message selector. Both then refresh the
 * indicator so it re-reads the icon, and any other code is ignored.
 */
package com.alnedex.topicer.main;

import android.os.Handler;
import android.os.Message;

import com.alnedex.topicer.R;

class MainMessageHandler extends Handler {
	final MainActivity activity;

	MainMessageHandler(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		switch (msg.what) {
			case 0:
				activity.messageFragment
						.setPage(R.drawable.tab_messagered_selector);
				activity.tabIndicator.notifyDataSetChanged();
				break;
			case 1:
				activity.messageFragment
						.setPage(R.drawable.tab_message_selector);
				activity.tabIndicator.notifyDataSetChanged();
				break;
			default:
				break;
		}
	}
}
