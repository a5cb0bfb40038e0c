package com.umeng.socialize.bean;

import com.umeng.socialize.sso.v;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the sign-in and sharing SDK (see controller.UMSocialService): its configuration,
 * the handlers by request code and the platforms taken off the share panel.
 */
public class SocializeConfig {
    private final Map<Integer, v> handlers = new HashMap<Integer, v>();
    final Set<p> removed = new HashSet<p>();

    public void a(v handler) {
        handlers.put(handler.requestCode, handler);
    }

    /** The handler for an activity result's request code, or null. */
    public v a(int requestCode) {
        return handlers.get(requestCode);
    }

    public void b(p[] platforms) {
        for (p platform : platforms) {
            removed.add(platform);
        }
    }

    public boolean isShown(p platform) {
        return !removed.contains(platform);
    }
}
