/*
 * Carries an ad report call's reply: a status code, an error message and a trace id.
 */
package com.teldaren.domain.model.terminal;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Setter
@ToString
public class AdReportModel {
  @Getter String code; // 接口请求响应码：ok 代表接口请求成功，其他代表接口请求失败
  @Getter String msg; // 接口请求出错描述
  @Getter int traceID; // 系统错误排查ID

}
