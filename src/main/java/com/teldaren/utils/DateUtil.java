/*
 * Formats and splits dates stored as Long in three encodings, all of which go through toCalendar.
 * toCalendar picks the encoding by the size of the number. The display helpers pass a pattern to
 * format, and get reads one calendar field. toFormatDate works in the other direction: it packs a
 * year, a zero-based month and a day into yyyyMMdd.
 */
package com.teldaren.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 日期工具
 * 日期为 Long：小于 10^9 为 yyyyMMdd，大于等于 10^13 为 yyyyMMddHHmmss，其余为毫秒时间戳
 */
public class DateUtil {

    private static final long MAX_YYYYMMDD = 1000000000L;
    private static final long MIN_YYYYMMDDHHMMSS = 10000000000000L;

    private DateUtil() {
    }

    //营销日期显示
    public static String toDisplayString(Long date) {
        return format(date, "yyyy-MM-dd");
    }

    //游戏日期显示，RowItem 去掉 "-" 后还原为 yyyyMMdd
    public static String toGameDisplayString(Long date) {
        return format(date, "yyyy-MM-dd");
    }

    //活动列表日期显示
    public static String toColorEggDisplayString(Long date) {
        return format(date, "yyyy-MM-dd");
    }

    //创建彩蛋时的日期显示
    public static String toColorEggDisplayString2(Long date) {
        return format(date, "yyyy年MM月dd日");
    }

    //秒杀时间显示
    public static String toSecKillDisplayTimeString(Long date) {
        return format(date, "HH:mm");
    }

    /**
     * 转为 yyyyMMdd，month 从 0 开始
     */
    public static Long toFormatDate(int year, int month, int day) {
        // Month index 0 with day 5 adds 1 * 100 + 5 = 105 to year * 10000.
        return (long) (year * 10000 + (month + 1) * 100 + day);
    }

    public static Long toFormatDate(Calendar calendar) {
        return toFormatDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * field: 1 年，2 月（从 1 开始），3 日
     */
    public static int get(Long date, int field) {
        // date is unboxed into toCalendar's long parameter, so a null date throws a
        // NullPointerException here.
        Calendar calendar = toCalendar(date);
        switch (field) {
            case 1:
                return calendar.get(Calendar.YEAR);
            case 2:
                return calendar.get(Calendar.MONTH) + 1;
            case 3:
                return calendar.get(Calendar.DAY_OF_MONTH);
            default:
                throw new IllegalArgumentException("field: " + field);
        }
    }

    //当月天数
    public static int getDaysOfCurrentMonth() {
        return Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private static String format(Long date, String pattern) {
        if (date == null) {
            // A null date gives an empty string, unlike get, which needs a value.
            return "";
        }
        // A new SimpleDateFormat is created on each call, because one instance cannot be shared
        // safely across threads.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(toCalendar(date).getTime());
    }

    /**
     * 按数值大小区分 yyyyMMdd、yyyyMMddHHmmss 与毫秒时间戳
     */
    static Calendar toCalendar(long date) {
        Calendar calendar = Calendar.getInstance();
        if (date < MAX_YYYYMMDD) {
            // clear() zeroes the time fields and milliseconds, so the result is midnight and does
            // not carry over the current time of day.
            calendar.clear();
            // The year is date / 10000, the month is date / 100 % 100 minus 1 for Calendar's
            // zero-based months, and the day is date % 100.
            calendar.set((int) (date / 10000), (int) (date / 100 % 100) - 1, (int) (date % 100));
        } else if (date >= MIN_YYYYMMDDHHMMSS) {
            // A 14-digit value splits into yyyyMMdd and HHmmss; for example, a time part of 143005
            // becomes 14 hours, 30 minutes and 5 seconds.
            long day = date / 1000000;
            long time = date % 1000000;
            calendar.clear();
            calendar.set((int) (day / 10000), (int) (day / 100 % 100) - 1, (int) (day % 100),
                    (int) (time / 10000), (int) (time / 100 % 100), (int) (time % 100));
        } else {
            calendar.setTimeInMillis(date);
        }
        return calendar;
    }
}
