/*
 * Pairs one area's name with the tables in it, as one element of an area-grouped table list.
 */
package com.teldaren.data.entity.data_entity;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 餐台数据实体
 */
@Getter
@Setter
@ToString
public class AreaTableEntity {
    /**
     * A1
     */
    String areaName;

    List<SimpleTableEntity> tableList;
}
