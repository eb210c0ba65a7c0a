/*
 * Asks the terminal repository for a Long result tied to a keyword and a color egg id that the
 * caller supplies in Params.
 */
package com.teldaren.domain.interactor.terminal;

import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.interactor.MTBaseUseCase;
import com.google.common.base.Preconditions;

import io.reactivex.Observable;

public class QueryWinColorEgg extends MTBaseUseCase<Long, QueryWinColorEgg.Params>  {
    public QueryWinColorEgg(BusinessContractor business) {
        super(business);
    }

    @Override
    protected Observable<Long> buildUseCaseObservable(Params params) {
        Preconditions.checkNotNull(params);
        // The token comes from the inherited terminalInfo at build time, not from Params, so it is
        // whatever token that shared object holds when the use case runs.
        return this.terminalDataRepository.queryWinColorEgg(this.terminalInfo.getToken(), params.keyword, params.colorEggId);

    }

    public static class Params {
        String keyword;
        Long colorEggId;

        public Params(String keyword, Long colorEggId){
            this.keyword = keyword;
            this.colorEggId = colorEggId;
        }
    }
}
