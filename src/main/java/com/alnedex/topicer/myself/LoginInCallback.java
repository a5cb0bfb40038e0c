/*
 * Handles the result of the login request made by LoginInActivity. On either outcome the
 * activity's loading dialog is dismissed first. On success the user is stored, the change is
 * published and the screen closes; on failure only the error text is shown.
 */
package com.alnedex.topicer.myself;

import com.alnedex.util.ToastUtils;
import com.alnedex.libsdk.api.Callback;
import com.alnedex.libsdk.config.SdkManager;
import com.alnedex.libsdk.model.UserResult;
import com.alnedex.topicer.R;
import com.alnedex.topicer.common.DialogUtil;
import com.alnedex.topicer.common.UserManager;

//登录 回调
 class LoginInCallback extends Callback<UserResult.User> {
	final LoginInActivity activity;
    LoginInCallback(LoginInActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
    public void onSuccess(UserResult.User user) {
        DialogUtil.dismiss(activity.loadingDialog);
        // Set before UserManager.login so the user that gets stored carries this login way value.
        user.setLoginway("0");
        UserManager.getInstance().login(activity, user);
        ToastUtils.showLong(activity, activity.getString(R.string.login_onsuccess_toast));
        // Published only after UserManager.login has been called, so the event comes after the
        // user is stored.
        SdkManager.getInstance().getModule().publish("login_state_change", null);
        activity.finish();
    }

    @Override
    public void onFailure(String error) {
        DialogUtil.dismiss(activity.loadingDialog);
        ToastUtils.showLong(activity, error);
    }
}
