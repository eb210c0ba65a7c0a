/*
 * Remark with a name and a sort value; Lombok adds accessors, equals and constructors taking
 * (name, sort).
 */
package com.teldaren.data.entity.data_entity;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor

public class MTNoteInfo {
    String name;// 备注名称
    String sort;// 排序值


}
