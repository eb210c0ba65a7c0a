/*
 * Base for requests that carry a terminal serial. Besides the all-args constructor it has a
 * no-args one, so terminalSn can be set later.
 */
package com.teldaren.data.entity.request_entity.base;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description 终端服务标识API
 */
@Getter
@Setter
@ToString
@AllArgsConstructor
@NoArgsConstructor
public class MTBaseRequest extends BaseRequest {
    protected String terminalSn;
}
