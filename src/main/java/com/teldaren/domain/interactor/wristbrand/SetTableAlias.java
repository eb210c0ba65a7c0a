/*
 * Use case that sends a table id and alias to the data repository's setTableAlias, together with
 * the token from the inherited account info, and emits the Integer result.
 */
package com.teldaren.domain.interactor.wristbrand;

import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.interactor.MMBaseUseCase;
import com.google.common.base.Preconditions;

import io.reactivex.Observable;

public class SetTableAlias extends MMBaseUseCase<Integer, SetTableAlias.Params> {

    public SetTableAlias(BusinessContractor businessContractor) {
        super(businessContractor);
    }

    @Override
    protected Observable<Integer> buildUseCaseObservable(Params params) {
        // A null params throws a NullPointerException before the repository is called; the two
        // strings inside are not checked.
        Preconditions.checkNotNull(params);
        return dataRepository.setTableAlias(accountInfo.getToken(), params.tableId, params.tableAlias);
    }

    /**
     * Package-private fields, so buildUseCaseObservable reads them directly.
     */
    public static class Params {
        String tableId;
        String tableAlias;

        public Params(String tableId, String tableAlias) {
            this.tableId = tableId;
            this.tableAlias = tableAlias;
        }
    }
}
