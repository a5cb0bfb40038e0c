/*
 * Switches the login password field between plain and masked text on the handler's thread. Message
 * 0 shows the password with the open icon, message 1 masks it with the close icon, and any other
 * code is ignored.
 */
package com.alnedex.topicer.myself;

import android.os.Handler;
import android.os.Message;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;

import com.alnedex.topicer.R;

/**
 * 登录界面切换密码明文/密文显示的Handler，0为显示，1为隐藏
 */
class PasswordVisibilityHandler extends Handler {
    final LoginInActivity activity;

    PasswordVisibilityHandler(LoginInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                activity.showPasswordButton.setBackgroundResource(R.mipmap.myself_login_open);
                // HideReturnsTransformationMethod displays the characters as typed.
                activity.passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                // Puts the cursor back at the end of the text after the change of display.
                activity.passwordEdit.setSelection(activity.passwordEdit.getText().toString().length());
                break;
            case 1:
                activity.showPasswordButton.setBackgroundResource(R.mipmap.myself_login_close);
                activity.passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                activity.passwordEdit.setSelection(activity.passwordEdit.getText().toString().length());
                break;
        }
    }
}
