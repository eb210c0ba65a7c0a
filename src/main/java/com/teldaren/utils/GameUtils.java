/*
 * Decides whether a game's reward window is open right now, and validates time slots and week
 * choices when a game is set up. Dates may come in any form that DateUtil.toCalendar accepts and
 * are compared as yyyyMMdd numbers. Times of day are HHmmss numbers, such as 143000 for 14:30:00.
 * inTimeInterval checks the day first through isActiveDay and then each slot through inTime, using
 * one Calendar for both checks.
 */
package com.teldaren.utils;

import com.teldaren.domain.model.GameModel;
import com.teldaren.view.items.game.TimeIntervalItem;

import net.tsz.afinal.FinalBitmap;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * 游戏工具
 * 日期为 yyyyMMdd，时段为 HHmmss 数值
 */
public class GameUtils {

    //游戏图片加载，由 GameListFragment 创建
    public static FinalBitmap finalBitmap;

    //有效活动时间 8:00-22:00
    private static final long ACTIVE_START_TIME = 80000L;
    private static final long ACTIVE_END_TIME = 220000L;

    private GameUtils() {
    }

    /**
     * 当前是否在游戏的有奖时段内：今天在起止日期内、是周期日，且此刻在任一时段内
     */
    public static boolean inTimeInterval(Long startDate, Long endDate, String cycleDates,
                                         List<GameModel.TimeInterval> timeIntervals) {
        if (timeIntervals == null) {
            return false;
        }
        Calendar now = Calendar.getInstance();
        if (!isActiveDay(now, startDate, endDate, cycleDates)) {
            return false;
        }
        for (GameModel.TimeInterval timeInterval : timeIntervals) {
            if (inTime(now, timeInterval)) {
                return true;
            }
        }
        return false;
    }

    public static boolean inTimeInterval(Long startDate, Long endDate, String cycleDates,
                                         GameModel.TimeInterval timeInterval) {
        // A null slot becomes a list that holds null, which inTime treats as no match.
        return inTimeInterval(startDate, endDate, cycleDates, Collections.singletonList(timeInterval));
    }

    /**
     * 起止日期内是否有所选的星期（weekDays 中的数字 1-7 为周一到周日）
     */
    public static boolean checkWeekContains(long startDate, long endDate, String weekDays) {
        if (weekDays == null) {
            return false;
        }
        // A start date after the end date runs no iterations, so the result is false.
        Calendar day = DateUtil.toCalendar(startDate);
        Calendar end = DateUtil.toCalendar(endDate);
        // 最多检查 7 天即可覆盖一周
        for (int i = 0; i < 7 && !day.after(end); i++) {
            // forDigit turns 1 to 7 into the characters '1' to '7', and any occurrence in weekDays
            // counts, whatever the separators. For a Monday-to-Wednesday range, weekDays 6 is
            // never found, so the result is false.
            if (weekDays.indexOf(Character.forDigit(getWeekDay(day), 10)) >= 0) {
                return true;
            }
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return false;
    }

    //时段是否在 8:00-22:00 内
    public static boolean checkInActiveTime(TimeIntervalItem item) {
        // Both bounds are inclusive, so a slot from 80000 to 220000 passes.
        return item.getStartTime() >= ACTIVE_START_TIME && item.getEndTime() <= ACTIVE_END_TIME;
    }

    /**
     * 今天是否在起止日期内且属于周期。周期日期未区分周/月：
     * 为空表示每天，否则今天的星期数字（1-7）或几号出现在其中即算
     */
    private static boolean isActiveDay(Calendar now, Long startDate, Long endDate, String cycleDates) {
        if (startDate == null || endDate == null) {
            return false;
        }
        long today = DateUtil.toFormatDate(now);
        // Both ends are normalised to yyyyMMdd and both are included. The numbers sort in date
        // order because year, month and day occupy descending digit positions.
        if (today < DateUtil.toFormatDate(DateUtil.toCalendar(startDate))
                || today > DateUtil.toFormatDate(DateUtil.toCalendar(endDate))) {
            return false;
        }
        if (cycleDates == null || cycleDates.trim().length() == 0) {
            return true;
        }
        String weekDay = String.valueOf(getWeekDay(now));
        String monthDay = String.valueOf(now.get(Calendar.DAY_OF_MONTH));
        // Splitting on runs of non-digits turns 1,15 into 1 and 15. A leading separator gives an
        // empty first item, which matches nothing. With 1,15, every Monday matches, and so do the
        // 1st and the 15th of each month.
        for (String date : cycleDates.split("\\D+")) {
            if (date.equals(weekDay) || date.equals(monthDay)) {
                return true;
            }
        }
        return false;
    }

    private static boolean inTime(Calendar now, GameModel.TimeInterval timeInterval) {
        if (timeInterval == null || timeInterval.getStartTime() == null || timeInterval.getEndTime() == null) {
            return false;
        }
        long time = now.get(Calendar.HOUR_OF_DAY) * 10000L + now.get(Calendar.MINUTE) * 100L + now.get(Calendar.SECOND);
        // For example, 14:05:09 becomes 140509. Both ends of the slot are inclusive.
        return time >= timeInterval.getStartTime() && time <= timeInterval.getEndTime();
    }

    //周一为 1，周日为 7
    private static int getWeekDay(Calendar calendar) {
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // Calendar numbers the days from Sunday as 1 to Saturday as 7. Sunday therefore becomes 7,
        // and Monday, which is 2, becomes 1.
        return dayOfWeek == Calendar.SUNDAY ? 7 : dayOfWeek - 1;
    }
}
