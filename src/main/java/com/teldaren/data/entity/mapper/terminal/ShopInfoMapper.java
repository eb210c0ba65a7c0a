/*
 * Builds a ShopInfoModel from the data object of a shop details response. Most fields are copied
 * as they are, while a few get fixed defaults when a source value is null. These are the shop id,
 * the cartoon image and the terminal order type.
 */
package com.teldaren.data.entity.mapper.terminal;

import com.teldaren.data.entity.data_entity.MTDetailsEntity;
import com.teldaren.data.entity.reponse_entity.terminal.MTDetailsResponse;
import com.teldaren.domain.model.terminal.ShopInfoModel;

public class ShopInfoMapper {
    public static ShopInfoModel transform(MTDetailsResponse mtDetailsResponse) {
        ShopInfoModel shopInfoModel = new ShopInfoModel();
        MTDetailsEntity mtDetailsEntity = mtDetailsResponse.getData();

        shopInfoModel.setId(mtDetailsEntity.getId());
        // The shop id is set to 0 when the entity's id is null, not when its shop id is null; with
        // a non-null id the entity's shop id is copied as it is, even if that value is null.
        if (mtDetailsEntity.getId() == null) {
            shopInfoModel.setShopId(0L);
        } else {
            shopInfoModel.setShopId(mtDetailsEntity.getShopId());
        }
        shopInfoModel.setShopName(mtDetailsEntity.getShopName());
        if (mtDetailsEntity.getTableId() == null){
            shopInfoModel.setTableId(null);
        }else {
            shopInfoModel.setTableId(mtDetailsEntity.getTableId());
        }
        shopInfoModel.setGroupId(mtDetailsEntity.getGroupId());

        shopInfoModel.setTableName(mtDetailsEntity.getTableName());
        shopInfoModel.setTableArea(mtDetailsEntity.getArea());

        shopInfoModel.setPosType(mtDetailsEntity.getPosType());

        shopInfoModel.setPaymentQrcodeType(mtDetailsEntity.getPaymentQrcodeType());
        shopInfoModel.setPaymentQrcode(mtDetailsEntity.getPaymentQrcode());

        shopInfoModel.setGameUrl(mtDetailsEntity.getGameUrl());

        shopInfoModel.setTableCode(mtDetailsEntity.getTableCode());
        shopInfoModel.setTableCodeType(mtDetailsEntity.getTableCodeType());
        shopInfoModel.setType(mtDetailsEntity.getType());


        //MM
        shopInfoModel.setAvatar(mtDetailsEntity.getDialogHeadImg());
        // The cartoon image is reduced to one of two strings: null gives "1", a value of 2 gives
        // "2", and any other value, e.g. 0 or 3, also gives "1".
        if (mtDetailsEntity.getCartoonImg() == null) {
            shopInfoModel.setCartoonImg("1");
        } else {
            shopInfoModel.setCartoonImg(mtDetailsEntity.getCartoonImg() == 2 ? "2" : "1");
        }

        // A null terminal order type falls back to "1"; any non-null value is copied unchanged.
        shopInfoModel.setTerminalOrderType(mtDetailsEntity.getTerminalOrderType() == null ? "1" : mtDetailsEntity.getTerminalOrderType());

        shopInfoModel.setBuySportsLottery(mtDetailsEntity.getBuySportsLottery());

        shopInfoModel.setPaymentType(mtDetailsEntity.getPaymentType());

        return shopInfoModel;
    }
}
