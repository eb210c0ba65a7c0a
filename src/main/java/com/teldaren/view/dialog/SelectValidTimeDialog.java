/*
 * Single-picker dialog for choosing a valid time. Both constructors bind the views against
 * BaseDialog's view and stretch the window to full width and content height. Confirm closes the
 * dialog and then reports the picker value; the close icon only dismisses.
 */
package com.teldaren.view.dialog;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.teldaren.R;
import com.teldaren.view.base.BaseDialog;

public class SelectValidTimeDialog extends BaseDialog {

    @BindView(R.id.ivClose)
    ImageView ivClose;

    @BindView(R.id.npvTime)
    NumberPickerView npvTime;

    @BindView(R.id.btnConfirm)
    Button btnConfirm;

    private OnValidTimeSelectedListener onValidTimeSelectedListener;

    public SelectValidTimeDialog(Context context, OnValidTimeSelectedListener onValidTimeSelectedListener) {
        super(context);
        // Binding comes before the window is sized, and both must happen in the constructor
        // because nothing else here sets them up.
        ButterKnife.bind(this, view);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.onValidTimeSelectedListener = onValidTimeSelectedListener;
    }

    public SelectValidTimeDialog(Context context, int theme, OnValidTimeSelectedListener onValidTimeSelectedListener) {
        super(context, theme);
        ButterKnife.bind(this, view);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.onValidTimeSelectedListener = onValidTimeSelectedListener;
    }

    @Override
    public int getViewLayoutId() {
        return R.layout.dialog_select_valid_time;
    }

    @OnClick(R.id.ivClose)
    public void closeDialog() {
        dismiss();
    }

    @OnClick(R.id.btnConfirm)
    public void onConfirm() {
        // The dialog closes before the listener runs; the picker value is still read afterwards.
        dismiss();
        if (onValidTimeSelectedListener != null) {
            onValidTimeSelectedListener.onValidTimeSelected(npvTime.getValue());
        }
    }

    public interface OnValidTimeSelectedListener {
        void onValidTimeSelected(int time);
    }
}
