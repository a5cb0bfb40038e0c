package com.umeng.socialize.weixin.media;

import com.umeng.socialize.bean.p;
import com.umeng.socialize.media.BaseShareContent;

/**
 * Stand-in for the sign-in and sharing SDK (see controller.UMSocialService): content shared to
 * WEIXIN_CIRCLE.
 */
public class CircleShareContent extends BaseShareContent {
    public CircleShareContent() {
        super(p.WEIXIN_CIRCLE);
    }
}
