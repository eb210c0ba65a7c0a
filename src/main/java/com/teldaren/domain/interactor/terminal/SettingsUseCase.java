/*
 * Fetches platform settings by passing the String input straight to the terminal repository's
 * getPlatformSettings. Nothing is checked or added, and the repository observable is returned
 * unchanged.
 */
package com.teldaren.domain.interactor.terminal;

import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.interactor.MTBaseUseCase;
import com.teldaren.domain.model.terminal.SettingsModel;

import io.reactivex.Observable;

public class SettingsUseCase extends MTBaseUseCase<SettingsModel, String> {
    public SettingsUseCase(BusinessContractor business) {
        super(business);
    }

    @Override
    protected Observable buildUseCaseObservable(String params) {
        return this.terminalDataRepository.getPlatformSettings(params);
    }
}
