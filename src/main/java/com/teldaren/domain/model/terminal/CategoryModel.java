/*
 * Mutable category entry with an id, a posCategoryId and a name, any nullable.
 */
package com.teldaren.domain.model.terminal;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Setter
@ToString
public class CategoryModel {
  @Getter
  Long id;
  @Getter
  Long posCategoryId;
  @Getter
  String name;


}
