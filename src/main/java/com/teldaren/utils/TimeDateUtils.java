/*
 * Converts between millisecond timestamps and text. It parses numeric strings through DateUtil,
 * builds a countdown text and formats with a pattern.
 */
package com.teldaren.utils;

import com.teldaren.model.MYRemainTime;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具
 */
public class TimeDateUtils {

    private TimeDateUtils() {
    }

    /**
     * 转为毫秒时间戳，参数为 Long 的字符串（yyyyMMdd、yyyyMMddHHmmss 或毫秒），无法解析时返回 0
     */
    public static long formatLongTime(String time) {
        try {
            // Any failure is caught and gives 0, including a null string, since trim then throws,
            // and a non-numeric string.
            return DateUtil.toCalendar(Long.parseLong(time.trim())).getTimeInMillis();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 剩余时间，格式 HH:mm:ss.S（S 为十分之一秒）
     */
    public static MYRemainTime formatRemainTime(long millis) {
        // Negative remaining time shows as 00:00:00.0.
        if (millis < 0) {
            millis = 0;
        }
        // Hours are not wrapped at 24. For example, 3723456 ms gives 1 h, 2 min, 3 s and 4 tenths,
        // shown as 01:02:03.4.
        long hours = millis / (60 * 60 * 1000);
        long minutes = millis / (60 * 1000) % 60;
        long seconds = millis / 1000 % 60;
        long tenths = millis % 1000 / 100;
        return new MYRemainTime(String.format(Locale.CHINA, "%02d:%02d:%02d.%d", hours, minutes, seconds, tenths));
    }

    //按 pattern 格式化毫秒时间戳
    public static String formatTime(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }
}
