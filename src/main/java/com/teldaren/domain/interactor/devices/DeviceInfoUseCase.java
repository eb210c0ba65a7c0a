/*
 * Sends a DeviceInfoModel to the data repository's device report call, tagged with the current
 * account token, and emits the Integer it returns.
 */
package com.teldaren.domain.interactor.devices;

import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.interactor.MMBaseUseCase;
import com.teldaren.domain.model.DeviceInfoModel;
import com.google.common.base.Preconditions;

import io.reactivex.Observable;

public class DeviceInfoUseCase extends MMBaseUseCase<Integer, DeviceInfoUseCase.Params> {

    public DeviceInfoUseCase(BusinessContractor contractor) {
        super(contractor);
    }

    @Override
    protected Observable<Integer> buildUseCaseObservable(DeviceInfoUseCase.Params params) {
        // A null Params throws NullPointerException here, before the repository is called, but a
        // null model inside it is not checked and is passed on as is.
        Preconditions.checkNotNull(params);
        return dataRepository.reportDevices(accountInfo.getToken(), params.model);
    }

    public static class Params {
        DeviceInfoModel model;

        public Params(DeviceInfoModel model) {
            this.model = model;
        }
    }
}
