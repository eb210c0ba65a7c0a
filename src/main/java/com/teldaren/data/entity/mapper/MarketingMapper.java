/*
 * Converts marketing entities, which carry coupon validity, campaign dates, coupon counts and
 * delete/stop permissions, into models. It offers a single-entity copy, a filtered collection
 * conversion, a list-response unwrapper and a helper that picks the first converted item. These
 * call down through one another, ending at the single-entity copy.
 */
package com.teldaren.data.entity.mapper;

import com.teldaren.data.entity.data_entity.MarketingEntity;
import com.teldaren.data.entity.reponse_entity.MarketingListResponse;
import com.teldaren.domain.model.MarketingModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MarketingMapper {

    /**
     * Null entity gives null. The fields are copied under matching names, so the model mirrors the
     * entity's coupon validity, campaign dates and coupon counts.
     */
    public static MarketingModel transform(MarketingEntity marketingEntity) {
        MarketingModel marketingModel = null;
        if (marketingEntity != null) {
            marketingModel = new MarketingModel();
            marketingModel.setId(marketingEntity.getId());
            marketingModel.setShopId(marketingEntity.getShopId());
            marketingModel.setCouponName(marketingEntity.getCouponName());
            marketingModel.setCouponValidPeriod(marketingEntity.getCouponValidPeriod());
            marketingModel.setCouponRelativeTime(marketingEntity.getCouponRelativeTime());
            marketingModel.setCouponRelativeDuration(marketingEntity.getCouponRelativeDuration());
            marketingModel.setCouponStartDate(marketingEntity.getCouponStartDate());
            marketingModel.setCouponEndDate(marketingEntity.getCouponEndDate());
            marketingModel.setStartDate(marketingEntity.getStartDate());
            marketingModel.setEndDate(marketingEntity.getEndDate());
            marketingModel.setStatus(marketingEntity.getStatus());
            marketingModel.setTotalCouponCount(marketingEntity.getTotalCouponCount());
            marketingModel.setVerifiedCouponCount(marketingEntity.getVerifiedCouponCount());
            marketingModel.setSendCouponCount(marketingEntity.getSendCouponCount());
            marketingModel.setCanDel(marketingEntity.getCanDel());
            marketingModel.setCanStop(marketingEntity.getCanStop());
            marketingModel.setLeftCouponCount(marketingEntity.getLeftCouponCount());
        }

        return marketingModel;
    }

    /**
     * Returns the first converted model, or null. A null response, null data or only null entries
     * leave the list null or empty, so the result is then null.
     */
    public static MarketingModel transformItem0(MarketingListResponse marketingListResponse) {
        List<MarketingModel> marketingModelList = transform(marketingListResponse);
        return (marketingModelList != null && marketingModelList.size() > 0)
                ? marketingModelList.get(0) : null;
    }

    public static List<MarketingModel> transform(Collection<MarketingEntity> marketingEntityCollection) {
        final List<MarketingModel> marketingModelList = new ArrayList<>();
        if (marketingEntityCollection != null) {
            for (MarketingEntity marketingEntity : marketingEntityCollection) {
                final MarketingModel marketingModel = transform(marketingEntity);
                // Null entities are skipped, so an input of [a, null, b] yields two models.
                if (marketingModel != null) {
                    marketingModelList.add(marketingModel);
                }
            }
        }
        return marketingModelList;
    }

    /**
     * A null response gives null rather than an empty list, which transformItem0 checks for; null
     * data gives an empty list.
     */
    public static List<MarketingModel> transform(MarketingListResponse marketingListResponse) {
        return marketingListResponse != null ? transform(marketingListResponse.getData()) : null;
    }
}
