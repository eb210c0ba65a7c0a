/*
 * Fetches the full food menu as an AllFoodsInfoModel, taking the token from the caller rather than
 * terminalInfo and rejecting a null one through checkNotNull before calling
 * terminalDataRepository.
 */
package com.teldaren.domain.interactor.terminal;

import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.interactor.MTBaseUseCase;
import com.teldaren.domain.model.terminal.AllFoodsInfoModel;
import com.google.common.base.Preconditions;

import io.reactivex.Observable;

public class GetAllFoodsMenuUseCase extends MTBaseUseCase<AllFoodsInfoModel, String> {
    public GetAllFoodsMenuUseCase(BusinessContractor businessContractor) {
        super(businessContractor);
    }

    @Override
    protected Observable<AllFoodsInfoModel> buildUseCaseObservable(String token) {
        Preconditions.checkNotNull(token);
        return terminalDataRepository.getAllFoodsMenu(token);
    }
}
