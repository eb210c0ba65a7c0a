/*
 * Callbacks for a coupon screen: coupon written off, and coupon details loaded.
 */
package com.teldaren.presenter.marketing;

import com.teldaren.model.Coupon;
import com.teldaren.view.base.LoadDataView;

public interface WriteOffView extends LoadDataView {
    void writeOffSuccess();
    void getCouponDetailsSuccess(Coupon coupon);
}
