/*
 * Completes a password reset on ResetPasswordActivity. Both outcomes dismiss the loading dialog
 * and toast a fixed success or failure string, ignoring the server's text. Only success finishes
 * the screen.
 */
package com.alnedex.topicer.myself;

import com.alnedex.util.ToastUtils;
import com.alnedex.libsdk.api.Callback;
import com.alnedex.topicer.R;
import com.alnedex.topicer.common.DialogUtil;

/**
 * 重置密码按钮点击事件的异步回调类
 */
class ResetPasswordCallback extends Callback {
    final ResetPasswordActivity activity;

    ResetPasswordCallback(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        // The result is cast to String but is never shown.
        onResetSuccess((String) o);
    }

    @Override
    public void onFailure(String errorMsg) {
        DialogUtil.dismiss(activity.loadingDialog);
        ToastUtils.showLong(activity, activity.getString(R.string.alter_myself_failure));
    }

    public void onResetSuccess(String result) {
        DialogUtil.dismiss(activity.loadingDialog);
        ToastUtils.showLong(activity, activity.getString(R.string.alter_myself_success));
        activity.finish();
    }
}
