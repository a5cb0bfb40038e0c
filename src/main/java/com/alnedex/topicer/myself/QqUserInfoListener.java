/*
 * Receives the platform data for the QQ path. Status 200 with a non-null map registers through the
 * activity with way "1", the saved access token, the screen name and the profile image URL.
 * Anything else toasts login_other_fail_toast.
 */
package com.alnedex.topicer.myself;

import android.widget.Toast;

import com.alnedex.util.ToastUtils;
import com.alnedex.topicer.R;
import com.umeng.socialize.controller.listener.SocializeListeners;

import java.util.Map;

/**
 * QQ用户信息监听接口
 */
class QqUserInfoListener implements SocializeListeners.UMDataListener {
    final QqAuthListener authListener;
    final String accessToken;

    QqUserInfoListener(QqAuthListener authListener, String token) {
        this.authListener = authListener;
        accessToken = token;
    }

    @Override
    public void a() {
        Toast.makeText(authListener.activity, "获取平台数据开始...", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void a(int status, Map<String, Object> info) {
        if (status == 200 && null != info) {
            // The token comes from the authorization step, not from this map.
            authListener.activity.register("1", accessToken, info.get("screen_name").toString(), info.get("profile_image_url").toString());
        } else {
            ToastUtils.showLong(authListener.activity, authListener.activity.getString(R.string.login_other_fail_toast));
        }
    }
}
