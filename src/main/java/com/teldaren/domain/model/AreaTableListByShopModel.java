/*
 * Serializable Lombok bean holding a shop's area names, its tables grouped per area, and a
 * separate list of other tables.
 */
package com.teldaren.domain.model;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class AreaTableListByShopModel implements Serializable {
    List<String> areaList;
    List<AreaTableModel> areaTableList;
    List<SimpleTableModel> otherTableList;
}
