/*
 * Loads one page of coupons for the color egg screens: getCouponList runs GetCouponListForColorEgg
 * with the page number and size. The inner observer converts the CouponModel list to Coupon
 * objects and passes it to the view on completion. Errors hide loading, call the view's failure
 * callback and go to ErrorUtils.
 */
package com.teldaren.presenter.color_egg;

import com.teldaren.app.App;
import com.teldaren.domain.interactor.DefaultObserver;
import com.teldaren.domain.interactor.color_egg.GetCouponListForColorEgg;
import com.teldaren.domain.model.CouponModel;
import com.teldaren.model.Coupon;
import com.teldaren.presenter.base.BasePresenter;
import com.teldaren.utils.ErrorUtils;

import java.util.List;

public class CouponListPresenter extends BasePresenter<CouponListView> {

    GetCouponListForColorEgg getCouponListForColorEgg;

    public CouponListPresenter() {
    }

    /**
     * get coupon list
     *
     * @param pageNo
     * @param pageSize
     */
    public void getCouponList(int pageNo, int pageSize, boolean showLoading) {
        getCouponListForColorEgg = App.getBusinessContractor().create(GetCouponListForColorEgg.class);
        // With showLoading false no indicator is shown, yet hideLoading still runs when the
        // request ends.
        if (showLoading) {
            mView.showLoading();
        }
        getCouponListForColorEgg.execute(new GetCouponListObserver(), new GetCouponListForColorEgg.Params(pageNo, pageSize));
    }

    @Override
    public void destroy() {
        super.destroy();
        dispose(getCouponListForColorEgg);
    }

    private class GetCouponListObserver extends DefaultObserver<List<CouponModel>> {

        private List<Coupon> couponList;

        @Override
        public void onNext(List<CouponModel> couponModels) {
            super.onNext(couponModels);
            // Only the latest emitted list is kept; it is null if the request completes without
            // emitting.
            couponList = Coupon.transform(couponModels);
        }

        @Override
        public void onComplete() {
            super.onComplete();
            mView.hideLoading();
            mView.onGetCouponListSuccess(couponList);
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            mView.hideLoading();
            mView.onGetCouponListFailed();
            ErrorUtils.handleError(mView, throwable);
        }

    }

}
