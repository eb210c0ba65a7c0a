/*
 * Converts AreaTableModel into an area with its tables, which SimpleTable.transform converts; the
 * collection form fills Account's bound table list.
 */
package com.teldaren.model;

import com.teldaren.domain.model.AreaTableModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 *
 * 区域下的桌位信息
 */
@Getter
@Setter
@ToString
public class AreaTable {

    public String areaName;
    public List<SimpleTable> tableList;

    /**
     * Returns null for null input; otherwise copies the area name and converts the table list.
     */
    public static AreaTable transform(AreaTableModel areaTableModel) {
        AreaTable areaTable = null;
        if (areaTableModel != null) {
            areaTable = new AreaTable();
            areaTable.setAreaName(areaTableModel.getAreaName());
            areaTable.setTableList(SimpleTable.transform(areaTableModel.getTableList()));
        }
        return areaTable;
    }

    /**
     * Returns an empty list for a null collection and keeps null results in place, unlike Coupon
     * and ColorEgg, whose list forms drop them.
     */
    public static List<AreaTable> transform(Collection<AreaTableModel> areaTableModelCollection) {
        List<AreaTable> areaTableList = new ArrayList<>();
        if (areaTableModelCollection != null) {
            for (AreaTableModel areaTableModel : areaTableModelCollection) {
                AreaTable areaTable = transform(areaTableModel);
                areaTableList.add(areaTable);
            }
        }
        return areaTableList;
    }

}
