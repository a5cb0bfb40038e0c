package com.umeng.socialize.controller;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.p;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.BaseShareContent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the third-party sign-in and sharing SDK (a sign-in service that can't be had
 * here), with the class and member names the app calls. Signing in to a platform succeeds at
 * once with an identity made from the platform chosen, so the backend binds one account to each
 * platform; the share panel is a dialog listing what each platform would get.
 */
public class UMSocialService {
    private static final SocializeConfig config = new SocializeConfig();
    private final Map<p, BaseShareContent> contents = new LinkedHashMap<p, BaseShareContent>();

    UMSocialService() {
    }

    /** The configuration that the handlers add themselves to. */
    public static SocializeConfig config() {
        return config;
    }

    public SocializeConfig c() {
        return config;
    }

    /** Sets what is shared to the content's platform. */
    public void a(BaseShareContent content) {
        contents.put(content.platform, content);
    }

    /** Opens the share panel. */
    public void a(Activity activity, boolean forceLogin) {
        List<String> items = new ArrayList<String>();
        for (BaseShareContent content : contents.values()) {
            if (config.isShown(content.platform)) {
                items.add(content.platform + "：" + content.title + " " + content.targetUrl);
            }
        }
        // Unlike the SDK's share board, this dialog has no click handler, so choosing a platform
        // shares nothing.
        new AlertDialog.Builder(activity).setTitle("分享到")
                .setItems(items.toArray(new String[items.size()]), null).show();
    }

    private static String identity(p platform) {
        return platform.name().toLowerCase() + "-user";
    }

    /** Signs in to the platform: a(platform) on start, then a(values, platform) with uid and access_token. */
    public void a(Context context, p platform, SocializeListeners.UMAuthListener listener) {
        listener.a(platform);
        Bundle values = new Bundle();
        values.putString("uid", identity(platform));
        values.putString("access_token", identity(platform) + "-token");
        listener.a(values, platform);
    }

    /** The signed-in user's profile, under the keys each platform uses. */
    public void a(Context context, p platform, SocializeListeners.UMDataListener listener) {
        // The real SDK fetches this profile from the platform's servers; here the values are fixed
        // for each platform, and the status is always 200.
        listener.a();
        String name = platform == p.WEIXIN ? "微信用户" : platform == p.QQ ? "QQ用户" : "微博用户";
        Map<String, Object> info = new HashMap<String, Object>();
        info.put("openid", identity(platform));
        info.put("access_token", identity(platform) + "-token");
        info.put("nickname", name);
        info.put("screen_name", name);
        info.put("headimgurl", "");
        info.put("profile_image_url", "");
        listener.a(200, info);
    }
}
