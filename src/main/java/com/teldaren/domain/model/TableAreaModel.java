/*
 * Serializable group that places a list of simple tables under one area name. toString prints the
 * list, which shows each table's own toString.
 */
package com.teldaren.domain.model;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * 区域 Model
 */
@Getter
@Setter
public class TableAreaModel implements Serializable {

  String areaName;

  List<SimpleTableModel> tableList;

  @Override
  public String toString() {
    return "TableAreaModel(areaName=" + this.getAreaName() + ", tableList=" + this.getTableList()
        + ")";
  }
}
