/*
 * Reacts to the social SDK's authorization callbacks for LoginInActivity by showing short toasts.
 * The overload that receives a Bundle also reads access_token. It then passes the activity, p.QQ
 * and a new QqUserInfoListener carrying that token to shareService.a.
 */
package com.alnedex.topicer.myself;

import android.os.Bundle;
import android.widget.Toast;

import com.umeng.socialize.bean.p;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;

/**
 * QQ授权监听类
 */
class QqAuthListener implements SocializeListeners.UMAuthListener {
    final LoginInActivity activity;

    QqAuthListener(LoginInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(p platform) {
        Toast.makeText(activity, "授权开始", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void a(SocializeException socializeException, p platform) {
        Toast.makeText(activity, "授权错误", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void a(Bundle bundle, p platform) {
        Toast.makeText(activity, "授权完成", Toast.LENGTH_SHORT).show();
        // A missing token becomes an empty string rather than null, and it is still passed on.
        String accessToken = bundle.getString("access_token", "");
        activity.shareService.a(activity, p.QQ, new QqUserInfoListener(this, accessToken));
    }

    @Override
    public void b(p platform) {
        Toast.makeText(activity, "授权取消", Toast.LENGTH_SHORT).show();
    }
}
