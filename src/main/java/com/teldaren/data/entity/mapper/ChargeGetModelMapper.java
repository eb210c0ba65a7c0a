/*
 * Hands back whatever the response's data holds, with no mapping step; the response must be
 * non-null.
 */
package com.teldaren.data.entity.mapper;

import com.teldaren.data.entity.reponse_entity.ShopChargeGetSettingsResponse;
import com.teldaren.domain.model.settings.ChargeGetModel;

public class ChargeGetModelMapper {

    public static ChargeGetModel transform(ShopChargeGetSettingsResponse shopInfoResponse) {
        return shopInfoResponse.getData();
    }
}
