package com.umeng.socialize.sso;

/**
 * Stand-in for the sign-in and sharing SDK (see controller.UMSocialService): Sina Weibo's handler.
 */
public class j extends v {
    public j() {
        super(5650);
    }
}
