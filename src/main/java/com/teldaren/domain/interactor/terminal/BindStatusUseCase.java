/*
 * Generic use case on MTBaseUseCase whose result and parameter types T and Params are left to the
 * caller, plus a nested Params class pairing a serial code with a token.
 */
package com.teldaren.domain.interactor.terminal;

import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.interactor.MTBaseUseCase;

import io.reactivex.Observable;

/**
 * 绑定状态
 */

public class BindStatusUseCase<T, Params> extends MTBaseUseCase<T, Params> {

    public BindStatusUseCase(BusinessContractor businessContractor) {
        super(businessContractor);
    }

    @Override
    protected Observable buildUseCaseObservable(Object o) {
        return null;
    }

    /**
     * Both fields are public and set only through the constructor.
     */
    public static class Params {
        public String snCode;
        public String token;

        public Params(String snCode, String token) {
            this.snCode = snCode;
            this.token = token;
        }
    }
}
