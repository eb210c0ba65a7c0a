/*
 * Use case that reads the cartoon figure setting as an Integer, using the token the caller passes
 * in as the argument.
 */
package com.teldaren.domain.interactor.shop;

import com.teldaren.domain.interactor.BaseUseCase;
import com.teldaren.domain.interactor.BusinessContractor;

import io.reactivex.Observable;

public class GetCartoonFigureUseCase extends BaseUseCase<Integer, String> {
    public GetCartoonFigureUseCase(BusinessContractor businessContractor) {
        super(businessContractor);
    }

    @Override
    protected Observable<Integer> buildUseCaseObservable(String token) {
        return dataRepository.getCartoonFigure(token);
    }

}
