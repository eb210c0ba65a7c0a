package com.teldaren.domain.interactor.terminal;

import com.teldaren.domain.interactor.BaseUseCase;
import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.model.terminal.ChargeURLListModel;

import io.reactivex.Observable;

/**
 * 获取充电地址列表
 */

public class GetChargeCodeLisUseCase extends BaseUseCase<ChargeURLListModel, String> {

    public GetChargeCodeLisUseCase(BusinessContractor businessContractor) {
        super(businessContractor);
    }

    @Override
    protected Observable buildUseCaseObservable(String token) {
        // Built on BaseUseCase; the caller supplies the token. A null token is not checked.
        return terminalDataRepository.getChargeUrl(token);
    }
}
