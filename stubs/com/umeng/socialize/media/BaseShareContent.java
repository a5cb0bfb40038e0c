package com.umeng.socialize.media;

import com.umeng.socialize.bean.p;

/**
 * Stand-in for the sign-in and sharing SDK (see controller.UMSocialService): what is shared to
 * one platform: a(title), d(text), a(picture), b(link).
 */
public class BaseShareContent {
    public final p platform;
    public String title, text, targetUrl;
    public UMImage image;

    protected BaseShareContent(p platform) {
        this.platform = platform;
    }

    public void a(String title) {
        this.title = title;
    }

    public void d(String text) {
        this.text = text;
    }

    public void a(UMImage image) {
        this.image = image;
    }

    public void b(String targetUrl) {
        this.targetUrl = targetUrl;
    }
}
