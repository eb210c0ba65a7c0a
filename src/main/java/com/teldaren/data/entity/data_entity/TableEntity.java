/*
 * Table record with its id, name, area, code and type, plus the list of terminals bound to it.
 */
package com.teldaren.data.entity.data_entity;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 桌台（含绑定的终端）
 */
@ToString
@Getter
@Setter
public class TableEntity {
    private Long id;
    private String tableName;
    private String area;
    private String tableCode;
    private Integer type;
    //桌台绑定的终端列表
    private List<MtEntity> terminalSnList;
}
