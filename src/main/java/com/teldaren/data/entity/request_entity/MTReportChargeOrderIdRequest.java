/*
 * Request body holding only an order id string, set in the constructor.
 */
package com.teldaren.data.entity.request_entity;

public class MTReportChargeOrderIdRequest {
    // 订单号
    private String orderId;

    public MTReportChargeOrderIdRequest(String orderId) {
        this.orderId = orderId;
    }
}
