/*
 * Plain holder for a call notice's table id, table name and service id. Every field is a boxed
 * type and may be null, and toString prints all three through the getters.
 */
package com.teldaren.push;

public class CallNotice {

    private Long tableId;
    private String tableName;
    private Integer serviceId;

    public void setServiceId(Integer serviceId) {
        this.serviceId = serviceId;
    }

    public void setTableId(Long tableId) {
        this.tableId = tableId;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    @Override
    public String toString() {
        return "CallNotice(tableId=" + this.getTableId() + ", tableName=" + this.getTableName() + ", serviceId=" + this.getServiceId() + ")";
    }

    public Long getTableId() {
        return tableId;
    }

    public String getTableName() {
        return tableName;
    }

    public Integer getServiceId() {
        return serviceId;
    }
}
