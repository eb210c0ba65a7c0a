/*
 * Lets the shop pick which order types are accepted, using two independent check boxes. onCreate
 * wires the listeners, then asks ChooseOrderTypePresenter for the stored setting.
 * getOrderTypeResult checks the boxes named in the returned string, then applies the shop's
 * supported type to hide an unsupported box. commit encodes the checked boxes as "1", "2" or
 * "1,2", reports an analytics event and uploads the value. uploadOrderType closes the screen on
 * success.
 */
package com.teldaren.view.activity.settings;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldaren.R;
import com.teldaren.app.App;
import com.teldaren.domain.general_config.ShopSimpleInfo;
import com.teldaren.presenter.settings.ChooseOrderTypePresenter;
import com.teldaren.utils.ToastUtils;
import com.teldaren.utils.UIUtils;
import com.teldaren.view.base.BaseActivity;
import com.teldaren.view.widget.pull.PullLoadMoreView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 用户设置 --> 选择下单支持的点餐方式
 */

public class ChooseOrderTypeActivity extends BaseActivity implements ChooseOrderTypePresenter.IChooseOrderTypeInterface {

    @BindView(R.id.orderTypeA_cartoonCB)
    CheckBox cartoonCB;
    @BindView(R.id.orderTypeA_qrCB)
    CheckBox qrCB;
    @BindView(R.id.orderTypeA_commitBtn)
    TextView orderTypeA_commitBtn;
    @BindView(R.id.tv_tip)
    TextView mTip;
    @BindView(R.id.pullView)
    PullLoadMoreView pullView;

    ChooseOrderTypePresenter chooseOrderTypePresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_order_type);
        ButterKnife.bind(this);
        setListener();
        chooseOrderTypePresenter = new ChooseOrderTypePresenter();
        chooseOrderTypePresenter.setView(this);
        pullView.showLoading();
        requestData();
    }

    private void setListener() {
        pullView.setOtherView(findViewById(R.id.contentView));
        pullView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh repeats the load, and its answer again goes to getOrderTypeResult.
                requestData();
            }
        });
        // In both boxes the check drawable follows the checked state: personal_check_pre when
        // checked, personal_check_nor when not.
        cartoonCB.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                cartoonCB.setButtonDrawable(R.mipmap.personal_check_pre);
            } else {
                cartoonCB.setButtonDrawable(R.mipmap.personal_check_nor);
            }
        });
        qrCB.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                qrCB.setButtonDrawable(R.mipmap.personal_check_pre);
            } else {
                qrCB.setButtonDrawable(R.mipmap.personal_check_nor);
            }
        });
    }

    private void setSupportOrderType() {
        // The supported type comes from the shop info cached on App's business contractor, not
        // from the presenter's result.
        ShopSimpleInfo shopInfo = App.getBusinessContractor().getShopSimpleInfo();
        if (shopInfo != null && shopInfo.getSupportOrderType() != null) {
            // Support type 1 shows only cartoonCB and type 2 shows only qrCB; both cases also hide
            // the tip and reset the padding. Any other value, or missing info, shows both boxes
            // and leaves the tip and padding as they were.
            switch (shopInfo.getSupportOrderType()) {
                case 1:
                    cartoonCB.setVisibility(View.VISIBLE);
                    // Hiding a box does not clear its checked state, so commit still reads
                    // qrCB.isChecked().
                    qrCB.setVisibility(View.GONE);
                    mTip.setVisibility(View.GONE);
                    findViewById(R.id.chooseTypeLay).setPadding(0, UIUtils.dp2px(20), 0, UIUtils.dp2px(20));
                    findViewById(R.id.chooseTypeLay2).setPadding(UIUtils.dp2px(15), 0, 0, 0);
                    break;
                case 2:
                    qrCB.setVisibility(View.VISIBLE);
                    cartoonCB.setVisibility(View.GONE);
                    mTip.setVisibility(View.GONE);
                    findViewById(R.id.chooseTypeLay).setPadding(0, UIUtils.dp2px(20), 0, UIUtils.dp2px(20));
                    findViewById(R.id.chooseTypeLay2).setPadding(UIUtils.dp2px(15), 0, 0, 0);
                    break;
                default:
                    cartoonCB.setVisibility(View.VISIBLE);
                    qrCB.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            cartoonCB.setVisibility(View.VISIBLE);
            qrCB.setVisibility(View.VISIBLE);
        }
    }

    private void requestData() {
        chooseOrderTypePresenter.getData(App.getBusinessContractor().getAccountInfo().getToken());
    }

    @OnClick(R.id.orderTypeA_commitBtn)
    public void commit() {
        // cartoonCB alone gives "1", qrCB alone gives "2", and both give "1,2" with cartoon first.
        // If neither is checked, result stays null and only a toast is shown.
        String result = null;
        if (cartoonCB.isChecked()) {
            result = "1";
        }
        if (qrCB.isChecked()) {
            if (result == null) {
                result = "2";
            } else {
                result = "1,2";
            }
        }
        if (result == null) {
            ToastUtils.showToastCenter(this, "请选择点餐方式");
        } else {
            // The analytics event is sent only when a selection exists, and before the upload
            // starts.
            App.getTengXunMTAManager().reportEventForMineSettingsOrderSave();
            showLoading();
            chooseOrderTypePresenter.setOrderType(App.getBusinessContractor().getAccountInfo().getToken(), result);
        }
    }

    @Override
    public void getOrderTypeResult(String str) {
        // A null string counts as a failed load, so the pull view shows its error state.
        if (str == null) {
            pullView.showNetworkError();
        } else {
            // Loading only checks boxes and never clears one. The drawable is set directly because
            // setChecked(true) on a box that is already checked does not fire the change listener.
            // For "1,2" both contains tests match, so both boxes end up checked.
            if (str.contains("1")) {
                cartoonCB.setButtonDrawable(R.mipmap.personal_check_pre);
                cartoonCB.setChecked(true);
            }
            if (str.contains("2")) {
                qrCB.setButtonDrawable(R.mipmap.personal_check_pre);
                qrCB.setChecked(true);
            }
            pullView.showOtherView();
            // Visibility rules run only after a successful load. A network error leaves the boxes
            // as the layout defined them.
            setSupportOrderType();
        }
    }

    @Override
    public void uploadOrderType(boolean success) {
        // The loading indicator from commit is hidden whatever the result. A failed upload keeps
        // the screen open.
        hideLoading();
        if (success) {
            finish();
        }
    }
}
