/*
 * Converts SimpleTableModel records into serializable table entries that record whether this side
 * or another side has bound each table. The single-item transform maps one model and turns two
 * integer flags into booleans. The collection transform applies it to each element.
 */
package com.teldaren.model;

import com.teldaren.domain.model.SimpleTableModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

public class SimpleTable implements Serializable {
    private Long tableId;
    private String tableName;
    private boolean isSelected;     //是否已选择
    /**
     * Set to true only when the model's isBinding value is exactly 1.
     */
    private boolean isOtherBind;

    public void setOtherBind(boolean otherBind) {
        isOtherBind = otherBind;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTableId(Long tableId) {
        this.tableId = tableId;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    @Override
    public String toString() {
        return "SimpleTable(tableId=" + this.getTableId() + ", tableName=" + this.getTableName() + ", isSelected=" + this.isSelected() + ", isOtherBind=" + this.isOtherBind() + ")";
    }

    public Long getTableId() {

        return tableId;
    }

    public String getTableName() {
        return tableName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isOtherBind() {
        return isOtherBind;
    }

    public static SimpleTable transform(SimpleTableModel simpleTableModel) {
        SimpleTable simpleTable = null;
        if (simpleTableModel != null) {
            simpleTable = new SimpleTable();
            simpleTable.setTableId(simpleTableModel.getId());
            simpleTable.setTableName(simpleTableModel.getName());
            // A null value or any value other than 1 gives false, and the null check runs before
            // the comparison. For example, null and 0 both leave the table unselected, and only 1
            // selects it.
            simpleTable.setSelected(simpleTableModel.getIsSelfBinding() != null && simpleTableModel.getIsSelfBinding() == 1);
            simpleTable.setOtherBind(simpleTableModel.getIsBinding() != null && simpleTableModel.getIsBinding() == 1);
        }
        return simpleTable;
    }

    /**
     * Returns an empty list, never null, for a null collection. Null results are dropped, so the
     * output can be shorter than the input.
     */
    public static ArrayList<SimpleTable> transform(Collection<SimpleTableModel> simpleTableModelList) {
        ArrayList<SimpleTable> simpleTableList = new ArrayList<>();
        if (simpleTableModelList != null) {
            for (SimpleTableModel simpleTableModel : simpleTableModelList) {
                SimpleTable simpleTable = transform(simpleTableModel);
                if (simpleTable != null) {
                    simpleTableList.add(simpleTable);
                }
            }
        }
        return simpleTableList;
    }
}
