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
    protected Observable buildUseCaseObservable(String chargeCode) {
        // Built on BaseUseCase, so no token is attached; only the charge code is sent, and a null
        // code is not checked.
        return terminalDataRepository.getChargeUrl(chargeCode);
    }
}
