/*
 * Lets the user edit an existing game's dates, cycle, coupon limit, prize settings and prize time
 * slots, then sends the edit through GameDetailsPresenter. onCreate builds the presenter before
 * the views, because initView ends by reading the Game extra and asking the presenter for full
 * details. onGetGameDetailsSuccess then fills the form and may lock it. Four lists (time slots,
 * rank prizes, rank-interval prizes, score prizes) each back one LinearLayout, and a matching get*
 * helper redraws and renumbers that layout after every add, delete or coupon pick. A coupon pick
 * goes out to ChooiseMarketingActivity and returns in onActivityResult, keyed by list and item
 * index; save validates the form and builds a GameModel for updateGame.
 */
package com.teldaren.view.activity.game;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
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
import com.teldaren.utils.DateUtil;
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
import com.teldaren.view.widget.ActivityTitleView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * One instance is the presenter's view and also the delete and coupon-pick listener for every row
 * item it creates, so events from all four lists arrive here and are told apart by the listIndex
 * each item carries.
 */
public class ChangeGameActivity extends BaseActivity implements HasPresenter, GameDetailsView, IOnItemDeleteListener, IOnChooiseTicketListener {

    /**
     * Request code for ChooiseMarketingActivity; onActivityResult ignores results that arrive with
     * any other code.
     */
    public static final int Activity_ChooiseMarketing = 0;

    GameDetailsPresenter presenter;
    /**
     * Starts as the Game passed in the Intent and is replaced by the presenter's copy in
     * onGetGameDetailsSuccess; save reads its id and platform game id from whichever copy is
     * current.
     */
    Game game;

    RowItem fromDateRI,toDateRI;
    EditText limitRI;
    /**
     * cycleTV holds the cycle label that save matches by exact text, and cycleDetailTV holds
     * weekday names or month days for that cycle.
     */
    TextView cycleTV,cycleDetailTV;

    RadioGroup rg;
    Button commitBtn;


    /**
     * Rows are drawn into these containers; the *BaseLL wrappers declared next are what the radio
     * group shows or hides.
     */
    LinearLayout timeLL,rankLL,rankIntervalLL,scoreOrLefelLL;
    LinearLayout rankBaseLL,rankIntervalBaseLL,scoreOrLefelBaseLL;
    /**
     * Addressed as listIndex 0 in onItemDelete; the add button allows at most three entries.
     */
    ArrayList<TimeIntervalItem> timeRIList;
    /**
     * Addressed as listIndex 1 by onItemDelete and onActivityResult.
     */
    ArrayList<RankPrizeItem> rankRIList;
    /**
     * rankIntervalList is listIndex 2 and scoreOrRankList is listIndex 3 in the delete and
     * coupon-result callbacks.
     */
    ArrayList<PrizeItem> rankIntervalList,scoreOrRankList;
    private HashMap<String, MarketingSimpleModel> marketingMap;
    /**
     * Set once in onGetGameDetailsSuccess from GameUtils.inTimeInterval; when false, prize items
     * and the form controls are locked. It stays true if the game has no settings JSON.
     */
    boolean canChange = true;
    /**
     * Parsed from game.getId() in initView and sent to ChooiseMarketingActivity as shopGameID.
     */
    long gameID = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_game);

        ((ActivityTitleView)findViewById(R.id.activity_title)).setTitleText("修改游戏");
        // The presenter must exist before initView runs, since initView ends with
        // presenter.getGameDetails.
        initPresenter();
        initView();
    }

    private void initPresenter(){
        presenter = new GameDetailsPresenter();
        presenter.setView(this);
    }

    private void initView(){
        // The lists start empty so the add buttons and redraw helpers work before details arrive;
        // onGetGameDetailsSuccess replaces them when settings exist.
        timeRIList =  new ArrayList<>();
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
        fromDateRI.setHint("请选择起始日期");
        toDateRI.setHint("请选择结束日期");
        limitRI.setHint("请选择领券最大数量");
        cycleTV.setHint("请选择活动周期");
        cycleDetailTV.setHint("请选择活动周期");


        // Both date rows get the support fragment manager and distinct date tags, 0 for the start
        // row and 1 for the end row.
        fromDateRI.setFragmentManager(getSupportFragmentManager());
        toDateRI.setFragmentManager(getSupportFragmentManager());

        fromDateRI.setDateTag((byte)0);
        toDateRI.setDateTag((byte)1);

        fromDateRI.setClickTag(0,null);
        toDateRI.setClickTag(0,null);


        rg = (RadioGroup) findViewById(R.id.newGameA_rg);
        commitBtn = (Button) findViewById(R.id.newGameA_commitBtn);
        commitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save();
            }
        });

        // All three prize sections are hidden first and then only the one matching the checked
        // button is shown, so exactly one is visible after any change. Choosing score-or-level
        // also calls addSOLBtnClicked, which adds its single item only when that list is empty.
        rg.setOnCheckedChangeListener((radioGroup, id) -> {
            rankBaseLL.setVisibility(View.GONE);
            rankIntervalBaseLL.setVisibility(View.GONE);
            scoreOrLefelBaseLL.setVisibility(View.GONE);
            switch (id){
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


        cycleTV.setOnClickListener(view -> {
            // The LinkedHashMap keeps insertion order, so the picker lists daily (0) before weekly
            // (1).
            final LinkedHashMap cHashMap = new LinkedHashMap();
            cHashMap.put("每日",0);
            cHashMap.put("每周",1);
            final DataPickerDialog dataPickerDialog = new DataPickerDialog(this);
            dataPickerDialog.setParamHashMap(cHashMap);
            dataPickerDialog.setListener((str, tag) -> {
                cycleTV.setText(str);
                // Any choice other than daily shows the detail row and opens CycleDetailDialog
                // right away, seeded with the current detail text; daily hides the detail row. The
                // dialog tag is 0 for weekly and 1 for anything else.
                if (!str.equals("每日")) {
                    cycleDetailTV.setVisibility(View.VISIBLE);
                    CycleDetailDialog cycleDetailDialog = new CycleDetailDialog(this);
                    cycleDetailDialog.setTag(str.equals("每周")? 0 : 1);
                    cycleDetailDialog.setDefaultValue(cycleDetailTV.getText().toString());
                    cycleDetailDialog.setCycleDetailDialogInterface(result -> cycleDetailTV.setText(result));
                    cycleDetailDialog.show();
                }else cycleDetailTV.setVisibility(View.GONE);

            });
            dataPickerDialog.show();
        });

        // Reopens the detail dialog for the cycle already chosen, using the same tag rule as the
        // picker callback above.
        cycleDetailTV.setOnClickListener(view -> {
            String str = cycleTV.getText().toString();
            CycleDetailDialog cycleDetailDialog = new CycleDetailDialog(this);
            cycleDetailDialog.setTag(str.equals("每周")? 0 : 1);
            cycleDetailDialog.setDefaultValue(cycleDetailTV.getText().toString());
            cycleDetailDialog.setCycleDetailDialogInterface(result -> cycleDetailTV.setText(result));
            cycleDetailDialog.show();
        });

        // The launching Intent must carry a Serializable Game under "game", or the next line
        // throws. Appending "" and parsing turns whatever numeric type getId returns into a long,
        // so 42 becomes "42" and then 42L.
        game = (Game)getIntent().getSerializableExtra("game");
        gameID =  Long.parseLong(game.getId()+"");
        presenter.getGameDetails(gameID);

        fromDateRI.requestFocus();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the soft keyboard each time the screen comes back to the front.
        hideKeyboard();
    }

    @Override
    public Presenter getPresenter() {
        return presenter;
    }

    /**
     * Adds a slot whose start and end are both the current time, up to three slots. Its index is
     * the list size before the add and its title number is one higher, so the third slot gets
     * index 2 and title number 3. The container is then rebuilt from the list in order.
     */
    public void onAddTimeBtnClicked(View v){
        if (timeRIList == null){
            timeRIList = new ArrayList<>();
        }
        if (timeRIList.size() >= 3){
            ToastUtils.showToastCustomTextView(this,"最多设置三个有效时段");
        }else {
            TimeIntervalItem timeIntervalItem = new TimeIntervalItem(this);
            timeIntervalItem.setStartTime(new Date());
            timeIntervalItem.setEndTime(new Date());
            timeIntervalItem.setFragmentManager(getSupportFragmentManager());
            timeIntervalItem.setiOnItemDeleteListener(this);
            timeIntervalItem.setIndex(timeRIList.size());
            timeIntervalItem.setTitle("有奖时段" + (timeRIList.size() + 1));
            timeRIList.add(timeIntervalItem);
            timeLL.removeAllViews();
            for (TimeIntervalItem ti : timeRIList){
                timeLL.addView(ti);
            }
        }
    }

    /**
     * Appends an empty rank prize, up to three. listIndex 1 routes the item's delete and
     * coupon-pick callbacks to rankRIList, and getRank redraws and renumbers the list.
     */
    public void addRankBtnClicked(View v){
        if (rankRIList == null){
            rankRIList = new ArrayList<>();
        }
        if (rankRIList.size() >= 3){
            ToastUtils.showToastCustomTextView(this,"最多设置三个奖项");
        }else {
            RankPrizeItem ri = new RankPrizeItem(this);
            ri.setIndex(rankRIList.size());
            ri.setIOnChooiseTicketListener(this);
            ri.setIOnItemDeleteListener(this);
            ri.setListIndex(1);
            rankRIList.add(ri);
            getRank();
        }
    }
    /**
     * Works like addRankBtnClicked for rank intervals, using listIndex 2 and click tag 3.
     */
    public void addRankIntervalBtnClicked(View v){
        if (rankIntervalList == null){
            rankIntervalList = new ArrayList<>();
        }
        if (rankIntervalList.size() >= 3){
            ToastUtils.showToastCustomTextView(this,"最多设置三个奖项");
        }else {
            PrizeItem ri = new PrizeItem(this);
            ri.setClickTag(3);
            ri.setIOnItemDeleteListener(this);
            ri.setHint("请选择排名");
            ri.setIOnChooiseTicketListener(this);
            ri.setListIndex(2);
            rankIntervalList.add(ri);
            getRankInterval();
        }
    }

    /**
     * Keeps the score list to a single item: one is added only when the list is empty, so calls
     * after the first do nothing. The item uses listIndex 3 and cannot be deleted.
     */
    public void addSOLBtnClicked(View v){
        if (scoreOrRankList == null){
            scoreOrRankList = new ArrayList<>();
        }
        if (scoreOrRankList.size() < 1){
            PrizeItem ri = new PrizeItem(this);
            ri.setClickTag(5);
            ri.setIOnItemDeleteListener(this);
            ri.setIOnChooiseTicketListener(this);
            ri.setCanDelete(false);
            ri.setListIndex(3);
            ri.setHint("请输入分数");
            scoreOrRankList.add(ri);
            getScoreOrLevel();
        }
    }

    @Override
    public void onGetGameDetailsSuccess(Game game) {
        this.game = game;
        Log.e("------","game : " + game.toString());
        fromDateRI.setContent(DateUtil.toGameDisplayString(game.getStartDate()));
        toDateRI.setContent(DateUtil.toGameDisplayString(game.getEndDate()));
        // getCycleType reads this.game, so the assignment above has to come first.
        getCycleType(game.getCycleType());
        limitRI.setText(game.getCouponLimitPerUser() + "");
        GameModel.GameSettingsJson gameSettingsJson = game.getGameSettingsJson();
        Log.e("------","gameSettingsJson : " + gameSettingsJson);
        if (gameSettingsJson != null) {
            timeRIList = new ArrayList<>();
            rankRIList = new ArrayList<>();
            rankIntervalList = new ArrayList<>();

            List<GameModel.TimeInterval> gamePeriodList = gameSettingsJson.gamePeriodList;
            // Checked once over the whole period list; this single flag locks the prize items and
            // the form. Each time slot in the loop below gets its own check instead.
            canChange = !GameUtils.inTimeInterval(game.getStartDate(),game.getEndDate(),game.getCycleDates(),gamePeriodList);

            for (GameModel.TimeInterval ti : gamePeriodList){
                TimeIntervalItem timeIntervalItem = new TimeIntervalItem(this);
                // Loaded slots get their start and end as strings, while onAddTimeBtnClicked
                // passes Date objects.
                timeIntervalItem.setStartTime(ti.getStartTime() + "");
                timeIntervalItem.setEndTime(ti.getEndTime() + "");
                timeIntervalItem.setFragmentManager(getSupportFragmentManager());
                timeIntervalItem.setiOnItemDeleteListener(this);
                timeIntervalItem.setIndex(timeRIList.size());
                timeIntervalItem.setTitle("有奖时段" + (timeRIList.size() + 1));
                timeIntervalItem.canChange(!GameUtils.inTimeInterval(
                        game.getStartDate(),game.getEndDate(),game.getCycleDates(),ti));
                timeRIList.add(timeIntervalItem);
            }

            getTime();

            if (gameSettingsJson.rankPrizeSettingList != null && gameSettingsJson.rankPrizeSettingList.size() > 0){
                ((RadioButton) findViewById(R.id.newGameA_rankRB)).setChecked(true);
                // Reserve one slot per prize so each item can be placed at its rank position
                for (GameModel.RankPrize prize : gameSettingsJson.rankPrizeSettingList){
                    rankRIList.add(null);
                }
                // Each prize goes into slot rank - 1, so ranks arriving as 2, 1, 3 fill positions
                // 1, 0, 2. This relies on each rank from 1 to the list size appearing exactly
                // once; a rank outside that range makes set throw.
                for (GameModel.RankPrize rp : gameSettingsJson.rankPrizeSettingList){

                    RankPrizeItem ri = new RankPrizeItem(this);
                    ri.setIndex(rp.getRank() - 1);
                    ri.setIOnChooiseTicketListener(this);
                    ri.setIOnItemDeleteListener(this);
                    ri.setResult(rp.getActivityName(),rp.getActivityId());
                    ri.setListIndex(1);
                    ri.setCanChange(canChange);
                    rankRIList.set(rp.getRank() - 1,ri);
                }
            }
            // Runs even when there are no rank prizes, so the rank container is cleared and
            // redrawn from the fresh, possibly empty list.
            getRank();

            if (gameSettingsJson.rankRegionPrizeSettingList != null && gameSettingsJson.rankRegionPrizeSettingList.size() > 0){
                ((RadioButton) findViewById(R.id.newGameA_rankIntervalRB)).setChecked(true);

                for (int i = 0 ;i < gameSettingsJson.rankRegionPrizeSettingList.size();i++){

                    GameModel.RankRegionPrizeSettingList r = gameSettingsJson.rankRegionPrizeSettingList.get(i);
                    PrizeItem ri = new PrizeItem(this);
                    // The first line shows the range as "start - end", for example "4 - 10", which
                    // is the text that save later splits on '-'.
                    ri.setFirstLineStr(r.getStartRank() + " - " + r.getEndRank());
                    ri.setIndex(i);
                    ri.setListIndex(2);
                    ri.setResult(r.getActivityName(),r.getActivityId());
                    ri.setIOnItemDeleteListener(this);
                    ri.setIOnChooiseTicketListener(this);
                    ri.setCanChange(canChange);
                    rankIntervalList.add(ri);
                }
            }
            getRankInterval();

            if (gameSettingsJson.passPrizeSettingList != null && gameSettingsJson.passPrizeSettingList.size() > 0){
                ((RadioButton) findViewById(R.id.newGameA_scoreOrLevelRB)).setChecked(true);
                for (int i = 0 ;i < gameSettingsJson.passPrizeSettingList.size();i++){

                    GameModel.PassPrize r = gameSettingsJson.passPrizeSettingList.get(i);
                    PrizeItem ri = new PrizeItem(this);
                    ri.setFirstLineStr(r.getScore() + "");
                    ri.setIndex(i);
                    ri.setClickTag(5);
                    ri.setListIndex(3);
                    ri.setIOnItemDeleteListener(this);
                    ri.setResult(r.getActivityName(),r.getActivityId());
                    ri.setIOnChooiseTicketListener(this);
                    ri.setCanChange(canChange);
                    ri.setCanDelete(false);

                    scoreOrRankList = new ArrayList<>();
                    scoreOrRankList.add(ri);
                }
            }
            getScoreOrLevel();
        }

        // A locked game cannot change its prize type, cycle, dates or limit. The tips view is
        // shown and the three add buttons are both hidden and made unclickable.
        // setKeyListener(null) is what stops typing in the limit EditText.
        if (!canChange){
            findViewById(R.id.newGameA_rankRB).setClickable(false);
            findViewById(R.id.newGameA_rankIntervalRB).setClickable(false);
            findViewById(R.id.newGameA_scoreOrLevelRB).setClickable(false);
            findViewById(R.id.newGameA_tipsTV).setVisibility(View.VISIBLE);
            cycleTV.setClickable(false);
            cycleDetailTV.setClickable(false);
            fromDateRI.setCanChange(false);
            toDateRI.setCanChange(false);
            limitRI.setClickable(false);
            limitRI.setKeyListener(null);
            findViewById(R.id.newGameA_addRankBtn).setVisibility(View.GONE);
            findViewById(R.id.newGameA_addRankIntervalBtn).setVisibility(View.GONE);
            findViewById(R.id.newGameA_addSOLBtn).setVisibility(View.GONE);
            findViewById(R.id.newGameA_addRankBtn).setClickable(false);
            findViewById(R.id.newGameA_addRankIntervalBtn).setClickable(false);
            findViewById(R.id.newGameA_addSOLBtn).setClickable(false);
        }

    }

    @Override
    public void onUpdateGameDetailsSuccess() {
        // Returns result code 64 with an empty Intent and closes the screen, so the caller sees
        // that the update finished.
        Intent data = new Intent();
        setResult(64,data);
        finish();
    }

    @Override
    public void getMarketingCamResult(List<Marketing> marketingList) {
    }

    /**
     * Builds a model from the first Marketing whose id matches, copying its coupon name and send
     * dates and marking it not chosen; with no match it returns an empty model rather than null.
     */
    private MarketingSimpleModel getMarketSimpleModel(List<Marketing> list,long id){
        MarketingSimpleModel model;
        for (Marketing m : list){
            if (m.getId() != id){
                continue;
            }
            model = new MarketingSimpleModel();
            model.setId(m.getId());
            model.setName(m.getCouponName());
            model.setStartDate(m.getSendStartDate());
            model.setEndDate(m.getSendEndDate());
            model.setChooised(false);
            return model;
        }
        return new MarketingSimpleModel();
    }

    /**
     * Maps the stored cycle type to the label that save matches: 0 daily, 1 weekly, 2 monthly,
     * while other values leave cycleTV as it is. For weekly, each digit in cycleDates becomes a
     * weekday name, so "1,3" shows as "周一,周三", and save reverses this. Monthly shows cycleDates
     * unchanged.
     */
    private void getCycleType(int i){
        switch (i){
            case 0:
                cycleTV.setText("每日");
                break;
            case 1:
                cycleTV.setText("每周");
                cycleDetailTV.setVisibility(View.VISIBLE);
                cycleDetailTV.setText(game.getCycleDates().replace("1","周一").replace("2","周二")
                        .replace("3","周三").replace("4","周四").replace("5","周五")
                        .replace("6","周六").replace("7","周日"));
                break;
            case 2:
                cycleTV.setText("每月");
                cycleDetailTV.setVisibility(View.VISIBLE);
                cycleDetailTV.setText(game.getCycleDates());
                break;
        }
    }

    /**
     * Clears the container and re-adds every slot in list order, resetting each index and title to
     * its position. Numbering stays 0-based with no gaps after a delete: removing slot 0 of three
     * turns the old slot 2 into index 1 with title number 2.
     */
    private void getTime(){
        timeLL.removeAllViews();
        for (int i = 0;i < timeRIList.size(); i++){
            TimeIntervalItem ri = timeRIList.get(i);
            ri.setIndex(i);
            ri.setTitle("有奖时段" + (i + 1));
            timeRIList.set(i,ri);
            timeLL.addView(ri);
        }
    }

    /**
     * Redraws rank prizes the same way; the index set here is the one that onItemDelete and
     * onActivityResult later use to find the item.
     */
    private void getRank(){
        rankLL.removeAllViews();
        for (int i = 0;i < rankRIList.size(); i++){
            RankPrizeItem ri = rankRIList.get(i);
            ri.setIndex(i);
            rankRIList.set(i,ri);
            rankLL.addView(ri);
        }
    }

    /**
     * Same rebuild-and-renumber pass for the rank-interval items.
     */
    private void getRankInterval(){
        rankIntervalLL.removeAllViews();
        for (int i = 0;i < rankIntervalList.size(); i++){
            PrizeItem ri = rankIntervalList.get(i);
            ri.setIndex(i);
            rankIntervalList.set(i,ri);
            rankIntervalLL.addView(ri);
        }
    }

    /**
     * Same rebuild-and-renumber pass for the score items.
     */
    private void getScoreOrLevel(){
        scoreOrLefelLL.removeAllViews();
        for (int i = 0;i < scoreOrRankList.size(); i++){
            PrizeItem ri = scoreOrRankList.get(i);
            ri.setIndex(i);
            scoreOrRankList.set(i,ri);
            scoreOrLefelLL.addView(ri);
        }
    }

    @Override
    public void onItemDelete(int listIndex, int index) {
        switch (listIndex){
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
        String startDateStr = fromDateRI.getResult();
        String toDateStr = toDateRI.getResult();
        if (startDateStr == null){
            fromDateRI.setError("请选择开始日期");
            showErrorToast("请选择开始日期");
            return;
        }
        if (toDateStr == null){
            toDateRI.setError("请选择结束日期");
            showErrorToast("请选择结束日期");
            return;
        }

        long startDate = Long.parseLong(startDateStr.trim());
        long endDate = Long.parseLong(toDateStr.trim());

        if (startDate > endDate){
            showErrorToast("结束日期不得早于开始日期");
            return;
        }

        Intent intent = new Intent(this,ChooiseMarketingActivity.class)
                .putExtra("index",index)
                .putExtra("listIndex",arrayIndex)
                .putExtra("shopGameID",gameID)
                .putExtra("startDate",startDate)
                .putExtra("endDate",endDate)
                .putExtra("model",simpleModel);

        startActivityForResult(intent,Activity_ChooiseMarketing);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (data != null && requestCode == Activity_ChooiseMarketing){
                int index = data.getIntExtra("index",0);
                switch (data.getIntExtra("listIndex",0)){
                    case 1:
                        RankPrizeItem rp = rankRIList.get(index);
                        rp.setResult((MarketingSimpleModel)data.getSerializableExtra("result"));
                        rankRIList.set(index,rp);
                        getRank();
                        break;
                    case 2:
                        PrizeItem pi = rankIntervalList.get(index);
                        pi.setResult((MarketingSimpleModel)data.getSerializableExtra("result"));
                        rankIntervalList.set(index,pi);
                        getRankInterval();
                        break;
                    case 3:
                        PrizeItem pi2 = scoreOrRankList.get(index);
                        pi2.setResult((MarketingSimpleModel)data.getSerializableExtra("result"));
                        scoreOrRankList.set(index,pi2);
                        getScoreOrLevel();
                        break;
                }
            }
        } catch (Exception e) {

        }

    }

    /**
     * Validates the form from top to bottom and stops at the first problem with a toast, returning
     * false. Only when every check passes does it build a GameModel, call presenter.updateGame and
     * return true. Dates come first because the weekly check needs them, followed by cycle, limit,
     * prizes and time slots. A parse failure anywhere drops into the catch, which shows one
     * general message.
     */
    private boolean save(){
        try {
            long platformGameId = game.getPlatformGameId();

            String startDateStr = fromDateRI.getResult();
            if (startDateStr != null){
                startDateStr = startDateStr.trim();
            }else {
                showErrorToast("请选择开始日期");
                // The return value is whatever setError returns on the row.
                return fromDateRI.setError("");
            }
            long startDate = Long.parseLong(startDateStr.trim());

            String endDateStr = toDateRI.getResult();
            if (endDateStr != null){
                endDateStr = endDateStr.trim();
            }else {
                showErrorToast("请选择结束日期");
                return toDateRI.setError("");
            }
            long endDate = Long.parseLong(endDateStr.trim());
            if (startDate > endDate){
                showErrorToast("结束日期不得早于开始日期");
                return false;
            }

            String cycleTpyeStr = cycleTV.getText().toString();
            // Daily keeps cycleType 0 and null cycleDates; any label other than weekly or monthly
            // is handled the same way.
            int cycleType = 0;
            String cycleDates = null;
            if (cycleTpyeStr.equals("每周")){
                cycleType = 1;
                cycleDates = cycleDetailTV.getText().toString();
                if (cycleDates == null || cycleDates.length() < 1){
                    cycleDetailTV.setError("请正确选择活动周期详细日期");
                    showErrorToast("请正确选择活动周期详细日期");
                    cycleDetailTV.requestFocus();
                    return false;
                }
                // Weekday names go back to digits, so "周一,周三" becomes "1,3", before
                // GameUtils.checkWeekContains checks them against the date range; if that check
                // fails, the save is stopped.
                cycleDates = cycleDates.replace("周一","1").replace("周二","2")
                        .replace("周三","3").replace("周四","4").replace("周五","5")
                        .replace("周六","6").replace("周日","7");

                if (!GameUtils.checkWeekContains(startDate,endDate,cycleDates)){
                    showErrorToast("请选择合法的日期\n当前活动周期详情没有在起止时间内找到相应日期");
                    return false;
                }

            }else if (cycleTpyeStr.equals("每月")){
                cycleType = 2;
                cycleDates = cycleDetailTV.getText().toString();
                if (cycleDates == null || cycleDates.length() < 1){
                    cycleDetailTV.setError("请正确选择活动周期详细日期");
                    showErrorToast("请正确选择活动周期详细日期");
                    return false;
                }
                // Day numbers only, as StartGameActivity sends them: "1日,15日" becomes "1,15".
                cycleDates = cycleDates.replace("日","");
            }

            String limitStr = limitRI.getText().toString();
            if (limitStr == null){
                limitRI.setError("请正确选择领券最大数量");
                showErrorToast("请正确选择领券最大数量");
                return false;
            }
            // An empty or non-numeric limit makes parseInt throw, which ends in the catch with the
            // general limit-and-prizes message.
            int limit = Integer.parseInt(limitStr.trim());

            int prizeType = 0;
            List<GameModel.RankPrize> rankPrizeList = null ;
            List<GameModel.RankRegionPrizeSettingList> rankRegionPrizeList = null ;
            List<GameModel.PassPrize> passPrizeList = null ;
            List<GameModel.TimeInterval> timeIntervalList = new ArrayList<>();

            // Only the checked prize type is collected and the other two lists stay null in the
            // settings. With no button checked, no case matches, prizeType stays 0 and all three
            // lists are null.
            switch (rg.getCheckedRadioButtonId()){
                case R.id.newGameA_rankRB:
                    prizeType = 0;
                    if (rankRIList == null || rankRIList.size() == 0){
                        showErrorToast("请正确选择填写游戏奖励");
                        return false;
                    }
                    rankPrizeList = new ArrayList<>();
                    // Every rank item needs a chosen coupon; the first item without one is marked
                    // with an error and stops the save.
                    for (RankPrizeItem rpi : rankRIList){
                        if (rpi.getSimpleModel() == null){
                            rpi.setError("请正确选择填写游戏奖励");
                            showErrorToast("请正确选择填写游戏奖励");
                            return false;
                        }
                        GameModel.RankPrize rp = new GameModel.RankPrize(rpi.getRank(),rpi.getID(),"");
                        rankPrizeList.add(rp);
                    }
                    break;

                case R.id.newGameA_rankIntervalRB:

                    if (rankIntervalList == null || rankIntervalList.size() == 0){
                        ToastUtils.showToastCustomTextView(this,"请正确选择填写游戏奖励");
                        return false;
                    }
                    // Intervals must pass the ascending, non-overlapping check before any of them
                    // is converted.
                    if(!checkRankInterval()){
                        ToastUtils.showToastCustomTextView(this,"请正确选择游戏排名区间\n排名区间不能有重叠");
                        return false;
                    }
                    prizeType = 1;
                    rankRegionPrizeList = new ArrayList<>();
                    for (PrizeItem ri : rankIntervalList){
                        if (ri.getSimpleModel() == null){
                            ri.setError("请正确选择填写游戏奖励");
                            showErrorToast("请正确选择填写游戏奖励");
                            return false;
                        }
                        // Splits the first result on '-' into start and end ranks and trims each
                        // side, so "4 - 10" gives 4 and 10. A result without '-' throws and ends
                        // in the catch.
                        GameModel.RankRegionPrizeSettingList rrp = new GameModel.RankRegionPrizeSettingList(
                                Integer.parseInt(ri.getFirstResult().split("-")[0].trim()),
                                Integer.parseInt(ri.getFirstResult().split("-")[1].trim()),
                                ri.getSecResult(),"");
                        rankRegionPrizeList.add(rrp);
                    }
                    break;

                case R.id.newGameA_scoreOrLevelRB:
                    if (scoreOrRankList == null || scoreOrRankList.size() == 0){
                        ToastUtils.showToastCustomTextView(this,"请正确选择填写游戏奖励");
                        return false;
                    }
                    prizeType = 2;
                    passPrizeList = new ArrayList<>();
                    for (PrizeItem ri : scoreOrRankList){
                        if (ri.getSimpleModel() == null){
                            ri.setError("请正确选择填写游戏奖励");
                            showErrorToast("请正确选择填写游戏奖励");
                            return false;
                        }
                        // The score text is parsed as an int exactly as it is, with no trimming.
                        GameModel.PassPrize pp = new GameModel.PassPrize(
                                Integer.parseInt(ri.getFirstResult()),
                                ri.getSecResult(),"");
                        passPrizeList.add(pp);
                    }
                    break;
            }


            // At least one time slot is required whichever prize type is chosen.
            if (timeRIList == null || timeRIList.size() == 0){
                showErrorToast("请正确选择活动时间");
                return false;
            }
            for (int i = 0 ;i < timeRIList.size();i++){
                TimeIntervalItem ti = timeRIList.get(i);
                // Each slot must start strictly before it ends and must pass
                // GameUtils.checkInActiveTime; the message names the slot by its 1-based position.
                if (ti.getStartTime() >= ti.getEndTime()){
                    showErrorToast("请正确选择第" + (i + 1) + "个活动时间\n起始时间应早于结束时间");
                    return false;
                }
                if (!GameUtils.checkInActiveTime(ti)){
                    showErrorToast("请正确选择第" + (i + 1) + "个活动时间\n有效活动时间范围：8：00-22：00");
                    ToastUtils.showToastCustomTextView(this,"请正确选择第" + (i + 1) + "个活动时间\n有效活动时间范围：8：00-22：00");
                    return false;
                }
                GameModel.TimeInterval timeInterval = new GameModel.TimeInterval(ti.getStartTime(),ti.getEndTime());

                timeIntervalList.add(timeInterval);
            }
            // Overlap between slots is checked only after every slot has passed its own checks.
            if (!checkTimeInterval()){
                showErrorToast("请正确选择活动时间\n时间段不能有重叠");
                return false;
            }

            GameModel.GameSettingsJson json = new GameModel.GameSettingsJson(
                    rankPrizeList,rankRegionPrizeList,passPrizeList,timeIntervalList);

            GameModel resultGame = new GameModel();

            resultGame.setId(game.getId());
            // The token comes from the current account through App.getBusinessContractor.
            resultGame.setToken(App.getBusinessContractor().getAccountInfo().getToken());
            resultGame.setPlatformGameId(platformGameId);
            resultGame.setStartDate(startDate);
            resultGame.setEndDate(endDate);
            resultGame.setCycleType(cycleType);
            resultGame.setCycleDates(cycleDates);
            resultGame.setCouponLimitPerUser(limit);
            resultGame.setGameSettingsJson(json);
            resultGame.setPrizeType(prizeType);


            // Success comes back through onUpdateGameDetailsSuccess, which closes the screen.
            presenter.updateGame(resultGame);

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            showErrorToast("请正确填写领券最大数量及游戏奖励");
        }
        return false;
    }
    /**
     * Returns true for an empty or null list, and false at the first pair of slots that overlap.
     */
    private boolean checkTimeInterval(){
        long endTime = 0,startTime = 0;
        if (timeRIList == null || timeRIList.size() == 0)
            return true;
        for (int i = 0; i < timeRIList.size(); i++){
            TimeIntervalItem timeIntervalItem = timeRIList.get(i);
            // This compares each slot with every slot before it in list order, and touching ends
            // count as overlap. For example, 9:00-10:00 and 10:00-11:00 fail, because
            // 10:00 <= 10:00.
            for (int j = 0; j < i; j++){
                endTime = timeRIList.get(j).getEndTime();
                startTime = timeRIList.get(j).getStartTime();
                if (timeIntervalItem.getEndTime() >= startTime && timeIntervalItem.getStartTime() <= endTime){
                    return false;
                }
            }
        }
        return true;
    }
    /**
     * Accepts intervals only in ascending order: each start must be at least the previous end,
     * which begins at 0. Touching ranges pass here, unlike time slots, so 1-3 then 3-5 is
     * accepted, while 4-6 then 1-3 fails because 1 < 6. A missing '-' or any part that parseInt
     * rejects falls through to return false.
     */
    private boolean checkRankInterval(){
        int end = 0;
        for (PrizeItem prizeItem : rankIntervalList){
            try {
                String[] ints = prizeItem.getFirstResult().split("-");
                if (Integer.parseInt(ints[0]) >= end){
                    end = Integer.parseInt(ints[1]);
                    continue;
                }
            } catch (Exception e) {
            }
            return false;
        }
        return true;
    }
    /**
     * Shared toast helper used by most of the validation messages.
     */
    private void showErrorToast(String msg){
        ToastUtils.showToastCustomTextView(this,msg);
    }
}
