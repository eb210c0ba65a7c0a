/*
 * Builds a balance model from the total fee in the response's data, returning null when the
 * response or its data is null.
 */
package com.teldaren.data.entity.mapper;

import com.teldaren.data.entity.reponse_entity.GetBalanceResponse;
import com.teldaren.domain.model.settings.GetBalanceModel;

public class GetBalanceMapper {

    public static GetBalanceModel transform(GetBalanceResponse getBalanceResponse) {
        GetBalanceModel data = null;
        if (getBalanceResponse != null && getBalanceResponse.getData() != null) {
            data = new GetBalanceModel(getBalanceResponse.getData().getTotalFee());
        }
        return data;
    }
}
