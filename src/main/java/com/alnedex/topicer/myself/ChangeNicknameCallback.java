/*
 * Completes the nickname save started by ChangeNicknameActivity. Either outcome dismisses its
 * loading dialog and toasts a message. Success also writes the new nickname into the cached user,
 * passes that user to userManager.login, publishes USER_INFO_CHANGE and closes the screen.
 */
package com.alnedex.topicer.myself;

import com.alnedex.util.ToastUtils;
import com.alnedex.libsdk.api.Callback;
import com.alnedex.libsdk.config.SdkManager;
import com.alnedex.topicer.common.DialogUtil;

/**
 * 我修改昵称异步回调类
 */
class ChangeNicknameCallback extends Callback {
    final ChangeNicknameActivity activity;
    final String nickname;

    ChangeNicknameCallback(ChangeNicknameActivity activity, String nickname) {
        this.activity = activity;
        this.nickname = nickname;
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
        // The nickname stored is the one given to the constructor; the server's result text is
        // only toasted.
        activity.user.setNickname(nickname);
        activity.userManager.login(activity, activity.user);
        SdkManager.getInstance().getModule().publish("USER_INFO_CHANGE", null);
        activity.finish();
    }
}
