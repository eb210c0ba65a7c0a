/*
 * Wraps a single Integer cartoonImg value, and can be built empty or from that value.
 */
package com.teldaren.data.entity.data_entity;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class MMGetCartoonImgEntity {
    Integer cartoonImg;
}
