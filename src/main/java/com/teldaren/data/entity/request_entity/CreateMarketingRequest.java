/*
 * Request body that passes the token to MMBaseRequest and copies coupon settings and invitation
 * start and end times from a MarketingModel. Lombok generates getters, setters and toString for
 * the fields declared here.
 */
package com.teldaren.data.entity.request_entity;

import com.teldaren.data.entity.request_entity.base.MMBaseRequest;
import com.teldaren.domain.model.MarketingModel;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Lombok's toString lists only the fields declared in this class and leaves out the inherited
 * ones, because callSuper is not set.
 */
@Getter
@Setter
@ToString
public class CreateMarketingRequest extends MMBaseRequest {

    // ======================= 优惠券信息 ==============================
    private String couponName;
    private Integer couponValidPeriod;   // 有效期（天）
    private Integer couponRelativeTime;  // 相对领取时间
    private Integer couponRelativeDuration; // 相对领取持续时间（天）
    private Long couponStartDate; // 券生效起始时间
    private Long couponEndDate;
    private Integer totalCouponCount;    // 发券总数
    private Long startDate; // 好友邀请起始时间
    private Long endDate;

    /**
     * Copies each model value one to one with no checks, so a null in the model stays null in the
     * request.
     */
    public CreateMarketingRequest(String token, MarketingModel marketingModel){
        super(token);
        this.couponName = marketingModel.getCouponName();
        this.couponValidPeriod = marketingModel.getCouponValidPeriod();
        this.couponRelativeTime = marketingModel.getCouponRelativeTime();
        this.couponRelativeDuration = marketingModel.getCouponRelativeDuration();
        this.couponStartDate = marketingModel.getCouponStartDate();
        this.couponEndDate = marketingModel.getCouponEndDate();
        this.totalCouponCount = marketingModel.getTotalCouponCount();
        this.startDate = marketingModel.getStartDate();
        this.endDate = marketingModel.getEndDate();
    }
}
