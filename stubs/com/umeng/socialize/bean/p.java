package com.umeng.socialize.bean;

/**
 * Stand-in for the sign-in and sharing SDK (see controller.UMSocialService): its platforms,
 * under the name the app uses.
 */
public enum p {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA, TENCENT
}
