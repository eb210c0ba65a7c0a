package com.teldaren.view.widget.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.teldaren.utils.fresco.FrescoUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through banner items with a ViewPager. Each page comes from initiateBannerView, which by
 * default shows a MYBannerData image; subclasses build other pages and may listen to their clicks
 * through onClick. With a ratio set, the height follows the width.
 */
public class CommonBannerView extends FrameLayout implements View.OnClickListener {

    private ViewPager mViewPager;
    private List<Object> mBannerData = new ArrayList<>();

    private int mRatioWidth;
    private int mRatioHeight;

    public CommonBannerView(Context context) {
        this(context, null);
    }

    public CommonBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonBannerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewPager.setAdapter(new BannerAdapter());
    }

    /**
     * Builds the page for one item. The default page shows a MYBannerData image; any other item
     * type throws ClassCastException here.
     */
    public View initiateBannerView(Context context, Object item, ViewGroup container) {
        MYBannerData banner = (MYBannerData) item;
        SimpleDraweeView imageView = new SimpleDraweeView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        FrescoUtils.displayImage(banner.image, imageView);
        return imageView;
    }

    /**
     * Makes the height width * height / width, e.g. 750 and 1334 for a 750x1334 image.
     */
    public void setBannerRatio(int width, int height) {
        mRatioWidth = width;
        mRatioHeight = height;
        requestLayout();
    }

    /**
     * Replaces the pages and goes back to the first one. A null list shows no pages.
     */
    public void setBannerData(List<Object> bannerData) {
        mBannerData.clear();
        if (bannerData != null) {
            mBannerData.addAll(bannerData);
        }
        mViewPager.getAdapter().notifyDataSetChanged();
        mViewPager.setCurrentItem(0, false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mRatioWidth > 0 && mRatioHeight > 0 && MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            int height = MeasureSpec.getSize(widthMeasureSpec) * mRatioHeight / mRatioWidth;
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Page clicks do nothing here; subclasses that set this as a page's listener override it.
     */
    @Override
    public void onClick(View v) {
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mBannerData.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = initiateBannerView(container.getContext(), mBannerData.get(position), container);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * Every page is rebuilt when the data changes.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
