/*
 * Detects repeated clicks using state shared by every caller: the key and time of the last click
 * that was let through. A click is rapid only when it has the same key as that click and comes
 * within the interval.
 */
package com.alnedex.util;

/**
 * 防连点.
 */
public class ClickThrottle {
    private ClickThrottle() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    private static long lastTime = 0;
    private static long intervalMillis = 2 * 1000;
    private static int lastKey = -1;

    /**
     * 判断是否是快速点击
     *
     * @return boolean 是否是快速点击
     */
    public static boolean isRapidClick() {
        // Calls without a key all use key -1, which is also the starting lastKey, so they throttle
        // one another.
        return isRapidClick(-1, intervalMillis);
    }

    public static boolean isRapidClick(int key) {
        return isRapidClick(key, intervalMillis);
    }

    /**
     * 判断是否是快速点击
     *
     * @return boolean 是否是快速点击
     */
    public static boolean isRapidClick(int key, long interval) {
        long curTime = System.currentTimeMillis();
        // The lastTime > 0 check means the very first call is never rapid. With key 5 accepted at
        // t=1000 and an interval of 2000, a second click at t=2500 is rapid. A click at t=3100 is
        // not, because the rapid click did not move lastTime.
        boolean isRapid = (lastKey == key) && ((curTime - lastTime) < interval) && lastTime > 0;
        if (!isRapid) {
            lastTime = curTime;
            lastKey = key;
        }
        return isRapid;
    }
}
