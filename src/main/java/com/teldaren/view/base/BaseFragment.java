/*
 * Gives fragments shared behaviour. It passes lifecycle calls to an optional presenter, turns
 * hide/show and resume/pause into onVisible/onInvisible hooks, and shows toasts, a lazily built
 * loading dialog and a reused message dialog. It registers with the default EventBus in onCreate
 * and unregisters in onDestroy, and hands every delivered event to handleFragmentEventBus.
 * Presenter access goes through getOptionalPresenter, which falls back to a shared no-op presenter
 * so lifecycle code needs no null checks. On token expiry, or on a sign-on from another device, it
 * shows a dialog whose confirm button logs out through LogoutUtil.
 */
package com.teldaren.view.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.teldaren.R;
import com.teldaren.presenter.base.Presenter;
import com.teldaren.utils.LogoutUtil;
import com.teldaren.utils.ToastUtils;
import com.teldaren.view.dialog.LoadingDialog;
import com.teldaren.view.dialog.MessageDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends Fragment implements BaseView, TokenExpiredListener {

    private static final String TAG = BaseFragment.class.getSimpleName();

    /**
     * Last value passed to onHiddenChanged, false until the fragment is first hidden. onResume and
     * onPause check it, so a hidden fragment gets no onVisible when its activity resumes.
     */
    private boolean isHidden;

    /**
     * Created on first use by checkLoadingDialog and shared by every showLoading overload and by
     * hideLoading.
     */
    private LoadingDialog mLoadingDialog;

    /**
     * Static no-op presenter returned when the fragment has none; it holds no state, so one
     * instance serves all fragments.
     */
    private static Presenter sDummyPresenter = new Presenter() {
        @Override
        public void resume() {

        }

        @Override
        public void pause() {

        }

        @Override
        public void destroy() {

        }
    };

    @Override
    public void onHiddenChanged(boolean hidden) {

        super.onHiddenChanged(hidden);
        isHidden = hidden;
        // Showing or hiding an already resumed fragment fires the same hooks as resume and pause,
        // so subclasses see visibility from both sources.
        if (hidden) {
            onInvisible();
        } else {
            onVisible();
        }
    }

    /**
     * 在最前端时显示
     */
    protected void onVisible() {

    }

    /**
     * 不在最前端时隐藏
     */
    protected void onInvisible() {

    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration needs at least one @Subscribe method, which onFragmentMessageEvent
        // provides; onDestroy undoes it.
        EventBus.getDefault().register(this);
    }

    @CallSuper
    @Override
    public void onResume() {
        super.onResume();
        getOptionalPresenter().resume();
        if (!isHidden) {
            onVisible();
        }
    }

    @CallSuper
    @Override
    public void onPause() {
        super.onPause();
        getOptionalPresenter().pause();
        if (!isHidden) {
            onInvisible();
        }
    }

    @CallSuper
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this the default EventBus would keep holding the destroyed fragment and keep
        // delivering events to it.
        EventBus.getDefault().unregister(this);

        getOptionalPresenter().destroy();
        // Either dialog may never have been created; dismissing here keeps them from staying on
        // screen after the fragment is gone.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        if (mSingleSignOnDialog != null) {
            mSingleSignOnDialog.dismiss();
        }
    }

    @Override
    public void onTokenExpired() {
        // A new AlertDialog is built on every call, so repeated expiry notices produce separate
        // dialogs. Confirm dismisses the dialog and then logs out with the host activity.
        new AlertDialog.Builder(getActivity())
                .setTitle(getResources().getString(R.string.sign_in_expired))
                .setMessage(getResources().getString(R.string.token_expired_sign_in_again))
                .setPositiveButton(getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        LogoutUtil.logout(getActivity());
                    }
                }).create().show();
    }

    /**
     * 其它地方登录单点提示通知
     */
    @Override
    public void showSingleSignOn(String msg) {
        // A null or empty message shows nothing.
        if (!TextUtils.isEmpty(msg)) {
            showMessageDialog(getString(R.string.dialog_title_prompt), msg, new BaseActivity.OnMessageDialogBtnClickListener() {
                @Override
                public void onClick(int btnId, String btnText) {
                    // Only one button text is passed, so the confirm button sits at index 0.
                    // Because isConfirm is true the dialog does not close itself, so it is
                    // dismissed here between finishView and logout.
                    if (btnId == 0) {
                        finishView();
                        mSingleSignOnDialog.dismiss();
                        LogoutUtil.logout(getActivity());
                    }
                }
            }, true, R.string.confirm);
        }
    }

    /**
     * 显示Toast消息
     */
    @Override
    public void showMessage(int msgTitle, int msg) {
        // The title argument is ignored; only the message is resolved and shown as a centered
        // toast, and showError below behaves the same way.
        ToastUtils.showToastCenter(getActivity(), getString(msg));
    }

    @Override
    public void showMessage(String msgTitle, String msg) {
        ToastUtils.showToastCenter(getActivity(), msg);
    }

    /**
     * 显示错误消息
     */
    @Override
    public void showError(int msgTitle, int msg) {
        ToastUtils.showToastCenter(getActivity(), getString(msg));
    }

    @Override
    public void showError(String msgTitle, String msg) {
        ToastUtils.showToastCenter(getActivity(), msg);
    }

    @Override
    public void finishView() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFragmentMessageEvent(Object event) {
        handleFragmentEventBus(event);
    }

    protected void handleFragmentEventBus(Object event) {
    }

    /// =========================================================================================
    /// 页面交互

    public void showMessage(int msg) {
        // The default title passed here is dropped by the two-argument overload, so these
        // overloads differ only in how the message is resolved.
        showMessage(R.string.dialog_title_prompt, msg);
    }

    public void showMessage(String msg) {
        showMessage(getString(R.string.dialog_title_prompt), msg);
    }

    public void showError(int msg) {
        showError(R.string.dialog_title_error, msg);
    }

    public void showError(String msg) {
        showError(getString(R.string.dialog_title_error), msg);
    }

    @Override
    public void showLoading() {
        // Resets the text to the default loading message so a custom message from an earlier
        // showLoading does not linger.
        checkLoadingDialog();
        mLoadingDialog.setMessage(getString(R.string.msg_loading));
        mLoadingDialog.show();
    }

    public void showLoading(String message) {
        checkLoadingDialog();
        mLoadingDialog.setMessage(message);
        mLoadingDialog.show();
    }

    public void showLoading(int strId) {
        checkLoadingDialog();
        mLoadingDialog.setMessage(getString(strId));
        mLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Creates the dialog even if loading was never shown, so dismiss always has an instance to
        // act on.
        checkLoadingDialog();
        mLoadingDialog.dismiss();
    }

    private void checkLoadingDialog() {
        if (mLoadingDialog == null) {
            // Uses getContext(), so the fragment must be attached the first time loading is shown
            // or hidden.
            mLoadingDialog = new LoadingDialog(getContext());
        }
    }

    /**
     * A HasPresenter fragment whose getPresenter returns null still gets the no-op presenter.
     * getPresenter is called twice, so it should return the same object both times.
     */
    private Presenter getOptionalPresenter() {
        Presenter presenter = sDummyPresenter;
        if (this instanceof HasPresenter) {
            if (((HasPresenter) this).getPresenter() != null) {
                presenter = ((HasPresenter) this).getPresenter();
            }
        }

        return presenter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result to each child fragment so nested fragments also receive it; a null
        // list and null entries are skipped.
        List<Fragment> list = getChildFragmentManager().getFragments();
        if (list != null) {
            for (Fragment fragment : list) {
                if (fragment != null) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    /******************** 信息提示对话框 ********************/

    private MessageDialog mSingleSignOnDialog;

    /**
     * One dialog is reused. Its buttons are cleared and rebuilt from buttonTextIds on every call,
     * and the button at index 0 is added with true.
     */
    private void showMessageDialog(String title, String msg, BaseActivity.OnMessageDialogBtnClickListener listener,
                                   boolean isConfirm, int... buttonTextIds) {
        if (mSingleSignOnDialog == null) {
            mSingleSignOnDialog = new MessageDialog(getActivity());
            // Set only at creation, so the back key never closes this reused dialog.
            mSingleSignOnDialog.setCancelable(false);
        }

        mSingleSignOnDialog.setAutoClosed(!isConfirm);

        //移除掉之前的按钮
        mSingleSignOnDialog.removeAllButton();
        mSingleSignOnDialog.setMsgTitle(title);
        mSingleSignOnDialog.setMsgContent(msg);
        for (int i = 0; i < buttonTextIds.length; i++) {
            // Texts are resolved through the activity, so it must be attached; each wrapper
            // listener receives its button's index and text.
            String buttonText = getActivity().getString(buttonTextIds[i]);
            mSingleSignOnDialog.addButton(buttonText, i == 0, new BaseActivity.MessageDialogClickListener(listener, i, buttonText));
        }
        mSingleSignOnDialog.show();
    }
}
