/*
 * Builds a three-page introduction screen: a ViewPager of pages with a row of indicator dots
 * beneath it. onCreate binds the views, then initPageContent creates each dot and page in one
 * loop, so index i of viewDots always matches index i of viewPages. The adapter serves pages from
 * viewPages. The page-change listener repaints the dots so that only the selected position uses
 * SELECTED. Tapping the last page opens SignInActivity, updates the App configuration and closes
 * this screen.
 */
package com.teldaren.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldaren.R;
import com.teldaren.app.App;
import com.teldaren.utils.DeviceUtils;
import com.teldaren.view.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class FirstVisitActivity extends BaseActivity {

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.llDot)
    LinearLayout llDot;

    private static final int VIEW_NUM = 3;

    private List<View> viewPages;
    private List<View> viewDots;

    private static final int SELECTED = R.drawable.shape_circle_black_white;
    private static final int UNSELECTED = R.drawable.shape_circle_white_black;

    @Override
    protected void onCreate( @Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_visit);

        // Binding must run after setContentView so that viewPager and llDot can be found. It must
        // also run before initPageContent, which uses both of them.
        ButterKnife.bind(this);

        initPageContent();
    }

    //初始化页面内容
    private void initPageContent() {

        for (int i = 0; i < VIEW_NUM; i++) {

            //底部圆点
            View viewDot = new View(this);
            // Each dot is a 15dp square, converted to pixels by DeviceUtils.dp2px.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DeviceUtils.dp2px(this, 15f), DeviceUtils.dp2px(this, 15f));
            // Only the first dot has no left margin, so the dots sit 5dp apart. For example, three
            // dots span 15+5+15+5+15 = 55dp.
            if (i == 0) {
                layoutParams.setMargins(0, 0, 0, 0);
            } else {
                layoutParams.setMargins(DeviceUtils.dp2px(this, 5f), 0, 0, 0);
            }
            viewDot.setLayoutParams(layoutParams);
            // Dot 0 starts selected to match the pager's starting position, 0.
            if (i == 0) {
                viewDot.setBackgroundResource(SELECTED);
            } else {
                viewDot.setBackgroundResource(UNSELECTED);
            }
            // The list is created on the first pass only; its capacity VIEW_NUM matches the number
            // of dots added.
            if (viewDots == null) {
                viewDots = new ArrayList<>(VIEW_NUM);
            }
            viewDots.add(viewDot);
            llDot.addView(viewDot);

            //页面内容
            View viewPage = View.inflate(this, R.layout.item_first_visit, null);
            viewPage.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The else branch catches every index from 2 upward, so with VIEW_NUM 3 only the last
            // page gets the click listener.
            if (i == 0) {
                viewPage.setBackgroundColor(Color.argb(50, 0, 0, 0));
            } else if (i == 1) {
                viewPage.setBackgroundColor(Color.argb(50, 0, 255, 90));
            } else {
                viewPage.setBackgroundColor(Color.argb(50, 0, 0, 255));
                //最后一个页面，点击 跳转到 登录页面
                viewPage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jumpToSignInPage();
                    }
                });
            }
            if (viewPages == null) {
                viewPages = new ArrayList<>(VIEW_NUM);
            }
            viewPages.add(viewPage);
        }

        // Pages are built once and reused, and each page view is returned as its own key object,
        // which is why isViewFromObject compares by identity.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return viewPages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(viewPages.get(position));
                return viewPages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the page by position rather than by the passed object; both refer to the
                // same view here.
                container.removeView(viewPages.get(position));
            }
        });

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Loops up to VIEW_NUM rather than viewDots.size(); the two are equal because the
                // setup loop adds exactly one dot per index.
                for (int i = 0; i < VIEW_NUM; i++) {
                    if (i == position) {
                        viewDots.get(i).setBackgroundResource(SELECTED);
                    } else {
                        viewDots.get(i).setBackgroundResource(UNSELECTED);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    //跳转到登录页面
    private void jumpToSignInPage() {
        // Sign-in is started first, then the configuration is saved and marked as not first visit,
        // and finish removes this screen so Back does not return to it.
        Intent intent = new Intent(this, SignInActivity.class);
        startActivity(intent);
        App.saveConfig();
        App.setNotFirstVisit();
        finish();
    }

}
