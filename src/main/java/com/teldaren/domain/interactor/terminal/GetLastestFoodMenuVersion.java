/*
 * Asks terminalDataRepository for the latest food menu version as a Long using a caller-supplied
 * token; a null token throws NullPointerException before the request is made.
 */
package com.teldaren.domain.interactor.terminal;

import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.interactor.MTBaseUseCase;
import com.google.common.base.Preconditions;

import io.reactivex.Observable;

/**
 * 获取菜单版本代码
 */

public class GetLastestFoodMenuVersion extends MTBaseUseCase<Long, String> {

    public GetLastestFoodMenuVersion(BusinessContractor businessContractor) {
        super(businessContractor);
    }

    @Override
    protected Observable<Long> buildUseCaseObservable(String token) {
        Preconditions.checkNotNull(token);
        return terminalDataRepository.getLastestFoodMenuVersion(token);
    }
}
