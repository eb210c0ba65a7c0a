/*
 * Remark with a name and a sort value, both strings, which can be set only through the
 * constructor.
 */
package com.teldaren.domain.model.terminal;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.ToString;

/**
 * 备注信息
 */
@Getter
@ToString
@AllArgsConstructor
public class NodeInfo {
    String name;// 备注名称
    String sort;// 排序值
}
