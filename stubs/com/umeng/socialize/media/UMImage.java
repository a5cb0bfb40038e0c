package com.umeng.socialize.media;

import android.content.Context;

/**
 * Stand-in for the sign-in and sharing SDK (see controller.UMSocialService): a picture to share,
 * by its URL.
 */
public class UMImage {
    public final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }
}
