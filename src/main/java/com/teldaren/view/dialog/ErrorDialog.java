/*
 * Prompt dialog preset with the error title and otherwise identical to SimplePromptDialog.
 */
package com.teldaren.view.dialog;

import android.content.Context;

import com.teldaren.R;

public class ErrorDialog extends SimplePromptDialog {
    public ErrorDialog(Context context) {
        super(context);
        setTitle(R.string.dialog_title_error);
    }
}
