/*
 * Request body with a single private Long id, which this class gives no way to set or read.
 */
package com.teldaren.data.entity.request_entity;

import com.teldaren.data.entity.request_entity.base.BaseRequest;

/**
 * description：游戏详情请求
 */

public class GameDetailsRequest extends BaseRequest {
    private Long id;
}
