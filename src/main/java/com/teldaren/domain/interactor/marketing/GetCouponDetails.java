/*
 * Looks up a coupon by its code through the data repository for the current account and emits it
 * as a CouponModel.
 */
package com.teldaren.domain.interactor.marketing;

import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.interactor.MMBaseUseCase;
import com.teldaren.domain.model.CouponModel;
import com.google.common.base.Preconditions;

import io.reactivex.Observable;

public class GetCouponDetails extends MMBaseUseCase<CouponModel, GetCouponDetails.Params> {

    public GetCouponDetails(BusinessContractor contractor) {
        super(contractor);
    }

    @Override
    protected Observable<CouponModel> buildUseCaseObservable(GetCouponDetails.Params params) {
        Preconditions.checkNotNull(params);
        // The code string is forwarded untouched, with no trimming or empty check, so an empty or
        // null code goes to the repository as given.
        return dataRepository.getCouponDetails(accountInfo.getToken(), params.couponCode);
    }

    public static class Params {

        String couponCode;

        public Params(String couponCode) {
            this.couponCode = couponCode;
        }
    }
}
