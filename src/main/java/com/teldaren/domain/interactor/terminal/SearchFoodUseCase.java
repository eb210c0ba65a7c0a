/*
 * Runs a food search by unpacking an eleven-field Params and handing each field, by position, to
 * the terminal repository's searchFood. The token here comes from the caller, not from the
 * inherited terminal info.
 */
package com.teldaren.domain.interactor.terminal;

import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.interactor.MTBaseUseCase;
import com.teldaren.domain.model.terminal.SearchResultModel;
import com.google.common.base.Preconditions;

import io.reactivex.Observable;

public class SearchFoodUseCase extends MTBaseUseCase<SearchResultModel, SearchFoodUseCase.Params> {
    public SearchFoodUseCase(BusinessContractor business) {
        super(business);
    }

    @Override
    protected Observable<SearchResultModel> buildUseCaseObservable(Params params) {
        Preconditions.checkNotNull(params);
        // The argument order must match searchFood's parameter order exactly. Some neighbouring
        // fields share a type, such as url and token, which are both Strings, so swapping them
        // would still compile.
        return this.terminalDataRepository.searchFood(params.url, params.token, params.tableId, params.terminalSn, params.softwareVersion, params.groupId, params.ip, params.shopId, params.keyword, params.action_timestamp, params.shopping_cart);

    }

    public static class Params {
        String url;
        String token;
        Long tableId;
        String terminalSn;
        /**
         * The only primitive field, so it cannot be null; every other field may be null and is
         * passed on as is.
         */
        int softwareVersion;
        Long groupId;
        String ip;
        Long shopId;
        String keyword;
        Long action_timestamp;
        String shopping_cart;

        public Params(String url,String token, Long tableId, String terminalSn, int softwareVersion, Long groupId, String ip, Long shopId, String keyword, Long action_timestamp, String shopping_cart) {
        this.url = url;
        this.token = token;
        this.tableId = tableId;
            this.terminalSn = terminalSn;
            this.softwareVersion = softwareVersion;
            this.groupId = groupId;
            this.ip = ip;
            this.shopId = shopId;
            this.keyword = keyword;
            this.action_timestamp = action_timestamp;
            this.shopping_cart = shopping_cart;

        }
    }

}
