/*
 * Wraps summary counts about tables and terminals together with the table list, built from a
 * TableInfoModel. transform copies the four counts and hands the list to Table.transform. It
 * therefore sits on top of the Table and MenuTerminal conversion chain.
 */
package com.teldaren.model;

import com.teldaren.domain.model.TableInfoModel;

import java.io.Serializable;
import java.util.List;

public class TablesInfo implements Serializable {
    private Integer type;
    /**
     * The counts are copied as received. Nothing here checks that offlineTerminalNum stays within
     * terminalNum or that tableNumHasTerminal agrees with list.
     */
    private Integer tableNumHasTerminal;
    private Integer terminalNum;
    private Integer offlineTerminalNum;
    private List<Table>  list;

    public void setList(List<Table> list) {
        this.list = list;
    }

    public void setOfflineTerminalNum(Integer offlineTerminalNum) {
        this.offlineTerminalNum = offlineTerminalNum;
    }

    public void setTableNumHasTerminal(Integer tableNumHasTerminal) {
        this.tableNumHasTerminal = tableNumHasTerminal;
    }

    public void setTerminalNum(Integer terminalNum) {
        this.terminalNum = terminalNum;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "TablesInfo(type=" + this.getType() + ", tableNumHasTerminal=" + this.getTableNumHasTerminal() + ", terminalNum=" + this.getTerminalNum() + ", offlineTerminalNum=" + this.getOfflineTerminalNum() + ", list=" + this.getList() + ")";
    }

    public Integer getType() {
        return type;
    }

    public Integer getTableNumHasTerminal() {
        return tableNumHasTerminal;
    }

    public Integer getTerminalNum() {
        return terminalNum;
    }

    public Integer getOfflineTerminalNum() {
        return offlineTerminalNum;
    }

    public List<Table> getList() {
        return list;
    }

    /**
     * A null model gives null. When getTableList returns null, Table.transform passes that null
     * through, so a non-null TablesInfo can still carry a null list.
     */
    public static TablesInfo transform(TableInfoModel tableInfoModel) {
        TablesInfo tablesInfo = null;
        if (tableInfoModel != null) {
            tablesInfo = new TablesInfo();
            tablesInfo.setType(tableInfoModel.getType());
            tablesInfo.setTableNumHasTerminal(tableInfoModel.getTableNumHasTerminal());
            tablesInfo.setTerminalNum(tableInfoModel.getTerminalNum());
            tablesInfo.setOfflineTerminalNum(tableInfoModel.getOfflineTerminalNum());
            tablesInfo.setList(Table.transform(tableInfoModel.getTableList()));
        }
        return tablesInfo;
    }
}
