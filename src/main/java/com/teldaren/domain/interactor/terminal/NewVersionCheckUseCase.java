/*
 * Checks for a newer app version by sending the terminal token from terminalInfo and the caller's
 * int versionCode to terminalDataRepository.getNewVersion, returning a VersionModel.
 */
package com.teldaren.domain.interactor.terminal;

import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.interactor.MTBaseUseCase;
import com.teldaren.domain.model.terminal.VersionModel;

import io.reactivex.Observable;

/**
 * 新版本检测
 */

public class NewVersionCheckUseCase extends MTBaseUseCase<VersionModel, NewVersionCheckUseCase.Params> {

    public NewVersionCheckUseCase(BusinessContractor businessContractor) {
        super(businessContractor);
    }

    @Override
    protected Observable<VersionModel> buildUseCaseObservable(Params params) {
        return terminalDataRepository.getNewVersion(terminalInfo.getToken(), params.versionCode);
    }

    public static class Params {
        /**
         * A primitive int, so it cannot be null, but null Params itself throws
         * NullPointerException when this field is read at build time.
         */
        int versionCode;

        public Params(int versionCode) {
            this.versionCode = versionCode;
        }
    }
}
