/*
 * Updates MaterialActivity's profile fields on the handler's thread, keyed by message code. Codes
 * 0 and 1 set the gender label. Code 3 writes the selected province and city, for example "A,B"
 * for province A and city B, and then publishes USER_INFO_CHANGE through the SDK module. Any other
 * code does nothing.
 */
package com.alnedex.topicer.myself;

import android.os.Handler;
import android.os.Message;

import com.alnedex.libsdk.config.SdkManager;
import com.alnedex.topicer.R;

class MaterialMessageHandler extends Handler {
	final MaterialActivity activity;

	MaterialMessageHandler(MaterialActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			activity.genderText.setText(activity.getString(R.string.setting_woman_sax));
			break;
		case 1:
			activity.genderText.setText(activity.getString(R.string.setting_man_sex));
			break;
		case 3:
			activity.locationText.setText(activity.selectModel.getProvince() + "," + activity.selectModel.getCity());
			SdkManager.getInstance().getModule().publish("USER_INFO_CHANGE", null);
			break;
		}
	}
}
