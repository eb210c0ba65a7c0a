/*
 * Order placement reply; its all-args constructor takes payUrl, orderKey, the notify flag and its
 * timeout, in that order.
 */
package com.teldaren.domain.model.terminal;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class MTPlaceOrderResponseModel {

    String payUrl;

    String orderKey;

    Boolean waitMqttNotify;

    Integer waitMqttNotifyTimeoutSeconds;

}
