/*
 * Fetches the latest ad plan list as an ArrayList of AdModel from terminalDataRepository, sending
 * the terminal token from terminalInfo rather than an account token; it takes no input.
 */
package com.teldaren.domain.interactor.terminal;

import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.interactor.MTBaseUseCase;
import com.teldaren.domain.model.terminal.AdModel;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * 获取广告计划
 */

public class AdPlanListUseCase extends MTBaseUseCase<ArrayList<AdModel>, Void> {
    public AdPlanListUseCase(BusinessContractor businessContractor) {
        super(businessContractor);
    }

    @Override
    protected Observable<ArrayList<AdModel>> buildUseCaseObservable(Void aVoid) {
        return terminalDataRepository.getLatestPlanList(terminalInfo.getToken());
    }
}
