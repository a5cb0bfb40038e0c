/*
 * Completes a password change started by ChangePasswordsActivity. Both outcomes dismiss the
 * loading dialog and toast the text received: the server's result on success, or the error message
 * on failure. Only success finishes the screen, so it stays open for a retry after an error.
 */
package com.alnedex.topicer.myself;

import com.alnedex.util.ToastUtils;
import com.alnedex.libsdk.api.Callback;
import com.alnedex.topicer.common.DialogUtil;

/**
 * 我修改密码异步回调类
 */
class ChangePasswordCallback extends Callback {
    final ChangePasswordsActivity activity;

    ChangePasswordCallback(ChangePasswordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        onChangeSuccess((String) o);
    }

    @Override
    public void onFailure(String errorMsg) {
        DialogUtil.dismiss(activity.loadingDialog);
        ToastUtils.showLong(activity, errorMsg);
    }

    public void onChangeSuccess(String result) {
        DialogUtil.dismiss(activity.loadingDialog);
        ToastUtils.showLong(activity, result);
        activity.finish();
    }
}
