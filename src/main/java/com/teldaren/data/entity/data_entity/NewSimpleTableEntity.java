/*
 * Groups the area names, the tables grouped by area and any other tables. Each getter returns the
 * stored list itself, so a caller that changes a returned list changes this object.
 */
package com.teldaren.data.entity.data_entity;

import java.util.List;

import lombok.Setter;
import lombok.ToString;

@Setter
@ToString
public class NewSimpleTableEntity {
    List<String> areaList;
    List<TableAreaEntity> areaTableList;
    List<SimpleTableEntity> otherTableList;

    public List<String> getAreaList() {
        return areaList;
    }

    public List<TableAreaEntity> getAreaTableList() {
        return areaTableList;
    }

    public List<SimpleTableEntity> getOtherTableList() {
        return otherTableList;
    }
}
