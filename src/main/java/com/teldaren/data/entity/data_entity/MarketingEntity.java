/*
 * Holds a shop's coupon campaign settings, date ranges, status and counts; Lombok adds setters and
 * toString while getters are written by hand. With no equals or hashCode, instances compare by
 * identity. Every field is a wrapper type or String, so an unset value reads back as null and
 * unboxing it throws NullPointerException.
 */
package com.teldaren.data.entity.data_entity;

import lombok.Setter;
import lombok.ToString;

@Setter
@ToString
public class MarketingEntity {

    private Long id;
    private Long shopId;
    private String couponName;
    /**
     * Both this period and the relative time and duration fields are stored alongside the fixed
     * coupon dates; nothing here checks which one applies.
     */
    private Integer couponValidPeriod;
    private Integer couponRelativeTime;
    private Integer couponRelativeDuration;
    /**
     * The coupon date pair is kept separate from the startDate and endDate pair below.
     */
    private Long couponStartDate;
    private Long couponEndDate;
    private Long startDate;
    private Long endDate;
    private Integer status;
    private Integer totalCouponCount;
    private Integer verifiedCouponCount;
    private Integer sendCouponCount;

    /**
     * These are Integer flags rather than booleans, so an unset value stays null instead of false.
     */
    private Integer canDel;
    private Integer canStop;
    /**
     * Stored on its own; nothing here derives it from the other coupon counts.
     */
    private Integer leftCouponCount;

    public Long getId() {
        return id;
    }

    public Long getShopId() {
        return shopId;
    }

    public String getCouponName() {
        return couponName;
    }

    public Integer getCouponValidPeriod() {
        return couponValidPeriod;
    }

    public Integer getCouponRelativeTime() {
        return couponRelativeTime;
    }

    public Integer getCouponRelativeDuration() {
        return couponRelativeDuration;
    }

    public Long getCouponStartDate() {
        return couponStartDate;
    }

    public Long getCouponEndDate() {
        return couponEndDate;
    }

    public Long getStartDate() {
        return startDate;
    }

    public Long getEndDate() {
        return endDate;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getTotalCouponCount() {
        return totalCouponCount;
    }

    public Integer getVerifiedCouponCount() {
        return verifiedCouponCount;
    }

    public Integer getSendCouponCount() {
        return sendCouponCount;
    }

    public Integer getCanDel() {
        return canDel;
    }

    public Integer getCanStop() {
        return canStop;
    }

    public Integer getLeftCouponCount() {
        return leftCouponCount;
    }
}
