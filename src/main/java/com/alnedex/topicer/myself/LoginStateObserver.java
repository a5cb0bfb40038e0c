/*
 * Observes a java.util.Observable and closes LoginInActivity on any notification that finds
 * userManager logged in. A notification that arrives while logged out, and the payload of any
 * notification, are ignored.
 */
package com.alnedex.topicer.myself;

import java.util.Observable;
import java.util.Observer;

/**
 * 监听用户登录状态的观察者类
 */
class LoginStateObserver implements Observer {
    final LoginInActivity activity;

    LoginStateObserver(LoginInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void update(Observable observable, Object o) {
        if (activity.userManager.isLoggedIn()) {
            activity.finish();
        }
    }
}
