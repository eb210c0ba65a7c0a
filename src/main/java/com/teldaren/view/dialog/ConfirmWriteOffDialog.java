/*
 * Asks the user to confirm writing off a coupon whose name is shown in the dialog. The confirm
 * button closes the dialog and then calls the registered listener, passing that button as the
 * clicked view. The close icon and the cancel text only close the dialog. Views are bound in both
 * constructors, so setTvCouponName works before the dialog is shown.
 */
package com.teldaren.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldaren.R;
import com.teldaren.view.base.BaseDialog;

public class ConfirmWriteOffDialog extends BaseDialog {

    @BindView(R.id.tvCouponName)
    TextView tvCouponName;

    @BindView(R.id.tvCancel)
    TextView tvCancel;

    @BindView(R.id.btnConfirmWriteOff)
    Button btnConfirmWriteOff;

    @BindView(R.id.ivClose)
    ImageView ivClose;

    private View.OnClickListener onClickListener;

    public ConfirmWriteOffDialog(Context context) {
        super(context);
        ButterKnife.bind(this, view);
    }

    public ConfirmWriteOffDialog(Context context, int themeResId) {
        super(context, themeResId);
        ButterKnife.bind(this, view);
    }

    @Override
    public int getViewLayoutId() {
        return R.layout.dialog_write_off_confirm;
    }

    public void setTvCouponName(String couponName){
        tvCouponName.setText(couponName);
    }

    public void setOnConfirmListener(View.OnClickListener onConfirmListener){
        this.onClickListener = onConfirmListener;
    }

    @OnClick({R.id.btnConfirmWriteOff})
    public void onConfirmClicked(){
        dismiss();
        // With no listener set, confirming only closes the dialog.
        if (onClickListener != null){
            onClickListener.onClick(btnConfirmWriteOff);
        }
    }

    @OnClick({R.id.ivClose, R.id.tvCancel})
    public void onCancelClicked(){
        dismiss();
    }
}
