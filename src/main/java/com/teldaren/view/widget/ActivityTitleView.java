/*
 * Builds a page title bar by inflating a shared layout into this RelativeLayout, filling the title
 * and right-hand text from XML attributes, and forwarding taps to listeners set by the owner.
 * ButterKnife.bind wires the four child fields and the click methods through
 * ActivityTitleView_ViewBinding, so the children must be bound before any setter runs. Back taps
 * on either the icon or the text go to one listener, and taps on the right text go to a second
 * one; either listener may be left unset.
 */
package com.teldaren.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldaren.R;
import com.teldaren.utils.LogUtil;

/**
 * Description: 页面标题栏自定义View
 */

public class ActivityTitleView extends RelativeLayout {

    @BindView(R.id.ivBackIcon)
    ImageView ivBackIcon;
    @BindView(R.id.tvBackText)
    TextView tvBackText;
    @BindView(R.id.tvTitleText)
    TextView tvTitleText;
    @BindView(R.id.tvTitleRightText)
    TextView tvRightText;

    /**
     * Receives taps from both the back icon and the back text; while null, back taps do nothing.
     */
    View.OnClickListener onClickListener;

    View.OnClickListener onRightClickListener;

    public ActivityTitleView(Context context) {
        this(context, null);
    }

    public ActivityTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActivityTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        String titleText = null;
        String rightText = null;

        // Attributes are read before inflation and only the two strings are kept; without attrs
        // both stay null and the text views show nothing.
        if (attrs != null) {
            // A missing attribute gives null.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ActivityTitleView);
            titleText = typedArray.getString(R.styleable.ActivityTitleView_atv_titleText);
            rightText = typedArray.getString(R.styleable.ActivityTitleView_atv_rightText);
            typedArray.recycle();
        }
        // Passing this as the root attaches the layout's views as children of this view.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_common_title, this);
        // Binding has to come before the setText calls below, since the TextView fields are null
        // until bound.
        ButterKnife.bind(this, view);
        // Replaces any id given in XML, so every instance carries R.id.activity_title.
        setId(R.id.activity_title);
        LogUtil.printLog(getId() + "");
        tvTitleText.setText(titleText);
        tvRightText.setText(rightText);
    }

    @OnClick({R.id.ivBackIcon, R.id.tvBackText})
    public void onBackClicked() {
        if (onClickListener != null) {
            // Whichever of the two back views was tapped, the listener is handed ivBackIcon.
            onClickListener.onClick(ivBackIcon);
        }
    }

    public void setTitleText(int titleTextId) {
        tvTitleText.setText(titleTextId);
    }

    public void setTitleText(String titleText) {
        tvTitleText.setText(titleText);
    }

    public void setOnBackListener(OnClickListener listener) {
        this.onClickListener = listener;
    }

    @OnClick(R.id.tvTitleRightText)
    public void onRightTvClickListener() {
        if (onRightClickListener != null) {
            onRightClickListener.onClick(tvRightText);
        }
    }

    public void setOnRightTvClickListener(OnClickListener listener) {
        this.onRightClickListener = listener;
    }
}
