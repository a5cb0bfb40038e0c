package com.umeng.socialize.media;

import com.umeng.socialize.bean.p;

/**
 * Stand-in for the sign-in and sharing SDK (see controller.UMSocialService): content shared to
 * QQ.
 */
public class QQShareContent extends BaseShareContent {
    public QQShareContent() {
        super(p.QQ);
    }
}
