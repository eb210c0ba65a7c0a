/*
 * Lombok bean for a coupon: its code and name, a validity window or day count, source, status and
 * remaining count, all boxed and nullable.
 */
package com.teldaren.domain.model;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class CouponModel {

    String couponCode;
    String couponName;
    Long startDateTime;
    Long endDateTime;
    Integer sourceType;
    Integer status;
    Long couponId;
    Integer remainCount;
    Integer validType;
    Integer validDays;
}
