/*
 * Reads and saves the chosen cartoon figure, an int, for the view. getCartoonFigure runs the get
 * use case and reports the emitted value on completion, or 0 on error. setCartoonFigure saves the
 * given int and reports only success or failure. Both use cases live in local variables, so the
 * presenter keeps no reference to them and has no destroy override.
 */
package com.teldaren.presenter.settings;

import com.teldaren.app.App;
import com.teldaren.domain.interactor.DefaultObserver;
import com.teldaren.domain.interactor.shop.GetCartoonFigureUseCase;
import com.teldaren.domain.interactor.shop.SetCartoonFigureUseCase;
import com.teldaren.presenter.base.BasePresenter;
import com.teldaren.utils.ErrorUtils;
import com.teldaren.view.base.LoadDataView;

public class ChooseCartoonFigurePresenter extends BasePresenter<ChooseCartoonFigurePresenter.IChooseCartoonFigureInterface> {

    /**
     * Any emitted value is ignored; onComplete alone marks the save as successful.
     */
    private class SetCartoonFigureObserver extends DefaultObserver<Integer> {
        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            mView.setDataResult(false);
            ErrorUtils.handleError(mView, throwable);
        }

        @Override
        public void onComplete() {
            super.onComplete();
            mView.setDataResult(true);
        }
    }

    private class GetCartoonFigureObserver extends DefaultObserver<Integer> {
        /**
         * Defaults to 0, so a completion without an emitted value reports 0, the same value the
         * error path reports.
         */
        int result;

        @Override
        public void onNext(Integer integer) {
            super.onNext(integer);
            result = integer;
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            mView.getDataResult(0);
            ErrorUtils.handleError(mView, throwable);
        }

        @Override
        public void onComplete() {
            super.onComplete();
            mView.getDataResult(result);
        }
    }

    public void getCartoonFigure(String token) {
        GetCartoonFigureUseCase cartoonFigureUseCase = App.getBusinessContractor().create(GetCartoonFigureUseCase.class);
        cartoonFigureUseCase.execute(new GetCartoonFigureObserver(), token);
    }

    public void setCartoonFigure(String token, int cartoonImg) {
        SetCartoonFigureUseCase setCartoonFigureUseCase = App.getBusinessContractor().create(SetCartoonFigureUseCase.class);
        setCartoonFigureUseCase.execute(new SetCartoonFigureObserver(), new SetCartoonFigureUseCase.Params(token, cartoonImg));
    }

    public interface IChooseCartoonFigureInterface extends LoadDataView {
        void getDataResult(int chooseFigure);

        void setDataResult(boolean isSuccess);
    }
}
