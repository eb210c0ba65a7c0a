/*
 * Charge status query result whose boxed public fields stay null until set.
 */
package com.teldaren.domain.model.terminal;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class QueryChargeStatus {
    public String orderId;
    public Integer remainTime;
    public Integer status;

}
