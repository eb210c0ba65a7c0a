/*
 * Shows three notification switches for a shop and toggles each one through the shop-settings
 * presenter. initData creates the presenter and requests the current settings.
 * onGetShopSettingsSuccess turns each setting into a flag and redraws the switch icons. A click
 * sends a new settings object in which only the tapped switch is set, to the opposite of its
 * current flag. A successful save triggers a fresh load, so the icons change only after the saved
 * settings are read back.
 */
package com.teldaren.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldaren.R;
import com.teldaren.model.Shop;
import com.teldaren.presenter.shop.ShopSettingsPresenter;
import com.teldaren.presenter.shop.ShopSettingsView;
import com.teldaren.view.base.BaseActivity;
import com.teldaren.view.base.HasPresenter;
import com.teldaren.view.widget.CustomTwoElementView;

public class SetNotificationActivity extends BaseActivity implements HasPresenter<ShopSettingsPresenter>, ShopSettingsView {

    @BindView(R.id.ctevCallServiceNotice)
    CustomTwoElementView ctevCallServiceNotice;
    @BindView(R.id.ctevTableNotice)
    CustomTwoElementView ctevTableNotice;
    @BindView(R.id.ctevCouponNotice)
    CustomTwoElementView ctevCouponNotice;
    /**
     * These flags start false, so every switch shows off until the first load succeeds.
     */
    private boolean callNotice;
    private boolean tableNotice;
    private boolean couponNotice;
    ShopSettingsPresenter shopSettingsPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_notification);
        ButterKnife.bind(this);
        initData();
        // This first initView draws the default off icons; it runs again once the settings arrive.
        initView();

    }

    private void initView() {
        ctevCallServiceNotice.setRightIcon(callNotice ? R.drawable.ic_switch_on : R.drawable.ic_switch_off);
        ctevTableNotice.setRightIcon(tableNotice ? R.drawable.ic_switch_on : R.drawable.ic_switch_off);
        ctevCouponNotice.setRightIcon(couponNotice ? R.drawable.ic_switch_on : R.drawable.ic_switch_off);
    }

    private void initData() {
        shopSettingsPresenter = new ShopSettingsPresenter();
        shopSettingsPresenter.setView(this);
        shopSettingsPresenter.getShopSettings();
    }

    @OnClick(R.id.ctevCallServiceNotice)
    public void onCtevCallServiceNoticeClicked() {
        Shop.Settings settings = new Shop.Settings();
        // Example: with callNotice true the request carries 0 and turns the notice off; with
        // callNotice false it carries 1. Only this one field is set on the new Settings.
        settings.setCallServiceNotice(callNotice ? 0 : 1);
        shopSettingsPresenter.setShopSettings(settings);
    }

    @OnClick(R.id.ctevTableNotice)
    public void onCtevTableNoticeClicked() {
        Shop.Settings settings = new Shop.Settings();
        settings.setOpenTableNotice(tableNotice ? 0 : 1);
        shopSettingsPresenter.setShopSettings(settings);
    }

    @OnClick(R.id.ctevCouponNotice)
    public void onCtevCouponNoticeClicked() {

        Shop.Settings settings = new Shop.Settings();
        settings.setCouponInfoNotice(couponNotice ? 0 : 1);
        shopSettingsPresenter.setShopSettings(settings);
    }

    @Override
    public ShopSettingsPresenter getPresenter() {
        return null;
    }

    @Override
    public void onGetShopSettingsSuccess(Shop.Settings model) {
        // A value of 1 means on, and any other number counts as off.
        callNotice = model.getCallServiceNotice().intValue() == 1;
        tableNotice = model.getOpenTableNotice().intValue() == 1;
        couponNotice = model.getCouponInfoNotice().intValue() == 1;
        initView();
    }

    @Override
    public void onSetShopSettingsSuccess() {
        // Reloading after each save keeps the flags equal to the stored settings, instead of
        // flipping them locally.
        shopSettingsPresenter.getShopSettings();
    }
}
