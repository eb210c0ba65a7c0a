/*
 * Turns an HHmm integer into clock text by splitting off the last two digits as minutes.
 */
package com.teldaren.utils;

import java.util.Locale;

/**
 * 时段工具
 */
public class TimeUtils {

    private TimeUtils() {
    }

    /**
     * HHmm 数值（0-2400）转为 "HH:mm"，如 830 -> "08:30"
     */
    public static String formatDisplayColorVaildTime(Integer time) {
        // For example, 2400 gives "24:00" and 5 gives "00:05".
        return String.format(Locale.CHINA, "%02d:%02d", time / 100, time % 100);
    }
}
