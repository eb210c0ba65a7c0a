/*
 * Sends an edited GameModel to the data repository with the account token and emits the Integer it
 * gets back.
 */
package com.teldaren.domain.interactor.game;

import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.interactor.MMBaseUseCase;
import com.teldaren.domain.model.GameModel;
import com.google.common.base.Preconditions;

import io.reactivex.Observable;

/**
 * 更新游戏信息
 * 参数：GameModel
 */
public class UpdateGameUseCase extends MMBaseUseCase<Integer, UpdateGameUseCase.Params> {
    public UpdateGameUseCase(BusinessContractor businessContractor) {
        super(businessContractor);
    }

    @Override
    protected Observable<Integer> buildUseCaseObservable(UpdateGameUseCase.Params params) {
        // A null Params is rejected with NullPointerException, while the GameModel inside is
        // passed on as is, even when it is null.
        Preconditions.checkNotNull(params);
        return dataRepository.updateGame(accountInfo.getToken(), params.gameModel);
    }

    public static class Params {
        GameModel gameModel;

        public Params(GameModel gameModel) {
            this.gameModel = gameModel;
        }
    }
}
