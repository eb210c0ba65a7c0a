/*
 * Builder collects every option in one PickerCustomConfig, which newInstance hands straight to a
 * new dialog. onCreate turns it into mCalendar and the year range, and onCreateView builds the
 * toolbar and six wheel columns, hiding those the type leaves out. Every wheel change runs
 * readWheels and then updateWheels, so mCalendar is the one shared state: wheel values are read
 * into a copy, the day is cut, limit clamps the result, and all ranges and values are written
 * back. A bound or start of 0 counts as unset.
 */
package com.teldaren.view.widget.timepicker;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.teldaren.R;

import java.util.Calendar;

/**
 * Bottom date/time picker with one wheel per column of its CustomType, set up through Builder.
 * The picked time is kept between the minimum and maximum; sure reports it in milliseconds to the
 * callback, cancel only closes. Columns that the type hides keep the starting values, and seconds
 * are 0 unless the type shows them.
 */
public class TimePickerCustomDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Set only through newInstance and not kept in the fragment's arguments, so it is null after
     * the system recreates the dialog.
     */
    private PickerCustomConfig mPickerConfig;

    /**
     * The picked time; the wheels always show it.
     */
    private Calendar mCalendar;

    /**
     * All six wheels are built for every type; hidden ones only have their column gone, so
     * readWheels can read each of them.
     */
    private NumberPicker mYearPicker;
    private NumberPicker mMonthPicker;
    private NumberPicker mDayPicker;
    private NumberPicker mHourPicker;
    private NumberPicker mMinutePicker;
    private NumberPicker mSecondPicker;

    /**
     * Bounds of the year wheel, fixed once in initCalendar.
     */
    private int mMinYear;
    private int mMaxYear;

    private static TimePickerCustomDialog newInstance(PickerCustomConfig pickerConfig) {
        TimePickerCustomDialog dialog = new TimePickerCustomDialog();
        dialog.mPickerConfig = pickerConfig;
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle takes effect only before the dialog is built, which is why it runs here.
        setStyle(STYLE_NO_TITLE, R.style.BaseDialog);
        if (mPickerConfig == null) {
            // Recreated by the system (after a rotation, say) without the Builder's settings and
            // callback: it closes, and the field opens a new picker.
            mPickerConfig = new PickerCustomConfig();
            dismiss();
        }
        // Runs in both cases, so mCalendar is set before any view is built.
        initCalendar();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Full width at the bottom of the screen.
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_time_picker_custom, container, false);
        initToolbar(view);
        LinearLayout llWheel = (LinearLayout) view.findViewById(R.id.llPickerWheel);
        // Wheels are added year first and second last, which fixes the left-to-right column order.
        mYearPicker = addWheel(llWheel, mPickerConfig.mYear);
        mMonthPicker = addWheel(llWheel, mPickerConfig.mMonth);
        mDayPicker = addWheel(llWheel, mPickerConfig.mDay);
        mHourPicker = addWheel(llWheel, mPickerConfig.mHour);
        mMinutePicker = addWheel(llWheel, mPickerConfig.mMinute);
        mSecondPicker = addWheel(llWheel, mPickerConfig.mSecond);
        showColumns();
        // Ranges and values are set only here and in the change listener; before this the wheels
        // hold NumberPicker's defaults.
        updateWheels();
        return view;
    }

    /**
     * Starts at the current setting, or now when it is not set, kept within min and max.
     */
    private void initCalendar() {
        // A current setting of 0 counts as unset and falls back to now.
        long current = mPickerConfig.mCurrentMillseconds != 0 ? mPickerConfig.mCurrentMillseconds : System.currentTimeMillis();
        mCalendar = Calendar.getInstance();
        // E.g. with a minimum of 1 June 10:00:30 and a start before it, the start becomes that
        // minimum.
        mCalendar.setTimeInMillis(limit(current));
        if (!isColumnShown(Calendar.SECOND)) {
            mCalendar.set(Calendar.SECOND, 0);
            mCalendar.set(Calendar.MILLISECOND, 0);
            // Zeroing the seconds must not take the start below the minimum.
            if (mCalendar.getTimeInMillis() < limit(mCalendar.getTimeInMillis())) {
                // E.g. a start of 10:00:30 equal to the minimum drops to 10:00:00, which is below
                // it, so it moves to 10:01:00.
                mCalendar.add(Calendar.MINUTE, 1);
            }
        }
        // Without a minimum or maximum the years run ten either side of the starting year.
        Calendar calendar = Calendar.getInstance();
        int year = mCalendar.get(Calendar.YEAR);
        // The bound's own year is used, so a minimum in late December still lets that year be
        // picked.
        if (mPickerConfig.mMinMillseconds != 0) {
            calendar.setTimeInMillis(mPickerConfig.mMinMillseconds);
            mMinYear = calendar.get(Calendar.YEAR);
        } else {
            mMinYear = year - 10;
        }
        if (mPickerConfig.mMaxMillseconds != 0) {
            calendar.setTimeInMillis(mPickerConfig.mMaxMillseconds);
            mMaxYear = calendar.get(Calendar.YEAR);
        } else {
            mMaxYear = year + 10;
        }
    }

    private void initToolbar(View view) {
        View toolbar = view.findViewById(R.id.rlPickerToolbar);
        toolbar.setBackgroundColor(mPickerConfig.mThemeColor);
        TextView tvCancel = (TextView) view.findViewById(R.id.tvPickerCancel);
        TextView tvTitle = (TextView) view.findViewById(R.id.tvPickerTitle);
        TextView tvSure = (TextView) view.findViewById(R.id.tvPickerSure);
        tvCancel.setText(mPickerConfig.mCancelString);
        tvTitle.setText(mPickerConfig.mTitleString);
        tvSure.setText(mPickerConfig.mSureString);
        // Cancel, title and sure share one colour and one size, in sp.
        for (TextView textView : new TextView[]{tvCancel, tvTitle, tvSure}) {
            textView.setTextColor(mPickerConfig.mToolBarTVColor);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mPickerConfig.mToolBarTextSize);
        }
        if (mPickerConfig.mTitleTextBold) {
            tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        }
        // Both labels go to onClick, which tells them apart by id; the title has no listener.
        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);
    }

    /**
     * Adds one column: a wheel followed by its unit label.
     */
    private NumberPicker addWheel(LinearLayout llWheel, String unit) {
        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(LinearLayout.HORIZONTAL);
        column.setGravity(Gravity.CENTER);
        NumberPicker picker = new NumberPicker(getContext());
        // The wheels are only scrolled; the soft keyboard is never opened for them.
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
                // Any change re-reads all wheels and resets all ranges; e.g. moving from 31 March
                // to February turns the day into 28 or 29 and shortens the day wheel.
                readWheels();
                updateWheels();
            }
        });
        column.addView(picker);
        TextView tvUnit = new TextView(getContext());
        tvUnit.setText(unit);
        // The unit label uses the selected-item colour and the wheel text size, in sp.
        tvUnit.setTextColor(mPickerConfig.mWheelTVSelectorColor);
        tvUnit.setTextSize(TypedValue.COMPLEX_UNIT_SP, mPickerConfig.mWheelTVSize);
        column.addView(tvUnit);
        // Width 0 with weight 1 gives each shown column an equal share of the row.
        llWheel.addView(column, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private void showColumns() {
        setColumnShown(mYearPicker, isColumnShown(Calendar.YEAR));
        setColumnShown(mMonthPicker, isColumnShown(Calendar.MONTH));
        setColumnShown(mDayPicker, isColumnShown(Calendar.DAY_OF_MONTH));
        setColumnShown(mHourPicker, isColumnShown(Calendar.HOUR_OF_DAY));
        setColumnShown(mMinutePicker, isColumnShown(Calendar.MINUTE));
        setColumnShown(mSecondPicker, isColumnShown(Calendar.SECOND));
    }

    /**
     * Hides the wheel's parent column, so its unit label goes too.
     */
    private void setColumnShown(NumberPicker picker, boolean shown) {
        ((View) picker.getParent()).setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    /**
     * Which Calendar fields the type shows as columns.
     */
    private boolean isColumnShown(int field) {
        switch (mPickerConfig.type) {
            case YEAR_MONTH_DAY:
                return field == Calendar.YEAR || field == Calendar.MONTH || field == Calendar.DAY_OF_MONTH;
            case HOURS_MINS:
                return field == Calendar.HOUR_OF_DAY || field == Calendar.MINUTE;
            case MONTH_DAY_HOUR_MIN:
                return field == Calendar.MONTH || field == Calendar.DAY_OF_MONTH || field == Calendar.HOUR_OF_DAY || field == Calendar.MINUTE;
            case YEAR_MONTH:
                return field == Calendar.YEAR || field == Calendar.MONTH;
            case YEAR:
                return field == Calendar.YEAR;
            case MONTH_DAY_HOUR_MIN_SECOND:
                return field != Calendar.YEAR;
            case ALL:
            default:
                // ALL and any other type show year to minute; seconds stay hidden.
                return field != Calendar.SECOND;
        }
    }

    /**
     * Takes the wheels' values into mCalendar, with the day cut to the length of the picked month
     * and the time kept within min and max.
     */
    private void readWheels() {
        // Works on a copy so mCalendar changes once, after clamping; milliseconds carry over from
        // it.
        Calendar calendar = (Calendar) mCalendar.clone();
        // Day 1 first, so the new year and month cannot roll over: 31 January moved to a non-leap
        // February would otherwise become 3 March.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, mYearPicker.getValue());
        calendar.set(Calendar.MONTH, mMonthPicker.getValue() - 1);
        // The day is cut to the picked month, e.g. 31 on the wheel becomes 30 for April.
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(mDayPicker.getValue(), calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        calendar.set(Calendar.HOUR_OF_DAY, mHourPicker.getValue());
        calendar.set(Calendar.MINUTE, mMinutePicker.getValue());
        // Hidden wheels are read too, taking whatever value updateWheels last set on them.
        calendar.set(Calendar.SECOND, mSecondPicker.getValue());
        // Clamping last means a pick past the maximum snaps to it exactly, seconds included.
        mCalendar.setTimeInMillis(limit(calendar.getTimeInMillis()));
    }

    /**
     * Sets every wheel's range and value from mCalendar.
     */
    private void updateWheels() {
        // Ranges are reset on every call because the day range follows the month now in mCalendar.
        setWheel(mYearPicker, mMinYear, mMaxYear, mCalendar.get(Calendar.YEAR));
        setWheel(mMonthPicker, 1, 12, mCalendar.get(Calendar.MONTH) + 1);
        setWheel(mDayPicker, 1, mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));
        setWheel(mHourPicker, 0, 23, mCalendar.get(Calendar.HOUR_OF_DAY));
        setWheel(mMinutePicker, 0, 59, mCalendar.get(Calendar.MINUTE));
        // The seconds range comes from the config rather than 0 to 59.
        setWheel(mSecondPicker, mPickerConfig.minSecond, mPickerConfig.maxSecond, mCalendar.get(Calendar.SECOND));
    }

    private void setWheel(NumberPicker picker, int min, int max, int value) {
        // The range is set before the value, so the value is taken against the new range.
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setWrapSelectorWheel(mPickerConfig.cyclic);
    }

    /**
     * E.g. with min 1000 and max 5000, 500 gives 1000, 7000 gives 5000 and 3000 stays; a bound of
     * 0 is skipped.
     */
    private long limit(long millseconds) {
        if (mPickerConfig.mMinMillseconds != 0 && millseconds < mPickerConfig.mMinMillseconds) {
            return mPickerConfig.mMinMillseconds;
        }
        if (mPickerConfig.mMaxMillseconds != 0 && millseconds > mPickerConfig.mMaxMillseconds) {
            return mPickerConfig.mMaxMillseconds;
        }
        return millseconds;
    }

    @Override
    public void onClick(View v) {
        // Only sure reports; cancel and any other click just close.
        if (v.getId() == R.id.tvPickerSure) {
            // Wheels set without a scroll are taken in here too.
            readWheels();
            if (mPickerConfig.mOnDateSetCustomListener != null) {
                // The callback gets this dialog and the clamped time; with no callback, sure only
                // closes.
                mPickerConfig.mOnDateSetCustomListener.onDateSet(this, mCalendar.getTimeInMillis());
            }
        }
        dismiss();
    }

    /**
     * Setters write into one config and return this for chaining; build hands that same object to
     * the dialog.
     */
    public static class Builder {
        private PickerCustomConfig mPickerConfig = new PickerCustomConfig();

        public Builder setType(CustomType type) {
            mPickerConfig.type = type;
            return this;
        }

        public Builder setThemeColor(int color) {
            mPickerConfig.mThemeColor = color;
            return this;
        }

        /**
         * Takes the text itself, shown on the cancel label.
         */
        public Builder setCancelStringId(String left) {
            mPickerConfig.mCancelString = left;
            return this;
        }

        public Builder setSureStringId(String right) {
            mPickerConfig.mSureString = right;
            return this;
        }

        public Builder setTitleStringId(String title) {
            mPickerConfig.mTitleString = title;
            return this;
        }

        public Builder setToolBarTextColor(int color) {
            mPickerConfig.mToolBarTVColor = color;
            return this;
        }

        /**
         * Size in sp, as initToolbar applies it.
         */
        public Builder setToolBarTextSize(int size) {
            mPickerConfig.mToolBarTextSize = size;
            return this;
        }

        public Builder setTitleTextBold(boolean bold) {
            mPickerConfig.mTitleTextBold = bold;
            return this;
        }

        public Builder setWheelItemTextNormalColor(int color) {
            mPickerConfig.mWheelTVNormalColor = color;
            return this;
        }

        public Builder setWheelItemTextSelectorColor(int color) {
            mPickerConfig.mWheelTVSelectorColor = color;
            return this;
        }

        /**
         * Applied in sp to the unit labels beside the wheels.
         */
        public Builder setWheelItemTextSize(int size) {
            mPickerConfig.mWheelTVSize = size;
            return this;
        }

        /**
         * Turns on wrap-around for every wheel through setWrapSelectorWheel.
         */
        public Builder setCyclic(boolean cyclic) {
            mPickerConfig.cyclic = cyclic;
            return this;
        }

        /**
         * 0 means no minimum; limit skips it.
         */
        public Builder setMinMillseconds(long millseconds) {
            mPickerConfig.mMinMillseconds = millseconds;
            return this;
        }

        public Builder setMaxMillseconds(long millseconds) {
            mPickerConfig.mMaxMillseconds = millseconds;
            return this;
        }

        /**
         * 0 means start at the current time.
         */
        public Builder setCurrentMillseconds(long millseconds) {
            mPickerConfig.mCurrentMillseconds = millseconds;
            return this;
        }

        /**
         * Unit label for the month column; the day, hour and minute setters below do the same for
         * theirs.
         */
        public Builder setMonthText(String month) {
            mPickerConfig.mMonth = month;
            return this;
        }

        public Builder setDayText(String day) {
            mPickerConfig.mDay = day;
            return this;
        }

        public Builder setHourText(String hour) {
            mPickerConfig.mHour = hour;
            return this;
        }

        public Builder setMinuteText(String minute) {
            mPickerConfig.mMinute = minute;
            return this;
        }

        /**
         * Called only when sure is tapped.
         */
        public Builder setCallBack(OnDateSetCustomListener listener) {
            mPickerConfig.mOnDateSetCustomListener = listener;
            return this;
        }

        /**
         * Each call gives a new dialog sharing this Builder's config.
         */
        public TimePickerCustomDialog build() {
            return newInstance(mPickerConfig);
        }
    }
}
