/*
 * Builds the view for one banner page from a ColorEggTempletData. It inflates a layout chosen by
 * template type and binds its fields, then shows the local image at a fixed aspect ratio. For
 * types that show text, it sets the text and defers the alignment choice to the first layout pass,
 * when the line count is known.
 */
package com.teldaren.view.activity.eggshell;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldaren.R;
import com.teldaren.utils.fresco.FrescoUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class EggshellTempletViewHolder implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Plain data passed from the dialog to each page. The fontSize default of 28 matches the
     * dialog's default extra.
     */
    public static class ColorEggTempletData {
        public int templeteType;//第几个彩蛋模板
        public String imageUrl;//图片url
        public String content;//模板上的idea内容数据
        public float fontSize = 28;//文字字体大小

        public void setContent(String content) {
            this.content = content;
        }

        public void setFontSize(float fontSize) {
            this.fontSize = fontSize;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setTempleteType(int templeteType) {
            this.templeteType = templeteType;
        }
    }

    @BindView(R.id.templet1_contentTV)
    TextView contentTV;
    @BindView(R.id.templet1_bg)
    SimpleDraweeView mPhoto;
    @BindView(R.id.content)
    View mContent;

    View mWholeView;

    @SuppressLint("InflateParams")
    public EggshellTempletViewHolder(Context context, ColorEggTempletData data, ViewGroup container) {

        // Types 1 to 3 each have their own layout. The view is inflated with the container's
        // layout params but not attached, leaving the caller to add it.
        if (data.templeteType == 1) {
            mWholeView = LayoutInflater.from(context).inflate(R.layout.activity_eggshell_templet_1, container, false);
        } else if (data.templeteType == 2) {
            mWholeView = LayoutInflater.from(context).inflate(R.layout.activity_eggshell_templet_2, container, false);
        } else if (data.templeteType == 3) {
            mWholeView = LayoutInflater.from(context).inflate(R.layout.activity_eggshell_templet_3, container, false);
        }

        // Type 4 reuses layout 1; its text is hidden further down.
        if (data.templeteType == 4) {
            mWholeView = LayoutInflater.from(context).inflate(R.layout.activity_eggshell_templet_1, container, false);
        }
        // Must follow inflation, because the fields are looked up in mWholeView.
        ButterKnife.bind(this, mWholeView);

        // The same fixed ratio applies to every template type.
        mPhoto.setAspectRatio(0.5859375F);
        FrescoUtils.displayImage("file://" + data.imageUrl, mPhoto);

        if (data.templeteType == 4) {
            contentTV.setVisibility(View.GONE);
        } else {
            contentTV.setVisibility(View.VISIBLE);
            // Registered before the text is set, so the listener sees the layout pass that the new
            // text triggers.
            contentTV.getViewTreeObserver().addOnGlobalLayoutListener(this);

            // Halves the stored size. TextView.setTextSize(float) uses sp, so the default 28
            // becomes 14sp.
            contentTV.setTextSize(data.fontSize / 2);
            contentTV.setText(data.content);
        }
    }


    @Override
    public void onGlobalLayout() {
        // getLineCount is only meaningful after layout. A single line is centered, and wrapped
        // text is left-aligned.
        if (contentTV.getLineCount() <= 1) {
            contentTV.setGravity(Gravity.CENTER);
        } else {
            contentTV.setGravity(Gravity.LEFT);
        }
        // Removed after the first call; otherwise every later layout pass would run this check
        // again.
        contentTV.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    public View getWholeView() {
        return mWholeView;
    }
}
