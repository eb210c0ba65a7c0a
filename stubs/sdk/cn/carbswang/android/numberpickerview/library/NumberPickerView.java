package cn.carbswang.android.numberpickerview.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Stand-in for NumberPickerView, because that library is not served. A TextView showing the
 * current value: displayedValues[value - minValue] when there is one, else the number. The value
 * stays within [minValue, maxValue] narrowed by the shown index range. A tap on the upper half
 * picks the previous value, on the lower half the next one; user picks go through
 * smoothScrollToValue, which calls the listener, while setValue does not. From XML it reads the
 * project attrs npv_DisplayedValues (string-array; sets maxValue to its last index), npv_MinValue
 * and npv_MaxValue, looked up by name.
 */
public class NumberPickerView extends TextView {

    public interface OnValueChangeListener {
        void onValueChange(NumberPickerView picker, int oldVal, int newVal);
    }

    private int mMinValue;
    private int mMaxValue;
    private int mMinShowIndex;
    private int mMaxShowIndex;
    private int mValue;
    private String[] mDisplayedValues;
    private OnValueChangeListener mOnValueChangeListener;

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = obtainAttr(context, attrs, "npv_DisplayedValues");
        if (a != null) {
            CharSequence[] values = a.getTextArray(0);
            a.recycle();
            if (values != null) {
                mDisplayedValues = new String[values.length];
                for (int i = 0; i < values.length; i++) {
                    mDisplayedValues[i] = values[i].toString();
                }
                mMaxValue = values.length - 1;
            }
        }
        a = obtainAttr(context, attrs, "npv_MinValue");
        if (a != null) {
            mMinValue = a.getInt(0, mMinValue);
            a.recycle();
        }
        a = obtainAttr(context, attrs, "npv_MaxValue");
        if (a != null) {
            mMaxValue = a.getInt(0, mMaxValue);
            a.recycle();
        }
        resetShowIndex();
    }

    private static TypedArray obtainAttr(Context context, AttributeSet attrs, String name) {
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        return id == 0 ? null : context.obtainStyledAttributes(attrs, new int[]{id});
    }

    public void setMinValue(int minValue) {
        mMinValue = minValue;
        resetShowIndex();
    }

    public void setMaxValue(int maxValue) {
        mMaxValue = maxValue;
        resetShowIndex();
    }

    public void setDisplayedValues(String[] displayedValues, boolean needRefresh) {
        mDisplayedValues = displayedValues;
        showValue();
    }

    public void setMinAndMaxShowIndex(int minShowIndex, int maxShowIndex) {
        setMinAndMaxShowIndex(minShowIndex, maxShowIndex, true);
    }

    /**
     * Narrows the pickable values to minValue + minShowIndex .. minValue + maxShowIndex.
     */
    public void setMinAndMaxShowIndex(int minShowIndex, int maxShowIndex, boolean needRefresh) {
        int last = Math.max(0, mMaxValue - mMinValue);
        mMinShowIndex = Math.min(Math.max(minShowIndex, 0), last);
        mMaxShowIndex = Math.min(Math.max(maxShowIndex, mMinShowIndex), last);
        setValue(mValue);
    }

    /**
     * Sets the value from code, clamped to the pickable range; the listener is not called.
     */
    public void setValue(int value) {
        mValue = Math.min(Math.max(value, mMinValue + mMinShowIndex), mMinValue + mMaxShowIndex);
        showValue();
    }

    public int getValue() {
        return mValue;
    }

    /**
     * Picks a value as the user does; the listener is called when the value changes.
     */
    public void smoothScrollToValue(int value) {
        int oldVal = mValue;
        setValue(value);
        if (mValue != oldVal && mOnValueChangeListener != null) {
            mOnValueChangeListener.onValueChange(this, oldVal, mValue);
        }
    }

    public void setOnValueChangedListener(OnValueChangeListener listener) {
        mOnValueChangeListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            smoothScrollToValue(event.getY() < getHeight() / 2f ? mValue - 1 : mValue + 1);
        }
        return true;
    }

    private void resetShowIndex() {
        mMinShowIndex = 0;
        mMaxShowIndex = Math.max(0, mMaxValue - mMinValue);
        setValue(mValue);
    }

    private void showValue() {
        int index = mValue - mMinValue;
        if (mDisplayedValues != null && index >= 0 && index < mDisplayedValues.length) {
            setText(mDisplayedValues[index]);
        } else {
            setText(String.valueOf(mValue));
        }
    }
}
