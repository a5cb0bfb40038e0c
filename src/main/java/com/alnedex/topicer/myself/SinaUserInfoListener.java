/*
 * Receives the platform data for the Sina path. Status 200 with a non-null map registers through
 * the activity with way "2", using the map's access_token, screen_name and profile_image_url.
 * Anything else toasts login_other_fail_toast.
 */
package com.alnedex.topicer.myself;

import android.widget.Toast;

import com.alnedex.util.ToastUtils;
import com.alnedex.topicer.R;
import com.umeng.socialize.controller.listener.SocializeListeners;

import java.util.Map;

/**
 * 新浪用户信息监听类
 */
class SinaUserInfoListener implements SocializeListeners.UMDataListener {
    final SinaAuthListener authListener;

    SinaUserInfoListener(SinaAuthListener authListener) {
        this.authListener = authListener;
    }

    @Override
    public void a() {
        Toast.makeText(authListener.activity, "获取平台数据开始...", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void a(int status, Map<String, Object> info) {
        if (status == 200 && null != info) {
            // Unlike the QQ path, the token is read from this map rather than carried over from
            // authorization.
            authListener.activity.register("2", info.get("access_token").toString(),
                    info.get("screen_name").toString(),
                    info.get("profile_image_url").toString());
        } else {
            ToastUtils.showLong(authListener.activity,
                    authListener.activity.getString(R.string.login_other_fail_toast));
        }

    }
}
