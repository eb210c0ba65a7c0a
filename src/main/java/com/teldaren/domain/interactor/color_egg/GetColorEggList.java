/*
 * Pages through color eggs: pageNo and pageSize from Params go, with the current account token, to
 * the repository, which returns an Observable of a ColorEggModel list for that page.
 */
package com.teldaren.domain.interactor.color_egg;

import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.interactor.MMBaseUseCase;
import com.teldaren.domain.model.ColorEggModel;
import com.google.common.base.Preconditions;

import io.reactivex.Observable;

import java.util.List;

public class GetColorEggList extends MMBaseUseCase<List<ColorEggModel>, GetColorEggList.Params> {
    public GetColorEggList(BusinessContractor businessContractor) {
        super(businessContractor);
    }

    @Override
    protected Observable<List<ColorEggModel>> buildUseCaseObservable(Params params) {

        // Only params itself is checked; the boxed pageNo and pageSize can be null and reach the
        // repository unchecked.
        Preconditions.checkNotNull(params);

        return dataRepository.getColorEggList(accountInfo.getToken(), params.pageNo, params.pageSize);
    }

    public static class Params {
        Integer pageNo;
        Integer pageSize;

        public Params(Integer pageNo, Integer pageSize) {
            this.pageNo = pageNo;
            this.pageSize = pageSize;
        }
    }
}
