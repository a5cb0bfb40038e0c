/*
 * Receives the platform data for the Weixin path. Status 200 with a non-null map registers through
 * the activity with way "0", the map's openid as the token, the nickname and the headimgurl.
 * Anything else toasts login_other_fail_toast.
 */
package com.alnedex.topicer.myself;

import android.widget.Toast;

import com.alnedex.util.ToastUtils;
import com.alnedex.topicer.R;
import com.umeng.socialize.controller.listener.SocializeListeners;

import java.util.Map;

/**
 * 微信用户信息监听类
 */
class WeixinUserInfoListener implements SocializeListeners.UMDataListener {
    final WeixinAuthListener authListener;

    WeixinUserInfoListener(WeixinAuthListener authListener) {
        this.authListener = authListener;
    }

    @Override
    public void a() {
        Toast.makeText(authListener.activity, "获取平台数据开始...", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void a(int status, Map<String, Object> info) {
        if (status == 200 && null != info) {
            // The keys differ from the other platforms: openid, nickname and headimgurl.
            authListener.activity.register("0", info.get("openid").toString(), info.get("nickname").toString(), info.get("headimgurl").toString());
        } else {
            ToastUtils.showLong(authListener.activity, authListener.activity.getString(R.string.login_other_fail_toast));
        }
    }
}
