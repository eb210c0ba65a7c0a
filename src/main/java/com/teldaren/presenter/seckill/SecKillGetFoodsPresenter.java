/*
 * Searches foods by keyword and hands the view a list in which every entry carries at most one
 * spec. searchFoods disposes any earlier search, shows loading and runs SearchFoods. It applies
 * transformFoodList to the emitted list and delivers the result on completion, or routes the error
 * to ErrorUtils.
 */
package com.teldaren.presenter.seckill;

import com.teldaren.app.App;
import com.teldaren.domain.interactor.DefaultObserver;
import com.teldaren.domain.interactor.seckill.SearchFoods;
import com.teldaren.domain.model.terminal.Food;
import com.teldaren.presenter.base.BasePresenter;
import com.teldaren.utils.CloneUtils;
import com.teldaren.utils.ErrorUtils;

import java.util.ArrayList;
import java.util.List;

public class SecKillGetFoodsPresenter extends BasePresenter<SecKillFoodsSetView> {
    SearchFoods searchFoods;

    public void searchFoods(String keyword) {
        // The earlier search is disposed before its reference is overwritten by the new one.
        dispose(searchFoods);
        searchFoods = App.getBusinessContractor().create(SearchFoods.class);
        mView.showLoading();
        searchFoods.execute(new DefaultObserver<List<Food>>() {

            List<Food> searchResult;

            @Override
            public void onNext(List<Food> foodList) {
                super.onNext(foodList);
                searchResult = transformFoodList(foodList);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                mView.hideLoading();
                mView.onSearchFoodsReturn(searchResult);

            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                mView.hideLoading();
                ErrorUtils.handleError(mView, throwable);
            }

            // Foods with a null spec list are dropped. A food with two or more specs becomes one
            // clone per spec, each holding only that spec and flagged hasMoreSpec true. Other
            // foods pass through unchanged but flagged false. Example: A with specs [S, M, L] and
            // B with [X] give A(S), A(M), A(L) flagged true, then B flagged false.
            private List<Food> transformFoodList(List<Food> foodList) {
                List<Food> retList = new ArrayList<>();
                if (!foodList.isEmpty()) {
                    for (Food food : foodList) {
                        if (food.getSpecInfo() != null) {
                            if (food.getSpecInfo().size() > 1) {
                                for (Food.SpecModel specInfo : food.getSpecInfo()) {
                                    Food tempFood = CloneUtils.clone(food);
                                    tempFood.getSpecInfo().clear();
                                    tempFood.getSpecInfo().add(specInfo);
                                    tempFood.setHasMoreSpec(true);
                                    retList.add(tempFood);
                                }
                            } else {
                                food.setHasMoreSpec(false);
                                retList.add(food);
                            }
                        }
                    }
                }
                return retList;
            }
        }, keyword);

    }

    @Override
    public void destroy() {
        super.destroy();
        dispose(searchFoods);

    }
}
