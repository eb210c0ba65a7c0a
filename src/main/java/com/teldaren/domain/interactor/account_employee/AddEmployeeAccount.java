/*
 * Adds an employee account: the name and phone from Params go to the repository with the token
 * from the inherited account info, and the returned Observable emits the repository's Integer
 * result.
 */
package com.teldaren.domain.interactor.account_employee;

import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.interactor.MMBaseUseCase;
import com.google.common.base.Preconditions;

import io.reactivex.Observable;

public class AddEmployeeAccount extends MMBaseUseCase<Integer, AddEmployeeAccount.Params> {
    public AddEmployeeAccount(BusinessContractor businessContractor) {
        super(businessContractor);
    }

    @Override
    protected Observable<Integer> buildUseCaseObservable(Params params) {

        // A null params throws NullPointerException here; the name and phone inside it are not
        // checked.
        Preconditions.checkNotNull(params);

        return dataRepository.addEmployeeAccount(accountInfo.getToken(), params.name, params.phone);
    }

    public static class Params {
        String phone;
        String name;

        /**
         * Takes phone before name, while the repository call receives name first.
         */
        public Params(String phone, String name) {
            this.phone = phone;
            this.name = name;
        }
    }
}
