package com.teldaren.domain.model;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 桌台信息 Model
 */
@Getter
@Setter
@ToString
public class TableInfoModel {
    /**
     * 台子来源
     * 0：iPad后台创建
     * 1：平台同步
     */
    private Integer type;
    /**
     * 绑定了终端的桌台数量
     */
    private Integer tableNumHasTerminal;
    /**
     * 终端设备总数
     */
    private Integer terminalNum;
    /**
     * 离线终端设备数
     */
    private Integer offlineTerminalNum;
    /**
     * 桌台列表
     */
    private List<TableModel> tableList;
}
