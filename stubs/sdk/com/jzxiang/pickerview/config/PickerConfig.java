package com.jzxiang.pickerview.config;

/**
 * Stand-in for the jzxiang TimePickerDialog's PickerConfig, because that library is not served.
 * The base of the project's PickerCustomConfig: plain settings of a date/time wheel dialog, one
 * per setter of the project's TimePickerCustomDialog.Builder. Times are epoch milliseconds
 * (0 = not set).
 */
public class PickerConfig {

    public int mThemeColor;
    public String mCancelString = "取消";
    public String mSureString = "确定";
    public String mTitleString = "";
    public int mToolBarTVColor;
    public int mWheelTVNormalColor;
    public int mWheelTVSelectorColor;
    public int mWheelTVSize = 12;
    public boolean cyclic = true;

    public String mYear = "年";
    public String mMonth = "月";
    public String mDay = "日";
    public String mHour = "时";
    public String mMinute = "分";

    public long mMinMillseconds;
    public long mMaxMillseconds;
    public long mCurrentMillseconds;

    public PickerConfig() {
    }
}
