/*
 * Converts color egg entities to models for detail, list and current-egg responses. Single
 * entities are copied field by field, and the nested coupon is converted through CouponMapper. The
 * collection method builds lists from single entities, and the response wrappers unwrap their data
 * and delegate.
 */
package com.teldaren.data.entity.mapper;

import com.teldaren.data.entity.data_entity.ColorEggEntity;
import com.teldaren.data.entity.reponse_entity.ColorEggDetailsResponse;
import com.teldaren.data.entity.reponse_entity.ColorEggListResponse;
import com.teldaren.data.entity.reponse_entity.terminal.GetCurrentColorEggResponse;
import com.teldaren.domain.model.ColorEggModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ColorEggMapper {

    /**
     * Returns null for null input. A few fields are renamed along the way: period becomes cycles,
     * table names become place tables, guidance becomes guide text and thought becomes current
     * idea.
     */
    public static ColorEggModel transform(ColorEggEntity colorEggEntity) {
        ColorEggModel colorEggModel = null;
        if (colorEggEntity != null) {
            colorEggModel = new ColorEggModel();
            colorEggModel.setId(colorEggEntity.getId());
            colorEggModel.setName(colorEggEntity.getName());
            colorEggModel.setStatus(colorEggEntity.getStatus());
            colorEggModel.setTimeStatus(colorEggEntity.getTimeStatus());
            colorEggModel.setStartDate(colorEggEntity.getStartDate());
            colorEggModel.setEndDate(colorEggEntity.getEndDate());
            colorEggModel.setStartTime(colorEggEntity.getStartTime());
            colorEggModel.setEndTime(colorEggEntity.getEndTime());
            colorEggModel.setCycles(colorEggEntity.getPeriod());
            colorEggModel.setMinConsumeCount(colorEggEntity.getMinConsumeCount());
            colorEggModel.setAllowJoinCount(colorEggEntity.getAllowJoinCount());
            colorEggModel.setPlaceTables(colorEggEntity.getTableNames());
            colorEggModel.setGuideText(colorEggEntity.getGuidance());
            colorEggModel.setKeyword(colorEggEntity.getKeyword());
            colorEggModel.setType(colorEggEntity.getType());
            // CouponMapper returns null for a missing coupon, so the model's coupon is left null
            // instead of the mapping failing.
            colorEggModel.setCoupon(CouponMapper.transform(colorEggEntity.getCoupon()));
            colorEggModel.setMaxCouponCount(colorEggEntity.getMaxCouponCount());
            colorEggModel.setRemainCouponCount(colorEggEntity.getRemainCouponCount());
            colorEggModel.setCurrentIdea(colorEggEntity.getThought());
            colorEggModel.setMediaUrl(colorEggEntity.getMediaUrl());
            colorEggModel.setTemplateType(colorEggEntity.getTemplateType());
            colorEggModel.setFontSize(colorEggEntity.getFontSize());
        }


        return colorEggModel;
    }

    /**
     * A null response gives null, and null data inside it also gives null through the
     * single-entity method.
     */
    public static ColorEggModel transform(ColorEggDetailsResponse colorEggDetailsResponse) {
        return colorEggDetailsResponse != null ? transform(colorEggDetailsResponse.getData()) : null;
    }

    public static List<ColorEggModel> transform(Collection<ColorEggEntity> colorEggEntityCollection) {
        final List<ColorEggModel> colorEggModelList = new ArrayList<>();
        if (colorEggEntityCollection != null) {
            for (ColorEggEntity colorEggEntity : colorEggEntityCollection) {
                final ColorEggModel colorEggModel = transform(colorEggEntity);
                // Null entities are dropped, so three entities with one null among them produce a
                // two-item list.
                if (colorEggModel != null) {
                    colorEggModelList.add(colorEggModel);
                }
            }
        }
        return colorEggModelList;
    }

    /**
     * A null response gives null, but null data gives an empty list.
     */
    public static List<ColorEggModel> transform(ColorEggListResponse colorEggListResponse) {
        return colorEggListResponse != null ? transform(colorEggListResponse.getData()) : null;
    }

    /**
     * The current-egg response carries a collection, so the result is a list, possibly empty, not
     * a single model; a null response gives null.
     */
    public static List<ColorEggModel> transform(GetCurrentColorEggResponse getCurrentColorEggResponse) {
        return getCurrentColorEggResponse != null ? transform(getCurrentColorEggResponse.getData()) : null;
    }
}
