/*
 * Formats a byte count with binary units, stepping by 1024, with one decimal place.
 */
package com.alnedex.common.util;

import java.util.Locale;

public class FileSizeUtil {
    private FileSizeUtil() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * A byte count for people: "512B", "1.5KB", "2.0MB", "1.2GB".
     */
    public static String format(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        double value = size / 1024.0;
        int unit = 0;
        // Stops at GB; e.g. 2 × 1024⁴ bytes prints "2048.0GB".
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Locale.US keeps '.' as the decimal separator on every device.
        return String.format(Locale.US, "%.1f%s", value, units[unit]);
    }
}
