/*
 * Handles the register screen's code request. Both outcomes first close the activity's
 * loadingDialog, so the spinner never outlives the request. After that, success toasts and starts
 * the resend timer, and failure toasts the server's message.
 */
package com.alnedex.topicer.myself;

import com.alnedex.util.Logger;
import com.alnedex.util.ToastUtils;
import com.alnedex.libsdk.api.Callback;
import com.alnedex.topicer.R;
import com.alnedex.topicer.common.DialogUtil;

/**
 * 注册界面获取验证码的异步回调类
 */
class RegisterCodeCallback extends Callback {
    /**
     * Used for its loadingDialog and validationTimer fields, which both must already exist when a
     * result arrives.
     */
    final RegisteredActivity activity;

    RegisterCodeCallback(RegisteredActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        // The result is cast to String and is only logged in onSendCodeSuccess.
        onSendCodeSuccess((String) o);
    }

    @Override
    public void onFailure(String errorMsg) {
        // On failure the server's errorMsg is shown and validationTimer is left idle.
        DialogUtil.dismiss(activity.loadingDialog);
        ToastUtils.showLong(activity, errorMsg);
    }

    public void onSendCodeSuccess(String result) {
        // dismiss skips a null or already closed dialog, so both paths can call it
        // unconditionally.
        DialogUtil.dismiss(activity.loadingDialog);
        ToastUtils.showLong(activity, activity.getString(R.string.login_code_success));
        Logger.debug(result);
        // validationTimer starts only after the code request succeeded.
        activity.validationTimer.start();
    }
}
