/*
 * Handles the social SDK's authorization callbacks for Weixin login on LoginInActivity by showing
 * a short toast for each event. The Bundle overload ignores the bundle's content and passes the
 * activity, p.WEIXIN and a new WeixinUserInfoListener to shareService.a.
 */
package com.alnedex.topicer.myself;

import android.os.Bundle;
import android.widget.Toast;

import com.umeng.socialize.bean.p;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;

/**
 * 微信授权监听类
 */
class WeixinAuthListener implements SocializeListeners.UMAuthListener {
    final LoginInActivity activity;

    WeixinAuthListener(LoginInActivity activity) {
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
        // No token is taken here; the user-info listener reads openid from its own map.
        activity.shareService.a(activity, p.WEIXIN, new WeixinUserInfoListener(this));
    }

    @Override
    public void b(p platform) {
        Toast.makeText(activity, "授权取消", Toast.LENGTH_SHORT).show();
    }
}
