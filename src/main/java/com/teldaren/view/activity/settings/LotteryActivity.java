/*
 * Shows the activity_lottery layout, after super.onCreate runs as Android requires for every
 * Activity.
 */
package com.teldaren.view.activity.settings;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.teldaren.R;
import com.teldaren.view.base.BaseActivity;

/**
 * 彩票订单: a titled page with no content yet.
 */
public class LotteryActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lottery);
    }
}
