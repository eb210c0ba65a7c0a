/*
 * Holds charge settings as a Lombok data object, with every value kept as a string.
 */
package com.teldaren.domain.model.settings;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class ChargeGetModel {
    String chargeFee;
    String chargeDuration;
    String defaultChargeFee;
}
