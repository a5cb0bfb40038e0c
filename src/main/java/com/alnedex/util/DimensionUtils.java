/*
 * Converts between dp or sp and pixels using the context's display metrics. Results in pixels are
 * truncated to int, while results in dp or sp stay float.
 */
package com.alnedex.util;

import android.content.Context;
import android.util.TypedValue;

/**
 * 长度单位转换单元
 */
public class DimensionUtils {
    private DimensionUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    public static int dpToPx(Context context, float dp) {
        // The cast drops the fraction: 10.5dp at density 1.5 gives 15.75, which becomes 15.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int spToPx(Context context, float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    public static float pxToDp(Context context, float px) {
        // For example, 30px at density 2.0 gives 15.0dp.
        return (float) (px / context.getResources().getDisplayMetrics().density);
    }

    public static float pxToSp(Context context, float px) {
        // scaledDensity includes the user's font scale, so sp and dp differ once the font size has
        // been changed.
        return (float) (px / context.getResources().getDisplayMetrics().scaledDensity);
    }

}
