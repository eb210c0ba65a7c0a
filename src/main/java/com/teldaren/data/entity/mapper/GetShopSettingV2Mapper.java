/*
 * Copies shop settings from a response into a fresh settings model.
 */
package com.teldaren.data.entity.mapper;

import com.teldaren.data.entity.data_entity.ShopSettingsV2Entity;
import com.teldaren.data.entity.reponse_entity.ShopSettingsV2Response;
import com.teldaren.domain.model.settings.ShopSettingV2Model;

public class GetShopSettingV2Mapper {

    /**
     * Always returns a new model, even when data is null; its fields then stay at their defaults.
     * The response itself must be non-null. Payment type is stored as pay type.
     */
    public static ShopSettingV2Model transformStringEmpty(ShopSettingsV2Response mmSimpleResponse) {
        ShopSettingV2Model data = new ShopSettingV2Model();
        if (mmSimpleResponse.getData() != null) {
            ShopSettingsV2Entity entity = mmSimpleResponse.getData();
            data.setPayType(entity.getPaymentType());
            data.setBuySportsLottery(entity.getBuySportsLottery());
            data.setCartoonImg(entity.getCartoonImg());
            data.setTerminalOrderType(entity.getTerminalOrderType());
        }
        return data;
    }
}
