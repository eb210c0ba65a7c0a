/*
 * Maps a shop settings response onto a ShopInfoModel.Settings that carries the call-service,
 * coupon-info and open-table notice values. The response overload unwraps the data and delegates,
 * so a null response or null data gives null.
 */
package com.teldaren.data.entity.mapper;

import com.teldaren.data.entity.data_entity.ShopSettingsEntity;
import com.teldaren.data.entity.reponse_entity.ShopSettingsResponse;
import com.teldaren.domain.model.ShopInfoModel;

public class ShopSettingsMapper {

    /**
     * Only these three notice values are copied, and each is passed through unchanged.
     */
    public static ShopInfoModel.Settings transform(ShopSettingsEntity shopSettingsEntity) {
        ShopInfoModel.Settings settings = null;
        if (shopSettingsEntity != null) {
            settings = new ShopInfoModel.Settings();
            settings.setCallServiceNotice(shopSettingsEntity.getCallServiceNotice());
            settings.setCouponInfoNotice(shopSettingsEntity.getCouponInfoNotice());
            settings.setOpenTableNotice(shopSettingsEntity.getOpenTableNotice());
        }
        return settings;
    }

    public static ShopInfoModel.Settings transform(ShopSettingsResponse shopSettingsResponse) {
        return shopSettingsResponse != null ? transform(shopSettingsResponse.getData()) : null;
    }
}
