/*
 * Lombok bean holding a color egg's settings: status, date and time windows, join limits, tables,
 * texts, media, display options and coupon counts.
 */
package com.teldaren.domain.model;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class ColorEggModel {

    Long id;
    String name;
    Integer status;
    Integer timeStatus;
    Long startDate;
    Long endDate;
    Integer startTime;
    Integer endTime;
    String cycles;
    Integer minConsumeCount;
    Integer allowJoinCount;
    String placeTables;
    String guideText;
    String keyword;
    Integer type;
    /**
     * The embedded coupon object and the couponId below are stored separately, and nothing here
     * keeps them in step.
     */
    CouponModel coupon;
    Integer maxCouponCount;
    Integer remainCouponCount;
    String currentIdea;
    String mediaUrl;
    Long couponId;
    Integer templateType;
    Integer fontSize;
}
