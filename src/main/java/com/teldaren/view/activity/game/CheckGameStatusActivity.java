/*
 * Shows a game's dates, cycle, per-user coupon limit, prize time slots and prize scheme, and lets
 * the user close the game. onCreate registers this screen as the presenter's view, reads the
 * "game" extra and asks the presenter for full details. The presenter answers through
 * onGetGameDetailsSuccess, which fills the views and decides canChange. The stop button goes
 * through close(), and the presenter reports the outcome through closeSuccess or closeFailed.
 * canChange and failedTime carry state from those callbacks into the next button press.
 */
package com.teldaren.view.activity.game;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldaren.R;
import com.teldaren.domain.model.GameModel;
import com.teldaren.model.Game;
import com.teldaren.model.Marketing;
import com.teldaren.presenter.game.GameDetailsPresenter;
import com.teldaren.presenter.game.GameDetailsView;
import com.teldaren.utils.DateUtil;
import com.teldaren.utils.GameUtils;
import com.teldaren.utils.ToastUtils;
import com.teldaren.view.base.BaseActivity;
import com.teldaren.view.items.game.GameStatusItem;
import com.teldaren.view.widget.ActivityTitleView;

import java.util.List;

public class CheckGameStatusActivity  extends BaseActivity implements GameDetailsView, GameDetailsPresenter.IOnCloseGameListener{
    /**
     * Rows filled in onGetGameDetailsSuccess; cycleDateGI stays hidden unless the cycle type is 1
     * or 2.
     */
    GameStatusItem startDateGI, endDateGI, cycleTypeGI, cycleDateGI, limitGI;
    LinearLayout timeLL, prizeLL;
    TextView gameKindTV;

    Button stopBtn;

    GameDetailsPresenter presenter;

    Game game;
    /**
     * Starts true, so closing is allowed until loaded settings say the game is inside an active
     * period; it stays true when the game has no settings JSON.
     */
    boolean canChange = true;
    /**
     * Counts closeFailed callbacks for the life of this screen and is never reset.
     */
    int failedTime = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_status);
        initPresenter();
        initView();
    }

    /**
     * Must run before initView, because initView already calls the presenter.
     */
    private void initPresenter(){
        presenter = new GameDetailsPresenter();
        presenter.setView(this);
    }

    private void initView(){
        startDateGI = (GameStatusItem) findViewById(R.id.gameStatusA_startDateGI);
        endDateGI = (GameStatusItem) findViewById(R.id.gameStatusA_endDateGI);
        cycleTypeGI = (GameStatusItem) findViewById(R.id.gameStatusA_cycleTpyeGI);
        cycleDateGI = (GameStatusItem) findViewById(R.id.gameStatusA_cycleDateGI);
        limitGI = (GameStatusItem) findViewById(R.id.gameStatusA_limitGI);
        timeLL = (LinearLayout) findViewById(R.id.gameStatusA_timeLL);
        prizeLL = (LinearLayout) findViewById(R.id.gameStatusA_prizeLL);
        gameKindTV = (TextView) findViewById(R.id.gameStatusA_prizeKindTV);
        stopBtn = (Button) findViewById(R.id.gameStatusA_btn);
        stopBtn.setOnClickListener(view -> {
            close();
        });

        // The intent must carry a "game" extra; only its id is used here, and the rest is replaced
        // by the loaded copy in onGetGameDetailsSuccess.
        game = (Game) getIntent().getSerializableExtra("game");
        presenter.getGameDetails(Long.valueOf(game.getId()), true);
    }

    /**
     * Replaces the stored game with the loaded one, so a later close() uses its id. Time-slot and
     * prize rows are appended to timeLL and prizeLL without clearing them first.
     */
    @Override
    public void onGetGameDetailsSuccess(Game game) {
        this.game = game;
        ActivityTitleView titleView = (ActivityTitleView) findViewById(R.id.activity_title);
        titleView.setTitleText(game.getName());
        startDateGI.setValue("开始日期", DateUtil.toGameDisplayString(game.getStartDate()));
        endDateGI.setValue("结束日期", DateUtil.toGameDisplayString(game.getEndDate()));
        limitGI.setValue("用户领券限制", game.getCouponLimitPerUser()+"");
        // Cycle type 0 shows only the label, 1 and 2 also show the cycle dates in week or month
        // form, and any other value leaves both rows untouched.
        switch (game.getCycleType()) {
            case 0: {
                Log.e("------", "每天");
                cycleTypeGI.setValue("周期", "每天");
                break;
            }

            case 1: {
                cycleTypeGI.setValue("周期", "每周");
                cycleDateGI.setWeek("  ", game.getCycleDates());
                cycleDateGI.setVisibility(View.VISIBLE);
                break;
            }

            case 2: {
                cycleTypeGI.setValue("周期", "每月");
                cycleDateGI.setDate("  ", game.getCycleDates());
                cycleDateGI.setVisibility(View.VISIBLE);
                break;
            }
        }

        GameModel.GameSettingsJson gameSettingsJson = game.getGameSettingsJson();
        // Time slots, prizes and the close lock all depend on the settings JSON; without it only
        // the basic rows above are shown.
        if (gameSettingsJson != null){
            //游戏时间段
            List<GameModel.TimeInterval> timeIntervalList = gameSettingsJson.gamePeriodList;
            // Each slot label is numbered from the current child count plus one, so with an empty
            // timeLL the first slot is numbered 1 and the second 2.
            for (GameModel.TimeInterval ti: timeIntervalList) {
                GameStatusItem gsi = new GameStatusItem(this);
                gsi.setTime("有奖时段"+(timeLL.getChildCount()+1), ""+ti.getStartTime(), "" +ti.getEndTime());
                timeLL.addView(gsi);
            }

            // Closing is locked while GameUtils reports that the game's dates, cycle dates and
            // time slots cover the current moment.
            canChange = !GameUtils.inTimeInterval(game.getStartDate(), game.getEndDate(), game.getCycleDates(), timeIntervalList);

            //获奖方式
            // 1.排名获奖
            List<GameModel.RankPrize> rankList = gameSettingsJson.rankPrizeSettingList;
            // Only one prize scheme is shown: the rank list wins if it is non-empty, then rank
            // regions, then score thresholds. If all three are empty, the kind label and prizeLL
            // stay blank.
            if (rankList != null && rankList.size() > 0){
                gameKindTV.setText("按照排名获奖");
                for (GameModel.RankPrize rp: rankList
                        ) {
                    GameStatusItem gi = new GameStatusItem(this);
                    gi.setValue(rp.getRank(), rp.getActivityName());
                    prizeLL.addView(gi);
                }
            }else {
                // 2.排名区间获奖
                List<GameModel.RankRegionPrizeSettingList> rankRegionPrizeList = gameSettingsJson.rankRegionPrizeSettingList;
                if (rankRegionPrizeList != null && rankRegionPrizeList.size() > 0){
                    gameKindTV.setText("按照排名区间获奖");
                    for (GameModel.RankRegionPrizeSettingList rp: rankRegionPrizeList
                            ) {
                        GameStatusItem gi = new GameStatusItem(this);
                        gi.setValue("第"+rp.getStartRank()+"-"+rp.getEndRank()+"名", rp.getActivityName());
                        prizeLL.addView(gi);
                    }
                }else {
                    // 3.分数获奖
                    List<GameModel.PassPrize> prizeList = gameSettingsJson.passPrizeSettingList;
                    if (prizeList != null && prizeList.size() > 0){
                        gameKindTV.setText("按照分数获奖");
                        for (GameModel.PassPrize rp: prizeList
                                ) {
                            GameStatusItem gi = new GameStatusItem(this);
                            gi.setValue(rp.getScore(), rp.getActivityName());
                            prizeLL.addView(gi);
                        }
                    }
                }
            }
            // setClickable(false) comes after setOnClickListener, which would otherwise make the
            // button clickable again; close() checks canChange as well.
            if (!canChange){
                stopBtn.setClickable(false);
                stopBtn.setText("当前游戏正在开启中，不能关闭");
            }
        }
    }

    @Override
    public void onUpdateGameDetailsSuccess() {

    }

    @Override
    public void getMarketingCamResult(List<Marketing> marketingList) {

    }

    /**
     * The presenter reports the result of closeGame through closeSuccess or closeFailed.
     */
    public void close(){
        if (!canChange){
            ToastUtils.showToastCustomTextView(this, "当前游戏正在开启中，不能关闭");
        }else {
            presenter.closeGame(game.getId());
        }
    }

    /**
     * Returns result code 64 with an empty intent and ends the screen, so the caller can tell from
     * the code alone that the game was closed.
     */
    @Override
    public void closeSuccess() {
        Intent data = new Intent();
        setResult(64, data);
        finish();
    }

    @Override
    public void closeFailed() {
        failedTime++;
        // The first three failures ask the user to retry; from the fourth on (failedTime 4, 5,
        // ...) the message asks them to contact support instead.
        if (failedTime > 3){
            ToastUtils.showToastCustomTextView(this, "关闭游戏屡次失败！\n请联系客服人员，谢谢合作");
        }else {
            ToastUtils.showToastCustomTextView(this, "关闭游戏失败！请重试");
        }
    }
}
