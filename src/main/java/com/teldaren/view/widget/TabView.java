/*
 * Shows one tab as a text label plus an image view used as a colored indicator, with a selected
 * and an unselected style read from XML attributes. setSelected switches text size, text color and
 * indicator color together and keeps its own flag, which isSelected reports in place of the View
 * selected state. initView applies the starting state from tab_selected only after the children
 * are bound.
 */
package com.teldaren.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldaren.R;

public class TabView extends RelativeLayout {

    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv)
    TextView tv;

    private String text;
    private boolean selested;
    private int selectedColor;
    private int unSelectedColor;
    /**
     * Fixed to transparent, so an unselected tab shows no indicator.
     */
    private int ivUnSelectedColor;

    private float selectedTextSize;
    private float unSelectedTextSize;

    private OnClickListener onClickListener;


    public TabView(Context context) {
        this(context, null);
    }

    public TabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Without attrs none of the values are read, so the text stays null and the colors and
        // sizes stay zero.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TabView);
            text = typedArray.getString(R.styleable.TabView_tab_text);
            selested = typedArray.getBoolean(R.styleable.TabView_tab_selected, false);
            selectedColor = typedArray.getColor(R.styleable.TabView_tab_selColor, context.getResources().getColor(R.color.main_color));
            unSelectedColor = typedArray.getColor(R.styleable.TabView_tab_unselColor, context.getResources().getColor(R.color.text_404040));
            ivUnSelectedColor = context.getResources().getColor(R.color.transparent);
            selectedTextSize = typedArray.getDimension(R.styleable.TabView_tab_selTextSize, context.getResources().getDimension(R.dimen.text_size_46));
            unSelectedTextSize = typedArray.getDimension(R.styleable.TabView_tab_unselTextSize, context.getResources().getDimension(R.dimen.text_size_46));
            typedArray.recycle();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.widget_tab_view, this);
        ButterKnife.bind(this, view);
        tv.setText(text);
        // Called only after binding, since it writes to tv and iv.
        setSelected(selested);
    }

    @Override
    public void setSelected(boolean selected) {
        selested = selected;
        if (selested) {
            // Sizes come from getDimension in pixels, hence COMPLEX_UNIT_PX.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
            tv.setTextColor(selectedColor);
            // The indicator takes the same color as the selected text.
            iv.setBackgroundColor(selectedColor);

        } else {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, unSelectedTextSize);
            tv.setTextColor(unSelectedColor);
            iv.setBackgroundColor(ivUnSelectedColor);
        }
    }

    @Override
    public boolean isSelected() {
        return selested;
    }

}
