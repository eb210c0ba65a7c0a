/*
 * Serializable Lombok bean pairing one area name with its list of simple table models.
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
public class AreaTableModel implements Serializable {
    String areaName;
    List<SimpleTableModel> tableList;
}
