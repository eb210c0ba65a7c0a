/*
 * Fetches the shop's area and table mapping as a NewSimpleTableModel through
 * terminalDataRepository.getAreaAndTableListByShopId, sending only the terminal token from
 * terminalInfo; the Void input is unused.
 */
package com.teldaren.domain.interactor.terminal;

import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.interactor.MTBaseUseCase;
import com.teldaren.domain.model.NewSimpleTableModel;

import io.reactivex.Observable;

/**
 * 获取新的桌子和分区的绑定关系
 */

public class GetNewSimpleTableList extends MTBaseUseCase<NewSimpleTableModel, Void> {

    public GetNewSimpleTableList(BusinessContractor businessContractor) {
        super(businessContractor);
    }

    @Override
    protected Observable<NewSimpleTableModel> buildUseCaseObservable(Void aVoid) {
        return terminalDataRepository.getAreaAndTableListByShopId(terminalInfo.getToken());
    }
}
