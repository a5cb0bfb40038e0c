/*
 * Completes a logout started from SettingActivity, using the dialog it was given. Success
 * dismisses that dialog, logs the user out through UserManager, publishes login_state_change and
 * finishes the settings screen. Failure dismisses the dialog and shows a short fixed toast, and
 * the user stays logged in.
 */
package com.alnedex.topicer.myself;

import android.app.Dialog;

import com.alnedex.util.ToastUtils;
import com.alnedex.libsdk.api.Callback;
import com.alnedex.libsdk.config.SdkManager;
import com.alnedex.libsdk.model.UserResult;
import com.alnedex.topicer.R;
import com.alnedex.topicer.common.DialogUtil;
import com.alnedex.topicer.common.UserManager;

/**
 * 注销登录异步回调类
 */
class LogoutCallback extends Callback<UserResult.User> {
    final SettingActivity activity;
    final Dialog dialog;

    LogoutCallback(SettingActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(UserResult.User user) {
        DialogUtil.dismiss(dialog);
        UserManager.getInstance().logout(activity);
        // The tabs learn of it as they do of a login.
        SdkManager.getInstance().getModule().publish("login_state_change", null);
        activity.finish();
    }

    @Override
    public void onFailure(String errorMsg) {
        DialogUtil.dismiss(dialog);
        // The server's errorMsg is not shown; a fixed string is used instead.
        ToastUtils.showShort(activity, R.string.login_out_fail);
    }
}
