/*
 * Holds a terminal serial number and an Integer status, with Lombok accessors.
 */
package com.teldaren.domain.model;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
@Getter
@Setter
public class MtModel {
    private String terminalSn;
    private Integer status;
}
