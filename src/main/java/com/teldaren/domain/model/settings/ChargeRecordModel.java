/*
 * One charge entry: order, table name, fee and creation time, all held as strings.
 */
package com.teldaren.domain.model.settings;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class ChargeRecordModel {
    String orderId;
    String tableName;
    String orderFee;
    String createTime;
}
