/*
 * Bottom-anchored dialog for picking a year and a month. npvHour holds the years from 2010 to the
 * current year and npvMinute holds months 1 to 12. Whenever the current year is selected, both at
 * construction and on each year change, the month range is cut at the current month so a future
 * month cannot be picked. Confirming passes both picker values to the listener and dismisses the
 * dialog.
 */
package com.teldaren.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.teldaren.R;
import com.teldaren.view.base.BaseDialog;

import java.util.Calendar;

public class ChargeDatePickerDialog extends BaseDialog {
    @BindView(R.id.ivClose)
    TextView ivClose;
    @BindView(R.id.tvtitle)
    TextView tvTitle;
    @BindView(R.id.npvHour)
    NumberPickerView npvHour;
    @BindView(R.id.npvMinute)
    NumberPickerView npvMinute;
    /**
     * Current year and 1-based month, read once in the constructor and used as the upper limits of
     * both pickers.
     */
    int mYear;
    int mMonth;
    private OnChargeDateSelectedListener mListener;
    private String tag;

    /**
     * year and month must be non-null, because they are unboxed for the comparison and for
     * setValue.
     */
    public ChargeDatePickerDialog(Context context, Integer year, Integer month) {
        super(context);
        ButterKnife.bind(this, view);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        this.mYear=Calendar.getInstance().get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so one is added to get the range 1 to 12.
        this.mMonth=Calendar.getInstance().get(Calendar.MONTH)+1;
        npvHour.setMinValue(2010);
        npvHour.setMaxValue(mYear);
        npvMinute.setMinValue(1);
        npvMinute.setMaxValue(12);
        // Index k shows year 2010 + k, so the last index, mYear - 2010, is the current year.
        npvHour.setMinAndMaxShowIndex(0,mYear-2010);
        if(year==mYear){
            // For example, if mMonth is 5, indices 0 to 4 show months 1 to 5.
            npvMinute.setMinAndMaxShowIndex(0, mMonth-1);
        }else{
            npvMinute.setMinAndMaxShowIndex(0, 11);
        }

        npvHour.setValue(year);
        npvMinute.setValue(month);
        npvHour.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                if (newVal == mYear) {
                    npvMinute.setMinAndMaxShowIndex(0, mMonth-1);
                } else {
                    npvMinute.setMinAndMaxShowIndex(0, 11);
                }
            }
        });
    }

    /**
     * 充值时间选择监听
     */
    public interface OnChargeDateSelectedListener {
        void onChargeTime(int year, int month);
    }

    public void setOnChargeDateSelectedListener(OnChargeDateSelectedListener listener) {
        mListener = listener;
    }

    @Override
    public int getViewLayoutId() {
        return R.layout.dialog_selected_charge_date;
    }

    @OnClick(R.id.ivClose)
    public void closeDialog() {
        dismiss();
    }


    @OnClick(R.id.tv_ensure)
    public void onConfirm() {
        if (mListener != null) {

            mListener.onChargeTime(npvHour.getValue(),
                    npvMinute.getValue());
        }
        dismiss();
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public void setTitle(String str){
        tvTitle.setText(str);
    }
}
