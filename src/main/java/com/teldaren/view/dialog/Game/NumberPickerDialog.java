/*
 * Lets the user pick one number, or a from-to interval, with NumberPicker wheels, and reports the
 * choice to a listener. The index picks the mode. When it equals
 * RowItem.RowItemDialog_NumberInterval, the second wheel and separator are shown and the result is
 * "from-to"; otherwise only the first wheel's value is returned. The upper limits and the index
 * must be set before show, because onCreate applies them once.
 */
package com.teldaren.view.dialog.Game;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;

import com.teldaren.R;
import com.teldaren.view.items.game.INewGameRIDialogInterface;
import com.teldaren.view.items.game.RowItem;

public class NumberPickerDialog extends AlertDialog {

    NumberPicker toNP;
    NumberPicker fromNP;
    Button commitBtn;
    View sapV;
    int index;
    /**
     * Upper bounds of the first and second wheel; the first wheel starts at 1 and the second at 2.
     */
    int maxValue1 = 10;
    int maxValue2 = 20;
    public void setMaxValue1(int maxValue1) {
        this.maxValue1 = maxValue1;
    }
    public void setMaxValue2(int maxValue2) {
        this.maxValue2 = maxValue2;
    }
    public NumberPickerDialog(@NonNull Context context) {
        super(context);
    }

    public NumberPickerDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    INewGameRIDialogInterface listener;

    public INewGameRIDialogInterface getListener() {
        return listener;
    }

    public void setListener(INewGameRIDialogInterface listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_number_picker);
        fromNP = (NumberPicker) findViewById(R.id.numberPickerD_np1);
        sapV = findViewById(R.id.numberPickerD_sapV);
        toNP = (NumberPicker) findViewById(R.id.numberPickerD_np2);
        commitBtn = (Button) findViewById(R.id.numberPickerD_btn);
        fromNP.setMinValue(1);
        fromNP.setMaxValue(maxValue1);
        // Starting at 2 keeps the upper value above the first wheel's lowest value of 1.
        toNP.setMinValue(2);
        toNP.setMaxValue(maxValue2);

        // Each scroll state change raises the second wheel's minimum to one above the first's
        // value, so choosing 3 forces the upper end to at least 4 and the interval is never empty
        // or reversed.
        fromNP.setOnScrollListener((np, i) -> {

            int value = np.getValue();
            toNP.setMinValue(value+1);
        });
        // The second wheel and separator are made visible only in interval mode.
        if (index==RowItem.RowItemDialog_NumberInterval) {
            sapV.setVisibility(View.VISIBLE);
            toNP.setVisibility(View.VISIBLE);
        }
        commitBtn.setOnClickListener(view -> {
            save();
        });
    }

    public void setIndex(int index) {
        this.index = index;
    }

    private void save() {
        if (listener != null) {
            if (index == RowItem.RowItemDialog_NumberInterval) {
                // Example: from 3 and to 7 give "3-7".
                listener.handleResult((fromNP.getValue()) + "-" + toNP.getValue(), index);
            } else {
                listener.handleResult(fromNP.getValue() + "", index);
            }
        }
        // Dismisses whether or not a listener received the result.
        dismiss();
    }
}
