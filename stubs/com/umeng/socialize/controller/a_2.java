package com.umeng.socialize.controller;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the sign-in and sharing SDK (see UMSocialService): its factory, under the name the
 * app calls it by; one service per descriptor.
 */
public class a_2 {
    private static final Map<String, UMSocialService> services = new HashMap<String, UMSocialService>();

    public static synchronized UMSocialService a(String descriptor) {
        UMSocialService service = services.get(descriptor);
        if (service == null) {
            service = new UMSocialService();
            services.put(descriptor, service);
        }
        return service;
    }
}
