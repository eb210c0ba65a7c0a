/*
 * Use case that fetches one page of charge records for a month as a ChargeListModel. Callers build
 * a Params holding the month string and the page number, and buildUseCaseObservable unpacks both
 * into the repository call.
 */
package com.teldaren.domain.interactor.shop;

import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.interactor.MMBaseUseCase;
import com.teldaren.domain.model.settings.ChargeListModel;

import io.reactivex.Observable;

public class ChargeGetDetailListUsecase extends MMBaseUseCase<ChargeListModel, ChargeGetDetailListUsecase.Params>{
    public ChargeGetDetailListUsecase(BusinessContractor businessContractor){
        super(businessContractor);
    }

    @Override
    protected Observable<ChargeListModel> buildUseCaseObservable(Params params) {
        // A null params throws NullPointerException here, before any observable exists, while a
        // null statsMonth or pageNo is passed through unchanged.
        return dataRepository.getChargeList(params.getStatsMonth(), params.getPageNo());
    }

    /**
     * Mutable holder whose setters let one instance be reused for the next request, e.g.
     * setPageNo(2) after page 1, before executing again.
     */
    public static class Params{
        String statsMonth;
        Integer pageNo;

        public void setPageNo(Integer pageNo) {
            this.pageNo = pageNo;
        }

        public void setStatsMonth(String statsMonth) {
            this.statsMonth = statsMonth;
        }

        public Params(String statsMonth,Integer pageNo){
            this.statsMonth = statsMonth;
            this.pageNo = pageNo;
        }

        public String getStatsMonth() {
            return statsMonth;
        }

        public Integer getPageNo() {
            return pageNo;
        }
    }
}
