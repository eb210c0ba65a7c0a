/*
 * Lets the user keep the default charge price or type a custom one, and saves the choice in cents.
 * onCreate builds the presenter, shows the loading state and requests the current setting.
 * getChargeSet then fills the two options and the price field, commit sends the chosen amount, and
 * setChargeSet closes the screen on success. A global layout listener moves focus along with the
 * soft keyboard and is removed again in onDestroy.
 */
package com.teldaren.view.activity.settings;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CheckedTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldaren.R;
import com.teldaren.domain.model.settings.ChargeGetModel;
import com.teldaren.domain.model.settings.ChargeListModel;
import com.teldaren.presenter.settings.ChargeSetPresenter;
import com.teldaren.utils.CashierInputFilter;
import com.teldaren.utils.InputMethodUtils;
import com.teldaren.utils.MYDecimalFormat;
import com.teldaren.utils.ToastUtils;
import com.teldaren.view.base.BaseActivity;
import com.teldaren.view.widget.LineEditText;
import com.teldaren.view.widget.pull.PullLoadMoreView;

import java.math.BigDecimal;

public class ChargeSetActivity extends BaseActivity implements ChargeSetPresenter.IChargeSet {
    @BindView(R.id.chargePriceTypeDefault)
    CheckedTextView chargePriceTypeDefault;
    @BindView(R.id.chargePriceTypeCustom)
    CheckedTextView chargePriceTypeCustom;
    @BindView(R.id.editInput)
    LineEditText mPrice;
    @BindView(R.id.pullView)
    PullLoadMoreView pullView;
    @BindView(R.id.editInputLay)
    View mPriceLay;
    ChargeSetPresenter chargeSetPresenter;
    /**
     * Default price in cents, as returned by setDefaultPrice; commit sends it unchanged when the
     * default option is checked.
     */
    private int defaultPrice;
/**
 * Runs on each layout pass of the content view. Focus goes to the price field while the keyboard
 * is shown and leaves it when the keyboard is hidden, so the cursor follows the keyboard.
 */
private ViewTreeObserver.OnGlobalLayoutListener mListener = new ViewTreeObserver.OnGlobalLayoutListener() {
    @Override
    public void onGlobalLayout() {
        View rootView = ChargeSetActivity.this.getWindow().getDecorView().findViewById(android.R.id.content);
        boolean isShowKey = InputMethodUtils.isKeyboardShown(rootView);
        if (isShowKey) { // 根据返回值, 判断键盘是否隐藏
            mPrice.requestFocus();
        } else {
            mPrice.clearFocus();
        }
    }
};
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_set);
        ButterKnife.bind(this);
        mPrice.setFilters(new InputFilter[]{new CashierInputFilter(1,10f,null)});
        // Making the container focusable in touch mode gives focus somewhere to go when the price
        // field clears it.
        findViewById(R.id.contentView).setFocusableInTouchMode(true);
        mPrice.clearFocus();
        setListener();
        chargeSetPresenter = new ChargeSetPresenter();
        chargeSetPresenter.setView(this);
        pullView.showLoading();
        requestData();
        setListenerToRootView();
    }

    private void setListener() {
        // Registers the content so that showOtherView in getChargeSet can reveal it once data
        // arrives.
        pullView.setOtherView(findViewById(R.id.contentView));
        pullView.setOnRefreshListener(refreshlayout -> requestData());
        findViewById(R.id.contentView).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the content hides the keyboard; returning false leaves the touch
                // event unconsumed for other handlers.
                InputMethodUtils.hideSoftInputMethod(ChargeSetActivity.this, getCurrentFocus());
                return false;
            }
        });
        chargePriceTypeDefault.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodUtils.hideSoftInputMethod(ChargeSetActivity.this, getCurrentFocus());
                // Clicking the option that is already checked does nothing. Switching to default
                // hides the custom price row, and the custom handler below shows it again.
                if(!chargePriceTypeDefault.isChecked()){
                    chargePriceTypeDefault.setChecked(true);
                    chargePriceTypeCustom.setChecked(false);
                    mPriceLay.setVisibility(View.GONE);
                }
            }
        });
        chargePriceTypeCustom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!chargePriceTypeCustom.isChecked()){
                    chargePriceTypeCustom.setChecked(true);
                    chargePriceTypeDefault.setChecked(false);
                    mPriceLay.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void requestData() {
        chargeSetPresenter.getChargeSettinsData();
    }

    @OnClick(R.id.commit)
    public void commit(){
        // Stays null if neither option is checked and is passed to the presenter as null.
        String result = null;
        if(chargePriceTypeDefault.isChecked()){
            result = String.valueOf(defaultPrice);
        }else if(chargePriceTypeCustom.isChecked()){
                String price = mPrice.getText().toString();
                if(TextUtils.isEmpty(price.trim()) ){
                    ToastUtils.showToastCenter(this,getString(R.string.charge_set_price_check));
                    return;
                }
                BigDecimal enteredPrice = new BigDecimal(price.trim());

                // Converts to cents and drops any fraction: "2.345" gives 234, while "0.004" gives
                // 0 and is rejected below.
                int priceInCents = enteredPrice.multiply(new BigDecimal(100)).toBigInteger().intValue();
                if(priceInCents<=0){
                    ToastUtils.showToastCenter(this,getString(R.string.charge_set_price_check2));
                    return;
                }
                result = String.valueOf(priceInCents);
        }
        showLoading();
        chargeSetPresenter.setChargeSettins(result);
    }


    @Override
    public void getChargeSet(boolean success, ChargeGetModel data) {
        if(success) {
            pullView.showOtherView();
            defaultPrice = setDefaultPrice(data);
            // An empty fee means the default applies. A fee equal to the default checks the
            // default option. Otherwise the custom option is checked: for example, fee "250" with
            // default 200 fills the field from 250 / 100 = 2.5.
            int  price = TextUtils.isEmpty(data.getChargeFee()) ? defaultPrice : Integer.valueOf(data.getChargeFee());
            if(price == defaultPrice){
                chargePriceTypeDefault.setChecked(true);
                chargePriceTypeCustom.setChecked(false);
                mPriceLay.setVisibility(View.GONE);
            }else{
                chargePriceTypeCustom.setChecked(true);
                chargePriceTypeDefault.setChecked(false);
                mPriceLay.setVisibility(View.VISIBLE);
                String p = MYDecimalFormat.format(price / 100f, "#.#");
                mPrice.setText(p);
            }
        }else{
            pullView.showNetworkError();
        }
    }

    /**
     * Falls back to 200 cents when the server sends no default. It writes the amount into the
     * default option's label divided by 100 (200 becomes 2.0 before formatting) and returns the
     * value in cents.
     */
    private int setDefaultPrice(ChargeGetModel data) {
        int defaultPrice = 200;
        if(!TextUtils.isEmpty(data.getDefaultChargeFee())){
             defaultPrice = Integer.valueOf(data.getDefaultChargeFee());
        }
        String p = MYDecimalFormat.format(defaultPrice / 100f, "#.#");
        chargePriceTypeDefault.setText(String.format("%s元／小时",p));
        return defaultPrice;
    }

    @Override
    public void setChargeSet(boolean success) {
        // The dialog closes either way; on failure the screen stays open so the user can retry.
        hideLoading();
        if(success) {
            finish();
        }
    }

    @Override
    public void getChargeListSuccess(boolean success, ChargeListModel data) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(chargeSetPresenter!=null) {
            chargeSetPresenter.destroy();
        }
        removeListenerToRootView();
    }

    private void setListenerToRootView(){
        View rootView = getWindow().getDecorView().findViewById(android.R.id.content);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(mListener);
    }

    private void removeListenerToRootView(){
        View rootView = getWindow().getDecorView().findViewById(android.R.id.content);
        // mListener is assigned when the field is declared, so the listener added in onCreate is
        // the same one removed here.
        if (mListener != null) {
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(mListener);
        }
    }
}
