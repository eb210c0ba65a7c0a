/*
 * Fetches the table bill status from the terminal repository. It takes no input, so the Void
 * parameter can only be null and is ignored, and the repository observable is returned as is.
 */
package com.teldaren.domain.interactor.terminal;

import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.interactor.MTBaseUseCase;
import com.teldaren.domain.model.terminal.QueryTableBillStatusModel;

import io.reactivex.Observable;

public class QueryBillStatusUseCase extends MTBaseUseCase<QueryTableBillStatusModel, Void> {

    public QueryBillStatusUseCase(BusinessContractor business) {
        super(business);
    }
    @Override
    protected Observable<QueryTableBillStatusModel> buildUseCaseObservable(Void params) {
        return this.terminalDataRepository.queryTableBillStatus();
    }
}
