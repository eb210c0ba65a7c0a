/*
 * Request body holding only a boxed Long amount, set in the constructor.
 */
package com.teldaren.data.entity.request_entity;

public class CashOutRequest {
    private Long amount;

    public CashOutRequest(Long amount) {
        this.amount = amount;
    }
}
