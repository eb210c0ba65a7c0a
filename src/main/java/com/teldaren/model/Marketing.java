/*
 * Converts coupon marketing records between the domain-layer MarketingModel and this serializable
 * view object, renaming several fields on the way. transform builds a Marketing from one model or
 * a list from a collection. toMarketingModel reverses the mapping with the same field pairs, so a
 * round trip carries all seventeen fields back under their model names. No state is kept between
 * calls, and each conversion allocates a new target.
 */
package com.teldaren.model;

import com.teldaren.domain.model.MarketingModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * Lombok supplies the no-argument constructor and every getter and setter. Both conversions go
 * through these accessors, including toMarketingModel on this object's own side.
 */
@NoArgsConstructor
@Getter
@Setter
public class Marketing implements Serializable {
    /**
     * Two int constants, 0 and 1. The conversions copy couponValidType unchanged and never compare
     * it against either value.
     */
    public static final int VALID_TYPE_FIXED = 0;
    public static final int VALID_TYPE_RELATIVE = 1;

    private Long id;
    private Long shopId;
    private String couponName;
    /**
     * Paired with the model's couponValidPeriod in both directions.
     */
    private Integer couponValidType;
    /**
     * Paired with the model's couponRelativeTime; the next field pairs with
     * couponRelativeDuration.
     */
    private Integer couponTakeEffectTime;
    private Integer couponValidDuration;
    /**
     * Paired with couponStartDate and couponEndDate, while sendStartDate and sendEndDate below
     * pair with the model's plain startDate and endDate.
     */
    private Long couponValidStartDate;
    private Long couponValidEndDate;
    private Long sendStartDate;
    private Long sendEndDate;
    private Integer status;
    private Integer totalCouponCount;
    private Integer verifiedCouponCount;
    private Integer sendCouponCount;
    private Integer canDel;
    private Integer canStop;
    /**
     * Copied from the model as given; nothing in this class derives it from the total, sent or
     * verified counts.
     */
    private Integer leftCouponCount;

    @Override
    public String toString() {
        return "Marketing(id=" + this.getId() + ", shopId=" + this.getShopId() +
                ", couponName=" + this.getCouponName() + ", couponValidType=" + this.getCouponValidType() +
                ", couponTakeEffectTime=" + this.getCouponTakeEffectTime() +
                ", couponValidDuration=" + this.getCouponValidDuration() +
                ", couponValidStartDate=" + this.getCouponValidStartDate() +
                ", couponValidEndDate=" + this.getCouponValidEndDate() + ", sendStartDate=" + this.getSendStartDate() +
                ", sendEndDate=" + this.getSendEndDate() + ", status=" + this.getStatus() +
                ", totalCouponCount=" + this.getTotalCouponCount() +
                ", verifiedCouponCount=" + this.getVerifiedCouponCount() +
                ", sendCouponCount=" + this.getSendCouponCount() + ", canDel=" + this.getCanDel() +
                ", canStop=" + this.getCanStop() + ", leftCouponCount=" + this.getLeftCouponCount() + ")";
    }


    /**
     * Renames as it copies, for example the model's getStartDate value lands in sendStartDate and
     * getCouponStartDate lands in couponValidStartDate. A null model returns null, so the
     * collection overload can skip it.
     */
    public static Marketing transform(MarketingModel marketingModel) {
        Marketing marketing = null;
        if (marketingModel != null) {
            marketing = new Marketing();
            marketing.setId(marketingModel.getId());
            marketing.setShopId(marketingModel.getShopId());
            marketing.setCouponName(marketingModel.getCouponName());
            marketing.setCouponValidType(marketingModel.getCouponValidPeriod());
            marketing.setCouponTakeEffectTime(marketingModel.getCouponRelativeTime());
            marketing.setCouponValidDuration(marketingModel.getCouponRelativeDuration());
            marketing.setCouponValidStartDate(marketingModel.getCouponStartDate());
            marketing.setCouponValidEndDate(marketingModel.getCouponEndDate());
            marketing.setSendStartDate(marketingModel.getStartDate());
            marketing.setSendEndDate(marketingModel.getEndDate());
            marketing.setStatus(marketingModel.getStatus());
            marketing.setTotalCouponCount(marketingModel.getTotalCouponCount());
            marketing.setVerifiedCouponCount(marketingModel.getVerifiedCouponCount());
            marketing.setSendCouponCount(marketingModel.getSendCouponCount());
            marketing.setCanDel(marketingModel.getCanDel());
            marketing.setCanStop(marketingModel.getCanStop());
            marketing.setLeftCouponCount(marketingModel.getLeftCouponCount());
        }
        return marketing;
    }

    /**
     * A null collection returns null, while an empty one returns an empty list. Null elements are
     * left out and the rest keep iteration order, so [a, null] yields a one-element list.
     */
    public static List<Marketing> transform(Collection<MarketingModel> marketingModelCollection) {
        List<Marketing> marketingList = null;
        if (marketingModelCollection != null) {
            marketingList = new ArrayList<>();
            for (MarketingModel marketingModel : marketingModelCollection) {
                Marketing marketing = transform(marketingModel);
                if (marketing != null) {
                    marketingList.add(marketing);
                }
            }
        }
        return marketingList;
    }

    /**
     * Reads each value through its getter and writes it under the same pairing transform uses in
     * reverse, for example sendEndDate goes to setEndDate. It always returns a new model, even
     * when every field is null.
     */
    public MarketingModel toMarketingModel() {
        MarketingModel marketingModel = new MarketingModel();
        marketingModel.setId(this.getId());
        marketingModel.setShopId(this.getShopId());
        marketingModel.setCouponName(this.getCouponName());
        marketingModel.setCouponValidPeriod(this.getCouponValidType());
        marketingModel.setCouponRelativeTime(this.getCouponTakeEffectTime());
        marketingModel.setCouponRelativeDuration(this.getCouponValidDuration());
        marketingModel.setCouponStartDate(this.getCouponValidStartDate());
        marketingModel.setCouponEndDate(this.getCouponValidEndDate());
        marketingModel.setStartDate(this.getSendStartDate());
        marketingModel.setEndDate(this.getSendEndDate());
        marketingModel.setStatus(this.getStatus());
        marketingModel.setTotalCouponCount(this.getTotalCouponCount());
        marketingModel.setVerifiedCouponCount(this.getVerifiedCouponCount());
        marketingModel.setSendCouponCount(this.getSendCouponCount());
        marketingModel.setCanDel(this.getCanDel());
        marketingModel.setCanStop(this.getCanStop());
        marketingModel.setLeftCouponCount(this.getLeftCouponCount());

        return marketingModel;
    }
}
