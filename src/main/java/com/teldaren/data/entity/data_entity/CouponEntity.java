package com.teldaren.data.entity.data_entity;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 优惠券
 */
@Getter
@Setter
@ToString
public class CouponEntity {
    /**
     * id : 1598170235012835
     * shopId : 1595991361357868
     * couponCode : 5962049500
     * couponType : 1
     * couponName : 45
     * batchId : 0
     * couponSum : 4
     * useTimes : 8
     * reCode : 0
     * startDateTime : 1479530589000
     * endDateTime : 1479530589000
     * sourceType : 2
     * sourceId : 0
     * origoCouponCode :
     * status : 1
     */

    String couponCode;
    String couponName;
    Long startDateTime;
    Long endDateTime;
    Integer sourceType;
    Integer status;
    /**
     * 详情
     */
    Long id;
    Integer leftCount;
    Integer validType;//优惠券有效期：1daterange，2days
    Integer validDays;//优惠券有效期天数
}
