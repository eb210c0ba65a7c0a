/*
 * Table bill status with a timestamp; both primitives default to zero when unset.
 */
package com.teldaren.domain.model.terminal;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class QueryTableBillStatusModel {

    public int billStatus;
    public long timestamp;

}
