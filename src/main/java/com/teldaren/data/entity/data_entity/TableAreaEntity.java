/*
 * Groups the tables of one named area; Lombok supplies accessors and toString.
 */
package com.teldaren.data.entity.data_entity;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class TableAreaEntity {

    /**
     * areaName : 1
     * tableList : [{"id":1,"tableName":"1","tableAlias":"1","isOtherBinding":"1","isSelfBinding":"1"}]
     */
    String areaName;
    /**
     * Holds SimpleTableEntity items and stays null until a list is set.
     */
    List<SimpleTableEntity> tableList; // 单元格列表
}
