/*
 * Shows the details of one color egg, fetched by id, and lets the user switch its status. onCreate
 * binds the views, sets up pull-to-refresh and a ColorEggDetailsPresenter with this activity as
 * its view, then requests the details. The presenter answers through onGetColorEggDetailsSuccess
 * or onGetColorEggDetailsFail. Success fills the name, idea text, banner and switch button, then
 * turns off refresh and load-more. A tap on the button asks the presenter for the opposite status,
 * and once that succeeds the activity returns RESULT_OK and finishes.
 */
package com.teldaren.view.activity.eggshell;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldaren.R;
import com.teldaren.app.App;
import com.teldaren.model.ColorEggDetails;
import com.teldaren.presenter.color_egg.ColorEggDetailsPresenter;
import com.teldaren.presenter.color_egg.ColorEggDetailsView;
import com.teldaren.utils.ToastUtils;
import com.teldaren.view.base.BaseActivity;
import com.teldaren.view.widget.banner.CommonBannerView;
import com.teldaren.view.widget.banner.MYBannerData;
import com.teldaren.view.widget.pull.PullLoadMoreView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class EggshellDetailActivity extends BaseActivity implements ColorEggDetailsView {
    @BindView(R.id.eggshellDetailA_iv)
    CommonBannerView commonBannerView;
    @BindView(R.id.eggshellDetailA_nameTV)
    TextView mColorEggName;
    @BindView(R.id.eggshellDetailA_contentTV)
    TextView mColorEggContent;
    @BindView(R.id.eggshellDetailA_closeBtn)
    TextView mSwitchStatusBtn;
    @BindView(R.id.pull)
    PullLoadMoreView mPullLoadView;

    ColorEggDetails eggshellDetail;//当前彩蛋详情
    /**
     * Comes from the "id" intent extra; 0 means no id was passed.
     */
    Long id;//彩蛋id
    ColorEggDetailsPresenter eggshellDetailPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eggshell_detail);
        // Must run after setContentView, because binding looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);

        mPullLoadView.getPageLoadView().setContentView(findViewById(R.id.content));
        mPullLoadView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reissues the same request. Success disables refresh, so this can only fire
                // before the first successful load, for example after a network error.
                loadData();
            }
        });

        eggshellDetailPresenter = new ColorEggDetailsPresenter();
        // The view is set before any request, since the presenter reports results through it.
        eggshellDetailPresenter.setView(this);

        id = getIntent().getLongExtra("id", 0);
        // A missing extra defaults to 0, which is treated as invalid: the activity shows a toast
        // and finishes without making a request.
        if (id == 0) {
            ToastUtils.showToastCenter(this, "获取彩蛋信息失败！请重试");
            finish();
        } else {
            mPullLoadView.showLoading();
            loadData();

            // The visit event is reported only when a request was actually made.
            App.getTengXunMTAManager().reportEventForCaidanDetailVisit();
        }
    }

    private void loadData() {
        eggshellDetailPresenter.getColorEggDetails(id);
    }

    @Override
    public void onGetColorEggDetailsSuccess(ColorEggDetails detail) {
        eggshellDetail = detail;

        mColorEggName.setText(eggshellDetail.getName());

        // A null or empty idea hides the text view entirely, so no blank area is left.
        if (TextUtils.isEmpty(eggshellDetail.getCurrentIdea())) {
            mColorEggContent.setVisibility(View.GONE);
        } else {
            mColorEggContent.setVisibility(View.VISIBLE);
            mColorEggContent.setText(eggshellDetail.getCurrentIdea());
        }

        setCaIDanPics();
        showSwitchBtn();
        mPullLoadView.showContent();
        mPullLoadView.setEnableLoadmore(false);
        mPullLoadView.setEnableRefresh(false);
    }

    private void setCaIDanPics() {
        List<Object> bannerData = new ArrayList<>();
        String[] pics = eggshellDetail.getCaiDanPics();
        // A null picture array leaves the banner's data and ratio unchanged.
        if (pics != null) {
            for (String pic : pics) {
                bannerData.add(new MYBannerData(pic));
            }

            String caidanImgSize = App.getBusinessContractor().getShopSimpleInfo().getCaidanImgSize();
            if (!TextUtils.isEmpty(caidanImgSize)) {
                // Expects two integers joined by "x"; for example "720x1280" gives
                // setBannerRatio(720, 1280). An empty size keeps the banner's current ratio.
                String[] caidanImgSizes = caidanImgSize.split("x");
                commonBannerView.setBannerRatio(Integer.parseInt(caidanImgSizes[0]), Integer.parseInt(caidanImgSizes[1]));
            }

            commonBannerView.setBannerData(bannerData);
        }
    }

    @Override
    public void onGetColorEggDetailsFail() {
        // Only the error state is shown here; pull-to-refresh is still enabled, so the user can
        // retry.
        mPullLoadView.showNetworkError();
    }

    /**
     * 显示开关彩蛋按钮
     */
    private void showSwitchBtn() {
        // Starts visible, is then hidden for timeStatus 3 or 1, and in every other case its label
        // follows status.
        mSwitchStatusBtn.setVisibility(View.VISIBLE);
        if (eggshellDetail.getTimeStatus() == 3) {//已经结束
            mSwitchStatusBtn.setVisibility(View.GONE);
            mSwitchStatusBtn.setText("已经结束");
            mSwitchStatusBtn.setClickable(false);
        } else if (eggshellDetail.getTimeStatus() == 1) {
            mSwitchStatusBtn.setVisibility(View.GONE);
        } else {
            mSwitchStatusBtn.setText(eggshellDetail.getStatus() == 1 ? "关闭彩蛋" : "打开彩蛋");
        }
    }

    /**
     * 关闭或开启彩蛋
     */
    @OnClick(R.id.eggshellDetailA_closeBtn)
    public void closeEggshell() {
        // The close event is reported only when the current status is 1.
        if (eggshellDetail.getStatus() == 1) {
            App.getTengXunMTAManager().reportEventForCaidanDetailCaidanClose();
        }

        // Requests the opposite status: 1 becomes 2, and any other value becomes 1. For example,
        // status 2 sends 1.
        eggshellDetailPresenter.openOrCloseColorEgg(id, eggshellDetail.getStatus() == 1 ? 2 : 1);
        // The loading indicator stays up until onOpenOrCloseColorEggSuccess hides it.
        showLoading();
    }

    @Override
    public void onOpenOrCloseColorEggSuccess(int status) {
        hideLoading();
        // Returns the same intent it was started with, so the caller gets back the id it passed
        // in.
        setResult(RESULT_OK, getIntent());
        finish();
    }
}
