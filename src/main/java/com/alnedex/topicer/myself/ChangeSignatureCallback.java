/*
 * Completes the save of the personal introduction from ChangeSignatureActivity. Both outcomes
 * dismiss the loading dialog and toast the message received. Success also writes the signature
 * into the user, passes the user to userManager.login, publishes USER_INFO_CHANGE and finishes the
 * screen.
 */
package com.alnedex.topicer.myself;

import com.alnedex.util.ToastUtils;
import com.alnedex.libsdk.api.Callback;
import com.alnedex.libsdk.config.SdkManager;
import com.alnedex.topicer.common.DialogUtil;

/**
 * 修改个人介绍的异步回调类
 */
class ChangeSignatureCallback extends Callback {
    final ChangeSignatureActivity activity;
    final String signature;

    ChangeSignatureCallback(ChangeSignatureActivity activity, String signature) {
        this.activity = activity;
        this.signature = signature;
    }

    @Override
    public void onSuccess(Object o) {
        onSaveSuccess((String) o);
    }

    @Override
    public void onFailure(String errorMsg) {
        DialogUtil.dismiss(activity.loadingDialog);
        ToastUtils.showLong(activity, errorMsg);
    }

    public void onSaveSuccess(String result) {
        DialogUtil.dismiss(activity.loadingDialog);
        ToastUtils.showLong(activity, result);
        // The signature is stored through setUserinfo and comes from the constructor, not from the
        // server result.
        activity.user.setUserinfo(signature);
        activity.userManager.login(activity, activity.user);
        SdkManager.getInstance().getModule().publish("USER_INFO_CHANGE", null);
        activity.finish();
    }
}
