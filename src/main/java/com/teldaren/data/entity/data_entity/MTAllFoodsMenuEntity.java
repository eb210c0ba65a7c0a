/*
 * Groups a versioned menu snapshot: note entries, product categories and the product list, each
 * held as a List.
 */
package com.teldaren.data.entity.data_entity;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class MTAllFoodsMenuEntity {
    Long version;
    List<MTNoteInfo> noteInfo;
    List<MTCategoryEntity> categories;//商品分类
    List<MTFoodEntity> foods;//商品
}
