/*
 * Fetches the server's data version as a DataVersionModel by sending the terminal token from
 * terminalInfo to terminalDataRepository.getDataVersion; it takes no input, so callers pass null.
 */
package com.teldaren.domain.interactor.terminal;

import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.interactor.MTBaseUseCase;
import com.teldaren.domain.model.terminal.DataVersionModel;

import io.reactivex.Observable;

/**
 * 获取后台数据版本代码
 */

public class GetServerDataVersionCode extends MTBaseUseCase<DataVersionModel, Void> {

    public GetServerDataVersionCode(BusinessContractor businessContractor) {
        super(businessContractor);
    }

    @Override
    protected Observable<DataVersionModel> buildUseCaseObservable(Void aVoid) {
        return terminalDataRepository.getDataVersion(terminalInfo.getToken());
    }
}
