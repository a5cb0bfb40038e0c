package com.umeng.socialize.weixin.a;

import android.content.Context;

import com.umeng.socialize.sso.v;

/**
 * Stand-in for the sign-in and sharing SDK (see controller.UMSocialService): WeChat's handler;
 * d(true) makes it share to WeChat Moments.
 */
public class a_2 extends v {
    boolean toCircle;

    public a_2(Context context, String appId, String appSecret) {
        // The app ID and secret are ignored, unlike the SDK's handler.
        super(10086);
    }

    public void d(boolean toCircle) {
        this.toCircle = toCircle;
    }
}
