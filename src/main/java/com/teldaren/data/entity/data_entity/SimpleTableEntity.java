/*
 * Minimal table record with package-private fields; Lombok adds public accessors and toString.
 */
package com.teldaren.data.entity.data_entity;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
@Getter
@Setter
public class SimpleTableEntity {

    /**
     * id : 1
     * tableName : 1
     * tableAlias : 1
     * isOtherBinding : 1
     * isSelfBinding : 1
     */
    Long id;
    String tableName;
    String tableAlias;
    Integer isOtherBinding; // 0：未选，1：被选
    /**
     * Boxed like isOtherBinding, so an unset value reads as null.
     */
    Integer isSelfBinding;
}
