/*
 * Fetches a GrammerModel from terminalDataRepository using a url and shop, group and type strings,
 * without any account token, and it extends MTBaseUseCase rather than MMBaseUseCase.
 */
package com.teldaren.domain.interactor.grammer;

import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.interactor.MTBaseUseCase;
import com.teldaren.domain.model.GrammerModel;
import com.google.common.base.Preconditions;

import io.reactivex.Observable;

/**
 * 获取Grammer数据
 * 参数：url, shop_id, group_id, type
 * 输出：GrammerModel
 */
public class GetGrammer extends MTBaseUseCase<GrammerModel, GetGrammer.Params> {

    public GetGrammer(BusinessContractor contractor) {
        super(contractor);
    }

    @Override
    protected Observable<GrammerModel> buildUseCaseObservable(GetGrammer.Params params) {
        Preconditions.checkNotNull(params);
        // The four strings go through in constructor order (url, shop_id, group_id, type) and none
        // is null-checked, so two swapped arguments at the call site still compile but send the
        // wrong values.
        return terminalDataRepository.getGrammer(params.url, params.shop_id, params.group_id, params.type);
    }

    public static class Params {

        String url;

        String shop_id;

        String group_id;

        String type;

        public Params(String url, String shop_id, String group_id, String type) {
            this.url = url;
            this.shop_id = shop_id;
            this.group_id = group_id;
            this.type = type;
        }
    }
}
