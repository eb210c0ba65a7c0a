/*
 * Fetches a page of CouponModel entries through the repository's getCouponListWhenNewColorEgg,
 * passing the current account token with the page number and size from Params.
 */
package com.teldaren.domain.interactor.color_egg;

import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.interactor.MMBaseUseCase;
import com.teldaren.domain.model.CouponModel;
import com.google.common.base.Preconditions;

import io.reactivex.Observable;

import java.util.List;

public class GetCouponListForColorEgg extends MMBaseUseCase<List<CouponModel>, GetCouponListForColorEgg.Params> {

    public GetCouponListForColorEgg(BusinessContractor businessContractor) {
        super(businessContractor);
    }

    @Override
    protected Observable<List<CouponModel>> buildUseCaseObservable(Params params) {

        // Null params throw NullPointerException here.
        Preconditions.checkNotNull(params);

        return dataRepository.getCouponListWhenNewColorEgg(accountInfo.getToken(), params.pageNo, params.pageSize);
    }

    /**
     * Page fields are primitive ints, so they are never null, but no range check stops zero or
     * negative values from reaching the repository.
     */
    public static class Params {
        int pageNo;
        int pageSize;

        public Params(int pageNo, int pageSize) {
            this.pageNo = pageNo;
            this.pageSize = pageSize;
        }
    }
}
