/*
 * Wraps a list of strings in a Lombok data bean with both constructors.
 */
package com.teldaren.domain.model.terminal;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class ChargeURLListModel {
  List<String> data;
}
