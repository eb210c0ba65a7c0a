/*
 * Fetches one page of games for the current account from the data repository and emits that page
 * as a List of GameModel.
 */
package com.teldaren.domain.interactor.game;

import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.interactor.MMBaseUseCase;
import com.teldaren.domain.model.GameModel;
import com.google.common.base.Preconditions;

import io.reactivex.Observable;

import java.util.List;

/**
 * 获取游戏列表
 * 参数：pageNo,pageSize
 * 输出：List<GameModel>
 */
public class GetGameList extends MMBaseUseCase<List<GameModel>, GetGameList.Params> {

    public GetGameList(BusinessContractor businessContractor) {
        super(businessContractor);
    }

    @Override
    protected Observable<List<GameModel>> buildUseCaseObservable(Params params) {
        Preconditions.checkNotNull(params);
        // pageNo and pageSize are primitive ints, so they can never be null, but they are
        // forwarded without a range check, so zero or negative values reach the repository.
        return dataRepository.getGameList(accountInfo.getToken(), params.pageNo, params.pageSize);
    }

    public static class Params {
        int pageNo;
        int pageSize;

        public Params(int pageNo, int pageSize) {
            this.pageNo = pageNo;
            this.pageSize = pageSize;
        }
    }
}
