/*
 * Builds a ShopInfoModel from a shop info response by unwrapping its data and copying each field
 * onto a new model. The response overload delegates to the entity overload, so a null response or
 * null data yields null.
 */
package com.teldaren.data.entity.mapper;

import com.teldaren.data.entity.data_entity.ShopInfoEntity;
import com.teldaren.data.entity.reponse_entity.ShopInfoResponse;
import com.teldaren.domain.model.ShopInfoModel;

public class ShopInfoMapper {

    /**
     * Returns a fresh model, or null when the entity is null. Fields are copied as they are, with
     * no conversion.
     */
    public static ShopInfoModel transform(ShopInfoEntity shopInfoEntity) {
        ShopInfoModel shopInfoModel = null;
        if (shopInfoEntity != null) {
            shopInfoModel = new ShopInfoModel();
            shopInfoModel.setId(shopInfoEntity.getId());
            shopInfoModel.setGroupId(shopInfoEntity.getGroupId());
            // The field names differ between the two types here: the entity's nickName goes into
            // the model's WxNickName.
            shopInfoModel.setWxNickName(shopInfoEntity.getNickName());
            shopInfoModel.setLogo(shopInfoEntity.getLogo());
            shopInfoModel.setName(shopInfoEntity.getName());
            // The entity's admin phone becomes the model's general phone value.
            shopInfoModel.setPhone(shopInfoEntity.getAdminPhone());
            shopInfoModel.setCartoonImg(shopInfoEntity.getCartoonImg());
            shopInfoModel.setPosType(shopInfoEntity.getPosType());
            shopInfoModel.setBuySportsLottery(shopInfoEntity.getBuySportsLottery());
            shopInfoModel.setPaymentType(shopInfoEntity.getPaymentType());
            shopInfoModel.setSupportOrderType(shopInfoEntity.getSupportOrderType());
            shopInfoModel.setShowTableOnCaidan(shopInfoEntity.getShowTableOnCaidan());
            shopInfoModel.setCaidanImgSize(shopInfoEntity.getCaidanImgSize());
        }
        return shopInfoModel;
    }

    public static ShopInfoModel transform(ShopInfoResponse shopInfoResponse) {
        return shopInfoResponse != null ? transform(shopInfoResponse.getData()) : null;
    }

}
