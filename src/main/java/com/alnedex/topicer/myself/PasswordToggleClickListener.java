/*
 * Flips LoginInActivity.canSubmit on each click and asks uiHandler to redraw the password field.
 * After the flip, true sends message 1, which masks the password, and false sends 0, which shows
 * it.
 */
package com.alnedex.topicer.myself;

import android.view.View;

/**
 * 登录界面密码显示切换按钮点击监听类
 */
class PasswordToggleClickListener implements View.OnClickListener {
    final LoginInActivity activity;

    PasswordToggleClickListener(LoginInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.canSubmit = !activity.canSubmit;
        if (activity.canSubmit) {
            activity.uiHandler.sendEmptyMessage(1);
        } else {
            activity.uiHandler.sendEmptyMessage(0);
        }
    }
}
