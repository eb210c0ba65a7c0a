/*
 * Settings screen with entries that open other screens, plus one switch whose state is stored on
 * the server through SetShopInfoPresenter. onCreate binds the views first. initView then builds
 * the presenter, sets the switch from the cached ShopSimpleInfo and decides whether the wallet
 * entry shows, and initLottery decides the lottery entry. Flipping the switch disables it and
 * sends "1" or "0". onSetShopInfo later either flips it back or writes the new value into the
 * cached info and saves the config, and in both cases re-enables it. The lockState flag is raised
 * around changes made from code, so they are never sent as user edits.
 */
package com.teldaren.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.teldaren.R;
import com.teldaren.app.App;
import com.teldaren.domain.general_config.ShopSimpleInfo;
import com.teldaren.presenter.shop.SetShopInfoPresenter;
import com.teldaren.presenter.shop.SetShopInfoView;
import com.teldaren.utils.UINavgation;
import com.teldaren.view.activity.settings.ChooseOrderTypeActivity;
import com.teldaren.view.activity.settings.ServiceSetActivity;
import com.teldaren.view.base.BaseActivity;
import com.teldaren.view.base.HasPresenter;
import com.teldaren.view.widget.CustomTwoElementView;

// 设置界面
public class SettingsActivity extends BaseActivity implements HasPresenter<SetShopInfoPresenter>, SetShopInfoView {

    /**
     * Key sent to the presenter and matched again in onSetShopInfo, so both sides must use this
     * same constant.
     */
    private static final String INFO_NAME_DISPLAY_TABLE_IN_COLOR_EGG = "showTableOnCaidan";
    private static final int REQ_WX_AUTH = 0x11;

    @BindView(R.id.ctevAuthorCodeSet) CustomTwoElementView ctevAuthorCodeSet;
    @BindView(R.id.ctevOrderMethod) CustomTwoElementView ctevOrderMethod;
    @BindView(R.id.settingsA_service) CustomTwoElementView settingsA_service;
    @BindView(R.id.ctevLottery) CustomTwoElementView ctevLottery;
    @BindView(R.id.ctevChargeSet) CustomTwoElementView ctevChargeSet;
    @BindView(R.id.ctevChargeList) CustomTwoElementView ctevChargeList;
    @BindView(R.id.ctevWallet) CustomTwoElementView ctevWallet;
    @BindView(R.id.swDisplayTableInColoeEgg) Switch swDisplayTableInColoeEgg;

    private SetShopInfoPresenter setShopInfoPresenter;
    /**
     * True while setSwitch changes the switch from code; the change handler sends nothing while it
     * is true. Starting as true means no change is sent until setSwitch has run once and cleared
     * it.
     */
    private boolean lockState = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Views must be bound before initView and initLottery run, since both read bound fields.
        ButterKnife.bind(this);
        initView();
        initLottery();
    }

    private void initLottery(){
        // Hidden first, so the entry stays hidden when no ShopSimpleInfo is cached; it becomes
        // visible only when info exists and getBuySportsLottery is null or anything other than 1.
        ctevLottery.setVisibility(View.GONE);
        ShopSimpleInfo shopSimpleInfo = App.getBusinessContractor().getShopSimpleInfo();
        if(shopSimpleInfo!= null){
            // The null check must come first because comparing the Integer with 1 unboxes it.
            if(shopSimpleInfo.getBuySportsLottery()!=null&&1==shopSimpleInfo.getBuySportsLottery()){
                ctevLottery.setVisibility(View.GONE);
            }else {
                ctevLottery.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initView() {
        // Created after binding and reused for every switch change; getPresenter returns this same
        // instance.
        setShopInfoPresenter = new SetShopInfoPresenter();
        setShopInfoPresenter.setView(this);
        ShopSimpleInfo shopSimpleInfo = App.getBusinessContractor().getShopSimpleInfo();
        // Missing info reads as off. setSwitch leaves lockState false afterwards, which arms the
        // change handler for user taps.
        setSwitch(swDisplayTableInColoeEgg, shopSimpleInfo != null && shopSimpleInfo.isShowTableOnCaidan());
        //商户PosType是1才显示“我的钱包”入口，其余不显示
        Integer posType = shopSimpleInfo != null ? shopSimpleInfo.getPosType() : null;
        // Null info and a null posType both fall to the hidden branch; the null check keeps the ==
        // 1 comparison from unboxing null.
        if (posType != null && posType == 1) {
            ctevWallet.setVisibility(View.VISIBLE);
        } else {
            ctevWallet.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.ctevAuthorCodeSet)
    public void jumpToAuthorCodeSetPage() {
        App.getTengXunMTAManager().reportEventForMineSettingsAuthcodeVisit();
        Intent intent = new Intent(this, AuthorCodeSetActivity.class);
        startActivity(intent);


    }

    @OnClick(R.id.settingsA_service)
    public void serviceClicked(){
        Intent intent = new Intent(this, ServiceSetActivity.class);
        startActivity(intent);

    }


    @OnClick(R.id.ctevOrderMethod)
    public void jumpToOrderMethod() {
        App.getTengXunMTAManager().reportEventForMineSettingsOrderVisit();
        Intent intent = new Intent(this, ChooseOrderTypeActivity.class);
        startActivity(intent);

    }

    /**
     * Wraps setChecked so any checked-change callback it triggers sees lockState true and sends
     * nothing; lockState is false once it returns.
     */
    private void setSwitch(CompoundButton buttonView, boolean state) {
        lockState = true;
        buttonView.setChecked(state);
        lockState = false;
    }

    @OnCheckedChanged(R.id.swDisplayTableInColoeEgg)
    public void onDisplayTableInColoeEggSwitchChange(CompoundButton buttonView, boolean isChecked) {
        // Only user changes get past this check. The switch stays disabled until onSetShopInfo
        // answers, so a second tap cannot start another request meanwhile. Example: turning it on
        // sends value "1" under the key above.
        if (!lockState) {
            swDisplayTableInColoeEgg.setEnabled(false);
            setShopInfoPresenter.setShopInfo(INFO_NAME_DISPLAY_TABLE_IN_COLOR_EGG, isChecked ? "1" : "0");
        }
    }

    @OnClick(R.id.ctevLottery)
    public void jumpToLottery() {
        UINavgation.startViewLotteryOrderActivity(this);
    }

    @Override
    public SetShopInfoPresenter getPresenter() {
        return setShopInfoPresenter;
    }

    @OnClick(R.id.ctevChargeSet)
    public void jumpToChargeSet() {
        UINavgation.startChargeSetActivity(this);
    }

    @OnClick(R.id.ctevChargeList)
    public void jumpToChargeList() {
        UINavgation.startChargeListActivity(this);
    }

    /**
     * ctevWristHand has no bound field; only its click handler is wired to it.
     */
    @OnClick(R.id.ctevWristHand)
    public void jumpToTableAliasList() {
        UINavgation.startTableAliasListActivity(this);
    }


    @OnClick(R.id.ctevWallet)
    public void jumpToWallet() {
        UINavgation.startWalletActivity(this);
    }

    @Override
    public void onSetShopInfo(String infoName, boolean isSuccess) {
        // Answers for other info names are ignored here.
        if (INFO_NAME_DISPLAY_TABLE_IN_COLOR_EGG.equals(infoName)) {
            if (!isSuccess) {
                // On failure the switch is flipped back through setSwitch, so the revert is not
                // sent as a new request. Example: the user turns it on, the request fails, and the
                // switch returns to off.
                setSwitch(swDisplayTableInColoeEgg, !swDisplayTableInColoeEgg.isChecked());
            } else {
                // On success the switch's current state becomes the cached value, and
                // App.saveConfig persists it.
                App.getBusinessContractor().getShopSimpleInfo().setShowTableOnCaidan(swDisplayTableInColoeEgg.isChecked());
                App.saveConfig();
            }
            // Re-enabled in both outcomes, undoing the disable made in the change handler.
            swDisplayTableInColoeEgg.setEnabled(true);
        }
    }
}
