/*
 * Deletes an employee account by passing the given String unchanged, with the current account
 * token, to the repository, which returns an Observable of an Integer result.
 */
package com.teldaren.domain.interactor.account_employee;

import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.interactor.MMBaseUseCase;
import com.google.common.base.Preconditions;

import io.reactivex.Observable;

public class DelEmployeeAccount extends MMBaseUseCase<Integer, String> {

    public DelEmployeeAccount(BusinessContractor businessContractor) {
        super(businessContractor);
    }

    @Override
    protected Observable<Integer> buildUseCaseObservable(String params) {

        // A null argument throws NullPointerException before any repository call is made.
        Preconditions.checkNotNull(params);

        return dataRepository.delEmployeeAccount(accountInfo.getToken(), params);
    }
}
