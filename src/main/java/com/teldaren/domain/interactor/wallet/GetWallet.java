/*
 * Use case that takes no input and returns the wallet model stream from the inherited data
 * repository's getWallet call.
 */
package com.teldaren.domain.interactor.wallet;

import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.interactor.MMBaseUseCase;
import com.teldaren.domain.model.WalletModel;

import io.reactivex.Observable;

public class GetWallet extends MMBaseUseCase<WalletModel, Void> {

    public GetWallet(BusinessContractor businessContractor) {
        super(businessContractor);
    }

    @Override
    protected Observable<WalletModel> buildUseCaseObservable(Void params) {
        return dataRepository.getWallet();
    }
}
