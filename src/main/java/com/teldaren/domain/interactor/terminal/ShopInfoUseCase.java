/*
 * Fetches shop details for the current terminal. It takes no input and reads the token from the
 * inherited terminalInfo at build time before calling the repository's getShopDetail.
 */
package com.teldaren.domain.interactor.terminal;

import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.interactor.MTBaseUseCase;
import com.teldaren.domain.model.terminal.ShopInfoModel;

import io.reactivex.Observable;

public class ShopInfoUseCase extends MTBaseUseCase<ShopInfoModel, Void>{
    public ShopInfoUseCase(BusinessContractor business) {
        super(business);
    }

    @Override
    protected Observable<ShopInfoModel> buildUseCaseObservable(Void param) {

        return this.terminalDataRepository.getShopDetail(this.terminalInfo.getToken());
    }
}
