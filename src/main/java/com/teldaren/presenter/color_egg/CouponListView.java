package com.teldaren.presenter.color_egg;

import com.teldaren.model.Coupon;
import com.teldaren.view.base.LoadDataView;

import java.util.List;

public interface CouponListView extends LoadDataView {

    /**
     * On get coupon list success
     */
    void onGetCouponListSuccess(List<Coupon> couponList);

    /**
     * On get coupon list failed
     */
    void onGetCouponListFailed();
}
