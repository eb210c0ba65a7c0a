/*
 * A non-cancelable prompt with a title, a message and a single button, built on BaseDialog. Each
 * setter stores its value in a field and also updates the view if it already exists, so it works
 * before or after the dialog is created. onCreate then applies whatever values are stored. The
 * setters return this for chaining, for example new
 * SimplePromptDialog(ctx).setMessage(id).setButton(text, listener).show().
 */
package com.teldaren.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.teldaren.R;
import com.teldaren.view.base.BaseDialog;

public class SimplePromptDialog extends BaseDialog {

    /**
     * Title and button text default to string resources; the message starts null, which leaves its
     * text view empty until set.
     */
    private CharSequence mTitle;
    private CharSequence mMessage;
    private CharSequence mButtonText;

    private TextView tvTitle;
    private TextView tvMessage;
    private TextView tvButton;

    private View.OnClickListener mOnButtonClickListener;

    public SimplePromptDialog(Context context) {
        super(context);
        this.mTitle = context.getText(R.string.dialog_title_prompt);
        this.mButtonText = context.getText(R.string.dialog_default_button_confirm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Neither a back press nor an outside tap closes the dialog, so the button is the user's
        // only way out.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        
        tvTitle = getView(R.id.tv_title);
        tvTitle.setText(mTitle);

        tvMessage = getView(R.id.tv_message);
        tvMessage.setText(mMessage);

        tvButton = getView(R.id.tv_button);
        tvButton.setText(mButtonText);
        // A custom listener replaces the default dismiss, so that listener must dismiss the dialog
        // itself if it should close.
        if (mOnButtonClickListener != null) {
            tvButton.setOnClickListener(mOnButtonClickListener);
        } else {
            tvButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }
    }

    @Override
    public int getViewLayoutId() {
        return R.layout.dialog_prompt;
    }

    @Override
    public void setTitle(@Nullable CharSequence title) {
        // tvTitle is null until onCreate, so early calls only store the title for onCreate to
        // apply.
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
        mTitle = title;
    }

    @Override
    public void setTitle(int titleId) {
        // The resource-id overloads resolve the text through the context and delegate, so one
        // method updates both the view and the field.
        setTitle(getContext().getText(titleId));
    }

    public SimplePromptDialog setTitleText(@Nullable CharSequence title) {
        setTitle(title);
        return this;
    }

    public SimplePromptDialog setTitleText(int titleId) {
        setTitle(titleId);
        return this;
    }

    public SimplePromptDialog setMessage(@Nullable CharSequence message) {
        if (tvMessage != null) {
            tvMessage.setText(message);
        }
        mMessage = message;
        return this;
    }

    public SimplePromptDialog setMessage(int messageId) {
        setMessage(getContext().getText(messageId));
        return this;
    }

    public SimplePromptDialog setButton(CharSequence buttonText, View.OnClickListener onButtonClickListener) {
        // After creation the text and listener apply at once; before it, onCreate picks them up
        // from the fields.
        if (tvButton != null) {
            tvButton.setText(buttonText);
            tvButton.setOnClickListener(onButtonClickListener);
        }
        mButtonText = buttonText;
        mOnButtonClickListener = onButtonClickListener;
        return this;
    }

    public SimplePromptDialog setButton(int buttonTextId, View.OnClickListener onButtonClickListener) {
        setButton(getContext().getText(buttonTextId), onButtonClickListener);
        return this;
    }

}
