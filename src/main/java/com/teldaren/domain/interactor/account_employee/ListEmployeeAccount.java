/*
 * Fetches the employee account list for the current account token; the Void parameter is ignored,
 * and the repository's Observable of EmployeeAccountModel lists is returned as is.
 */
package com.teldaren.domain.interactor.account_employee;

import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.interactor.MMBaseUseCase;
import com.teldaren.domain.model.EmployeeAccountModel;

import io.reactivex.Observable;

import java.util.List;

public class ListEmployeeAccount extends MMBaseUseCase<List<EmployeeAccountModel>, Void> {
    public ListEmployeeAccount(BusinessContractor businessContractor) {
        super(businessContractor);
    }

    @Override
    protected Observable<List<EmployeeAccountModel>> buildUseCaseObservable(Void nothing) {
        return dataRepository.getEmployeeList(accountInfo.getToken());
    }
}
