package com.umeng.socialize.controller.listener;

import android.os.Bundle;

import com.umeng.socialize.bean.p;
import com.umeng.socialize.exception.SocializeException;

import java.util.Map;

/**
 * Stand-in for the sign-in and sharing SDK (see controller.UMSocialService): its listeners,
 * under the member names the app implements.
 */
public class SocializeListeners {
    /** Sign-in: a(p) started, a(Bundle, p) done, a(SocializeException, p) failed, b(p) cancelled. */
    public interface UMAuthListener {
        void a(p platform);

        void a(SocializeException e, p platform);

        void a(Bundle values, p platform);

        void b(p platform);
    }

    /** The signed-in user's profile: a() started, a(status, info) done. */
    public interface UMDataListener {
        void a();

        void a(int status, Map<String, Object> info);
    }
}
