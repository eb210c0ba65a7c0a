/*
 * Fetches the shop's tables as a list of SimpleTableModel using the terminal token read from
 * terminalInfo when the Observable is built; the Void argument is never used.
 */
package com.teldaren.domain.interactor.terminal;

import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.interactor.MTBaseUseCase;
import com.teldaren.domain.model.SimpleTableModel;

import io.reactivex.Observable;

import java.util.List;

/**
 * 获取桌子列表
 */

public class GetSimpleTableList extends MTBaseUseCase<List<SimpleTableModel>, Void> {
    public GetSimpleTableList(BusinessContractor businessContractor) {
        super(businessContractor);
    }

    @Override
    protected Observable<List<SimpleTableModel>> buildUseCaseObservable(Void aVoid) {
        return terminalDataRepository.getSimpleTableList(terminalInfo.getToken());
    }
}
