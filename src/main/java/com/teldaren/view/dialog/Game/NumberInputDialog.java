/*
 * Prompts for a whole number in a text field and hands it back as a string. Callers set the title,
 * initial text, index and listener before show, because onCreate reads them once. On commit, save
 * parses the entry as a long. If it is valid, save passes its decimal form with the index to the
 * listener and dismisses; otherwise it marks the field with an error and stays open.
 */
package com.teldaren.view.dialog.Game;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.teldaren.R;
import com.teldaren.view.items.game.INewGameRIDialogInterface;

public class NumberInputDialog extends Dialog {
    EditText inputET;
    Button commitBtn;
    INewGameRIDialogInterface listener;
    String text = "";
    /**
     * Tag passed back to the listener so one callback can tell which row the number belongs to.
     */
    int index;
    String titleString;

    public void setTitleString(String titleString) {
        this.titleString = titleString;
    }

    public NumberInputDialog(@NonNull Context context) {
        super(context);
    }

    public NumberInputDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setText(String text) {
        this.text = text;
    }

    public INewGameRIDialogInterface getListener() {
        return listener;
    }

    public void setListener(INewGameRIDialogInterface listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_number_input);
        // A null title falls back to a fixed default, which the error messages also use.
        if (titleString == null) titleString = "分数";
        TextView titleTV = (TextView) findViewById(R.id.numberInputD_titleTV);
        titleTV.setText("请输入" + titleString);

        inputET = (EditText) findViewById(R.id.numberInputD_et);
        inputET.setText(text);
        commitBtn = (Button) findViewById(R.id.numberInputD_btn);
        commitBtn.setOnClickListener(view -> {
            save();
        });
    }

    public void setIndex(int index) {
        this.index = index;
    }

    private void save() {
        // With no listener, commit does nothing, not even dismissing the dialog.
        if (listener != null) {
            String str = inputET.getText().toString();
            if (str == null || str.length() == 0) {
                inputET.setError("请正确输入" + titleString);
                return;
            }
            try {
                // parseLong rejects letters, decimals, inner spaces and values beyond the long
                // range, all caught below; the number is re-rendered, so "007" comes back as "7".
                long value = Long.parseLong(str);
                listener.handleResult(value + "", index);
                dismiss();
            } catch (Exception e) {
                inputET.setError("请正确输入" + titleString);
            }
        }
    }
}
