/*
 * Ping payload with one public time value, plus Lombok accessors and toString.
 */
package com.teldaren.domain.model.terminal;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class PingModel {
    public Long time;
}
