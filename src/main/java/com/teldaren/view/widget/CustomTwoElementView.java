/*
 * Builds a row with a left icon and text, a right icon and text, and a divider line, inflating a
 * layout into this RelativeLayout and styling the children from XML attributes. initView gathers
 * every value into locals with resource defaults, then inflates and binds the children, then
 * applies icons, optional margin and right-icon size, texts, colors, sizes and line visibility in
 * one pass. The setters afterwards change icons, texts and the line one at a time, and the
 * children are public so callers can reach them directly.
 */
package com.teldaren.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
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

/**
 * Description: 主要显示两个元素的自定义View
 * 可配置左边和右边的Icon，以及左边和右边的Text的文字、颜色、大小，左边Icon的margin和右边Icon的尺寸
 */

public class CustomTwoElementView extends RelativeLayout {

    @BindView(R.id.ivLeftIcon)
    public ImageView ivLeftIcon;
    @BindView(R.id.tvLeftText)
    public TextView tvLeftText;
    @BindView(R.id.ivRightIcon)
    public ImageView ivRightIcon;
    @BindView(R.id.tvRightText)
    public TextView tvRightText;
    @BindView(R.id.vLine)
    public View vLine;


    public CustomTwoElementView(Context context) {
        this(context, null);
    }

    public CustomTwoElementView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomTwoElementView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        Drawable leftIcon = null;
        Drawable rightIcon = null;
        // -1 marks the right icon size as not given, so the layout's own size is kept.
        int rightIconWidth = -1, rightIconHeight = -1;
        String leftText = null;
        String rightText = null;
        // Zero means no right margin is applied to the left icon.
        int margin = 0;
        // Defaults used when there are no attrs; the attribute reads below fall back to the same
        // resources.
        float leftTextSize = context.getResources().getDimension(R.dimen.text_size_40);
        int leftTextColor = context.getResources().getColor(R.color.text_cccccc);
        int rightTextColor = context.getResources().getColor(R.color.text_404040);
        float rightTextSize = context.getResources().getDimension(R.dimen.text_size_40);
        boolean isShowLine = true;

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomTwoElementView);
            leftIcon = typedArray.getDrawable(R.styleable.CustomTwoElementView_ctev_leftIcon);
            // getLayoutDimension accepts a dimension or a match_parent/wrap_content keyword and
            // returns pixels or the matching constant.
            margin = typedArray.getLayoutDimension(R.styleable.CustomTwoElementView_ctev_leftIconMarginRight, margin);
            leftText = typedArray.getString(R.styleable.CustomTwoElementView_ctev_leftText);
            // getDimension returns pixels, which is why the sizes are later set with
            // COMPLEX_UNIT_PX.
            leftTextSize = typedArray.getDimension(R.styleable.CustomTwoElementView_ctev_leftTextSize, context.getResources().getDimension(R.dimen.text_size_40));
            rightTextSize = typedArray.getDimension(R.styleable.CustomTwoElementView_ctev_rightTextSize, context.getResources().getDimension(R.dimen.text_size_40));
            leftTextColor = typedArray.getColor(R.styleable.CustomTwoElementView_ctev_leftTextColor, context.getResources().getColor(R.color.text_cccccc));
            rightTextColor = typedArray.getColor(R.styleable.CustomTwoElementView_ctev_rightTextColor, context.getResources().getColor(R.color.text_404040));
            rightIcon = typedArray.getDrawable(R.styleable.CustomTwoElementView_ctev_rightIcon);
            rightIconWidth = typedArray.getLayoutDimension(R.styleable.CustomTwoElementView_ctev_rightIconWidth, rightIconWidth);
            rightIconHeight = typedArray.getLayoutDimension(R.styleable.CustomTwoElementView_ctev_rightIconHeight, rightIconHeight);
            rightText = typedArray.getString(R.styleable.CustomTwoElementView_ctev_rightText);
            isShowLine = typedArray.getBoolean(R.styleable.CustomTwoElementView_ctev_showLine, true);

            typedArray.recycle();
        }
        // The child views exist only after this inflate and the bind that follows, so every child
        // update comes after it.
        View view = LayoutInflater.from(context).inflate(R.layout.widget_custom_two_element_view, this);
        ButterKnife.bind(this, view);
        ivLeftIcon.setImageDrawable(leftIcon);
        ivRightIcon.setImageDrawable(rightIcon);
        if (margin != 0) {
            // The cast relies on the icon being laid out by a RelativeLayout.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivLeftIcon.getLayoutParams();
            layoutParams.rightMargin = margin;
            ivLeftIcon.setLayoutParams(layoutParams);

        }
        // Both sides are written when either is given; if only a width of 40px is set, the height
        // is written as -1, which layout params read as MATCH_PARENT. An attribute of match_parent
        // also yields -1 and so counts as not given.
        if (rightIconHeight != -1 || rightIconWidth != -1) {
            RelativeLayout.LayoutParams layoutParams = (LayoutParams) ivRightIcon.getLayoutParams();
            layoutParams.width = rightIconWidth;
            layoutParams.height = rightIconHeight;
            ivRightIcon.setLayoutParams(layoutParams);
        }
        // A null text from a missing attribute shows as empty.
        tvLeftText.setText(leftText);
        tvLeftText.setTextColor(leftTextColor);
        tvLeftText.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize);
        tvRightText.setText(rightText);
        tvRightText.setTextColor(rightTextColor);
        tvRightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);
        // GONE rather than INVISIBLE, so a hidden line takes no space.
        vLine.setVisibility(isShowLine ? VISIBLE : GONE);
    }

    public void setLeftIcon(int icon) {
        ivLeftIcon.setImageResource(icon);
    }

    public void setRightIcon(int icon) {
        ivRightIcon.setImageResource(icon);
    }

    public void setLeftText(String text) {
        tvLeftText.setText(text);
    }

    public void setLeftText(int id) {
        tvLeftText.setText(id);
    }

    public void setRightText(String text) {
        tvRightText.setText(text);
    }

    public void setRightText(int id) {
        tvRightText.setText(id);
    }

    public void setShowLine(boolean showLine) {
        vLine.setVisibility(showLine ? VISIBLE : GONE);
    }


}
