package com.umeng.socialize.exception;

/**
 * Stand-in for the sign-in and sharing SDK (see controller.UMSocialService): a sign-in error.
 */
public class SocializeException extends Exception {
    public SocializeException(String message) {
        super(message);
    }
}
