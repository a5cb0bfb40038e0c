/*
 * Handles the social SDK's authorization callbacks for Sina login on LoginInActivity; only the
 * Bundle overload acts, and the others are empty. A bundle with a non-empty uid toasts success and
 * passes the activity, p.SINA and a new SinaUserInfoListener to shareService.a. A null bundle or
 * an empty uid toasts failure.
 */
package com.alnedex.topicer.myself;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.umeng.socialize.bean.p;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;

/**
 * 新浪授权监听类
 */
class SinaAuthListener implements SocializeListeners.UMAuthListener {
    final LoginInActivity activity;

    SinaAuthListener(LoginInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(p platform) {
    }

    @Override
    public void a(SocializeException socializeException, p platform) {
    }

    @Override
    public void a(Bundle bundle, p platform) {
        if (bundle != null && !TextUtils.isEmpty(bundle
                .getString("uid"))) {
            Toast.makeText(activity, "授权成功.", Toast.LENGTH_SHORT).show();
            activity.shareService.a(activity, p.SINA, new SinaUserInfoListener(this));
        } else {
            Toast.makeText(activity, "授权失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void b(p platform) {
    }
}
