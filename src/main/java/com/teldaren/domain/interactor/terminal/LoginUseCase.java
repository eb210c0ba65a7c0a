/*
 * Logs the terminal in by passing a Params that holds only its serial to
 * terminalDataRepository.login; it extends BaseUseCase rather than MTBaseUseCase, and its result
 * type is String.
 */
package com.teldaren.domain.interactor.terminal;

import com.teldaren.domain.interactor.BaseUseCase;
import com.teldaren.domain.interactor.BusinessContractor;

import io.reactivex.Observable;

/**
 * 登录动作
 */

public class LoginUseCase extends BaseUseCase<String, LoginUseCase.Params> {

    public LoginUseCase(BusinessContractor businessContractor) {
        super(businessContractor);
    }

    @Override
    protected Observable buildUseCaseObservable(Params params) {
        return terminalDataRepository.login(params);
    }

    public static class Params {
        public String terminalSn;

        public Params(String terminalSn) {
            this.terminalSn = terminalSn;
        }
    }
}
