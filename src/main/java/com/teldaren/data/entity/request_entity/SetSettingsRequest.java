/*
 * Token-bearing request carrying three shop notice flags, copied from a ShopInfoModel.Settings
 * when the request is built.
 */
package com.teldaren.data.entity.request_entity;

import com.teldaren.data.entity.request_entity.base.MMBaseRequest;
import com.teldaren.domain.model.ShopInfoModel;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class SetSettingsRequest extends MMBaseRequest {
    private Integer callServiceNotice;
    private Integer openTableNotice;
    private Integer couponInfoNotice;

    public SetSettingsRequest(String token, ShopInfoModel.Settings settings) {
        super(token);
        // A null settings argument throws here. Each flag is an Integer, so a null value on
        // settings is copied as null.
        callServiceNotice = settings.getCallServiceNotice();
        openTableNotice = settings.getOpenTableNotice();
        couponInfoNotice = settings.getCouponInfoNotice();
    }
}
