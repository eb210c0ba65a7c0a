package com.teldaren.data.event;

/**
 * 请求错误
 *
 */

public class BaseReponseExceptionEvent {
}
