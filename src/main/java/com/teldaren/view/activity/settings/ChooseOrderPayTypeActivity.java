/*
 * Shows two mutually exclusive pay-type boxes, loads the current pay type through
 * ChooseOrderPayTypePresenter, and saves the chosen one. onCreate binds the views, wires
 * pull-to-refresh and the box clicks, then requests data. The presenter answers through
 * getOrderPayTypeResult, which checks the matching box. commit sends "1" or "2" back, and
 * uploadOrderPayType closes the screen on success. Both requests use the current account's token.
 */
package com.teldaren.view.activity.settings;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.CheckedTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldaren.R;
import com.teldaren.app.App;
import com.teldaren.domain.model.settings.ShopSettingV2Model;
import com.teldaren.presenter.settings.ChooseOrderPayTypePresenter;
import com.teldaren.utils.ToastUtils;
import com.teldaren.view.base.BaseActivity;
import com.teldaren.view.widget.pull.PullLoadMoreView;

/**
 * 用户设置 --> 选择付款方式
 */

public class ChooseOrderPayTypeActivity extends BaseActivity implements ChooseOrderPayTypePresenter.IChooseOrderPayTypeView {

    @BindView(R.id.orderTypeA_cartoonCB)
    CheckedTextView mFirstPay;
    @BindView(R.id.orderTypeA_qrCB)
    CheckedTextView mEndPay;
    @BindView(R.id.pullView)
    PullLoadMoreView pullView;

    ChooseOrderPayTypePresenter chooseOrderPayTypePresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_order_pay_type);
        // This must run before any field use below, because the @BindView fields are null until
        // they are bound.
        ButterKnife.bind(this);
        pullView.setOtherView(findViewById(R.id.contentView));
        // Each refresh repeats the same request, so its result again arrives in
        // getOrderPayTypeResult.
        pullView.setOnRefreshListener(refreshlayout -> requestData());
        // Clicking an unchecked box checks it and clears the other. Clicking a checked box does
        // nothing, so the user can never clear both boxes.
        mFirstPay.setOnClickListener(buttonView -> {
            if (!mFirstPay.isChecked()) {
                mFirstPay.setChecked(true);
                mEndPay.setChecked(false);
            }
        });
        mEndPay.setOnClickListener(buttonView -> {
            if (!mEndPay.isChecked()) {
                mEndPay.setChecked(true);
                mFirstPay.setChecked(false);
            }
        });
        chooseOrderPayTypePresenter = new ChooseOrderPayTypePresenter();
        chooseOrderPayTypePresenter.setView(this);
        // The loading state is shown before the first request, and getOrderPayTypeResult replaces
        // it with either the content or an error view.
        pullView.showLoading();
        requestData();
    }

    private void requestData() {
        chooseOrderPayTypePresenter.getPayType(App.getBusinessContractor().getAccountInfo().getToken());
    }

    @OnClick(R.id.orderTypeA_commitBtn)
    public void commit() {
        // result stays null only when neither box is checked, for example when the loaded pay type
        // was null. The click handlers keep at most one box checked.
        String result = null;
        if (mFirstPay.isChecked()) {
            result = "1";
        }
        if (mEndPay.isChecked()) {
            result = "2";
        }
        if (result == null) {
            ToastUtils.showToastCenter(this, "请选择付款方式");
        } else {
            showLoading();
            chooseOrderPayTypePresenter.setOrderPayType(App.getBusinessContractor().getAccountInfo().getToken(), result);
        }
    }

    @Override
    public void getOrderPayTypeResult(ShopSettingV2Model data) {
        if (data == null) {
            // A null model counts as a failed load, and a pull to refresh retries the request.
            pullView.showNetworkError();
        } else {
            pullView.showOtherView();
            // The pay type is matched by substring. This method sets each box to match the
            // loaded pay type.
            if (data.getPayType() != null) {
                // For example, a loaded pay type of "2" checks mEndPay and unchecks mFirstPay.
                mFirstPay.setChecked(data.getPayType().contains("1"));
                mEndPay.setChecked(data.getPayType().contains("2"));
            }
        }
    }

    @Override
    public void uploadOrderPayType(boolean success) {
        // The loading indicator started in commit is hidden on both outcomes. On failure the
        // screen stays open so the user can try again.
        hideLoading();
        if (success) {
            finish();
        }
    }
}
