/*
 * Handles the send-code request on RetrievePasswordActivity. Both outcomes dismiss the loading
 * dialog and toast a fixed string rather than the server text. Success also logs the result at
 * debug level and starts validationTimer.
 */
package com.alnedex.topicer.myself;

import com.alnedex.util.Logger;
import com.alnedex.util.ToastUtils;
import com.alnedex.libsdk.api.Callback;
import com.alnedex.topicer.R;
import com.alnedex.topicer.common.DialogUtil;

/**
 * 找回密码界面发送验证码按钮点击事件的异步回调类
 */
class RetrieveSendCodeCallback extends Callback {
    final RetrievePasswordActivity activity;

    RetrieveSendCodeCallback(RetrievePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        onSendCodeSuccess((String) o);
    }

    @Override
    public void onFailure(String errorMsg) {
        DialogUtil.dismiss(activity.loadingDialog);
        ToastUtils.showLong(activity, activity.getString(R.string.login_code_failure));
    }

    public void onSendCodeSuccess(String result) {
        DialogUtil.dismiss(activity.loadingDialog);
        ToastUtils.showLong(activity, activity.getString(R.string.login_code_success));
        Logger.debug(result);
        // The timer starts only when sending succeeded, so a failure leaves the countdown
        // untouched.
        activity.validationTimer.start();
    }
}
