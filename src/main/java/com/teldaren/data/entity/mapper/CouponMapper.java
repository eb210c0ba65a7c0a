/*
 * Converts coupon entities to coupon models: singly, as a filtered list, or by unwrapping a detail
 * response or a list response. The single-entity form is also what ColorEggMapper uses for the
 * coupon nested in a color egg.
 */
package com.teldaren.data.entity.mapper;

import com.teldaren.data.entity.data_entity.CouponEntity;
import com.teldaren.data.entity.reponse_entity.CouponDetailsReponse;
import com.teldaren.data.entity.reponse_entity.CouponListResponseWhenNewColorEgg;
import com.teldaren.domain.model.CouponModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CouponMapper {

    /**
     * Null entity gives null. The entity id becomes the coupon id and the left count becomes the
     * remain count; the other fields are copied under matching names.
     */
    public static CouponModel transform(CouponEntity couponEntity) {
        CouponModel couponModel = null;
        if (couponEntity != null) {
            couponModel = new CouponModel();
            couponModel.setCouponCode(couponEntity.getCouponCode());
            couponModel.setCouponName(couponEntity.getCouponName());
            couponModel.setEndDateTime(couponEntity.getEndDateTime());
            couponModel.setStartDateTime(couponEntity.getStartDateTime());
            couponModel.setSourceType(couponEntity.getSourceType());
            couponModel.setStatus(couponEntity.getStatus());
            couponModel.setCouponId(couponEntity.getId());
            couponModel.setRemainCount(couponEntity.getLeftCount());
            couponModel.setValidType(couponEntity.getValidType());
            couponModel.setValidDays(couponEntity.getValidDays());
        }

        return couponModel;
    }

    /**
     * A null response and null data both give null.
     */
    public static CouponModel transform(CouponDetailsReponse couponDetailsReponse) {
        return couponDetailsReponse != null ? transform(couponDetailsReponse.getData()) : null;
    }

    public static List<CouponModel> transform(Collection<CouponEntity> couponEntityCollection) {
        final List<CouponModel> couponModelList = new ArrayList<>();
        if (couponEntityCollection != null) {
            for (CouponEntity couponEntity : couponEntityCollection) {
                final CouponModel couponModel = transform(couponEntity);
                // Null entities are skipped, so the output can be shorter than the input.
                if (couponModel != null) {
                    couponModelList.add(couponModel);
                }
            }
        }
        return couponModelList;
    }

    /**
     * A null response gives null, while null data gives an empty list rather than null.
     */
    public static List<CouponModel> transform(CouponListResponseWhenNewColorEgg couponListResponseWhenNewColorEgg) {
        return couponListResponseWhenNewColorEgg != null ? transform(couponListResponseWhenNewColorEgg.getData()) : null;
    }

}
