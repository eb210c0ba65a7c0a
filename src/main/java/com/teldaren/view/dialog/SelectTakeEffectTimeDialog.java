/*
 * Lets the user pick when a setting takes effect as a unit, hour or day, plus a value. The
 * constructors bind the views against BaseDialog's view and then call init. init makes the window
 * full width and hooks the unit picker so each change swaps the value picker's labels and range.
 * Confirm closes the dialog and then reports the unit and value; close only dismisses.
 */
package com.teldaren.view.dialog;

import android.content.Context;
import android.support.annotation.IntDef;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.teldaren.R;
import com.teldaren.utils.DateUtil;
import com.teldaren.view.base.BaseDialog;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SelectTakeEffectTimeDialog extends BaseDialog {

    @BindView(R.id.ivClose)
    ImageView ivClose;

    @BindView(R.id.npvUnit)
    NumberPickerView npvUnit;

    @BindView(R.id.npvTime)
    NumberPickerView npvTime;

    private OnTakeEffectTimeSelectedListener onTakeEffectTimeSelectedListener;
    private Context context;

    /**
     * The values the unit picker reports; the listener receives one of them.
     */
    public static final int HOUR = 0;
    public static final int DAY = 1;

    /**
     * With SOURCE retention the annotation lives only in source, so callers get lint checks
     * against these two constants and no runtime cost.
     */
    @IntDef({
            HOUR,
            DAY
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface TimeUnit {
    }


    public SelectTakeEffectTimeDialog(Context context, OnTakeEffectTimeSelectedListener onTakeEffectTimeSelectedListener) {
        super(context);
        // Binding must come before init, because init attaches a listener to npvUnit and changes
        // npvTime.
        ButterKnife.bind(this, view);
        init(context,onTakeEffectTimeSelectedListener);
    }

    public SelectTakeEffectTimeDialog(Context context, int theme, OnTakeEffectTimeSelectedListener onTakeEffectTimeSelectedListener) {
        super(context, theme);
        ButterKnife.bind(this, view);
        init(context,onTakeEffectTimeSelectedListener);
    }

    private void init(final Context context, OnTakeEffectTimeSelectedListener onTakeEffectTimeSelectedListener) {
        this.context = context;
        // Full width and content height, set here in the constructor rather than at show time.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        npvUnit.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                // The picker values are indexes into the label array. HOUR gives 24 entries, 0–23,
                // labelled from the hours array.
                switch (newVal){
                    case HOUR://小时
                        npvTime.setDisplayedValues(context.getResources().getStringArray(R.array.hours), true);
                        npvTime.setMinValue(0);
                        npvTime.setMaxValue(23);
                        break;
                    case DAY://天
                        npvTime.setDisplayedValues(context.getResources().getStringArray(R.array.days), true);
                        npvTime.setMinValue(0);
                        // The top index is one less than DateUtil.getDaysOfCurrentMonth(), so a
                        // result of 31 allows indexes 0–30, one per label.
                        npvTime.setMaxValue(DateUtil.getDaysOfCurrentMonth() - 1);
                        break;

                }
            }
        });
        this.onTakeEffectTimeSelectedListener = onTakeEffectTimeSelectedListener;
    }

    public interface OnTakeEffectTimeSelectedListener {
        void onTakeEffectTimeSelected(@TimeUnit int unit, int time);
    }

    @Override
    public int getViewLayoutId() {
        return R.layout.dialog_select_take_effect_time;
    }

    @OnClick(R.id.ivClose)
    public void closeDialog() {
        dismiss();
    }

    @OnClick(R.id.btnConfirm)
    public void onConfirm() {
        // Dismisses first and then reads the pickers, so the listener runs after the dialog is
        // closed.
        dismiss();
        if (onTakeEffectTimeSelectedListener != null) {
            onTakeEffectTimeSelectedListener.onTakeEffectTimeSelected(npvUnit.getValue(), npvTime.getValue());
        }
    }
}
