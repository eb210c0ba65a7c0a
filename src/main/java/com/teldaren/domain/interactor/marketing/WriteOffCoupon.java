/*
 * Writes off a coupon, identified by its code, through the data repository under the current
 * account token and emits the Integer result.
 */
package com.teldaren.domain.interactor.marketing;

import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.interactor.MMBaseUseCase;
import com.google.common.base.Preconditions;

import io.reactivex.Observable;

public class WriteOffCoupon extends MMBaseUseCase<Integer, WriteOffCoupon.Params> {

    public WriteOffCoupon(BusinessContractor businessContractor) {
        super(businessContractor);
    }

    @Override
    protected Observable<Integer> buildUseCaseObservable(WriteOffCoupon.Params params) {
        Preconditions.checkNotNull(params);
        // The coupon code is sent as given, with no empty or null check beyond the check on the
        // Params wrapper itself.
        return dataRepository.writeOffCoupon(accountInfo.getToken(), params.couponCode);
    }

    public static class Params {
        String couponCode;

        public Params(String couponCode) {
            this.couponCode = couponCode;
        }
    }
}
