/*
 * Summarises calls from one table: which table and area, how many calls are still unanswered, when
 * the latest one arrived (kept as text), and its service type and name.
 */
package com.teldaren.data.entity.data_entity;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 呼叫服务响应实体
 */

@Getter
@Setter
@ToString
public class CallEntity {

    /**
     * tableId : 28697245769318404
     * tableName : 22
     * area : D
     * unresponsiveServiceCount : 1
     * lastCreateTime : 2017-10-16 18:07:36
     * serviceType : 2
     * serviceName : 通知买单
     */

    Long tableId;
    String tableName;
    String area;
    Integer unresponsiveServiceCount;
    String lastCreateTime;
    int serviceType;
    String serviceName;



}
