/*
 * Collects the settings for one game campaign (date range, repeat cycle, per-user coupon limit, up
 * to three prize time slots and one of three prize schemes), validates them and passes a GameModel
 * to GameDetailsPresenter.updateGame. Each kind of row is a custom view held in a list that
 * mirrors one LinearLayout. Every add or delete renumbers that list and rebuilds the layout, so a
 * row's index always equals its position. Rows report back through onItemDelete and chooiseTicket
 * using a list number (0 time, 1 rank, 2 rank range, 3 score); chooiseTicket opens
 * ChooiseMarketingActivity, whose result comes back in onActivityResult keyed by that same list
 * number and index.
 */
package com.teldaren.view.activity.game;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.teldaren.R;
import com.teldaren.app.App;
import com.teldaren.domain.model.GameModel;
import com.teldaren.model.Game;
import com.teldaren.model.Marketing;
import com.teldaren.model.MarketingSimpleModel;
import com.teldaren.presenter.base.Presenter;
import com.teldaren.presenter.game.GameDetailsPresenter;
import com.teldaren.presenter.game.GameDetailsView;
import com.teldaren.utils.GameUtils;
import com.teldaren.utils.ToastUtils;
import com.teldaren.view.base.BaseActivity;
import com.teldaren.view.base.HasPresenter;
import com.teldaren.view.dialog.Game.DataPickerDialog;
import com.teldaren.view.items.game.CycleDetailDialog;
import com.teldaren.view.items.game.IOnChooiseTicketListener;
import com.teldaren.view.items.game.IOnItemDeleteListener;
import com.teldaren.view.items.game.PrizeItem;
import com.teldaren.view.items.game.RankPrizeItem;
import com.teldaren.view.items.game.RowItem;
import com.teldaren.view.items.game.TimeIntervalItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Implements the presenter's view contract and the two row callback interfaces, so every row
 * created here reports deletes and ticket requests straight back to this activity.
 */
public class StartGameActivity extends BaseActivity implements HasPresenter, GameDetailsView, IOnItemDeleteListener, IOnChooiseTicketListener {

    /**
     * Request code for ChooiseMarketingActivity; onActivityResult reads the extras only when the
     * returned request code equals this value.
     */
    public final static int Activity_ChooiseMarketing = 0;

    RadioGroup rg;

    LinearLayout timeLL, rankLL, rankIntervalLL, scoreOrLefelLL;
    LinearLayout rankBaseLL, rankIntervalBaseLL, scoreOrLefelBaseLL;
    TextView cycleTV, cycleDetailTV;
    RowItem fromDateRI, toDateRI;
    EditText limitRI;

    Button commitBtn;

    /**
     * The four row lists. Each list's order is the on-screen order, and onItemDelete and
     * onActivityResult find rows by position, so each row's setIndex value must equal its position
     * in its list.
     */
    ArrayList<TimeIntervalItem> timeRIList;
    ArrayList<RankPrizeItem> rankRIList;
    ArrayList<PrizeItem> rankIntervalList, scoreOrRankList;

    private HashMap<String, MarketingSimpleModel> marketingMap;

    GameDetailsPresenter presenter;

    /**
     * Read from the "id" extra with a default of 0; save sends it as the model id, narrowed to
     * int, only when it is above zero.
     */
    long gameID = 0;

    /**
     * Game passed in the "game" extra; initView sets its cycle type and save reads its platform
     * game id, so the extra must be present.
     */
    Game game;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_game);
        initPresenter();
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager == null) {
            Log.e("------", "fragmentManager is null in activity");
        }
        initView();
    }

    private void initView() {

        // The lists are created before any row exists; the add methods still recreate a list if it
        // is null.
        timeRIList = new ArrayList<>();
        rankRIList = new ArrayList<>();
        rankIntervalList = new ArrayList<>();
        scoreOrRankList = new ArrayList<>();

        timeLL = (LinearLayout) findViewById(R.id.newGameA_timeLL);
        rankLL = (LinearLayout) findViewById(R.id.newGameA_rankLL);
        rankIntervalLL = (LinearLayout) findViewById(R.id.newGameA_rankIntervalLL);
        scoreOrLefelLL = (LinearLayout) findViewById(R.id.newGameA_scoreOrLevelLL);

        rankBaseLL = (LinearLayout) findViewById(R.id.newGameA_rankBaseLL);
        rankIntervalBaseLL = (LinearLayout) findViewById(R.id.newGameA_rankIntervalBaseLL);
        scoreOrLefelBaseLL = (LinearLayout) findViewById(R.id.newGameA_scoreOrLevelBaseLL);

        cycleTV = (TextView) findViewById(R.id.newGameA_cycleTV);
        cycleDetailTV = (TextView) findViewById(R.id.newGameA_cycleDetailTV);
        fromDateRI = (RowItem) findViewById(R.id.newGameA_fromDateRI);
        toDateRI = (RowItem) findViewById(R.id.newGameA_toDateRI);
        limitRI = (EditText) findViewById(R.id.newGameA_limitRI);

        fromDateRI.setTitleStr("起始日期");
        toDateRI.setTitleStr("结束日期");

        limitRI.setHint("每人领券最大数量");
        fromDateRI.setHint("请选择起始日期");
        toDateRI.setHint("请选择结束日期");
        limitRI.setHint("请选择领券最大数量");

        cycleTV.setHint("请选择活动周期");
        cycleDetailTV.setHint("请选择活动周期");

        fromDateRI.setFragmentManager(getSupportFragmentManager());
        toDateRI.setFragmentManager(getSupportFragmentManager());

        fromDateRI.setDateTag((byte) 0);
        toDateRI.setDateTag((byte) 1);

        fromDateRI.setClickTag(0, null);
        toDateRI.setClickTag(0, null);

        // The cycle label starts at "每日", which save maps to cycle type 0 with no cycle dates.
        cycleTV.setText("每日");

        rg = (RadioGroup) findViewById(R.id.newGameA_rg);

        commitBtn = (Button) findViewById(R.id.newGameA_commitBtn);

        // save returns a boolean that is dropped here; a failed save shows only through setError
        // marks or toasts.
        commitBtn.setOnClickListener(view -> save());

        // All three prize panels are hidden first, so exactly one panel is visible after any
        // switch. Choosing the score scheme also creates its single fixed row when none exists
        // yet. Rows in the other schemes stay in their lists, but save reads only the scheme that
        // is checked.
        rg.setOnCheckedChangeListener((radioGroup, id) -> {
            rankBaseLL.setVisibility(View.GONE);
            rankIntervalBaseLL.setVisibility(View.GONE);
            scoreOrLefelBaseLL.setVisibility(View.GONE);
            switch (id) {
                case R.id.newGameA_rankRB:
                    rankBaseLL.setVisibility(View.VISIBLE);
                    break;
                case R.id.newGameA_rankIntervalRB:
                    rankIntervalBaseLL.setVisibility(View.VISIBLE);
                    break;
                case R.id.newGameA_scoreOrLevelRB:
                    scoreOrLefelBaseLL.setVisibility(View.VISIBLE);
                    addSOLBtnClicked(null);
                    break;
            }
        });

        // The picker offers "每日" and "每周". The choice is recognised by its text, and the tag is
        // not used. Any choice other than "每日" shows the detail field, clears it and opens
        // CycleDetailDialog at once: tag 0 for "每周" and 1 otherwise. Because the text is cleared
        // before setDefaultValue runs, the dialog opens with an empty default here.
        cycleTV.setOnClickListener(view -> {
            LinkedHashMap<String, Long> cHashMap = new LinkedHashMap<>();
            cHashMap.put("每日", 0L);
            cHashMap.put("每周", 1L);

            DataPickerDialog dataPickerDialog = new DataPickerDialog(StartGameActivity.this);
            dataPickerDialog.setParamHashMap(cHashMap);
            dataPickerDialog.setListener((str, tag) -> {
                cycleTV.setText(str);
                if (!str.equals("每日")) {
                    cycleDetailTV.setVisibility(View.VISIBLE);
                    cycleDetailTV.setText("");
                    CycleDetailDialog cycleDetailDialog = new CycleDetailDialog(this);
                    cycleDetailDialog.setTag(str.equals("每周") ? 0 : 1);
                    cycleDetailDialog.setDefaultValue(cycleDetailTV.getText().toString());
                    cycleDetailDialog.setCycleDetailDialogInterface(result -> {
                        cycleDetailTV.setText(result);
                    });
                    cycleDetailDialog.show();
                } else {
                    cycleDetailTV.setVisibility(View.GONE);
                    cycleDetailTV.setText("");
                }
            });
            dataPickerDialog.show();
        });

        // Reopens the detail dialog with the current detail text as its default, so an existing
        // choice can be edited. The tag follows the same "每周" rule as the picker above.
        cycleDetailTV.setOnClickListener(view -> {
            String str = cycleTV.getText().toString();
            CycleDetailDialog cycleDetailDialog = new CycleDetailDialog(this);
            cycleDetailDialog.setTag(str.equals("每周") ? 0 : 1);
            cycleDetailDialog.setDefaultValue(cycleDetailTV.getText().toString());
            cycleDetailDialog.setCycleDetailDialogInterface(result -> {
                cycleDetailTV.setText(result);
            });
            cycleDetailDialog.show();
        });

        // When there is no "id" extra, gameID stays 0 and save leaves the model id unset.
        gameID = getIntent().getLongExtra("id", 0);
        game = (Game) getIntent().getSerializableExtra("game");
        game.setCycleType(0);
        onGetGameDetailsSuccess(game);

        fromDateRI.requestFocus();
    }

    private void initPresenter() {
        presenter = new GameDetailsPresenter();
        presenter.setView(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        hideKeyboard();
    }

    @Override
    public Presenter getPresenter() {
        return presenter;
    }

    /**
     * At most three slots; a fourth tap only shows a toast. A new slot starts with both times set
     * to now, so save rejects it until the user moves its end past its start. The index is the
     * list size before adding, so a third slot gets index 2 and the title "有奖时段3". The whole
     * layout is then rebuilt from the list.
     */
    public void onAddTimeBtnClicked(View v) {
        if (timeRIList == null) {
            timeRIList = new ArrayList<>();
        }

        if (timeRIList.size() >= 3) {
            ToastUtils.showToastCustomTextView(this, "最多设置三个有效时段");
            return;
        }

        TimeIntervalItem timeIntervalItem = new TimeIntervalItem(this);
        timeIntervalItem.setStartTime(new Date());
        timeIntervalItem.setEndTime(new Date());
        timeIntervalItem.setFragmentManager(getSupportFragmentManager());
        timeIntervalItem.setiOnItemDeleteListener(this);
        timeIntervalItem.setIndex(timeRIList.size());
        timeIntervalItem.setTitle("有奖时段" + (timeRIList.size() + 1));
        timeRIList.add(timeIntervalItem);

        timeLL.removeAllViews();

        for (TimeIntervalItem ti : timeRIList) {
            timeLL.addView(ti);
        }
    }

    /**
     * Capped at three rows like the time slots. List number 1 tells onItemDelete and
     * onActivityResult that the row belongs to rankRIList. getRank sets the indexes and rebuilds
     * the layout.
     */
    public void addRankBtnClicked(View v) {
        if (rankRIList == null) {
            rankRIList = new ArrayList<>();
        }

        if (rankRIList.size() >= 3) {
            ToastUtils.showToastCustomTextView(this, "最多设置三个奖项");
            return;
        }

        RankPrizeItem ri = new RankPrizeItem(this);
        ri.setIndex(rankRIList.size());
        ri.setIOnChooiseTicketListener(this);
        ri.setIOnItemDeleteListener(this);
        ri.setListIndex(1);
        rankRIList.add(ri);
        getRank();
    }

    /**
     * Capped at three rows. List number 2 routes callbacks to rankIntervalList, and the row's
     * first result is the rank range that save and checkRankInterval read as "start-end" text.
     */
    public void addRankIntervalBtnClicked(View v) {
        if (rankIntervalList == null) {
            rankIntervalList = new ArrayList<>();
        }

        if (rankIntervalList.size() >= 3) {
            ToastUtils.showToastCustomTextView(this, "最多设置三个奖项");
            return;
        }

        PrizeItem ri = new PrizeItem(this);
        ri.setClickTag(3);
        ri.setIOnItemDeleteListener(this);
        ri.setIOnChooiseTicketListener(this);
        ri.setListIndex(2);
        ri.setHint("请选择排名");
        rankIntervalList.add(ri);
        getRankInterval();
    }

    /**
     * Creates at most one row, and that row cannot be deleted. Later calls, such as choosing the
     * score radio button again, do nothing once the row exists. List number 3 routes this row's
     * callbacks to scoreOrRankList.
     */
    public void addSOLBtnClicked(View v) {

        if (scoreOrRankList == null) {
            scoreOrRankList = new ArrayList<>();
        }

        if (scoreOrRankList.size() < 1) {
            PrizeItem ri = new PrizeItem(this);
            ri.setClickTag(5);
            ri.setIOnItemDeleteListener(this);
            ri.setCanDelete(false);
            ri.setIOnChooiseTicketListener(this);
            ri.setListIndex(3);
            ri.setHint("请输入分数");
            scoreOrRankList.add(ri);
            getScoreOrLevel();
        }
    }

    @Override
    public void onGetGameDetailsSuccess(Game game) {

    }

    /**
     * Called after a successful update; it returns result code 64 to the caller and closes the
     * screen.
     */
    @Override
    public void onUpdateGameDetailsSuccess() {

        Intent data = new Intent();
        setResult(64, data);
        finish();

    }

    @Override
    public void getMarketingCamResult(List<Marketing> marketingList) {

    }

    /**
     * Maps a stored cycle type 0, 1 or 2 to the label texts that save recognises; types 1 and 2
     * also show the game's stored cycle dates. Any other value leaves the label as it is.
     */
    private void getCycleType(int i) {
        switch (i) {
            case 0:
                cycleTV.setText("每日");
                break;
            case 1:
                cycleTV.setText("每周");
                cycleDetailTV.setVisibility(View.VISIBLE);
                cycleDetailTV.setText(game.getCycleDates());
                break;
            case 2:
                cycleTV.setText("每月");
                cycleDetailTV.setVisibility(View.VISIBLE);
                cycleDetailTV.setText(game.getCycleDates());
                break;
        }
    }

    /**
     * Rebuilds the time layout and renumbers every slot. For example, after deleting index 0 of
     * three slots, the former index 2 becomes index 1 with the title "有奖时段2".
     */
    private void getTime() {

        timeLL.removeAllViews();

        for (int i = 0; i < timeRIList.size(); i++) {
            TimeIntervalItem ri = timeRIList.get(i);
            ri.setIndex(i);
            ri.setTitle("有奖时段" + (i + 1));
            timeRIList.set(i, ri);
            timeLL.addView(ri);
        }
    }

    /**
     * Same renumber-and-rebuild as getTime, without titles, for the rank rows.
     */
    private void getRank() {
        rankLL.removeAllViews();

        for (int i = 0; i < rankRIList.size(); i++) {
            RankPrizeItem ri = rankRIList.get(i);
            ri.setIndex(i);
            rankRIList.set(i, ri);
            rankLL.addView(ri);
        }
    }

    /**
     * The first loop logs the old indexes. Renumbering happens before any view is re-added, so the
     * child count logged inside the second loop is always 0, and the rows are attached only in the
     * last loop.
     */
    private void getRankInterval() {
        for (PrizeItem item : rankIntervalList) {
            Log.e("------", item.getIndex() + "");
        }
        rankIntervalLL.removeAllViews();

        for (int i = 0; i < rankIntervalList.size(); i++) {
            PrizeItem ri = rankIntervalList.get(i);
            ri.setIndex(i);
            rankIntervalList.set(i, ri);
            Log.e("------", ri.getIndex() + " , ll.size : " + rankIntervalLL.getChildCount());
        }

        for (PrizeItem pi : rankIntervalList) {
            rankIntervalLL.addView(pi);
        }
    }

    /**
     * Renumbers and re-adds the score rows; the list holds at most one row, which addSOLBtnClicked
     * creates.
     */
    private void getScoreOrLevel() {
        scoreOrLefelLL.removeAllViews();

        for (int i = 0; i < scoreOrRankList.size(); i++) {
            PrizeItem ri = scoreOrRankList.get(i);
            ri.setIndex(i);
            scoreOrRankList.set(i, ri);
            scoreOrLefelLL.addView(ri);
        }
    }

    @Override
    public void onItemDelete(int listIndex, int index) {

        switch (listIndex) {

            case 0:
                timeRIList.remove(index);
                getTime();
                break;
            case 1:
                rankRIList.remove(index);
                getRank();
                break;
            case 2:
                rankIntervalList.remove(index);
                Log.e("------", "rankIntervalList.remove(" + index + ");");
                getRankInterval();
                break;
            case 3:
                scoreOrRankList.remove(index);
                getScoreOrLevel();
                break;
        }

    }

    @Override
    public void chooiseTicket(int index, int arrayIndex, MarketingSimpleModel simpleModel) {

        try {
            String startDateStr = fromDateRI.getResult();
            String toDateStr = toDateRI.getResult();

            // Only the first missing date is marked; the end date is checked only once a start
            // date exists.
            if (startDateStr == null) {
                fromDateRI.setError("请选择开始日期");
                fromDateRI.requestFocus();
            } else if (toDateStr == null) {
                toDateRI.setError("请选择结束日期");
                toDateRI.requestFocus();
            } else {

                long startDate = Long.parseLong(startDateStr.trim());
                long endDate = Long.parseLong(toDateStr.trim());

                // Equal dates pass; only a start date strictly after the end date is rejected.
                if (startDate > endDate) {
                    ToastUtils.showToastCustomTextView(this, "结束日期不得早于开始日期");
                    return;
                }
                Intent intent = new Intent(this, ChooiseMarketingActivity.class)
                        .putExtra("index", index)
                        .putExtra("listIndex", arrayIndex)
                        .putExtra("shopGameID", gameID)
                        .putExtra("startDate", startDate)
                        .putExtra("endDate", endDate)
                        .putExtra("model", simpleModel);
                startActivityForResult(intent, Activity_ChooiseMarketing);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Only the request code is tested. If data is null, or the index is out of range, the
            // exception goes to the empty catch and no row changes. A missing "listIndex" defaults
            // to 0, which matches no case.
            if (requestCode == Activity_ChooiseMarketing) {

                int index = data.getIntExtra("index", 0);

                switch (data.getIntExtra("listIndex", 0)) {
                    case 1:
                        // The chosen MarketingSimpleModel is stored on the row, then the layout is
                        // rebuilt from the list.
                        RankPrizeItem rp = rankRIList.get(index);
                        rp.setResult((MarketingSimpleModel) data.getSerializableExtra("result"));
                        rankRIList.set(index, rp);
                        getRank();
                        break;
                    case 2:
                        PrizeItem pi = rankIntervalList.get(index);
                        pi.setResult((MarketingSimpleModel) data.getSerializableExtra("result"));
                        rankIntervalList.set(index, pi);
                        getRankInterval();
                        break;
                    case 3:
                        pi = scoreOrRankList.get(index);
                        pi.setResult((MarketingSimpleModel) data.getSerializableExtra("result"));
                        scoreOrRankList.set(index, pi);
                        getScoreOrLevel();
                        break;
                }
            }
        } catch (Exception e) {

        }


    }

    /**
     * Validates in a fixed order and stops at the first failure: start date, end date, date order,
     * cycle details, coupon limit, the checked prize scheme, then the time slots. It then builds a
     * GameModel and calls presenter.updateGame. It returns true once the request is handed off;
     * onUpdateGameDetailsSuccess then closes the screen.
     */
    private boolean save() {
        long platformGameId = game.getPlatformGameId();
        String startDateStr = fromDateRI.getResult();
        if (startDateStr == null) {
            // A missing date makes save return whatever the row's setError call returns.
            return fromDateRI.setError("");
        }

        long startDate = Long.parseLong(startDateStr.trim());
        String toDateStr = toDateRI.getResult();
        if (toDateStr == null) {
            return toDateRI.setError("");
        }

        long endDate = Long.parseLong(toDateStr.trim());

        if (startDate > endDate) {
            ToastUtils.showToastCustomTextView(this, "结束日期不得早于开始日期");
            return false;
        }

        String cycleTpyeStr = cycleTV.getText().toString();
        // Defaults for any label text other than "每周" or "每月": cycle type 0 and null cycle dates.
        int cycleType = 0;
        String cycleDates = null;

        if (cycleTpyeStr.equals("每周")) {
            cycleType = 1;
            cycleDates = cycleDetailTV.getText().toString();
            if (cycleDates == null || cycleDates.length() < 1) {
                cycleDetailTV.setError("请正确选择活动周期详细日期");
                cycleDetailTV.requestFocus();
                return false;
            }
            // Each weekday name from 周一 to 周日 inside the detail text becomes a digit from 1 to 7,
            // and the rest of the text is left as it is. save fails when
            // GameUtils.checkWeekContains returns false for the date range and these digits.
            cycleDates = cycleDates.replace("周一", "1")
                    .replace("周二", "2")
                    .replace("周三", "3")
                    .replace("周四", "4")
                    .replace("周五", "5")
                    .replace("周六", "6")
                    .replace("周日", "7");
            if (!GameUtils.checkWeekContains(startDate, endDate, cycleDates)) {
                ToastUtils.showToastCustomTextView(this, "请选择合法的日期\n当前活动周期详情没有在起止时间内找到相应日期");
                return false;
            }
        } else if (cycleTpyeStr.equals("每月")) {
            cycleType = 2;
            cycleDates = cycleDetailTV.getText().toString();
            if (cycleDates == null || cycleDates.length() < 1) {
                cycleDetailTV.setError("请正确选择活动周期详细日期");
                cycleDetailTV.requestFocus();
                return false;
            }
            // Strips the day suffix, so "15日" becomes "15". The cycle picker offers only 每日 and
            // 每周, so this branch runs only if cycleTV holds 每月.
            cycleDates = cycleDates.replace("日", "");
        }

        int limit;
        String limitStr = limitRI.getText().toString();
        // Only empty text is rejected here; the trimmed text is then parsed as an int.
        if (limitStr == null || limitStr.equals("")) {
            limitRI.setError("请正确选择领券最大数量");
            return false;
        }
        limit = Integer.parseInt(limitStr.trim());

        List<GameModel.RankPrize> rankPrizeList = null;
        List<GameModel.RankRegionPrizeSettingList> rankRegionPrizeList = null;
        List<GameModel.PassPrize> passPrizeList = null;
        int prizeType = 0;

        // Only the checked scheme's rows are converted, and the other two prize lists stay null in
        // the settings. If no button is checked, no case matches, all three lists stay null and
        // prizeType stays 0.
        switch (rg.getCheckedRadioButtonId()) {
            case R.id.newGameA_rankRB:
                prizeType = 0;
                // Every rank row needs a chosen ticket. The first row without one is marked, and
                // save stops. Each valid row becomes a RankPrize built from its rank, its id and
                // an empty string.
                if (rankRIList == null || rankRIList.size() == 0) {
                    ToastUtils.showToastCustomTextView(this, "请正确选择填写游戏奖励");
                    return false;
                }
                rankPrizeList = new ArrayList<>();
                for (RankPrizeItem rpi : rankRIList) {
                    if (rpi.getSimpleModel() == null) {
                        rpi.setError("请正确选择填写游戏奖励");
                        ToastUtils.showToastCustomTextView(this, "请正确选择填写游戏奖励");
                        return false;
                    }
                    GameModel.RankPrize rp = new GameModel.RankPrize(rpi.getRank(), rpi.getID(), "");
                    rankPrizeList.add(rp);
                }
                break;
            case R.id.newGameA_rankIntervalRB: {
                if (rankIntervalList == null || rankIntervalList.size() == 0) {
                    ToastUtils.showToastCustomTextView(this, "请正确选择填写游戏奖励");
                    return false;
                }

                // Ranges are checked for order and format before any ticket is checked, and before
                // prizeType is set to 1.
                if (!checkRankInterval()) {
                    ToastUtils.showToastCustomTextView(this, "请正确选择游戏排名区间\n排名区间不能有重叠");
                    return false;
                }

                prizeType = 1;
                rankRegionPrizeList = new ArrayList<>();
                for (PrizeItem ri : rankIntervalList) {
                    if (ri.getSimpleModel() == null) {
                        ri.setError("请正确选择填写游戏奖励");
                        ToastUtils.showToastCustomTextView(this, "请正确选择填写游戏奖励");
                        return false;
                    }
                    // A first result of "3-10" gives a range from 3 to 10; the second result
                    // supplies the prize value. checkRankInterval has already shown that both
                    // parts parse.
                    GameModel.RankRegionPrizeSettingList rrp = new GameModel.RankRegionPrizeSettingList(
                            Integer.parseInt(ri.getFirstResult().split("-")[0]),
                            Integer.parseInt(ri.getFirstResult().split("-")[1]),
                            ri.getSecResult(), "");
                    rankRegionPrizeList.add(rrp);
                }
                break;
            }
            case R.id.newGameA_scoreOrLevelRB: {
                if (scoreOrRankList == null || scoreOrRankList.size() == 0) {
                    ToastUtils.showToastCustomTextView(this, "请正确选择填写游戏奖励");
                    return false;
                }

                // Score scheme: each row's first result is parsed as the score, so "120" gives
                // 120. Text that is not numeric marks the row and stops save.
                prizeType = 2;
                passPrizeList = new ArrayList<>();
                for (PrizeItem ri : scoreOrRankList) {
                    if (ri.getSimpleModel() == null) {
                        ri.setError("请正确选择填写游戏奖励");
                        ToastUtils.showToastCustomTextView(this, "请正确选择填写游戏奖励");
                        return false;
                    }
                    int score;
                    try {
                        score = Integer.parseInt(ri.getFirstResult());
                    } catch (NumberFormatException e) {
                        ri.setError("请输入分数");
                        ToastUtils.showToastCustomTextView(this, "请正确选择填写游戏奖励");
                        return false;
                    }
                    GameModel.PassPrize pp = new GameModel.PassPrize(score, ri.getSecResult(), "");
                    passPrizeList.add(pp);
                }
                break;
            }
        }
        List<GameModel.TimeInterval> list = new ArrayList<>();

        // At least one time slot is required.
        if (timeRIList == null || timeRIList.size() == 0) {
            ToastUtils.showToastCustomTextView(this, "请正确选择活动时间\n时间段必须，且不能有重叠");
            return false;
        }
        for (int i = 0; i < timeRIList.size(); i++) {
            TimeIntervalItem ti = timeRIList.get(i);
            // Within each slot the start must be strictly earlier than the end;
            // GameUtils.checkInActiveTime then checks the slot against the allowed hours. Only
            // slots that pass both checks are added to the payload.
            if (ti.getStartTime() >= ti.getEndTime()) {
                ToastUtils.showToastCustomTextView(this, "请正确选择第" + (i + 1) + "个活动时间\n起始时间应早于结束时间");
                return false;
            }
            if (!GameUtils.checkInActiveTime(ti)) {
                ToastUtils.showToastCustomTextView(this, "请正确选择第" + (i + 1) + "个活动时间\n有效活动时间范围：8：00-22：00");
                return false;
            }
            GameModel.TimeInterval timeInterval = new GameModel.TimeInterval(ti.getStartTime(), ti.getEndTime());
            list.add(timeInterval);
        }

        // The overlap check runs only after every slot has passed its own checks.
        if (!checkTimeInterval()) {
            ToastUtils.showToastCustomTextView(this, "请正确选择活动时间");
            return false;
        }


        // Bundles the three prize lists, two of them null, with the time slots into the settings
        // payload.
        GameModel.GameSettingsJson json = new GameModel.GameSettingsJson(rankPrizeList, rankRegionPrizeList, passPrizeList, list);

        GameModel resultGame = new GameModel();
        if (gameID > 0) {
            resultGame.setId((int) gameID);
        }
        // The request carries the token from the logged-in account held by App.
        resultGame.setToken(App.getBusinessContractor().getAccountInfo().getToken());
        resultGame.setPlatformGameId(platformGameId);
        resultGame.setStartDate(startDate);
        resultGame.setEndDate(endDate);
        resultGame.setCycleType(cycleType);
        resultGame.setCycleDates(cycleDates);
        resultGame.setCouponLimitPerUser(limit);
        resultGame.setGameSettingsJson(json);
        resultGame.setPrizeType(prizeType);

        presenter.updateGame(resultGame);
        return true;
    }

    /**
     * Each slot is compared with every slot before it in list order. Bounds are inclusive, so
     * touching slots count as overlapping: 9:00–10:00 and 10:00–11:00 are rejected.
     */
    private boolean checkTimeInterval() {
        long startTime = 0, endTime = 0;

        for (int i = 0; i < timeRIList.size(); i++) {
            TimeIntervalItem timeIntervalItem = timeRIList.get(i);
            for (int j = 0; j < i; j++) {
                startTime = timeRIList.get(j).getStartTime();
                endTime = timeRIList.get(j).getEndTime();
                if (timeIntervalItem.getEndTime() >= startTime && timeIntervalItem.getStartTime() <= endTime) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Ranges must be listed in ascending order without overlap: each start must be no smaller than
     * the previous range's end. "1-3" then "3-5" passes, because equal values are allowed, but
     * "1-5" then "4-8" fails. With end starting at 0, a first range starting at 0 or more passes.
     * Text that has no "-" or has parts that are not numbers throws, and the method returns false.
     */
    private boolean checkRankInterval() {
        int end = 0;
        for (PrizeItem prizeItem : rankIntervalList) {
            try {
                String[] ints = prizeItem.getFirstResult().split("-");
                if (Integer.parseInt(ints[0]) < end) {
                    return false;
                }
                end = Integer.parseInt(ints[1]);
            } catch (Exception e) {
                return false;
            }
        }
        return true;
    }

}
