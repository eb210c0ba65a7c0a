/*
 * Lets the user withdraw part or all of the wallet balance passed in under the intent extra
 * KEY_WALLET. onCreate reads the WalletModel before binding, then creates a CashOutPresenter,
 * hands it this view and fills in the header fields. A TextWatcher on the amount field multiplies
 * the typed value by 100 and rounds it. It enables the cash-out button only when that value lies
 * between Constants.MIN_CASH_OUT_VALUE and the balance. A click passes the same converted amount
 * to the presenter, whose success callback shows a toast, sets RESULT_OK and closes the screen.
 */
package com.teldaren.view.activity.wallet;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldaren.R;
import com.teldaren.app.Constants;
import com.teldaren.domain.model.WalletModel;
import com.teldaren.presenter.wallet.CashOutPresenter;
import com.teldaren.presenter.wallet.CashOutView;
import com.teldaren.utils.ToastUtils;
import com.teldaren.utils.Utils;
import com.teldaren.view.base.BaseActivity;
import com.teldaren.view.base.HasPresenter;

public class CashOutActivity extends BaseActivity implements CashOutView, HasPresenter<CashOutPresenter> {


    /**
     * The caller stores a Serializable WalletModel under this key; onCreate reads it and
     * initViewData dereferences it straight away.
     */
    public static final String KEY_WALLET = "key_wallet";

    @BindView(R.id.tvCustomerName)
    TextView tvCustomerName;
    @BindView(R.id.tvCustomerId)
    TextView tvCustomerId;
    @BindView(R.id.tvCustomerNo)
    TextView tvCustomerNo;
    @BindView(R.id.etCashOutAmount)
    EditText etCashOutAmount;
    @BindView(R.id.tvCanCashOutNum)
    TextView tvCanCashOutNum;
    @BindView(R.id.tvCashOutAll)
    TextView tvCashOutAll;
    @BindView(R.id.tvCashOut)
    TextView tvCashOut;

    private WalletModel walletModel;

    private CashOutPresenter cashOutPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The model is read before the views are filled, because initViewData uses every field
        // shown from it.
        walletModel = (WalletModel) getIntent().getSerializableExtra(KEY_WALLET);
        setContentView(R.layout.activity_cash_out);
        ButterKnife.bind(this);

        cashOutPresenter = new CashOutPresenter();
        // The presenter reports back through onCashOutSuccess on this view.
        cashOutPresenter.setView(this);

        initViewData();
    }

    @OnClick(R.id.tvCashOut)
    public void onCashOutClick() {
        String amountText = etCashOutAmount.getText().toString();
        // Converts the text to a whole number by scaling and rounding, so "12.34" gives 1234, and
        // 0.29 * 100 = 28.999999999999996 rounds to 29 instead of truncating to 28. The watcher
        // leaves the button clickable only for non-empty, in-range text.
        long amount = Math.round(Double.parseDouble(amountText) * 100);
        cashOutPresenter.cashOut(amount);
    }

    @OnClick(R.id.tvCashOutAll)
    public void onCashOutAllClick() {
        // Setting the text fires the watcher below, which re-checks the full balance against the
        // limits; the cursor is then moved to the end.
        String text = Utils.getMoney(walletModel.getAmount());
        etCashOutAmount.setText(text);
        etCashOutAmount.setSelection(text.length());
    }

    private void initViewData() {
        tvCustomerName.setText(walletModel.getSettleName());
        tvCustomerId.setText("ID:" + walletModel.getSettleID());
        tvCustomerNo.setText(walletModel.getMerchantNo());
        tvCanCashOutNum.setText(String.format(getString(R.string.can_cash_out_num), Utils.getMoney(walletModel.getAmount().longValue())));

        // The button starts disabled until the watcher sees a valid amount.
        setCanCashOut(false);

        Utils.justInputMoney(etCashOutAmount, 2, 9.223372036854776E15);
        etCashOutAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String amountText = etCashOutAmount.getText().toString();
                // Empty text is handled first because parseDouble would throw on an empty string.
                if (TextUtils.isEmpty(amountText)) {
                    setCanCashOut(false);
                    return;
                }
                long amount = Math.round(Double.parseDouble(amountText) * 100);
                // Both bounds are inclusive and compared directly with walletModel.getAmount().
                // With a balance of 5000, "50" gives 5000 and enables the button, while "50.01"
                // gives 5001 and disables it.
                if (amount >= Constants.MIN_CASH_OUT_VALUE && amount <= walletModel.getAmount()) {
                    setCanCashOut(true);
                    return;
                }
                setCanCashOut(false);
            }
        });
    }

    /**
     * The background and clickability change together, so the button's look always matches whether
     * taps are accepted.
     */
    private void setCanCashOut(boolean canCashOut) {
        if (canCashOut) {
            tvCashOut.setBackgroundResource(R.drawable.shape_rounded_rec_ffff6600_dp5);
            tvCashOut.setClickable(true);
        } else {
            tvCashOut.setBackgroundResource(R.drawable.shape_rounded_rec_66ff6600_dp5);
            tvCashOut.setClickable(false);
        }
    }


    @Override
    public void onCashOutSuccess() {
        ToastUtils.showToastCenter(this, "提现成功");
        // RESULT_OK is what makes WalletActivity request the balance again when this screen
        // closes.
        setResult(RESULT_OK);
        finish();
    }


    /**************************************************
     ********************HasPresenter******************
     **************************************************/
    @Override
    public CashOutPresenter getPresenter() {
        return cashOutPresenter;
    }
}
