/*
 * Request body holding a token and a DeviceInfoModel, with Lombok getters and setters. The
 * no-argument constructor leaves both fields null so they can be filled through the setters.
 */
package com.teldaren.data.entity.request_entity;

import com.teldaren.data.entity.request_entity.base.BaseRequest;
import com.teldaren.domain.model.DeviceInfoModel;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class DeviceInfoRequest extends BaseRequest {
    String token;
    DeviceInfoModel model;

    public DeviceInfoRequest(String token, DeviceInfoModel model) {
        this.token = token;
        this.model = model;
    }

    public DeviceInfoRequest() {
    }
}
