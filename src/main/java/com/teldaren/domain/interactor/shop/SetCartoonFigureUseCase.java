/*
 * Use case that stores a cartoon figure choice, given as an Integer, for the token in its Params,
 * and emits the Integer result from the repository.
 */
package com.teldaren.domain.interactor.shop;

import com.teldaren.domain.interactor.BaseUseCase;
import com.teldaren.domain.interactor.BusinessContractor;

import io.reactivex.Observable;

public class SetCartoonFigureUseCase extends BaseUseCase<Integer, SetCartoonFigureUseCase.Params> {
    public SetCartoonFigureUseCase(BusinessContractor businessContractor) {
        super(businessContractor);
    }

    @Override
    protected Observable<Integer> buildUseCaseObservable(Params p) {
        // A null Params throws NullPointerException as soon as p.token is read.
        return dataRepository.setCartoonFigure(p.token, p.cartoonImg);
    }

    /**
     * The fields are public and mutable, so callers may change token or cartoonImg after
     * construction, and the values in place at build time are the ones sent.
     */
    public static class Params {
        public String token;
        public Integer cartoonImg;

        public Params(String token, Integer cartoonImg) {
            this.token = token;
            this.cartoonImg = cartoonImg;
        }
    }
}
