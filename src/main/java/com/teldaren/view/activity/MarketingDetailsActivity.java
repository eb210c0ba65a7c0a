/*
 * Shows the details of the marketing coupon passed in the intent under KEY_MARKETING and lets the
 * user delete it through MarketingDetailsPresenter when its canDel flag is 1. initViewData fills
 * the rows and shows either the fixed-date or the relative validity section. The presenter can
 * replace the displayed marketing through onGetMarketingDetailsSuccess, and a successful delete
 * sets RESULT_OK and closes the screen.
 */
package com.teldaren.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldaren.R;
import com.teldaren.model.Marketing;
import com.teldaren.presenter.marketing.MarketingDetailsPresenter;
import com.teldaren.presenter.marketing.MarketingDetailsView;
import com.teldaren.utils.DateUtil;
import com.teldaren.utils.ToastUtils;
import com.teldaren.view.base.BaseActivity;
import com.teldaren.view.base.HasPresenter;
import com.teldaren.view.widget.CustomTwoElementView;

/**
 * 描述: 营销活动的详情页
 */
public class MarketingDetailsActivity extends BaseActivity implements HasPresenter<MarketingDetailsPresenter>,
        MarketingDetailsView {
    /**
     * Intent extra key under which the Serializable Marketing is passed in.
     */
    public static final String KEY_MARKETING = "marketing";
    @BindView(R.id.btnDelMarketing)
    Button btnDelMarketing;
    @BindView(R.id.ctevCouponName)
    CustomTwoElementView ctevCouponName;
    @BindView(R.id.ctevCouponSendStartDate)
    CustomTwoElementView ctevCouponSendStartDate;
    @BindView(R.id.ctevCouponSendEndDate)
    CustomTwoElementView ctevCouponSendEndDate;
    @BindView(R.id.ctevCouponNum)
    CustomTwoElementView ctevCouponNum;
    @BindView(R.id.llFixedValid)
    LinearLayout llFixedValid;
    @BindView(R.id.ctevValidStartDate)
    CustomTwoElementView ctevValidStartDate;
    @BindView(R.id.ctevValidEndDate)
    CustomTwoElementView ctevValidEndDate;
    @BindView(R.id.llRelativeValid)
    LinearLayout llRelativeValid;
    @BindView(R.id.ctevTakeEffectTime)
    CustomTwoElementView ctevTakeEffectTime;
    @BindView(R.id.ctevValidPeriod)
    CustomTwoElementView ctevValidPeriod;
    @BindView(R.id.tvCanNotDel)
    TextView tvCanNotDel;

    private MarketingDetailsPresenter marketingDetailsPresenter;
    private Marketing marketing;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This may be null; the rows then stay empty and the delete button does nothing.
        marketing = (Marketing) getIntent().getSerializableExtra(KEY_MARKETING);
        setContentView(R.layout.activity_marketing_details);
        ButterKnife.bind(this);
        initViewData();
        initPresenter();
    }

    /**
     * Sends the delete request right away when canDel is 1, with no further prompt; any other
     * value shows a centered toast saying the coupon cannot be deleted.
     */
    @OnClick({R.id.btnDelMarketing})
    public void confirmDelete() {
        if (marketing == null) {
            return;
        }
        if (marketing.getCanDel() == 1) {
            marketingDetailsPresenter.deleteMarketing(marketing.getId());
        } else {
            ToastUtils.showToastCenter(this, "该优惠券无法被删除");
        }
    }

    private void initViewData() {
        if (marketing != null) {
            ctevCouponName.setRightText(marketing.getCouponName());
            ctevCouponSendStartDate.setRightText(DateUtil.toDisplayString(marketing.getSendStartDate()));
            ctevCouponSendEndDate.setRightText(DateUtil.toDisplayString(marketing.getSendEndDate()));
            // The nzhang string is formatted with the total coupon count.
            ctevCouponNum.setRightText(String.format(getResources().getString(R.string.nzhang), marketing.getTotalCouponCount()));

            // Only the two known validity types change the sections; any other value leaves both
            // at their layout visibility and their rows unset.
            switch (marketing.getCouponValidType()) {
                case Marketing.VALID_TYPE_FIXED:
                    llFixedValid.setVisibility(View.VISIBLE);
                    llRelativeValid.setVisibility(View.GONE);
                    ctevValidStartDate.setRightText(DateUtil.toDisplayString(marketing.getCouponValidStartDate()));
                    ctevValidEndDate.setRightText(DateUtil.toDisplayString(marketing.getCouponValidEndDate()));
                    break;
                case Marketing.VALID_TYPE_RELATIVE:
                    llFixedValid.setVisibility(View.GONE);
                    llRelativeValid.setVisibility(View.VISIBLE);
                    // The relative type shows the take-effect time through the hour string and the
                    // validity duration through the day string.
                    ctevTakeEffectTime.setRightText(String.format(getResources().getString(R.string.take_effect_time_hour), marketing.getCouponTakeEffectTime()));
                    ctevValidPeriod.setRightText(String.format(getResources().getString(R.string.valid_time_day), marketing.getCouponValidDuration()));
                    break;
            }

            // Non-deletable coupons show a notice and a gray button background, but the button
            // stays clickable, so confirmDelete repeats the canDel check.
            if (marketing.getCanDel() == 1) {
                tvCanNotDel.setVisibility(View.GONE);
            } else {
                tvCanNotDel.setVisibility(View.VISIBLE);
                btnDelMarketing.setBackgroundResource(R.drawable.shape_gray_rect_radius_8);
            }
        }
    }

    private void initPresenter() {
        marketingDetailsPresenter = new MarketingDetailsPresenter();
        marketingDetailsPresenter.setView(this);
    }

    @Override
    public MarketingDetailsPresenter getPresenter() {
        return marketingDetailsPresenter;
    }

    @Override
    public void onGetMarketingDetailsSuccess(Marketing marketing) {
        // Replaces the held marketing and fills the rows again from it.
        this.marketing = marketing;
        initViewData();
    }

    @Override
    public void onUpdateMarketingSuccess() {

    }

    @Override
    public void onDeleteMarketingSuccess() {
        ToastUtils.showToastCenter(this, "删除成功");
        // RESULT_OK tells the activity that started this screen that the deletion succeeded.
        setResult(RESULT_OK);
        finish();
    }
}
