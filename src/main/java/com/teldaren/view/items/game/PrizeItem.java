/*
 * Represents one editable prize row used while creating a game: a numbered title, a first value
 * edited through a number dialog, and a second value naming a chosen marketing item. Tapping the
 * first value opens a dialog whose kind depends on tag, and the answer returns through
 * handleResult. Taps on the second value and on delete go to owner listeners along with listIndex
 * and index, and the owner later supplies the choice through setResult. listIndex also decides
 * what getResult serialises.
 */
package com.teldaren.view.items.game;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldaren.R;
import com.teldaren.model.MarketingSimpleModel;
import com.teldaren.view.dialog.Game.NumberInputDialog;
import com.teldaren.view.dialog.Game.NumberPickerDialog;

import org.json.JSONObject;

/**
 * 新建游戏时候设置奖项的 List 列表中的项
 */
public class PrizeItem extends LinearLayout implements View.OnClickListener, INewGameRIDialogInterface {

    TextView titleTV;
    TextView firstTV;
    View delV;
    TextView secTV;

    MarketingSimpleModel simpleModel;

    /**
     * The row's position within its list, shown in the title by setIndex and reported in both
     * callbacks.
     */
    private int index = 0;
    IOnChooiseTicketListener iOnChooiseTicketListener;
    IOnItemDeleteListener iOnItemDeleteListener;

    Context context;

    /**
     * initView copies this into firstTV during construction, while it is still null, so the first
     * line stays empty until setFirstLineStr runs.
     */
    private String firstLineStr;
    private String secLineStr;

    public String getFirstLineStr() {
        return firstLineStr;
    }

    public String getSecLineStr() {
        return secLineStr;
    }

    /**
     * Stored for callers only; this class never displays these names.
     */
    private String firstLineName;
    private String secLineName;

    public String getFirstLineName() {
        return firstLineName;
    }

    public String getSecLineName() {
        return secLineName;
    }

    public void setFirstLineName(String firstLineName) {
        this.firstLineName = firstLineName;
    }

    public void setSecLineName(String secLineName) {
        this.secLineName = secLineName;
    }

    public PrizeItem(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public PrizeItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    //标识自己是哪个 List 中的项
    private int listIndex = 0;

    public int getListIndex() {
        return listIndex;
    }

    public void setListIndex(int listIndex) {
        this.listIndex = listIndex;
    }

    public IOnItemDeleteListener getIOnItemDeleteListener() {
        return iOnItemDeleteListener;
    }

    public void setIOnItemDeleteListener(IOnItemDeleteListener iOnItemDeleteListener) {
        this.iOnItemDeleteListener = iOnItemDeleteListener;
    }

    public IOnChooiseTicketListener getIOnChooiseTicketListener() {
        return iOnChooiseTicketListener;
    }

    public void setIOnChooiseTicketListener(IOnChooiseTicketListener iOnChooiseTicketListener) {
        this.iOnChooiseTicketListener = iOnChooiseTicketListener;
    }

    /**
     * Chooses which dialog the first value opens. It is written by both setTag(Integer) and
     * setClickTag and defaults to 0.
     */
    private Integer tag = 0;

    /**
     * Overrides View's getTag to return this private field, so values stored through
     * View.setTag(Object) are never returned here.
     */
    @Override
    public Integer getTag() {
        return tag;
    }

    public void setTag(Integer tag) {
        this.tag = tag;
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.item_new_game_prize, this);
        delV = findViewById(R.id.newGamePrizeI_delTV);
        firstTV = (TextView) findViewById(R.id.newGamePrizeI_firstTV);
        secTV = (TextView) findViewById(R.id.newGamePrizeI_secTV);
        titleTV = (TextView) findViewById(R.id.newGamePrizeI_nameTV);

        firstTV.setText(firstLineStr);
        secTV.setText(secLineStr);

        delV.setOnClickListener(this);
        firstTV.setOnClickListener(this);
        secTV.setOnClickListener(this);
    }

    /**
     * Returns a descriptive string of the index and title, not the number itself.
     */
    public String getIndex() {
        return "index : " + index + " , name : " + titleTV.getText().toString().trim();
    }

    public void setIndex(int index) {
        this.index = index;
        // Posted to the title's message queue, so the text changes after the current work. The
        // runnable reads this.index when it runs, so after repeated calls the last index wins;
        // index 0 gives a title ending in 1.
        titleTV.post(() -> {
            titleTV.setText(("奖项" + (this.index + 1)));
        });
    }

    public void setFirstHint(String firstHint) {
        firstTV.setHint(firstHint);
    }

    public void setClickTag(int tag) {
        this.tag = tag;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.newGamePrizeI_delTV:
                delete();
                break;
            case R.id.newGamePrizeI_firstTV:
                // tag 5 takes free number input, others pick from a list
                if (tag == RowItem.RowItemInput_Number) {
                    // The input dialog is prefilled with the current first value, and the picker
                    // is not. Both report back through handleResult on this row.
                    NumberInputDialog dialog = new NumberInputDialog(context);
                    dialog.setIndex(tag);
                    dialog.setListener(this);
                    dialog.setText(firstTV.getText().toString());
                    dialog.show();
                } else {
                    NumberPickerDialog dialog = new NumberPickerDialog(context);
                    dialog.setIndex(tag);
                    dialog.setListener(this);
                    dialog.show();
                }
                break;
            case R.id.newGamePrizeI_secTV:
                // Passes the current model, which is null until setResult has been called.
                if (iOnChooiseTicketListener != null)
                    iOnChooiseTicketListener.chooiseTicket(index, listIndex, getSimpleModel());
                break;
        }
    }

    public void setHint(String firstHint) {
        if (firstTV != null) {
            firstTV.setHint(firstHint);
        }
    }


    /**
     * Only reports the request; removing the row is left to the owner.
     */
    private void delete() {
        if (iOnItemDeleteListener != null)
            iOnItemDeleteListener.onItemDelete(listIndex, index);
    }

    public JSONObject getResult() {
        JSONObject jobj = null;
        try {
            // List 2 expects text of the form "start-end". For example, "1-3" puts startRank 1 and
            // endRank 3, plus the chosen model's id.
            if (listIndex == 2) {
                jobj = new JSONObject();
                jobj.put("startRank", Integer.parseInt(firstTV.getText().toString().split("-")[0]));
                jobj.put("endRank", Integer.parseInt(firstTV.getText().toString().split("-")[1]));
                jobj.put("activityId", simpleModel.getId());
            } else if (listIndex == 3) {
                // List 3 yields an empty object.
                jobj = new JSONObject();
            }
        } catch (Exception e) {

        }
        // Any other listIndex returns null. If parsing throws, the exception is swallowed and keys
        // already put stay in the returned object.
        return jobj;
    }

    public String getFirstResult() {
        // Removes every space, so "1 - 3" becomes "1-3".
        return firstTV.getText().toString().replace(" ", "").trim();
    }

    /**
     * Requires that setResult has already supplied a model.
     */
    public Long getSecResult() {
        return simpleModel.getId();
    }

    public MarketingSimpleModel getSimpleModel() {
        return simpleModel;
    }

    public void setResult(MarketingSimpleModel simpleModel) {
        this.simpleModel = simpleModel;
        secTV.setText(simpleModel.getName());
    }

    /**
     * Wraps the name and id in a new model, so later reads behave as if a model had been chosen.
     */
    public void setResult(String name, long id) {
        MarketingSimpleModel simpleModel = new MarketingSimpleModel();
        simpleModel.setName(name);
        simpleModel.setId(id);
        this.simpleModel = simpleModel;
        secTV.setText(simpleModel.getName());
    }

    public void setError(String error) {
        secTV.setError(error);
        secTV.requestFocus();
    }

    public void setFirstLineStr(String firstLineStr) {
        this.firstLineStr = firstLineStr;
        if (firstTV != null)
            firstTV.setText(firstLineStr);
    }

    /**
     * False hides delete and swaps the value listeners for no-ops. True changes nothing, so the
     * original listeners cannot be restored.
     */
    public void setCanChange(boolean canChange) {
        if (!canChange) {
            delV.setVisibility(GONE);
            firstTV.setOnClickListener(view -> {

            });
            secTV.setOnClickListener(view -> {

            });
        }
    }

    /**
     * Hides only the delete view; both value fields stay clickable.
     */
    public void setCanDelete(boolean canDelete) {
        if (!canDelete) {
            delV.setVisibility(GONE);
        }
    }

    /**
     * Receives the value from whichever dialog onClick opened.
     */
    @Override
    public void handleResult(String str, int tag) {
        firstTV.setText(str);
    }
}
