/*
 * Makes a TextView that toggles between a selected and an unselected look on each tap, switching
 * both text color and background drawable. Colors and drawables come from XML attributes, with
 * built-in defaults for any that are absent. Its own isSelected flag replaces the View selected
 * state, and setEnabled is mapped onto that flag plus clickability and a grey text color.
 */
package com.teldaren.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.teldaren.R;

/**
 * 方便改变背景色和字色
 */
@SuppressLint("AppCompatCustomView")
public class CustomTextView extends TextView {
    /**
     * Starts false, so a new view shows the unselected color and background.
     */
    private boolean isSelected;
    private int selectedColor;
    private int unSelectedColor;
    /**
     * Used unless the XML supplies a non-zero drawable resource for the matching attribute.
     */
    private int selectedBackResource = R.drawable.btn_shape_rect_blue_normal_radius_5;
    private int unSelectedBackResource = R.drawable.btn_shape_rect_bggray_normal_radius_5;

    public CustomTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);

    }

    public CustomTextView(Context context) {
        this(context, null);
    }

    public CustomTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs) {
        selectedColor = context.getResources().getColor(R.color.white);
        unSelectedColor = context.getResources().getColor(R.color.color_3);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView);
            // Absent attributes keep the defaults.
            selectedColor = typedArray.getColor(R.styleable.CustomTextView_ctv_selColor, selectedColor);
            unSelectedColor = typedArray.getColor(R.styleable.CustomTextView_ctv_unselColor, unSelectedColor);
            // getResourceId returns 0 when the attribute is absent, which is why 0 keeps the
            // default drawable.
            int selectedBackResource = typedArray.getResourceId(R.styleable.CustomTextView_ctv_selBg, 0);
            if (selectedBackResource != 0) {
                this.selectedBackResource = selectedBackResource;
            }
            int unSelectedBackResource = typedArray.getResourceId(R.styleable.CustomTextView_ctv_unselBg, 0);
            if (unSelectedBackResource != 0) {
                this.unSelectedBackResource = unSelectedBackResource;
            }
            typedArray.recycle();
        }
        setTextColor(isSelected ? selectedColor : unSelectedColor);
        setBackgroundResource(isSelected ? selectedBackResource : unSelectedBackResource);

        // Installed directly on super so a view with no caller listener still toggles on tap; for
        // example an unselected color_3 text on the grey drawable becomes white on the blue
        // drawable after one tap.
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                isSelected = !isSelected;
                setTextColor(isSelected ? selectedColor : unSelectedColor);
                setBackgroundResource(isSelected ? selectedBackResource : unSelectedBackResource);
            }
        });
    }

    @Override
    public boolean isSelected() {
        return this.isSelected;
    }

    @Override
    public void setSelected(boolean selected) {
        isSelected = selected;
        setTextColor(isSelected ? selectedColor : unSelectedColor);
        setBackgroundResource(isSelected ? selectedBackResource : unSelectedBackResource);
    }

    @Override
    public void setOnClickListener(@Nullable final OnClickListener l) {
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                isSelected = !isSelected;
                setTextColor(isSelected ? selectedColor : unSelectedColor);
                setBackgroundResource(isSelected ? selectedBackResource : unSelectedBackResource);
                if (l != null) {
                    l.onClick(v);
                }
            }
        });
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Enabled maps to selected and disabled to unselected; when disabled the view also stops
        // taking taps and its text turns color_c, overriding the unselected color that setSelected
        // just applied.
        setSelectStatus(enabled);
        if (!enabled) {
            setClickable(false);
            setTextColor(getResources().getColor(R.color.color_c));
        }
    }

    public void setSelectStatus(boolean enabled) {
        // Restores clickability that setEnabled(false) may have turned off.
        setClickable(true);
        setSelected(enabled);
    }
}
