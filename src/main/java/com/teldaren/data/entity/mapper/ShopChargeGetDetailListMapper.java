/*
 * Returns the charge detail response's data object directly as the ChargeListModel, with no
 * copying and no null check.
 */
package com.teldaren.data.entity.mapper;

import com.teldaren.data.entity.reponse_entity.ShopChargeGetDetailListResponse;
import com.teldaren.domain.model.settings.ChargeListModel;

public class ShopChargeGetDetailListMapper {

    public static ChargeListModel transform(ShopChargeGetDetailListResponse response) {
        return response.getData();
    }

}
