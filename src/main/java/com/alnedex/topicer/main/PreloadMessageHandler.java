/*
 * Turns PreloadActivity's delayed message into navigation. msgToMain, msgToAd and msgToGuide start
 * MainActivity, ADpagesActivity and GuidepageActivity respectively, then finish the splash so Back
 * does not return to it. Unknown codes do nothing.
 */
package com.alnedex.topicer.main;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class PreloadMessageHandler extends Handler {
	final PreloadActivity activity;

	PreloadMessageHandler(PreloadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
			case PreloadActivity.msgToMain:
				Intent intent = new Intent(activity, MainActivity.class);
				activity.startActivity(intent);
				activity.finish();
				break;
			case PreloadActivity.msgToAd:
				Intent in = new Intent(activity, ADpagesActivity.class);
				activity.startActivity(in);
				activity.finish();
				break;
			case PreloadActivity.msgToGuide:
				Intent intp = new Intent(activity, GuidepageActivity.class);
				activity.startActivity(intp);
				activity.finish();
				break;
			default:
				break;
		}
	}
}
