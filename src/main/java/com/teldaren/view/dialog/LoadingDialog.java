/*
 * Progress dialog whose message can be set before or after creation. Its back-key and
 * outside-touch cancel flags are kept in fields and reapplied in onCreate. Both flags start false,
 * so unless they are set earlier the dialog cannot be cancelled by the back key or by touching
 * outside.
 */
package com.teldaren.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.teldaren.R;
import com.teldaren.view.base.BaseDialog;

public class LoadingDialog extends BaseDialog {

    private TextView mTvMessage;

    private boolean mCancelOnBack;
    private boolean mCancelOnTouchOutside;

    private CharSequence mMessage;

    public LoadingDialog(Context context) {
        super(context, R.style.LoadingDialog);

        // Default text shown until setMessage is called.
        mMessage = context.getString(R.string.msg_loading);
    }

    @Override
    public int getViewLayoutId() {
        return R.layout.dialog_loading;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvMessage = (TextView) getView(R.id.tv_message);
        mTvMessage.setText(mMessage);
        setCanceledOnTouchOutside(mCancelOnTouchOutside);
        setCancelable(mCancelOnBack);
    }

    public LoadingDialog setMessage(CharSequence text) {
        mMessage = text;
        // Before onCreate the TextView does not exist yet, so the text is only stored here and
        // applied in onCreate.
        if (mTvMessage != null) {
            mTvMessage.setText(mMessage);
        }
        return this;
    }

    public LoadingDialog setMessage(int textId) {
        setMessage(getContext().getText(textId));
        return this;
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
        mCancelOnBack = flag;
    }

    public LoadingDialog setCancelOnBack(boolean cancelOnBack) {
        // Only the field changes, so this takes effect only if called before onCreate runs, unlike
        // setCancelable, which applies at once.
        mCancelOnBack = cancelOnBack;
        return this;
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        mCancelOnTouchOutside = cancel;
    }

    public LoadingDialog setCancelOnTouchOutside(boolean cancelOnTouchOutside) {
        setCanceledOnTouchOutside(cancelOnTouchOutside);
        return this;
    }
}
