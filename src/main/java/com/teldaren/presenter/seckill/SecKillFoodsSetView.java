/*
 * Receives the food list from a keyword search, after the presenter has split foods with several
 * specs.
 */
package com.teldaren.presenter.seckill;

import com.teldaren.domain.model.terminal.Food;
import com.teldaren.view.base.LoadDataView;

import java.util.List;

public interface SecKillFoodsSetView extends LoadDataView {
    void onSearchFoodsReturn(List<Food> foodList);
}
