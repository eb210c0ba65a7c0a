/*
 * Shows a bottom-anchored sheet with delete, update and cancel options for a picture. onCreate
 * sets the layout, binds the three views through ButterKnife and routes their clicks to this
 * class. Delete and update pass the dialog to the listener and then close it. Cancel always
 * closes.
 */
package com.teldaren.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldaren.R;
import com.teldaren.utils.UIUtils;

public class PicSelectDialog extends Dialog implements View.OnClickListener {

    @BindView(R.id.delete)
    View delete;
    @BindView(R.id.update)
    View update;
    @BindView(R.id.cancel)
    View cancel;

    private OnPicOptionListener mListener;

    public PicSelectDialog(Context context) {
        // Back-key cancel is turned off here, while onCreate still allows closing by touching
        // outside.
        super(context, R.style.BaseDialog);
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setGravity(Gravity.BOTTOM);
        setContentView(R.layout.dialog_pic_operation);
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = UIUtils.getScreenWidth(getContext());
        // Must follow setContentView, because binding looks the views up in the window's decor
        // view.
        ButterKnife.bind(this);

        init();
    }

    public void setOnPicOptionListener(OnPicOptionListener listener) {
        mListener = listener;
    }

    private void init() {
        delete.setOnClickListener(this);
        update.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Matches the clicked view by identity against the bound fields.
        if (v == delete) {
            // With no listener set, delete and update do nothing and the dialog stays open.
            if (mListener != null) {
                mListener.onDelete(this);
                dismiss();
            }
        } else if (v == update) {
            if (mListener != null) {
                mListener.onUpdate(this);
                dismiss();
            }
        } else if (v == cancel) {
            dismiss();
        }
    }

    public interface OnPicOptionListener {
        void onDelete(Dialog dialog);

        void onUpdate(Dialog dialog);
    }
}
