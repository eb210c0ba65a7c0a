/*
 * Displays a prize row for rank-based prizes: the title shows the rank label for the row's index,
 * and the content shows the name of a chosen marketing item. Delete and content taps go to owner
 * listeners with listIndex and index, and the owner fills the choice back through setResult.
 * getRank and getID expose the row's rank and the chosen id.
 */
package com.teldaren.view.items.game;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldaren.R;
import com.teldaren.model.MarketingSimpleModel;

/**
 * 当设置奖项为等级为时
 */
public class RankPrizeItem extends LinearLayout {

    TextView titleTV;
    TextView contentTV;
    View delView;

    Context context;

    MarketingSimpleModel simpleModel;

    int listIndex;
    int index;
    IOnItemDeleteListener iOnItemDeleteListener;
    IOnChooiseTicketListener iOnChooiseTicketListener;

    /**
     * Only indexes 0 to 2 have a label here.
     */
    private String[] rankChinese = new String[]{"一等奖", "二等奖", "三等奖"};

    public RankPrizeItem(Context context) {
        super(context);
        initView(context);
    }

    public RankPrizeItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void setIOnChooiseTicketListener(IOnChooiseTicketListener iOnChooiseTicketListener) {
        this.iOnChooiseTicketListener = iOnChooiseTicketListener;
    }

    public void setListIndex(int listIndex) {
        this.listIndex = listIndex;
    }

    public void setIOnItemDeleteListener(IOnItemDeleteListener iOnItemDeleteListener) {
        this.iOnItemDeleteListener = iOnItemDeleteListener;
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.item_rank_prize, this);

        delView = findViewById(R.id.rankPrizeI_delIV);
        titleTV = (TextView) findViewById(R.id.rankPrizeI_titleTV);
        contentTV = (TextView) findViewById(R.id.rankPrizeI_contentTV);

        // Reads the listener and both indexes at click time, so their setters may run after
        // construction.
        delView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iOnItemDeleteListener != null)
                    iOnItemDeleteListener.onItemDelete(listIndex, index);
            }
        });
        // Passes the current model, which is null until setResult has been called.
        contentTV.setOnClickListener(view -> {
            if (iOnChooiseTicketListener != null)
                iOnChooiseTicketListener.chooiseTicket(index, listIndex, getSimpleModel());
        });
    }


    /**
     * An index of 3 or more is still stored for getRank and callbacks, but leaves the title
     * unchanged.
     */
    public void setIndex(int index) {
        this.index = index;
        if (index < 3) {
            if (titleTV != null)
                titleTV.setText(rankChinese[index]);
        }
    }

    /**
     * Ranks are 1-based, so index 0 gives rank 1.
     */
    public int getRank() {
        return index + 1;
    }

    /**
     * Returns 0 when no model has been chosen yet.
     */
    public long getID() {
        return simpleModel != null ? simpleModel.getId() : 0;
    }

    public void setError(String error) {
        contentTV.requestFocus();
        contentTV.setError(error);
    }

    public MarketingSimpleModel getSimpleModel() {
        return simpleModel;
    }

    public void setResult(MarketingSimpleModel simpleModel) {
        Log.e("------", "simple model : " + simpleModel.toString());
        this.simpleModel = simpleModel;
        contentTV.setText(simpleModel.getName());
    }

    public void setResult(String name, long id) {
        MarketingSimpleModel simpleModel = new MarketingSimpleModel();
        simpleModel.setName(name);
        simpleModel.setId(id);
        Log.e("------", "simple model : " + simpleModel.toString());
        this.simpleModel = simpleModel;
        contentTV.setText(simpleModel.getName());
    }

    /**
     * False hides delete and replaces the content tap with a no-op. True changes nothing, so the
     * original tap cannot be restored.
     */
    public void setCanChange(boolean canChange) {
        if (!canChange) {
            delView.setVisibility(GONE);
            contentTV.setOnClickListener(view -> {

            });
        }
    }


}
