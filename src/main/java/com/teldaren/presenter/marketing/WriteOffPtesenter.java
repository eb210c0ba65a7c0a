/*
 * Looks up coupons by code and writes them off for a WriteOffView. Both public methods create a
 * fresh use case, show loading and run it with the coupon code. The details observer stores the
 * converted coupon in the presenter's coupon field and delivers it on completion, while the
 * write-off observer ignores the emitted number and reports success. Errors hide loading and go to
 * ErrorUtils.
 */
package com.teldaren.presenter.marketing;

import com.teldaren.app.App;
import com.teldaren.domain.interactor.DefaultObserver;
import com.teldaren.domain.interactor.marketing.GetCouponDetails;
import com.teldaren.domain.interactor.marketing.WriteOffCoupon;
import com.teldaren.domain.model.CouponModel;
import com.teldaren.model.Coupon;
import com.teldaren.presenter.base.BasePresenter;
import com.teldaren.utils.ErrorUtils;

public class WriteOffPtesenter extends BasePresenter<WriteOffView> {
    private WriteOffCoupon writeOffCoupon;
    private GetCouponDetails getCouponDetails;
    /**
     * Presenter-level field written by GetCouponDetailsObserver; a later lookup overwrites it, and
     * a lookup that completes without a value passes the previous coupon, or null if there was
     * none.
     */
    private Coupon coupon;
    /**
     * Does not fetch coupon details first; the code goes straight to the write-off use case.
     */
    public void writeOffCoupon(String couponCode){
        writeOffCoupon = App.getBusinessContractor().create(WriteOffCoupon.class);
        mView.showLoading();
        writeOffCoupon.execute(new WriteOffObserver(),new WriteOffCoupon.Params(couponCode));
    }
    
    public void getCouponDetails(String couponCode){
        getCouponDetails = App.getBusinessContractor().create(GetCouponDetails.class);
        mView.showLoading();
        getCouponDetails.execute(new GetCouponDetailsObserver(),new GetCouponDetails.Params(couponCode));
    }
    
    @Override
    public void destroy() {
        super.destroy();
        dispose(writeOffCoupon);
        dispose(getCouponDetails);
    }
    
    private class WriteOffObserver extends DefaultObserver<Integer> {
        @Override
        public void onNext(Integer integer) {
            super.onNext(integer);
        }

        @Override
        public void onComplete() {
            super.onComplete();
            mView.hideLoading();
            mView.writeOffSuccess();
        }

        @Override
        public void onError(Throwable exception) {
            super.onError(exception);
            mView.hideLoading();
            ErrorUtils.handleError(mView,exception);
        }
    }
    
    private class GetCouponDetailsObserver extends DefaultObserver<CouponModel> {
        @Override
        public void onNext(CouponModel couponModel) {
            super.onNext(couponModel);
            coupon = Coupon.transform(couponModel);
        }

        @Override
        public void onComplete() {
            super.onComplete();
            mView.hideLoading();
            mView.getCouponDetailsSuccess(coupon);
        }

        @Override
        public void onError(Throwable exception) {
            super.onError(exception);
            mView.hideLoading();
            ErrorUtils.handleError(mView,exception);
        }
    }
}
