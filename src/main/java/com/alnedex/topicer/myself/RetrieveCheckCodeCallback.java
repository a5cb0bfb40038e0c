/*
 * Handles code verification on RetrievePasswordActivity. Failure dismisses the loading dialog and
 * toasts a fixed failure string. Success dismisses it, toasts a fixed success string and logs the
 * result at debug level, then opens ResetPasswordActivity and finishes this screen.
 */
package com.alnedex.topicer.myself;

import android.content.Intent;

import com.alnedex.util.Logger;
import com.alnedex.util.ToastUtils;
import com.alnedex.libsdk.api.Callback;
import com.alnedex.topicer.R;
import com.alnedex.topicer.common.DialogUtil;

/**
 * 找回密码界面验证码按钮点击事件的异步回调类
 */
class RetrieveCheckCodeCallback extends Callback {
    final RetrievePasswordActivity activity;

    RetrieveCheckCodeCallback(RetrievePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        onCheckCodeSuccess((String) o);
    }

    @Override
    public void onFailure(String errorMsg) {
        DialogUtil.dismiss(activity.loadingDialog);
        ToastUtils.showLong(activity, activity.getString(R.string.login_code_failure));
    }

    public void onCheckCodeSuccess(String result) {
        DialogUtil.dismiss(activity.loadingDialog);
        ToastUtils.showLong(activity, activity.getString(R.string.login_checkcode_success));
        Logger.debug(result);
        // The intent carries no extras, so the next screen receives nothing from this one through
        // it.
        Intent intent = new Intent(activity, ResetPasswordActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
