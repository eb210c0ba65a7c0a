package com.teldaren.data.entity.data_entity;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class ColorEggEntity {
    /**
     * id : 28454314931736579
     * name : 首次消费彩蛋
     * fontSize : 25
     * status : 1
     * timeStatus : 1
     * startDate : 2000-01-01
     * endDate : 2000-01-01
     * startTime : 10
     * endTime : 13
     * period : 周日
     * minConsumeCount : 0
     * allowJoinCount : 0
     * tableNames :
     * guidance : 次消费彩蛋
     * keyword : 24
     * type : 1
     * coupon : {"couponCode":"5962049500","couponName":"45","startDateTime":1479530589000,"endDateTime":1479530589000,"sourceType":2,"status":1}
     * remainCouponCount : 0
     * thought : 恭喜，你的消费将赠送一张价值10元的优惠券
     * mediaUrl : 很开心
     */

    Long id;
    String name;
    Integer fontSize;
    Integer status;
    Integer timeStatus;
    Long startDate;
    Long endDate;
    Integer startTime;
    Integer endTime;
    String period;
    Integer minConsumeCount;
    Integer allowJoinCount;
    String tableNames;
    String guidance;
    String keyword;
    Integer type;
    CouponEntity coupon;
    Integer maxCouponCount;
    Integer remainCouponCount;
    String thought;
    String mediaUrl;
    Integer templateType;
}
