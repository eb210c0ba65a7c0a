/*
 * Base for the app's activities. onCreate registers the activity with EventBus and starts the push
 * and analytics managers. onResume, onPause and onDestroy forward to the subclass presenter, or to
 * a shared no-op one. Events arrive on the main thread and pass through a chain of handlers (call
 * or low-battery toast, store info refresh, push client id registration) before reaching the
 * subclass hook handleActivityEventBus. Messages and errors show as centered toasts, and one
 * reusable dialog serves single sign-on prompts. onDestroy unregisters from EventBus, dismisses
 * that dialog and disposes the use cases still held.
 */
package com.teldaren.view.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.teldaren.R;
import com.teldaren.app.App;
import com.teldaren.domain.interactor.DefaultObserver;
import com.teldaren.domain.interactor.cid.GetuiCidUseCase;
import com.teldaren.domain.interactor.shop.GetShopInfo;
import com.teldaren.domain.model.ShopInfoModel;
import com.teldaren.model.Shop;
import com.teldaren.presenter.base.Presenter;
import com.teldaren.push.getui.bean.Data;
import com.teldaren.push.getui.bean.PushMessage;
import com.teldaren.push.getui.events.CallEvent;
import com.teldaren.push.getui.events.CidEvent;
import com.teldaren.push.getui.events.LowQuantityElectricityEvent;
import com.teldaren.push.getui.events.StoreInfoModificationEvent;
import com.teldaren.utils.LogoutUtil;
import com.teldaren.utils.ToastUtils;
import com.teldaren.view.dialog.LoadingDialog;
import com.teldaren.view.dialog.MessageDialog;
import com.teldaren.view.widget.ActivityTitleView;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity
        implements BaseView, TokenExpiredListener {
    /**
     * Id of the optional title view, looked up after each setContentView(int).
     */
    private static final int ACTIVITY_TITLE_VIEW = R.id.activity_title;
    protected Context mContext;
    protected String TAG;

    private MessageDialog mSingleSignOnDialog;

    private GetShopInfo mGetShopInfo;

    private GetuiCidUseCase mGetuiCidUseCase;

    /**
     * When set to "second", call and low-battery events get no toast from this class; onCreate
     * resets it to null, so a subclass has to set it after super.onCreate.
     */
    protected String mActivityTag;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG = getClass().getSimpleName();
        mContext = this;
        mActivityTag = null;

        // Paired with the unregister in onDestroy; onActivityMessageEvent is the subscriber
        // method.
        EventBus.getDefault().register(this);

        App.getGeTuiPushManager().start();
        App.getTengXunMTAManager().start();
    }


    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        initBackClick();
    }

    private void initBackClick() {
        ActivityTitleView activityTitle = (ActivityTitleView) findViewById(ACTIVITY_TITLE_VIEW);
        // Layouts without the title view just skip the back wiring.
        if (activityTitle != null) {
            activityTitle.setOnBackListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }

    @Override
    @CallSuper
    protected void onResume() {
        super.onResume();
        // getOptionalPresenter never returns null, so no check is needed here or in onPause and
        // onDestroy.
        getOptionalPresenter().resume();
        Log.v("BaseActivity", "onResume");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.v("BaseActivity", "onRestart");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.v("BaseActivity", "onNewIntent");
    }

    @Override
    @CallSuper
    protected void onPause() {
        super.onPause();
        getOptionalPresenter().pause();
        Log.v("BaseActivity", "onPause");
    }

    @Override
    @CallSuper
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering first stops new events; the use cases are then disposed so pending results
        // no longer reach this activity.
        EventBus.getDefault().unregister(this);
        getOptionalPresenter().destroy();

        if (mSingleSignOnDialog != null) {
            mSingleSignOnDialog.dismiss();
        }

        if (mGetShopInfo != null) {
            mGetShopInfo.dispose();
        }

        if (mGetuiCidUseCase != null) {
            mGetuiCidUseCase.dispose();
        }
    }


    @Override
    public void onTokenExpired() {
        // A new dialog is built on every call; confirming logs out through LogoutUtil.
        new AlertDialog.Builder(BaseActivity.this).setTitle(getResources().getString(R.string.sign_in_expired))
                .setMessage(getResources().getString(R.string.token_expired_sign_in_again))
                .setPositiveButton(getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        LogoutUtil.logout(mContext);
                    }
                }).create().show();
    }

    @Override
    public void showSingleSignOn(String message) {
        // An empty or null message shows nothing.
        if (!TextUtils.isEmpty(message)) {
            showMessageDialog(getString(R.string.dialog_title_prompt), message,
                    new OnMessageDialogBtnClickListener() {
                        @Override
                        public void onClick(int which, String name) {
                            // Only the first button, index 0 and here the single confirm button,
                            // finishes, unbinds the push alias and logs out.
                            if (which == 0) {

                                finish();
                                App.getGeTuiPushManager().unBindAlias(true);
                                mSingleSignOnDialog.dismiss();
                                LogoutUtil.logout(mContext);
                            }
                        }
                    }, true, R.string.confirm);
        }
    }

    @Override
    public void finishView() {
        finish();
    }

    /**
     * Every message and error variant ignores the title and shows only the text as a centered
     * toast.
     */
    @Override
    public void showMessage(int titleId, int messageId) {
        ToastUtils.showToastCenter(this, getString(messageId));
    }

    @Override
    public void showMessage(String title, String message) {
        ToastUtils.showToastCenter(this, message);
    }

    @Override
    public void showError(int titleId, int messageId) {
        ToastUtils.showToastCenter(this, getString(messageId));
    }

    @Override
    public void showError(String title, String message) {
        ToastUtils.showToastCenter(this, message);
    }


    /**
     * The one-argument variants supply a default title, which the toast then ignores.
     */
    public void showMessage(int messageId) {
        showMessage(R.string.dialog_title_prompt, messageId);
    }

    public void showMessage(String message) {
        showMessage(getString(R.string.dialog_title_prompt), message);
    }

    public void showError(int messageId) {
        showError(R.string.dialog_title_error, messageId);
    }

    public void showError(String message) {
        showError(getString(R.string.dialog_title_error), message);
    }


    private LoadingDialog mLoadingDialog;

    /**
     * All loading methods share one lazily created dialog; hideLoading may create it just to
     * dismiss it.
     */
    @Override
    public void showLoading() {
        checkLoadingDialog();
        mLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        checkLoadingDialog();
        mLoadingDialog.dismiss();
    }

    /**
     * EventBus - Activity内的Event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityMessageEvent(final Object event) {
        if (handleCallOrLowQuantityToast(event)) {
            return;
        }
        if (handleStoreInfoModification(event)) {
            return;
        }
        if (handleCidForGetui(event)) {
            return;
        }
        handleActivityEventBus(event);
    }

    /**
     * 处理呼叫、低电两个弹窗,mActivityTag为second时不处理
     */
    private boolean handleCallOrLowQuantityToast(final Object event) {
        // Returns true only when a toast was shown. In "second" mode, or when the event has an
        // empty message, the event falls through to later handlers and the subclass hook.
        // Analytics ids are still updated when a message exists but is empty.
        String toast = null;
        if (!TextUtils.equals(mActivityTag, "second")) {
            PushMessage pushMessage = null;
            if (event instanceof CallEvent) {
                /***呼叫服务上报*/
                App.getTengXunMTAManager().reportEventForServiceMessageReceiveCall();
                final CallEvent callEvent = (CallEvent) event;
                pushMessage = callEvent.getPushMessage();
                final Data data = pushMessage.getData();
                toast = data.getShowMessage();
            }
            if (event instanceof LowQuantityElectricityEvent) {
                /***低电服务上报*/
                App.getTengXunMTAManager().reportEventForServiceMessageReceiveLowBattery();
                final LowQuantityElectricityEvent lowQuantityElectricityEvent = (LowQuantityElectricityEvent) event;
                pushMessage = lowQuantityElectricityEvent.getPushMessage();
                final Data data = pushMessage.getData();
                toast = data.getShowMessage();
            }
            handlePushMessageForMTA(pushMessage);
            if (!TextUtils.isEmpty(toast)) {
                showMessage(toast);
                return true;
            }
        }

        return false;
    }

    /**
     * Always consumes the event; the fetched shop is stored by GetShopInfoObserver once the
     * request completes.
     */
    private boolean handleStoreInfoModification(Object event) {
        if (event instanceof StoreInfoModificationEvent) {
            StoreInfoModificationEvent storeInfoModificationEvent = (StoreInfoModificationEvent) event;
            handlePushMessageForMTA(storeInfoModificationEvent.getPushMessage());
            // Each modification event creates a new GetShopInfo. Only the latest one is held; the
            // previous one is disposed before it is replaced.
            if (mGetShopInfo != null) {
                mGetShopInfo.dispose();
            }
            mGetShopInfo = App.getBusinessContractor().create(GetShopInfo.class);
            mGetShopInfo.execute(new GetShopInfoObserver(), null);

            return true;
        }

        return false;
    }


    /**
     * Each id is copied only when non-empty, so earlier values survive missing fields; a null
     * message or null data changes nothing.
     */
    private void handlePushMessageForMTA(PushMessage pushMessage) {
        if (pushMessage != null && pushMessage.getData() != null) {
            Data data = pushMessage.getData();
            if (!TextUtils.isEmpty(data.getShopId())) {
                App.getTengXunMTAManager().setShopId(data.getShopId());
            }
            if (!TextUtils.isEmpty(data.getTableId())) {
                App.getTengXunMTAManager().setTableId(data.getTableId());
            }
            if (!TextUtils.isEmpty(data.getTerminalSn())) {
                App.getTengXunMTAManager().setTerminalSn(data.getTerminalSn());
            }
        }
    }

    /**
     * Consumes every CidEvent, but sends the client id only when an account with a non-empty token
     * exists and the cid is non-empty; a pending registration is disposed before the new one
     * starts.
     */
    private boolean handleCidForGetui(Object event) {
        if (event instanceof CidEvent) {
            final CidEvent cidEvent = (CidEvent) event;
            if (App.getBusinessContractor().getAccountInfo() != null) {
                String token = App.getBusinessContractor().getAccountInfo().getToken();
                String cid = cidEvent.cid;
                if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(cid)) {
                    if (mGetuiCidUseCase != null) {
                        mGetuiCidUseCase.dispose();
                    }
                    mGetuiCidUseCase = App.getBusinessContractor().create(GetuiCidUseCase.class);
                    mGetuiCidUseCase.execute(new GetuiCidObserver(),
                            new GetuiCidUseCase.Params(token, cid));
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Subclass hook for events that no handler above consumed, including call or low-battery
     * events in "second" mode.
     */
    protected void handleActivityEventBus(Object event) {
        //ignored
    }


    /**
     * Same shared dialog as showLoading(), with its message replaced before showing.
     */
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

    protected void hideKeyboard() {
        InputMethodManager imm =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        // With nothing focused, a fresh View stands in; it is not attached, so its window token is
        // null.
        if (view == null) view = new View(this);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private void checkLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
    }

    /**
     * Falls back to the static no-op presenter when the subclass is not a HasPresenter or returns
     * null, so lifecycle code never checks for null.
     */
    private Presenter getOptionalPresenter() {
        Presenter presenter;
        if (this instanceof HasPresenter && ((HasPresenter) this).getPresenter() != null) {
            presenter = ((HasPresenter) this).getPresenter();
        } else {
            presenter = sDummyPresenter;
        }

        return presenter;
    }


    /**
     * Stateless and shared by all instances.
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

    /**
     * onNext keeps the converted shop, and onComplete writes its simple info to the general
     * config, so onComplete depends on onNext having run.
     */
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
            App.getBusinessContractor().getGeneralConfig().setShopSimpleInfo(shop.toShopSimpleInfo());
        }

        @Override
        public void onError(Throwable exception) {
            super.onError(exception);
            ThrowableExtension.printStackTrace(exception);
        }
    }

    /**
     * Both overrides only delegate; the result of registering the client id is not used.
     */
    private class GetuiCidObserver extends DefaultObserver<Integer> {
        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onError(Throwable exception) {
            super.onError(exception);
        }
    }

    /**
     * Reuses one non-cancelable dialog. focus true turns auto-close off. Buttons are rebuilt on
     * each call in resIds order, the first gets focus, and each reports its index;
     * showSingleSignOn passes one id, so confirm is index 0.
     */
    private void showMessageDialog(String title, String content, OnMessageDialogBtnClickListener listener, boolean focus, int... resIds) {
        if (mSingleSignOnDialog == null) {
            mSingleSignOnDialog = new MessageDialog(this);
            mSingleSignOnDialog.setCancelable(false);
        }

        mSingleSignOnDialog.setAutoClosed(!focus);
        mSingleSignOnDialog.removeAllButton();

        mSingleSignOnDialog.setMsgTitle(title);
        mSingleSignOnDialog.setMsgContent(content);

        String name;
        boolean hasFocus;
        for (int i = 0, len = resIds.length; i < len; ++i) {
            name = mContext.getString(resIds[i]);
            hasFocus = i == 0;
            mSingleSignOnDialog.addButton(name, hasFocus, new MessageDialogClickListener(listener, i, name));
        }
        mSingleSignOnDialog.show();
    }

    /**
     * Static, so it holds no reference to the activity, only the listener, the button index and
     * the button label.
     */
    public static final class MessageDialogClickListener implements MessageDialog.ClickListenerInterface {
        private final OnMessageDialogBtnClickListener mListener;
        private final int mIndex;
        private final String mName;

        MessageDialogClickListener(OnMessageDialogBtnClickListener listener, int index, String name) {
            mListener = listener;
            mIndex = index;
            mName = name;
        }

        @Override
        public void doClick() {
            // A null listener makes the click do nothing.
            if (mListener != null) {
                mListener.onClick(mIndex, mName);
            }
        }
    }

    public interface OnMessageDialogBtnClickListener {
        void onClick(int index, String name);
    }

    /**
     * Returns the value set for mActivityTag; null unless a subclass sets it after onCreate.
     */
    public String getActivityTag() {
        return mActivityTag;
    }
}
