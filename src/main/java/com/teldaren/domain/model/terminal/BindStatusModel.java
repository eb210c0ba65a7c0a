/*
 * Holds a single bind flag; toString prints it as BindStatusModel(hasBind=true) or false.
 */
package com.teldaren.domain.model.terminal;

import lombok.Getter;
import lombok.Setter;

@Setter
public class BindStatusModel {
  @Getter
  private boolean hasBind;

  @Override
  public String toString() {
    return "BindStatusModel(" +
        "hasBind=" + isHasBind() +
        ')';
  }
}
