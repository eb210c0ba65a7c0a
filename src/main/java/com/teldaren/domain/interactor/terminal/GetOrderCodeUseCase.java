/*
 * Fetches order codes as an insertion-ordered LinkedHashMap of string pairs, passing the caller's
 * token straight to terminalDataRepository.
 */
package com.teldaren.domain.interactor.terminal;

import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.interactor.MTBaseUseCase;

import io.reactivex.Observable;

import java.util.LinkedHashMap;

/**
 * 获取订单code
 */

public class GetOrderCodeUseCase extends MTBaseUseCase<LinkedHashMap<String, String>, String> {
    public GetOrderCodeUseCase(BusinessContractor businessContractor) {
        super(businessContractor);
    }

    /**
     * Declared public, unlike the protected overrides in the sibling use cases, and the token is
     * not null-checked.
     */
    @Override
    public Observable<LinkedHashMap<String, String>> buildUseCaseObservable(String token) {
        return terminalDataRepository.getOrderCode(token);
    }
}
