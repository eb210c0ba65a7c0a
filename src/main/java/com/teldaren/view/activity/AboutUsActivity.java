/*
 * Shows the about page: once the layout is bound, it sets the title, fills in the app name with
 * its version, and wires the function-introduction row so that a tap opens the version history
 * screen.
 */
package com.teldaren.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldaren.R;
import com.teldaren.utils.DeviceUtils;
import com.teldaren.utils.UINavgation;
import com.teldaren.view.base.BaseActivity;

/**
 * 备注：关于我们
 */

public class AboutUsActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.tvTitleText)
    TextView tvTitleText;
    @BindView(R.id.tvAppNameAndVersion)
    TextView tvAppNameAndVersion;
    @BindView(R.id.vFunctionIntroduction)
    View vFunctionIntroduction;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        // Binding has to run before initPageContent, because that method writes to the bound
        // views.
        ButterKnife.bind(this);
        initPageContent();
    }

    private void initPageContent() {
        tvTitleText.setText(R.string.page_title_about_us);
        tvAppNameAndVersion.setText(getAppNameAndVersionString());
        vFunctionIntroduction.setOnClickListener(this);
    }

    private void jumpToUpdateListPage(){
        UINavgation.startVersionHostoryActivity(this);
    }

    /**
     * Joins the app name and the installed version name with two spaces and a V, so a version name
     * of 2.3.1 gives "<app name>  V 2.3.1".
     */
    private String getAppNameAndVersionString(){
        String info = getString(R.string.app_name);
        info += "  V " + DeviceUtils.getAppVersionName(this);
        return info;
    }

    @Override
    public void onClick(View view) {
        // Only the function-introduction row registers this listener, so it is the only id handled
        // here.
        switch (view.getId()){
            case R.id.vFunctionIntroduction:{
                jumpToUpdateListPage();
                break;
            }
        }
    }
}
