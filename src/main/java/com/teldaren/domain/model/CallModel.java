/*
 * Lombok bean for one table's call data; serviceType is a primitive that defaults to zero, while
 * every other field defaults to null.
 */
package com.teldaren.domain.model;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class CallModel {

    Long tableId;
    String tableName;
    String area;
    Integer unresponsiveServiceCount;
    String lastCreateTime;
    int serviceType;
    String serviceName;
    Long serviceItemId;
}
