/*
 * Converts TableModel records, including their lists of menu terminals, into serializable Table
 * objects. Each table hands its terminal list to MenuTerminal.transform. The collection form
 * applies the single-table transform to every element.
 */
package com.teldaren.model;

import com.teldaren.domain.model.TableModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Table implements Serializable {
    private String area;
    private Long tableId;
    private String tableName;
    private List<MenuTerminal> menuTerminalList;

    public void setArea(String area) {
        this.area = area;
    }

    public void setMenuTerminalList(List<MenuTerminal> menuTerminalList) {
        this.menuTerminalList = menuTerminalList;
    }

    public void setTableId(Long tableId) {
        this.tableId = tableId;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    @Override
    public String toString() {
        return "Table(area=" + this.getArea() + ", tableId=" + this.getTableId() + ", tableName=" + this.getTableName() + ", menuTerminalList=" + this.getMenuTerminalList() + ")";
    }

    public String getArea() {
        return area;
    }

    public Long getTableId() {
        return tableId;
    }

    public String getTableName() {
        return tableName;
    }

    public List<MenuTerminal> getMenuTerminalList() {
        return menuTerminalList;
    }

    /**
     * Returns null for a null model. The terminal list is whatever MenuTerminal.transform returns
     * for getMtModelList, with no null check here.
     */
    public static Table transform(TableModel tableModel) {
        Table table = null;
        if (tableModel != null) {
            table = new Table();
            table.setTableId(tableModel.getTableId());
            table.setArea(tableModel.getArea());
            table.setTableName(tableModel.getTableName());
            table.setMenuTerminalList(MenuTerminal.transform(tableModel.getMtModelList()));
        }
        return table;
    }

    /**
     * Unlike the list form in SimpleTable, a null collection yields null rather than an empty
     * list, so callers must check it. Null results are skipped, and the collection's iteration
     * order sets the output order.
     */
    public static List<Table> transform(Collection<TableModel> tableModelCollection) {
        List<Table> tableList = null;
        if (tableModelCollection != null) {
            tableList = new ArrayList<>();
            for (TableModel tableModel : tableModelCollection) {
                Table table = transform(tableModel);
                if (table != null) {
                    tableList.add(table);
                }
            }
        }
        return tableList;
    }
}
