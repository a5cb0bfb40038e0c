/*
 * Reads the screen width in pixels from the context's display metrics, through a static helper.
 */
package com.alnedex.base.util;

import android.content.Context;

public class ScreenUtils {
    private ScreenUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
