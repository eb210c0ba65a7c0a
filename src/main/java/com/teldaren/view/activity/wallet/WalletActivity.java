/*
 * Shows the wallet balance and opens the cash-out screen. onCreate builds a WalletPresenter,
 * attaches this view and requests the balance. The success callback stores the WalletModel,
 * renders the amount as a two-size spanned string and enables the cash-out button only when the
 * amount reaches Constants.MIN_CASH_OUT_VALUE. A cash-out that returns RESULT_OK under
 * REQ_CASH_OUT triggers a fresh balance request, while a failed request shows an error and closes
 * the screen.
 */
package com.teldaren.view.activity.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldaren.R;
import com.teldaren.app.Constants;
import com.teldaren.domain.model.WalletModel;
import com.teldaren.presenter.wallet.WalletPresenter;
import com.teldaren.presenter.wallet.WalletView;
import com.teldaren.utils.DeviceUtils;
import com.teldaren.utils.SpanUtils;
import com.teldaren.utils.ToastUtils;
import com.teldaren.utils.UINavgation;
import com.teldaren.utils.Utils;
import com.teldaren.view.base.BaseActivity;
import com.teldaren.view.base.HasPresenter;

import java.util.ArrayList;
import java.util.List;

public class WalletActivity extends BaseActivity implements HasPresenter<WalletPresenter>, WalletView {

    /**
     * This request code is matched in onActivityResult to recognise the cash-out screen's result.
     */
    private static final int REQ_CASH_OUT = 255;


    @BindView(R.id.tvBalance)
    TextView tvBalance;
    @BindView(R.id.tvCashOut)
    TextView tvCashOut;

    /**
     * The model stays null until the first successful balance fetch, and onCashOutClick returns
     * early while it is null.
     */
    private WalletModel walletModel;

    private WalletPresenter walletPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        ButterKnife.bind(this);

        walletPresenter = new WalletPresenter();
        walletPresenter.setView(this);

        walletPresenter.getWalletBalance();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and RESULT_OK must match, so backing out of the cash-out screen
        // does not reload the balance.
        if (resultCode == RESULT_OK && requestCode == REQ_CASH_OUT) {
            walletPresenter.getWalletBalance();
        }
    }

    @OnClick(R.id.tvCashOut)
    public void onCashOutClick() {
        if (walletModel == null) {
            return;
        }
        // A wallet with no merchant number stops here with a toast instead of opening
        // CashOutActivity, which displays that number.
        if (TextUtils.isEmpty(walletModel.getMerchantNo())) {
            ToastUtils.showToastBottom(this, "该店铺没有绑定财务主体无法提现", DeviceUtils.dp2px(this, 45));
            return;
        }
        // Starting the screen for a result with REQ_CASH_OUT routes its outcome back to
        // onActivityResult.
        UINavgation.startCashOutActivityForResult(this, REQ_CASH_OUT, walletModel);
    }


    @Override
    public void onGetWalletBalanceSuccess(WalletModel walletModel) {
        this.walletModel = walletModel;
        List<SpanUtils.Span> spanList = new ArrayList<>();
        // The currency sign is drawn at 28dp and the amount at 36dp, both in the same colour.
        spanList.add(new SpanUtils.Span("¥", getResources().getColor(R.color.color_3), DeviceUtils.dp2px(this, 28)));
        spanList.add(new SpanUtils.Span(Utils.getMoney(walletModel.getAmount().longValue()), getResources().getColor(R.color.color_3), DeviceUtils.dp2px(this, 36)));
        tvBalance.setText(SpanUtils.getSpanStrs(spanList));
        // Only an amount below the minimum disables the button, so a balance exactly equal to it
        // can be cashed out.
        if (walletModel.getAmount() < Constants.MIN_CASH_OUT_VALUE) {
            // 总额低于一百元不能提现
            setCanCashOut(false);
        } else {
            setCanCashOut(true);
        }
    }

    @Override
    public void onGetWalletBalanceFailed() {
        showError("获取钱包信息失败");
        // The screen closes after the error rather than staying open with no wallet data.
        finish();
    }

    private void setCanCashOut(boolean canCashOut) {
        if (canCashOut) {
            tvCashOut.setBackgroundResource(R.drawable.shape_rounded_rec_ffff6600_dp5);
            tvCashOut.setClickable(true);
        } else {
            tvCashOut.setBackgroundResource(R.drawable.shape_rounded_rec_66ff6600_dp5);
            tvCashOut.setClickable(false);
        }
    }

    /**************************************************
     ********************HasPresenter******************
     **************************************************/
    @Override
    public WalletPresenter getPresenter() {
        return walletPresenter;
    }
}
