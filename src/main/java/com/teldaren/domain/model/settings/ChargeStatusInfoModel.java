/*
 * Summary figures for charges, held as strings: total fee, order count and daily maximum.
 */
package com.teldaren.domain.model.settings;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class ChargeStatusInfoModel {
    String totalFee;
    String orderCount;
    String maxCountOfDay;
}
