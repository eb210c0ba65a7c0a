/*
 * Token-bearing request with one coupon code to write off. Lombok adds getters, setters and a
 * toString that includes the code.
 */
package com.teldaren.data.entity.request_entity;

import com.teldaren.data.entity.request_entity.base.MMBaseRequest;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class WriteOffCouponRequest extends MMBaseRequest {
    private String couponCode;

    public WriteOffCouponRequest(String token, String couponCode) {
        super(token);
        this.couponCode = couponCode;
    }
}
