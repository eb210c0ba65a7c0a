/*
 * Shop-wide table summary: terminal counts plus the full list of TableEntity rows, with Lombok
 * accessors and toString.
 */
package com.teldaren.data.entity.data_entity;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
@Getter
@Setter
public class TableInfoEntity {
    /**
     * isPos : 1 // 是否开启pos推送业务，0否 1是
     * tableNumHasTerminal : 34  // 有终端的桌子个数
     * terminalNum : 83  // 终端总数
     * offlineTerminalNum : 17 // 不在线的终端个数
     */
    private Integer isPos;
    private Integer tableNumHasTerminal;
    private Integer terminalNum;
    /**
     * All counts are boxed Integers, so any of them may be null rather than 0.
     */
    private Integer offlineTerminalNum;
    private List<TableEntity> tableList;
}
