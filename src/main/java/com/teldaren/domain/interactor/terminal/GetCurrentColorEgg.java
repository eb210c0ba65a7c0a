/*
 * Fetches the current list of ColorEggModel entries from terminalDataRepository using the terminal
 * token from terminalInfo; the Void input is ignored, so null may be passed.
 */
package com.teldaren.domain.interactor.terminal;

import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.interactor.MTBaseUseCase;
import com.teldaren.domain.model.ColorEggModel;

import io.reactivex.Observable;

import java.util.List;

/**
 * 获取 彩蛋信息
 */

public class GetCurrentColorEgg extends MTBaseUseCase<List<ColorEggModel>, Void> {


    public GetCurrentColorEgg(BusinessContractor businessContractor) {
        super(businessContractor);
    }

    @Override
    protected Observable<List<ColorEggModel>> buildUseCaseObservable(Void aVoid) {
        return terminalDataRepository.getCurrentColorEgg(terminalInfo.getToken());
    }
}
