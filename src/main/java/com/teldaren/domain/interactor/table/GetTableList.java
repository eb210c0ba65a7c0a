/*
 * Fetches table information for the shop as a single TableInfoModel using only the account token
 * from accountInfo; the Void argument is never read, so null is accepted.
 */
package com.teldaren.domain.interactor.table;

import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.interactor.MMBaseUseCase;
import com.teldaren.domain.model.TableInfoModel;

import io.reactivex.Observable;

/**
 * 获取shop 底下的 table 信息
 */

public class GetTableList extends MMBaseUseCase<TableInfoModel, Void> {

    public GetTableList(BusinessContractor businessContractor) {
        super(businessContractor);
    }

    @Override
    protected Observable<TableInfoModel> buildUseCaseObservable(Void aVoid) {
        return dataRepository.getTableList(accountInfo.getToken());
    }
}
