/*
 * Platform-side table record with id, name, type, area, code and a list of MtModel entries, with
 * accessors and toString from Lombok.
 */
package com.teldaren.domain.model;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 桌台Model (平台)
 */
@Getter
@Setter
@ToString
public class TableModel {

  private Long tableId;

  private String tableName;

  private Integer type;

  private String area;

  private String tableCode;

  private List<MtModel> mtModelList;
}
