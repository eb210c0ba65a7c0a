/*
 * Mutable record of one coupon marketing campaign: coupon name and validity, campaign dates and
 * status, coupon counters and permission flags, with Lombok accessors.
 */
package com.teldaren.domain.model;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class MarketingModel {
    private Long id;
    private Long shopId;
    private String couponName;//优惠券名称
    private Integer couponValidPeriod;//优惠券有效期
    private Integer couponRelativeTime;
    private Integer couponRelativeDuration;
    private Long couponStartDate;//优惠券开始时间
    private Long couponEndDate;//优惠券结束时间
    private Long startDate;//营销开始时间
    private Long endDate;//营销结束时间
    private Integer status;//营销状态
    private Integer totalCouponCount;//优惠券总数
    private Integer verifiedCouponCount;//已核销数
    private Integer sendCouponCount;//已发放数量
    /**
     * These flags are Integers rather than booleans, so a null value is possible.
     */
    private Integer canDel;//是否可删除
    private Integer canStop;//是否可停止
    private Integer leftCouponCount;//优惠券剩余数量
}
