/*
 * Start screen that picks where the app goes next and keeps itself visible for at least two
 * seconds. A first visit leads to the first-visit screen and a missing token leads to sign-in,
 * each after a fixed delay. With a token, it loads the table list and then goes to the main
 * screen. Every move is posted through one Handler keyed by message code, so onDestroy can cancel
 * all pending moves together with the load.
 */
package com.teldaren.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.Nullable;

import com.teldaren.R;
import com.teldaren.app.App;
import com.teldaren.domain.interactor.DefaultObserver;
import com.teldaren.domain.interactor.table.GetTableList;
import com.teldaren.domain.model.TableInfoModel;
import com.teldaren.model.TablesInfo;
import com.teldaren.view.base.BaseActivity;
import com.google.gson.Gson;

// 引导界面
public class UserGuideActivity extends BaseActivity {
    private static final int MSG_JUMP_TO_FIRST_VISIT_PAGE = 0;
    private static final int MSG_JUMP_TO_SIGN_IN_PAGE = 1;
    private static final int MSG_JUMP_TO_MAIN_PAGE = 2;

    /**
     * Minimum time this screen stays visible before any move, in milliseconds.
     */
    private static final long MIN_TIME_SHOW_THIS_PAGE = 2000;
    private static final long MAX_TIME_SHOW_THIS_PAGE = 5000;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_guide);
        if (App.isFirstVisit()) {
            // goto first visit page
            handler.sendEmptyMessageDelayed(MSG_JUMP_TO_FIRST_VISIT_PAGE, MIN_TIME_SHOW_THIS_PAGE);
        } else {
            if (!App.hasToken()) {
                handler.sendEmptyMessageDelayed(MSG_JUMP_TO_SIGN_IN_PAGE, MIN_TIME_SHOW_THIS_PAGE);
            } else {
                // Only this branch loads data; its delay is worked out when the load ends rather
                // than posted now.
                prepareMainPageData();
            }
        }
        App.getTengXunMTAManager().reportEventForStartupVisit();
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each message code maps to one jump method; any other code does nothing.
            switch (msg.what) {
                case MSG_JUMP_TO_FIRST_VISIT_PAGE: {
                    jumpToFirstVisitPage();
                    break;
                }
                case MSG_JUMP_TO_SIGN_IN_PAGE: {
                    jumpToUserSignInPage();
                    break;
                }
                case MSG_JUMP_TO_MAIN_PAGE: {
                    jumpToMainPage();
                    break;
                }
            }
        }
    };

    private void prepareMainPageData() {
        // Uptime is read before the load starts, so the load's own duration counts toward the
        // minimum.
        long startTime = SystemClock.uptimeMillis();
        getTableList = App.getBusinessContractor().create(GetTableList.class);
        getTableList.execute(new DefaultObserver<TableInfoModel>() {
            @Override
            public void onNext(TableInfoModel tableInfoModel) {
                super.onNext(tableInfoModel);
                // Stored in the activity field that the outer jumpToMainPage reads; it stays null
                // if onNext never ran.
                tablesInfo = TablesInfo.transform(tableInfoModel);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                jumpToMainPage();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // An error still leads to the main screen, just without tables.
                jumpToMainPage();
            }

            // This inner helper shadows the activity's jumpToMainPage and only schedules the
            // message. Example: a load that ends after 700 ms waits another 1300 ms, and one that
            // takes 2500 ms moves at once.
            private void jumpToMainPage() {
                // Drops any pending main-page message so only one move is ever queued.
                handler.removeMessages(MSG_JUMP_TO_MAIN_PAGE);
                long curTime = SystemClock.uptimeMillis();
                long intervalTime = curTime - startTime;
                if (intervalTime < MIN_TIME_SHOW_THIS_PAGE) {
                    long delayTime = MIN_TIME_SHOW_THIS_PAGE - intervalTime;
                    handler.sendEmptyMessageDelayed(MSG_JUMP_TO_MAIN_PAGE, delayTime);
                } else {
                    handler.sendEmptyMessage(MSG_JUMP_TO_MAIN_PAGE);
                }
            }
        }, null);
    }

    private GetTableList getTableList;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // All three codes are removed so no delayed move starts an activity after destroy.
        handler.removeMessages(MSG_JUMP_TO_FIRST_VISIT_PAGE);
        handler.removeMessages(MSG_JUMP_TO_SIGN_IN_PAGE);
        handler.removeMessages(MSG_JUMP_TO_MAIN_PAGE);
        if (getTableList != null) {
            getTableList.dispose();
        }
    }

    private TablesInfo tablesInfo;

    private void jumpToMainPage() {
        Intent intent = new Intent(UserGuideActivity.this, MainActivity.class);
        if (tablesInfo != null) {
            intent.putExtra("key_tables_info", new Gson().toJson(tablesInfo));
        }
        startActivity(intent);
        finish();
    }

    // 跳转手机号登录界面
    private void jumpToUserSignInPage() {
        Intent intent = new Intent(UserGuideActivity.this, SignInActivity.class);
        startActivity(intent);
        finish();
    }

    private void jumpToFirstVisitPage() {
        App.getTengXunMTAManager().reportEventForStartupCarouselSlip();
        Intent intent = new Intent(UserGuideActivity.this, FirstVisitActivity.class);
        startActivity(intent);
        finish();
    }
}
