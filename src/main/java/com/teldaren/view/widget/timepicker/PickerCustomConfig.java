/*
 * Extends the library picker config with a field layout type, seconds bounds and current value, a
 * custom date listener, and toolbar text options.
 */
package com.teldaren.view.widget.timepicker;

import com.jzxiang.pickerview.config.PickerConfig;

import java.util.Calendar;

@SuppressWarnings("ALL")
public class PickerCustomConfig extends PickerConfig {

    public CustomType type = CustomType.ALL;

    /**
     * Seconds bounds default to the full 0 to 59 range.
     */
    public int minSecond = MIN_SECOND;
    public int maxSecond = MAX_SECOND;
    public int curSecond;

    public static final int MIN_SECOND = 0;
    public static final int MAX_SECOND = 59;

    public OnDateSetCustomListener mOnDateSetCustomListener;

    public String mSecond = "秒";
    public int mToolBarTextSize = 14;
    public boolean mTitleTextBold;

    public PickerCustomConfig() {
        initCurSecond();
    }

    private void initCurSecond() {
        Calendar calendar = Calendar.getInstance();
        // Cleared then set from the system clock, so curSecond holds the current second.
        calendar.clear();
        calendar.setTimeInMillis(System.currentTimeMillis());
        curSecond = calendar.get(Calendar.SECOND);
    }
}
