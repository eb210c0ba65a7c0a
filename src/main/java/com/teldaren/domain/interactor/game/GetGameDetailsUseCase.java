/*
 * Loads one game's details from the data repository and emits them as a GameModel.
 */
package com.teldaren.domain.interactor.game;

import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.interactor.MMBaseUseCase;
import com.teldaren.domain.model.GameModel;
import com.google.common.base.Preconditions;

import io.reactivex.Observable;

public class GetGameDetailsUseCase extends MMBaseUseCase<GameModel, GetGameDetailsUseCase.Params> {

    public GetGameDetailsUseCase(BusinessContractor businessContractor) {
        super(businessContractor);
    }

    @Override
    protected Observable<GameModel> buildUseCaseObservable(Params params) {
        Preconditions.checkNotNull(params);
        // Unlike closeGame and getGameList, this call takes the game id first and the account
        // token second.
        return dataRepository.getGameDetails(params.gameId, accountInfo.getToken());
    }

    /**
     * Params only wraps the id, and a null gameId is not rejected anywhere in this class.
     */
    public static class Params {
        Long gameId;

        public Params(Long gameId) {
            this.gameId = gameId;
        }
    }
}
