/*
 * Finishes a login from LoginInActivity. Success dismisses the loading dialog and marks the user's
 * login way as "1". It then stores the user through the UserManager singleton, toasts success,
 * publishes login_state_change and closes the screen. Failure dismisses the dialog and toasts the
 * server error.
 */
package com.alnedex.topicer.myself;

import com.alnedex.util.ToastUtils;
import com.alnedex.libsdk.api.Callback;
import com.alnedex.libsdk.config.SdkManager;
import com.alnedex.libsdk.model.UserResult;
import com.alnedex.topicer.R;
import com.alnedex.topicer.common.DialogUtil;
import com.alnedex.topicer.common.UserManager;

/**
 * 登录成功的异步回调类
 */
class LoginSuccessCallback extends Callback<UserResult.User> {
    final LoginInActivity activity;

    LoginSuccessCallback(LoginInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(UserResult.User user) {
        DialogUtil.dismiss(activity.loadingDialog);
        // The way is set before login so the stored user carries it; registration sets "0"
        // instead.
        user.setLoginway("1");
        UserManager.getInstance().login(activity, user);
        ToastUtils.showLong(activity, activity.getString(R.string.login_onsuccess_toast));
        SdkManager.getInstance().getModule().publish("login_state_change", null);
        activity.finish();
    }

    @Override
    public void onFailure(String errorMsg) {
        DialogUtil.dismiss(activity.loadingDialog);
        ToastUtils.showLong(activity, errorMsg);
    }

}
