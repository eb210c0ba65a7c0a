/*
 * Loads the account balance and the shop profile for a view, each through a use case created from
 * the app's business contractor and run with an inner observer. The balance result is formatted as
 * a decimal string and pushed to the view when the stream completes. Shop info is converted to a
 * Shop, stored as simple info in the general config, and the view is then told to refresh. Each
 * request disposes the previous use case of the same kind before creating a new one, and destroy
 * disposes both.
 */
package com.teldaren.presenter.settings;

import com.teldaren.app.App;
import com.teldaren.domain.interactor.DefaultObserver;
import com.teldaren.domain.interactor.shop.GetBalanceUseCase;
import com.teldaren.domain.interactor.shop.GetShopInfo;
import com.teldaren.domain.model.ShopInfoModel;
import com.teldaren.domain.model.settings.GetBalanceModel;
import com.teldaren.model.Shop;
import com.teldaren.presenter.base.BasePresenter;
import com.teldaren.utils.ErrorUtils;
import com.teldaren.view.base.LoadDataView;

public class MineFragmentPresenter extends BasePresenter<MineFragmentPresenter.IMineFragmentInterface> {

    public interface IMineFragmentInterface extends LoadDataView {

        void getBalance(String content);

        void getShopInfo();

        void getShopInfoFail();
    }

private GetBalanceUseCase getBalanceUseCase;
private GetShopInfo getShopInfo;



    public void getBalance(String token){
        mView.showLoading();
        // Disposing the previous balance request first keeps at most one alive, so a stale result
        // cannot reach the view after a newer request starts.
        dispose(getBalanceUseCase);
        getBalanceUseCase = App.getBusinessContractor().create(GetBalanceUseCase.class);
        getBalanceUseCase.execute(new GetBalanceObserver(),token);
    }

    public void getShopInfo() {
        // Same dispose-then-create order as the balance request; this use case runs with a null
        // parameter.
        dispose(getShopInfo);
        getShopInfo = App.getBusinessContractor().create(GetShopInfo.class);
        getShopInfo.execute(new GetShopInfoObserver(), null);
    }

    @Override
    public void destroy() {
        super.destroy();
        dispose(getBalanceUseCase);
        dispose(getShopInfo);
    }

    private class GetBalanceObserver extends DefaultObserver<GetBalanceModel>{
        /**
         * Default reported if the stream completes without ever calling onNext.
         */
        String balance = "0.00";
        @Override
        public void onNext(GetBalanceModel getBalanceModel) {
            super.onNext(getBalanceModel);
            // The raw balance is read as a count of hundredths: "12345" becomes "123.45", "42"
            // becomes "0.42", "5" becomes "0.05", and an empty string becomes "0.".
            String temp = getBalanceModel.getBalance();
            if(temp == null){
                balance = "0.00";
            }
            else if (temp != null && temp.length()>2){
                balance = temp.substring(0,temp.length()-2)+"."+temp.substring(temp.length()-2);
            }else {
                balance = temp.length() == 1 ? "0.0"+temp : "0."+temp;
            }
        }

        @Override
        public void onComplete() {
            super.onComplete();
            // The view is updated only on completion, so if several values arrive, the last one
            // formatted wins.
            mView.getBalance("余额："+balance);
        }

        @Override
        public void onError(Throwable exception) {
            super.onError(exception);
            // On error the failure text replaces the balance and is sent without the label prefix.
            balance = "获取余额失败";
            mView.getBalance(balance);
        }
    }


    private class GetShopInfoObserver extends DefaultObserver<ShopInfoModel> {

        private Shop shop;


        @Override
        public void onNext(ShopInfoModel shopInfoModel) {
            super.onNext(shopInfoModel);
            shop = Shop.transform(shopInfoModel);
        }

        @Override
        public void onComplete() {
            super.onComplete();

            // The config is written before the view check, so the cached shop info is updated even
            // when no view is attached.
            App.getBusinessContractor().getGeneralConfig().setShopSimpleInfo(shop.toShopSimpleInfo());
            if (getView() != null) {
                getView().getShopInfo();
                getView().hideLoading();
            }
        }

        @Override
        public void onError(Throwable exception) {
            super.onError(exception);
            if (getView() != null) {
                ErrorUtils.handleError(getView(), exception);
                getView().getShopInfoFail();
                getView().hideLoading();
            }
        }
    }

}
