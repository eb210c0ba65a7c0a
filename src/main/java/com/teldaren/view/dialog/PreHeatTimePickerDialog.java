/*
 * Lets the user pick a preheat time as a number plus a unit from two pickers. BaseDialog supplies
 * the layout through getViewLayoutId. The constructor binds the views, sets the number range to
 * 1–59 and makes each change of the unit picker narrow that range. Confirm passes both picker
 * values to the listener and closes the dialog. show(gravity, y) stretches the window to full
 * width and offsets it before showing.
 */
package com.teldaren.view.dialog;

import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.teldaren.R;
import com.teldaren.view.base.BaseDialog;

public class PreHeatTimePickerDialog extends BaseDialog {

    @BindView(R.id.npvTime)
    NumberPickerView npvTime;
    @BindView(R.id.npvUnit)
    NumberPickerView npvUnit;

    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    @BindView(R.id.tvCancel)
    TextView tvCancel;

    private OnPreHeatTimePickerListener onPreHeatTimePickerListener;

    public interface OnPreHeatTimePickerListener {
        void onPreTimeConfirm(int time, int unit);
    }

    public PreHeatTimePickerDialog(Context context, OnPreHeatTimePickerListener onPreHeatTimePickerListener) {
        super(context);
        // Binds against the dialog window, so the views must already be present when the
        // constructor runs, or the required lookups throw.
        ButterKnife.bind(this);

        this.onPreHeatTimePickerListener = onPreHeatTimePickerListener;

        // The starting range matches unit index 0 in the listener below.
        npvTime.setMinAndMaxShowIndex(1, 59);

        npvUnit.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                // Unit index 0 allows 1–59, index 1 allows 1–23 and index 2 allows 1–30. Any other
                // index leaves the previous range in place.
                switch (newVal) {
                    case 0:
                        npvTime.setMinAndMaxShowIndex(1, 59, true);
                        break;
                    case 1:
                        npvTime.setMinAndMaxShowIndex(1, 23, true);
                        break;
                    case 2:
                        npvTime.setMinAndMaxShowIndex(1, 30, true);
                        break;
                }
            }
        });

    }

    @Override
    public int getViewLayoutId() {
        return R.layout.dialog_pre_heat_time_picker;
    }

    @OnClick(R.id.tvConfirm)
    public void onConfirm() {
        if (onPreHeatTimePickerListener != null) {
            // Reports the raw picker values; the unit is the same index the range switch above
            // uses.
            onPreHeatTimePickerListener.onPreTimeConfirm(npvTime.getValue(), npvUnit.getValue());
        }
        dismiss();
    }

    @OnClick(R.id.tvCancel)
    public void closeDialog() {
        dismiss();
    }

    @Override
    public void show(int gravity, int y) {
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(gravity);

        // Gravity is set first, so y is read as an offset from the edge that gravity picks.
        WindowManager.LayoutParams dialogWindowParams = dialogWindow.getAttributes();

        //设置宽度铺满
        dialogWindowParams.width = WindowManager.LayoutParams.MATCH_PARENT;

        dialogWindowParams.y = y;

        // Applied before super.show so the first layout already uses full width and the offset.
        dialogWindow.setAttributes(dialogWindowParams);

        super.show();
    }
}
