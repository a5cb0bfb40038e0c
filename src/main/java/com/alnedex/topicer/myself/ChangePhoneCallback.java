/*
 * Completes a phone-number change on ChangePhoneActivity. Both outcomes dismiss the loading dialog
 * and toast the message received. Success also copies the phone given to the constructor into the
 * cached user, passes that user to userManager.login and finishes the screen.
 */
package com.alnedex.topicer.myself;

import com.alnedex.util.ToastUtils;
import com.alnedex.libsdk.api.Callback;
import com.alnedex.topicer.common.DialogUtil;

/**
 * 我修改手机号异步回调类
 */
class ChangePhoneCallback extends Callback {
    final ChangePhoneActivity activity;
    final String phone;

    ChangePhoneCallback(ChangePhoneActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onSuccess(Object o) {
        onPhoneSaved((String) o);
    }

    @Override
    public void onFailure(String errorMsg) {
        DialogUtil.dismiss(activity.loadingDialog);
        ToastUtils.showLong(activity, errorMsg);
    }

    public void onPhoneSaved(String result) {
        DialogUtil.dismiss(activity.loadingDialog);
        ToastUtils.showLong(activity, result);
        activity.user.setPhone(phone);
        activity.userManager.login(activity, activity.user);
        activity.finish();
    }
}
