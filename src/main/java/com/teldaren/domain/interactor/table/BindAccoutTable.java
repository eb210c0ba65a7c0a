/*
 * Binds an employee to a string of table ids by handing the whole Params object to the inherited
 * dataRepository and returning its Integer result as an Observable; no account token is sent.
 */
package com.teldaren.domain.interactor.table;

import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.interactor.MMBaseUseCase;
import com.google.common.base.Preconditions;

import io.reactivex.Observable;

/**
 * 绑定登录人员桌子信息
 */

public class BindAccoutTable extends MMBaseUseCase<Integer, BindAccoutTable.Params> {

    public BindAccoutTable(BusinessContractor businessContractor) {
        super(businessContractor);
    }

    @Override
    protected Observable<Integer> buildUseCaseObservable(Params params) {
        // Null Params throws NullPointerException here, before the repository is called.
        Preconditions.checkNotNull(params);
        return dataRepository.bindTableToAccount(params);
    }

    public static class Params {

        String employeeId;
        String tableIds;

        public Params(String employeeId, String tableIds) {
            this.employeeId = employeeId;
            this.tableIds = tableIds;
        }
    }
}
