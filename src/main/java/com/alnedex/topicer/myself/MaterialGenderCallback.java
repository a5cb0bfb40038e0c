/*
 * Handles the server reply to a gender change on MaterialActivity. Success toasts the message,
 * stores the gender as its string form on the user, logs the updated user in again, and sends the
 * gender number as an empty message to picHandler. Failure only toasts.
 */
package com.alnedex.topicer.myself;

import com.alnedex.util.ToastUtils;
import com.alnedex.libsdk.api.Callback;

class MaterialGenderCallback extends Callback<String> {
	final MaterialActivity activity;
	final int gender;

	MaterialGenderCallback(MaterialActivity activity, int gender) {
		this.activity = activity;
		this.gender = gender;
	}

	@Override
	public void onSuccess(String result) {
		ToastUtils.showLong(activity, result);
		activity.user.setGender(String.valueOf(gender));
		activity.userManager.login(activity, activity.user);
		// The receiving handler sees the gender number itself as msg.what.
		activity.picHandler.sendEmptyMessage(gender);
	}

	@Override
	public void onFailure(String result) {
		ToastUtils.showLong(activity, result);
	}
}
