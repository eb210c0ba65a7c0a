/*
 * Lombok bean describing a device: brand, model, ids, screen, OS, app version, network and shop
 * id, all nullable.
 */
package com.teldaren.domain.model;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class DeviceInfoModel {

    String brand;
    String model;
    String deviceId;
    Long shopId;
    String imei;
    String screenSize;
    String screen;
    String osType;
    String osVersion;
    String softwareVersionCode;
    String softwareVersionName;
    String netType;
    String netOperator;
}
