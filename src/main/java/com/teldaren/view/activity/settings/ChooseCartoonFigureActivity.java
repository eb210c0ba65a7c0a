/*
 * Lets the user pick one of two cartoon figures and saves the choice. The current id comes from
 * the cached shop info and is applied through getDataResult. Clicks mark a figure with a colored
 * ring and record its id in chooisedID. commit sends the token and id through the presenter, and
 * on success setDataResult writes the id back to the cached shop info and closes the screen.
 */
package com.teldaren.view.activity.settings;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldaren.R;
import com.teldaren.app.App;
import com.teldaren.domain.general_config.ShopSimpleInfo;
import com.teldaren.presenter.settings.ChooseCartoonFigurePresenter;
import com.teldaren.utils.UIUtils;
import com.teldaren.view.base.BaseActivity;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

public class ChooseCartoonFigureActivity extends BaseActivity implements ChooseCartoonFigurePresenter.IChooseCartoonFigureInterface {
    @BindView(R.id.cartoonFigureA_doraemonRB)
    SimpleDraweeView doraemonRB;
    @BindView(R.id.cartoonFigureA_girlRB)
    SimpleDraweeView girlRB;

    ChooseCartoonFigurePresenter chooseCartoonFigurePresenter;
    /**
     * Figure id: 1 for doraemonRB and 2 for girlRB; any other value comes only from the stored
     * shop info.
     */
    int chooisedID = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_cartoon_figure);
        ButterKnife.bind(this);
        chooseCartoonFigurePresenter = new ChooseCartoonFigurePresenter();
        chooseCartoonFigurePresenter.setView(this);
        getDataResult(App.getBusinessContractor().getShopSimpleInfo().getCartoonImg());
    }

    /**
     * Reads the view's current rounding params and sets either a 2dp app-colored border (selected)
     * or a transparent zero-width one (not selected). It keeps the circle shape and writes the
     * params back so the change takes effect.
     */
    private void setRoundingParams(SimpleDraweeView simpleDraweeView, boolean isSelected) {
        if (isSelected) {
            RoundingParams roundingParams = simpleDraweeView.getHierarchy().getRoundingParams();
            roundingParams.setBorder(UIUtils.getColor(R.color.app_color), UIUtils.dp2px(2f));
            roundingParams.setRoundAsCircle(true);
            simpleDraweeView.getHierarchy().setRoundingParams(roundingParams);
        } else {
            RoundingParams roundingParams = simpleDraweeView.getHierarchy().getRoundingParams();
            roundingParams.setBorder(UIUtils.getColor(R.color.transparent), UIUtils.dp2px(0f));
            roundingParams.setRoundAsCircle(true);
            simpleDraweeView.getHierarchy().setRoundingParams(roundingParams);
        }
    }

    @OnClick(R.id.cartoonFigureA_doraemonRB)
    public void onDoraemonClicked() {
        // Clicking the figure that is already chosen does nothing.
        if (chooisedID != 1) {
            setRoundingParams(girlRB, false);
            setRoundingParams(doraemonRB, true);
            chooisedID = 1;
        }
    }

    @OnClick(R.id.cartoonFigureA_girlRB)
    public void onGirlClicked() {
        if (chooisedID != 2) {
            setRoundingParams(girlRB, true);
            setRoundingParams(doraemonRB, false);
            chooisedID = 2;
        }
    }

    @OnClick(R.id.cartoonFigureA_commitBtn)
    public void commit() {
        // Reports the save through App's reporting manager before the request starts.
        App.getTengXunMTAManager().reportEventForMineSettingsCartoonSave();
        showLoading();
        chooseCartoonFigurePresenter.setCartoonFigure(App.getBusinessContractor().getAccountInfo().getToken(), chooisedID);
    }

    @Override
    public void getDataResult(int result) {
        // The raw id is kept even when it is unknown. With 0, the first figure is highlighted but
        // chooisedID stays 0, so a commit without a click sends 0.
        chooisedID = result;
        switch (result) {
            case 1:
                setRoundingParams(doraemonRB, true);
                setRoundingParams(girlRB, false);
                break;
            case 2:
                setRoundingParams(doraemonRB, false);
                setRoundingParams(girlRB, true);
                break;
            default:
                setRoundingParams(doraemonRB, true);
                setRoundingParams(girlRB, false);
                break;
        }
    }

    @Override
    public void setDataResult(boolean success) {
        hideLoading();
        if (success) {
            ShopSimpleInfo shopSimpleInfo = App.getBusinessContractor().getShopSimpleInfo();
            // The cached shop info is updated and stored in the general config so later reads see
            // the new figure; on failure only the dialog closes.
            shopSimpleInfo.setCartoonImg(chooisedID);
            App.getBusinessContractor().getGeneralConfig().setShopSimpleInfo(shopSimpleInfo);
            finish();
        }
    }
}
