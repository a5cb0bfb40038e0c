/*
 * Handles the reply to the verification-code request on ChangePhoneActivity. Both outcomes dismiss
 * the loading dialog. Failure toasts the server's error, while success toasts a fixed code-sent
 * string, logs the raw result at debug level and starts the activity's countDownTimer.
 */
package com.alnedex.topicer.myself;

import com.alnedex.util.Logger;
import com.alnedex.util.ToastUtils;
import com.alnedex.libsdk.api.Callback;
import com.alnedex.topicer.R;
import com.alnedex.topicer.common.DialogUtil;

/**
 * 我修改手机号验证码异步回调类
 */
class ChangePhoneVerifyCallback extends Callback {
    final ChangePhoneActivity activity;

    ChangePhoneVerifyCallback(ChangePhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        onVerifySuccess((String) o);
    }

    @Override
    public void onFailure(String errorMsg) {
        DialogUtil.dismiss(activity.loadingDialog);
        ToastUtils.showLong(activity, errorMsg);
    }

    public void onVerifySuccess(String result) {
        DialogUtil.dismiss(activity.loadingDialog);
        ToastUtils.showLong(activity, activity.getString(R.string.login_code_success));
        Logger.debug(result);
        // The timer starts only after a successful send, so a failed request leaves the screen as
        // it was.
        activity.countDownTimer.start();
    }
}
