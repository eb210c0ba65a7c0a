/*
 * Looks up foods by keyword. The String keyword is itself the use case parameter; it is checked
 * non-null and passed to the inherited repository's queryFoods, which emits a list of Food.
 */
package com.teldaren.domain.interactor.seckill;

import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.interactor.MMBaseUseCase;
import com.teldaren.domain.model.terminal.Food;
import com.google.common.base.Preconditions;

import io.reactivex.Observable;

import java.util.List;

public class SearchFoods extends MMBaseUseCase<List<Food>, String> {

    public SearchFoods(BusinessContractor businessContractor) {
        super(businessContractor);
    }

    @Override
    protected Observable<List<Food>> buildUseCaseObservable(String keyword) {
        // An empty keyword passes this check.
        Preconditions.checkNotNull(keyword);
        return dataRepository.queryFoods(keyword);
    }
}
