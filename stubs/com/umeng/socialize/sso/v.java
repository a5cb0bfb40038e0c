package com.umeng.socialize.sso;

import android.content.Intent;

import com.umeng.socialize.controller.UMSocialService;

/**
 * Stand-in for the sign-in and sharing SDK (see controller.UMSocialService): a platform handler,
 * answering the activity results of its request code.
 */
public class v {
    public final int requestCode;

    protected v(int requestCode) {
        this.requestCode = requestCode;
    }

    /** Adds this handler to the SDK's configuration. */
    public void i() {
        UMSocialService.config().a(this);
    }

    /** Whether the platform's client is installed; this stand-in always has one. */
    public boolean e() {
        return true;
    }

    /** An activity result for this handler's sign-in; the stand-in signs in without one. */
    public void a(int requestCode, int resultCode, Intent data) {
    }
}
