/*
 * Asks the data repository to close one game by id, under the current account's token, and emits
 * the Integer result.
 */
package com.teldaren.domain.interactor.game;

import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.interactor.MMBaseUseCase;
import com.google.common.base.Preconditions;

import io.reactivex.Observable;

public class CloseGameUseCase extends MMBaseUseCase<Integer, CloseGameUseCase.Params> {

    public CloseGameUseCase(BusinessContractor businessContractor) {
        super(businessContractor);
    }

    @Override
    protected Observable<Integer> buildUseCaseObservable(CloseGameUseCase.Params params) {
        // Only the Params wrapper is null-checked, so a null gameId is handed to closeGame
        // unchanged.
        Preconditions.checkNotNull(params);
        return dataRepository.closeGame(accountInfo.getToken(), params.gameId);
    }

    public static class Params {
        Long gameId;

        public Params(Long gameId) {
            this.gameId = gameId;
        }
    }
}
