/*
 * Converts CouponModel into a serializable coupon bean; the list form skips null results and never
 * returns null.
 */
package com.teldaren.model;

import com.teldaren.domain.model.CouponModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 *
 * 优惠券信息
 */
@Getter
@Setter
@ToString
public class Coupon implements Serializable {
    /**
     * Every field is a boxed number or a String, each of which is serializable, so the class meets
     * its Serializable contract.
     */
    Long id;
    String couponCode;
    String couponName;
    Long startDateTime;
    Long endDateTime;
    Integer sourceType;
    Integer status;
    Integer remainNum;
    Integer validType;      // 有效期类型
    Integer validDays;       // 有效天数

    /**
     * Returns null for null input; id comes from the model's coupon id and remainNum from its
     * remaining count, while the other fields keep their names.
     */
    public static Coupon transform(CouponModel couponModel) {
        Coupon coupon = null;
        if (couponModel != null) {
            coupon = new Coupon();
            coupon.setCouponCode(couponModel.getCouponCode());
            coupon.setCouponName(couponModel.getCouponName());
            coupon.setEndDateTime(couponModel.getEndDateTime());
            coupon.setStartDateTime(couponModel.getStartDateTime());
            coupon.setSourceType(couponModel.getSourceType());
            coupon.setStatus(couponModel.getStatus());
            coupon.setId(couponModel.getCouponId());
            coupon.setRemainNum(couponModel.getRemainCount());
            coupon.setValidType(couponModel.getValidType());
            coupon.setValidDays(couponModel.getValidDays());
        }
        return coupon;
    }

    /**
     * A null collection gives an empty list, and null results are dropped, so an input of two
     * models and one null gives size two.
     */
    public static List<Coupon> transform(Collection<CouponModel> couponModelCollection) {
        List<Coupon> couponList = new ArrayList<>();
        if (couponModelCollection != null) {
            for (CouponModel couponModel : couponModelCollection) {
                Coupon coupon = transform(couponModel);
                if (coupon != null) {
                    couponList.add(coupon);
                }
            }
        }
        return couponList;
    }

}
