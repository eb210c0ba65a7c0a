/*
 * Looks up the tables bound to one employee and returns them as a list of AreaTableModel; the
 * employee id string is the whole input and no account token is sent.
 */
package com.teldaren.domain.interactor.table;

import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.interactor.MMBaseUseCase;
import com.teldaren.domain.model.AreaTableModel;
import com.google.common.base.Preconditions;

import io.reactivex.Observable;

import java.util.List;

/**
 * 获取绑定的服务生桌子信息
 */

public class GetBindAccoutTable extends MMBaseUseCase<List<AreaTableModel>, String> {
    public GetBindAccoutTable(BusinessContractor businessContractor) {
        super(businessContractor);
    }

    @Override
    protected Observable<List<AreaTableModel>> buildUseCaseObservable(String employeeId) {
        // A null employee id throws NullPointerException here; an empty string passes unchecked.
        Preconditions.checkNotNull(employeeId);
        return dataRepository.getBindAccountTable(employeeId);
    }
}
