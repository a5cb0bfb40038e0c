package com.umeng.socialize.sso;

import android.app.Activity;

/**
 * Stand-in for the sign-in and sharing SDK (see controller.UMSocialService): QZone's handler.
 */
public class c extends v {
    public c(Activity activity, String appId, String appKey) {
        // The activity, app ID and key are ignored, unlike the SDK's handler, which uses them with
        // the platform.
        super(5657);
    }
}
