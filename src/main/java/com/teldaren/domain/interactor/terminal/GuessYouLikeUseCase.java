/*
 * Sends a recommendation or keyword search request: every Params field is spread into
 * terminalDataRepository.guesslike, which returns a SearchResultModel. All request data, the token
 * and endpoint url included, comes from the caller and none from terminalInfo.
 */
package com.teldaren.domain.interactor.terminal;

import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.interactor.MTBaseUseCase;
import com.teldaren.domain.model.terminal.SearchResultModel;
import com.google.common.base.Preconditions;

import io.reactivex.Observable;

/**
 * 猜你喜欢 or 搜索
 */

public class GuessYouLikeUseCase extends MTBaseUseCase<SearchResultModel, GuessYouLikeUseCase.Params> {


    public GuessYouLikeUseCase(BusinessContractor businessContractor) {
        super(businessContractor);
    }

    @Override
    protected Observable<SearchResultModel> buildUseCaseObservable(Params params) {
        Preconditions.checkNotNull(params);
        // The argument order differs from the constructor's: url comes first here but last in the
        // Params constructor, so adding a field means updating both lists.
        return terminalDataRepository.guesslike(params.url, params.token, params.tableId, params.terminalSn, params.softwareVersion, params.groupId, params.ip, params.shopId, params.keyword,
                params.action_timestamp, params.shopping_cart, params.food_list);
    }

    /**
     * Only Params itself is null-checked; the boxed Long fields and the strings may arrive null,
     * whereas softwareVersion, a primitive int, cannot.
     */
    public static class Params {
        String token;
        Long tableId;
        String terminalSn;
        int softwareVersion;
        Long groupId;
        String ip;
        Long shopId;
        String keyword;
        Long action_timestamp;
        String shopping_cart;
        String food_list;
        String url;

        /**
         * Twelve arguments, seven of them String, so values such as keyword, shopping_cart and
         * food_list can be swapped without a compile error.
         */
        public Params(String token, Long tableId, String terminalSn, int softwareVersion, Long groupId, String ip, Long shopId, String keyword, Long action_timestamp, String shopping_cart, String food_list,String url) {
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
            this.food_list = food_list;
            this.url = url;
        }
    }
}
