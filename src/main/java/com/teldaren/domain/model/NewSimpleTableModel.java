/*
 * Serializable grouping of tables: area names, tables listed by area, and tables outside any area.
 */
package com.teldaren.domain.model;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * The fields have no modifier, so they are package-private and reached elsewhere through the
 * Lombok accessors.
 */
@Getter
@Setter
@ToString
public class NewSimpleTableModel implements Serializable {
    //台位分区列表
    List<String> areaList;
    //台位列表（分区）
    List<TableAreaModel> areaTableList;
    //台位列表（未分区）
    List<SimpleTableModel> otherTableList;
}
