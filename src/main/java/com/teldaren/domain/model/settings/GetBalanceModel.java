/*
 * Carries a single balance value as a string.
 */
package com.teldaren.domain.model.settings;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class GetBalanceModel {
    String balance;
}
