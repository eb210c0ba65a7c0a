/*
 * Asks the terminal repository for version data using the token held by the inherited
 * terminalInfo. The Void input is unused, and the repository observable is returned unchanged.
 */
package com.teldaren.domain.interactor.terminal;

import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.interactor.MTBaseUseCase;
import com.teldaren.domain.model.terminal.VersionModel;

import io.reactivex.Observable;

public class VersionCheckUseCase extends MTBaseUseCase<VersionModel, Void> {
    public VersionCheckUseCase(BusinessContractor business) {
        super(business);
    }

    @Override
    protected Observable<VersionModel> buildUseCaseObservable(Void params) {
        return this.terminalDataRepository.getVersion(this.terminalInfo.getToken());
    }
}
