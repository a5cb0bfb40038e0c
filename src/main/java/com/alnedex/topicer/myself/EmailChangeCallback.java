/*
 * Receives the outcome of an email change for ChangeEmailActivity. Both outcomes dismiss the
 * loading dialog and toast the server's message. Only success stores the new address on the user,
 * passes that user to the user manager's login, and closes the screen.
 */
package com.alnedex.topicer.myself;

import com.alnedex.util.ToastUtils;
import com.alnedex.libsdk.api.Callback;
import com.alnedex.topicer.common.DialogUtil;

class EmailChangeCallback extends Callback<String> {
	final ChangeEmailActivity activity;
	final String email;

	EmailChangeCallback(ChangeEmailActivity activity, String email) {
		this.activity = activity;
		this.email = email;
	}

	@Override
	public void onSuccess(String result) {
		DialogUtil.dismiss(activity.loadingDialog);
		ToastUtils.showLong(activity, result);
		activity.user.setMail(email);
		activity.userManager.login(activity, activity.user);
		activity.finish();
	}

	@Override
	public void onFailure(String result) {
		DialogUtil.dismiss(activity.loadingDialog);
		ToastUtils.showLong(activity, result);
	}
}
