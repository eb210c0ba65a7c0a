/*
 * Bundles a menu snapshot (a version, node info, categories and foods) behind Lombok getters and
 * toString with hand-written setters.
 */
package com.teldaren.domain.model.terminal;

import java.util.List;

import lombok.Getter;
import lombok.ToString;

@ToString
public class AllFoodsInfoModel {

  @Getter
  Long version;
  @Getter
  List<NodeInfo> nodeInfoList;
  @Getter
  List<CategoryModel> categories;
  @Getter
  List<Food> foods;

  public void setVersion(
      Long version) {
    this.version = version;
  }

  /**
   * Setters keep the passed reference without copying, so later changes to that list show through
   * here.
   */
  public void setNodeInfoList(
      List<NodeInfo> nodeInfoList) {
    this.nodeInfoList = nodeInfoList;
  }

  public void setCategories(
      List<CategoryModel> categories) {
    this.categories = categories;
  }

  public void setFoods(List<Food> foods) {
    this.foods = foods;
  }


}
