/*
 * Fetches one page of marketing entries for the current account from the data repository and emits
 * them as a List of MarketingModel.
 */
package com.teldaren.domain.interactor.marketing;

import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.interactor.MMBaseUseCase;
import com.teldaren.domain.model.MarketingModel;
import com.google.common.base.Preconditions;

import io.reactivex.Observable;

import java.util.List;

public class GetMarketingList extends MMBaseUseCase<List<MarketingModel>, GetMarketingList.Params> {

    public GetMarketingList(BusinessContractor businessContractor) {
        super(businessContractor);
    }

    @Override
    protected Observable<List<MarketingModel>> buildUseCaseObservable(GetMarketingList.Params params) {
        Preconditions.checkNotNull(params);
        // Unlike GetGameList's int fields, pageNo and pageSize are boxed Integers, so they may be
        // null, and no range check stops zero or negative values before the repository call.
        return dataRepository.getMarketingList(accountInfo.getToken(), params.pageNo, params.pageSize);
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
