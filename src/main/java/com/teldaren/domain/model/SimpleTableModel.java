/*
 * Serializable summary of one table: its id, name, alias and two integer binding flags, with
 * accessors generated by Lombok.
 */
package com.teldaren.domain.model;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * 简单的桌台 Model
 */
@Getter
@Setter
public class SimpleTableModel implements Serializable {

  Long id;

  String name;

  String tableAlias;

  Integer isBinding;

  Integer isSelfBinding;

  @Override
  public String toString() {
    // Each field is read through its getter, so a null field prints as the text null.
    return "SimpleTableModel(id=" + this.getId() + ", name=" + this.getName() + ", tableAlias="
        + this.getTableAlias() + ", isBinding=" + this.getIsBinding() + ", isSelfBinding="
        + this.getIsSelfBinding() + ")";
  }
}
