package com.umeng.socialize.media;

import com.umeng.socialize.bean.p;

/**
 * Stand-in for the sign-in and sharing SDK (see controller.UMSocialService): content shared to
 * QZONE.
 */
public class QZoneShareContent extends BaseShareContent {
    public QZoneShareContent() {
        super(p.QZONE);
    }
}
