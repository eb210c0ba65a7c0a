package com.teldaren.view.items.game;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Day cell of the month grid: a label that toggles its checked state on each tap. Checked cells
 * are drawn orange with white text.
 */
public class MyCheckBox extends TextView {

    private boolean isChecked;

    public MyCheckBox(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setIsChecked(!isChecked);
            }
        });
        setIsChecked(false);
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
        if (isChecked) {
            // Opaque ARGB colours: orange background when checked, none when not.
            setBackgroundColor(0xffff6600);
            setTextColor(0xffffffff);
        } else {
            setBackgroundColor(0x00000000);
            setTextColor(0xff333333);
        }
    }
}
