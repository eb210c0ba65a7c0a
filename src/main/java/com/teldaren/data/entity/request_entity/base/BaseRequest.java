package com.teldaren.data.entity.request_entity.base;

/**
 * @Description 不带API唯一标识的Request
 */

public abstract class BaseRequest {
}
