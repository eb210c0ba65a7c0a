/*
 * Serializable item with name, image URL, id and sort index; @Data supplies accessors and
 * equality.
 */
package com.teldaren.data.entity.data_entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class ServiceItemEntity implements Serializable {

    private String name;
    private long sortIndex;
    private String imgUrl;
    private long id;
}
