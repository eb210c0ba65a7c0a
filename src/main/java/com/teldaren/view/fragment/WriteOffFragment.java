/*
 * Lets the user type a redeem code and write off the matching coupon in two steps. The confirm
 * button looks up the coupon through the presenter, and the lookup's success callback opens a
 * ConfirmWriteOffDialog whose confirm button asks the presenter to write the coupon off.
 * writeOffSuccess reports the result with a message. The presenter is created in onCreate, so it
 * exists before any click, and the view bindings are released in onDestroyView.
 */
package com.teldaren.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.teldaren.R;
import com.teldaren.model.Coupon;
import com.teldaren.presenter.marketing.WriteOffPtesenter;
import com.teldaren.presenter.marketing.WriteOffView;
import com.teldaren.utils.ToastUtils;
import com.teldaren.view.base.BaseFragment;
import com.teldaren.view.base.HasPresenter;
import com.teldaren.view.dialog.ConfirmWriteOffDialog;

public class WriteOffFragment extends BaseFragment implements HasPresenter<WriteOffPtesenter>, WriteOffView {

    private WriteOffPtesenter writeOffPtesenter;

    // views
    @BindView(R.id.etRedeemCode)
    EditText etRedeemCode;
    @BindView(R.id.btnConfirmWriteOff)
    Button btnConfirmWriteOff;

    /**
     * Kept from ButterKnife.bind so that onDestroyView can release the bindings.
     */
    private Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        writeOffPtesenter = new WriteOffPtesenter();
        writeOffPtesenter.setView(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_write_off, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.btnConfirmWriteOff)
    public void onConfirmClicked() {
        // An empty or blank entry stops here with a toast; input "  " trims to "" and fails the
        // check.
        String couponCode = getCouponCode();
        if (checkCouponCode(couponCode)) {
            writeOffPtesenter.getCouponDetails(couponCode);
        }
    }

    private boolean checkCouponCode(String couponCode) {
        if (TextUtils.isEmpty(couponCode)) {
            ToastUtils.showToastCenter(getActivity(), getString(R.string.please_input_redeem_code));
            return false;
        }
        return true;
    }

    /**
     * Surrounding whitespace is trimmed, so " AB12 " is sent as "AB12".
     */
    private String getCouponCode() {
        return etRedeemCode.getText().toString().trim();
    }

    @Override
    public void onDestroyView() {
        // Unbinding before super.onDestroyView clears the view fields as the view goes away.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public WriteOffPtesenter getPresenter() {
        return writeOffPtesenter;
    }

    @Override
    public void getCouponDetailsSuccess(Coupon coupon) {
        // A null coupon opens no dialog and shows nothing.
        if (coupon != null) {
            ConfirmWriteOffDialog dialog = new ConfirmWriteOffDialog(getActivity());
            dialog.setTvCouponName(coupon.getCouponName());
            dialog.setOnConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The write-off uses the code carried by the returned coupon, not the text in
                    // the field, which may have changed since the lookup.
                    writeOffPtesenter.writeOffCoupon(coupon.getCouponCode());
                }
            });
            dialog.show();
        }
    }

    @Override
    public void writeOffSuccess() {
        showMessage(getString(R.string.write_off_success));
    }
}
