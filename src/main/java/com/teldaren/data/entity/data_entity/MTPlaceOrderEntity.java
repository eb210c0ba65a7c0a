/*
 * Order result: pay URL, order key, and an MQTT wait flag with timeout seconds.
 */
package com.teldaren.data.entity.data_entity;

import lombok.Data;

@Data
public class MTPlaceOrderEntity {
    String payUrl;
    String orderKey;
    Boolean waitMqttNotify;
    Integer waitMqttNotifyTimeoutSeconds;

}
