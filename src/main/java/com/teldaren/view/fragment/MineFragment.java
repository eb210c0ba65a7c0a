/*
 * Shows the shop owner's profile page: logo, name, masked phone, balance and app version, plus
 * entries for settings, help, version history, dialing and logout. Profile data comes from the
 * app-wide general config, read again by initShopInfo on create and after each successful
 * pull-to-refresh. A pull calls the presenter, which answers through getShopInfo or
 * getShopInfoFail, and both of these end the refresh. Logout first asks for confirmation, then
 * fires a server logout followed by a local one.
 */
package com.teldaren.view.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldaren.R;
import com.teldaren.app.App;
import com.teldaren.domain.general_config.ShopSimpleInfo;
import com.teldaren.domain.interactor.DefaultObserver;
import com.teldaren.domain.interactor.account.Logout;
import com.teldaren.presenter.settings.MineFragmentPresenter;
import com.teldaren.utils.DeviceUtils;
import com.teldaren.utils.LogoutUtil;
import com.teldaren.utils.UINavgation;
import com.teldaren.view.base.BaseFragment;
import com.teldaren.view.base.HasPresenter;
import com.teldaren.view.widget.CustomTwoElementView;
import com.teldaren.view.widget.pull.PullLoadMoreView;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * <pre>
 *     desc   : 商户-我的  页面
 * </pre>
 */
public class MineFragment extends BaseFragment implements MineFragmentPresenter.IMineFragmentInterface, HasPresenter {

    @BindView(R.id.mineF_iv)
    SimpleDraweeView avatarIV;
    @BindView(R.id.mineF_nameTV)
    TextView nameTV;
    @BindView(R.id.mineF_phoneTV)
    TextView phoneTV;
    @BindView(R.id.mineF_purse)
    CustomTwoElementView balanceTV;

    @BindView(R.id.pullView)
    PullLoadMoreView pullView;

    @BindView(R.id.mineF_version)
    CustomTwoElementView mineF_version;

    @BindView(R.id.tvTelPhone)
    TextView tvTelPhone;

    MineFragmentPresenter mineFragmentPresenter;

    public MineFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reports a page-visit event through the app's analytics manager, once for each fragment
        // creation.
        App.getTengXunMTAManager().reportEventForMineVisit();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so root layout params from the XML are not applied against a
        // container.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_mine, null);
        ButterKnife.bind(this, view);

        pullView.setEnableLoadmore(false);
        pullView.setEnableRefresh(true);
        pullView.getPageLoadView().setContentView(view.findViewById(R.id.contentView));
        // The lambda reads mineFragmentPresenter when a pull happens, not now, so it works even
        // though the presenter is assigned a few lines below.
        pullView.setOnRefreshListener(refreshLayout -> {
            mineFragmentPresenter.getShopInfo();
        });
        pullView.showContent();

        initShopInfo();
        initView();

        // Created after initShopInfo and initView, which read only the general config and device
        // info and do not use the presenter.
        mineFragmentPresenter = new MineFragmentPresenter();
        mineFragmentPresenter.setView(this);

        return view;
    }

    private void initView() {
        // Shows the app version name with a V prefix on the right side of the version row.
        mineF_version.setRightText("V " + DeviceUtils.getAppVersionName(getActivity()));
    }

    private void initShopInfo() {
        // Reads cached config rather than asking the server; if it is null, the views keep their
        // layout defaults.
        ShopSimpleInfo shopSimpleInfo = App.getBusinessContractor().getGeneralConfig().getShopSimpleInfo();

        if (shopSimpleInfo != null) {
            if (shopSimpleInfo.getLogo() != null) {
                avatarIV.setImageURI(Uri.parse(shopSimpleInfo.getLogo()));
            }
            nameTV.setText(shopSimpleInfo.getName());
            String phoneStr;
            try {
                // Keeps the first 3 and the last characters from index 7 on, so "12345678901"
                // becomes "123****8901". A null phone, or one shorter than 7 characters, throws
                // and falls back to the placeholder text.
                phoneStr = shopSimpleInfo.getPhone().substring(0, 3) + "****" + shopSimpleInfo.getPhone().substring(7);
            } catch (Exception e) {
                Log.e("teldaren", "没有电话号码或者电话号码错误");
                phoneStr = "电话：没有电话号码";
            }
            phoneTV.setText(phoneStr);
        }
    }

    @OnClick(R.id.mineF_purse)
    public void purseClicked() {
    }

    @OnClick(R.id.mineF_settings)
    public void settingsClicked() {
        App.getTengXunMTAManager().reportEventForMineSettingsVisit();
        UINavgation.startViewShopSetActivity(getActivity());
    }

    @OnClick(R.id.mineF_help)
    public void helpClicked() {
        App.getTengXunMTAManager().reportEventForMineHelpVisit();
        UINavgation.startServicehelpActivity(getActivity());
    }

    @OnClick(R.id.mineF_history)
    public void historyClicked() {
        App.getTengXunMTAManager().reportEventForMineSoftwareHistoryVisit();

        UINavgation.startVersionHostoryActivity(getActivity());
    }

    @OnClick(R.id.tvTelPhone)
    public void callTelPhone() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        // Dials whatever text the view shows; ACTION_DIAL only opens the dialer with the number
        // filled in and does not place the call.
        Uri data = Uri.parse("tel:" + tvTelPhone.getText());
        intent.setData(data);
        // Opens the dialer in a new task rather than inside this activity's task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @OnClick(R.id.mineF_logout)
    public void logout() {
        // Asks for confirmation first; only the positive button logs out, and the negative button
        // just closes the dialog.
        new AlertDialog.Builder(getActivity())
                .setTitle(getResources().getString(R.string.quit_account))
                .setMessage(getResources().getString(R.string.confirm_quit_account))
                .setPositiveButton(getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        App.getTengXunMTAManager().reportEventForMineAccountLogout();

                        dialog.dismiss();

                        // Starts the server-side logout before LogoutUtil clears the local
                        // session.
                        clearServerAccountInfo();
                        LogoutUtil.logout(MineFragment.this.getActivity());
                    }

                })
                .setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create().show();
    }

    /**
     * 退出登录
     * 清除服务器上的记录
     */
    private void clearServerAccountInfo() {
        // Builds the Logout use case from the app's business contractor and runs it with a default
        // observer and no parameters; this method does not act on its result.
        Logout logout = App.getBusinessContractor().create(Logout.class);
        logout.execute(new DefaultObserver<>(), null);
    }

    @Override
    public void getBalance(String balance) {
        balanceTV.setRightText(balance);
        // The balance reply also ends any loading indicator shown by the base fragment.
        hideLoading();
    }

    @Override
    public void getShopInfo() {
        // Ends the pull animation first, then refreshes the views from the general config.
        pullView.onRefreshCompleted();
        initShopInfo();
    }

    @Override
    public void getShopInfoFail() {
        pullView.onRefreshCompleted();
    }

    @Override
    public MineFragmentPresenter getPresenter() {
        return mineFragmentPresenter;
    }
}
