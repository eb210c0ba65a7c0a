/*
 * Lets the user pick an hour and a minute for a valid period. The constructors bind the views
 * against BaseDialog's view and call init, which makes the window full width and resets the minute
 * to 0 whenever the hour changes. Confirm reports both values before closing. The title text and a
 * free string tag can be set by the caller.
 */
package com.teldaren.view.dialog;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.teldaren.R;
import com.teldaren.view.base.BaseDialog;

public class SelectedColorEggValidPeriodDialod extends BaseDialog {

    /**
     * Bound as a TextView despite its name.
     */
    @BindView(R.id.ivClose)
    TextView ivClose;

    @BindView(R.id.npvHour)
    NumberPickerView npvHour;
    @BindView(R.id.npvMinute)
    NumberPickerView npvMinute;

    @BindView(R.id.tvtitle)
    TextView tvTitle;

    private OnColorEggValidPeriodSelectedListener onColorEggValidPeriodSelectedListener;

    private Context context;
    /**
     * Only stored and returned; nothing in this class reads it.
     */
    private String tag;

    public SelectedColorEggValidPeriodDialod(Context context, OnColorEggValidPeriodSelectedListener onColorEggValidPeriodSelectedListener) {
        super(context);
        // Binding must come before init, because init attaches a listener to npvHour and changes
        // npvMinute.
        ButterKnife.bind(this, view);
        init(context, onColorEggValidPeriodSelectedListener);
    }

    public SelectedColorEggValidPeriodDialod(Context context, int theme, OnColorEggValidPeriodSelectedListener onColorEggValidPeriodSelectedListener) {
        super(context, theme);
        ButterKnife.bind(this, view);
        init(context, onColorEggValidPeriodSelectedListener);
    }

    private void init(final Context context, OnColorEggValidPeriodSelectedListener onColorEggValidPeriodSelectedListener) {
        this.context = context;
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        npvHour.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                // Any hour change resets the minute: picking hour 2 with minute 45, then scrolling
                // the hour to 3, leaves 3 and 0.
                npvMinute.setValue(0);
            }
        });
        this.onColorEggValidPeriodSelectedListener = onColorEggValidPeriodSelectedListener;
    }

    public interface OnColorEggValidPeriodSelectedListener {
        void onColorEggValidPeriodSelected(int hour, int minute);
    }

    @Override
    public int getViewLayoutId() {
        return R.layout.dialog_selected_color_egg_valid_period;
    }

    @OnClick(R.id.ivClose)
    public void closeDialog() {
        dismiss();
    }

    @OnClick(R.id.tv_confirm)
    public void onConfirm() {
        if (onColorEggValidPeriodSelectedListener != null) {
            // Reports the values while the dialog is still showing, then dismisses.
            onColorEggValidPeriodSelectedListener.onColorEggValidPeriodSelected(npvHour.getValue(), npvMinute.getValue());
        }
        dismiss();
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    /**
     * Takes a String, so a call with a String argument resolves here rather than to Dialog's
     * CharSequence version. It writes to tvTitle, not the window title, and it works right after
     * construction because the constructor has already bound tvTitle.
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
    }
}
