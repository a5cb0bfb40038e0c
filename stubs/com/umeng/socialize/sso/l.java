package com.umeng.socialize.sso;

import android.app.Activity;

/**
 * Stand-in for the sign-in and sharing SDK (see controller.UMSocialService): QQ's handler.
 */
public class l extends v {
    public l(Activity activity, String appId, String appKey) {
        // The activity, app ID and key are ignored, unlike the SDK's handler, which uses them with
        // QQ.
        super(5658);
    }
}
