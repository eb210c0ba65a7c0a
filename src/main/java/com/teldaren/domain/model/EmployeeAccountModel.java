/*
 * Lombok @Data bean for an employee account and its bound tables grouped by area.
 */
package com.teldaren.domain.model;

import java.util.List;

import lombok.Data;

@Data
public class EmployeeAccountModel {
    String id;
    String name;
    List<AreaTableModel> bindTableList;

}
