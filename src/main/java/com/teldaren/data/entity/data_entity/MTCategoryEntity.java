/*
 * Holds one product category with its id, a posCategoryId and a name.
 */
package com.teldaren.data.entity.data_entity;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class MTCategoryEntity {
    String id;
    String posCategoryId;
    String name;
}
