package com.umeng.socialize.media;

import com.umeng.socialize.bean.p;

/**
 * Stand-in for the sign-in and sharing SDK (see controller.UMSocialService): content shared to
 * SINA.
 */
public class SinaShareContent extends BaseShareContent {
    public SinaShareContent() {
        super(p.SINA);
    }
}
