/*
 * Finishes registration from RegisteredActivity. Success dismisses the loading dialog and marks
 * the returned user's login way as "0". It then stores the user through the UserManager singleton,
 * toasts success, publishes login_state_change and closes the screen, so registering also logs the
 * user in. Failure dismisses the dialog and toasts the error.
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
 * 注册按钮点击的异步回调类
 */
class RegisterResultCallback extends Callback<UserResult.User> {
    final RegisteredActivity activity;

    RegisterResultCallback(RegisteredActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(UserResult.User user) {
        DialogUtil.dismiss(activity.loadingDialog);
        user.setLoginway("0");
        UserManager.getInstance().login(activity, user);
        ToastUtils.showLong(activity, activity.getString(R.string.login_registered_success));
        SdkManager.getInstance().getModule().publish("login_state_change", null);
        activity.finish();
    }

    @Override
    public void onFailure(String errorMsg) {
        DialogUtil.dismiss(activity.loadingDialog);
        ToastUtils.showLong(activity, errorMsg);
    }
}
