/*
 * Lists the marketing coupons a game can use and returns the one the user taps. onCreate reads the
 * game id, date range and any earlier choice from the intent, then asks the presenter for the
 * list. The presenter answers through getMarketingCamResult, which turns each Marketing into a
 * MarketingSimpleModel and refreshes the adapter. The adapter marks the row whose id matches the
 * earlier choice. A tap sends back that row's model together with the caller's "index" and
 * "listIndex".
 */
package com.teldaren.view.activity.game;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.teldaren.R;
import com.teldaren.model.Marketing;
import com.teldaren.model.MarketingSimpleModel;
import com.teldaren.presenter.game.ChooseMarketingPresenter;
import com.teldaren.view.base.BaseActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ChooiseMarketingActivity extends BaseActivity implements ChooseMarketingPresenter.IChooseMarketing {

    /**
     * Replaced, not mutated, on each presenter result; the adapter and click listener read this
     * field on every call, so they always see the current list.
     */
    ArrayList<MarketingSimpleModel> modelArrayList = new ArrayList<>();
    /**
     * The earlier choice, used only to mark the matching row; it is never null after onCreate.
     */
    MarketingSimpleModel marketingSimpleModel;

    ChooseMarketingPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chooise_ticket);
        presenter = new ChooseMarketingPresenter();
        presenter.setView(this);

        // Missing extras default to 0 and are passed to the presenter unchanged.
        long shopGameID = getIntent().getLongExtra("shopGameID", 0);
        long startDate = getIntent().getLongExtra("startDate", 0);
        long endDate = getIntent().getLongExtra("endDate", 0);

        // A wrong type in the "model" extra falls back to an empty model, and so does a missing
        // one at the null check below.
        try {
            marketingSimpleModel = (MarketingSimpleModel) getIntent().getSerializableExtra("model");
        } catch (Exception e) {
            marketingSimpleModel = new MarketingSimpleModel();
        }
        Log.e("------", "model : " + new Gson().toJson(marketingSimpleModel));
        if (marketingSimpleModel == null) {
            marketingSimpleModel = new MarketingSimpleModel();
        }
        presenter.getMarketingList(shopGameID, startDate, endDate);
        ListView listView = (ListView) findViewById(R.id.chooiseTicketA_lv);
        listView.setAdapter(baseAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MarketingSimpleModel marketingSimpleModel = modelArrayList.get(position);
                // The chosen model goes back under RESULT_CANCELED together with the caller's own
                // "index" and "listIndex", defaulting to 0, so the caller can tell which slot the
                // choice belongs to.
                setResult(RESULT_CANCELED, new Intent()
                        .putExtra("result", marketingSimpleModel)
                        .putExtra("index", getIntent().getIntExtra("index", 0))
                        .putExtra("listIndex", getIntent().getIntExtra("listIndex", 0)));
                finish();
            }
        });
    }

    BaseAdapter baseAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return modelArrayList.size();
        }

        @Override
        public Object getItem(int i) {
            return modelArrayList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Reuses recycled rows, so both the name and the check-mark visibility are set on
            // every call.
            if (view == null) {
                view = LayoutInflater.from(ChooiseMarketingActivity.this).inflate(R.layout.item_chooise_ticket_item, null);
            }
            ((TextView) view.findViewById(R.id.chooiseTicketI_nameTV)).setText(modelArrayList.get(i).getName());

            StringBuffer sb = new StringBuffer("有效期:");
            try {
                // Splits each date number with /10000, /100%100 and %100; for example 1234567
                // prints as 123-45-67, with no zero padding.
                sb.append(modelArrayList.get(i).getStartDate() / 10000 + "-" + modelArrayList.get(i).getStartDate() / 100 % 100 + "-" + modelArrayList.get(i).getStartDate() % 100);
                sb.append("至");
                sb.append(modelArrayList.get(i).getEndDate() / 10000 + "-" + modelArrayList.get(i).getEndDate() / 100 % 100 + "-" + modelArrayList.get(i).getEndDate() % 100);
            } catch (Exception e) {
                sb.append("长期有效");
            }

            ((TextView) view.findViewById(R.id.chooiseTicketI_timeTV)).setText(sb.toString());
            Log.e("------", "model : " + new Gson().toJson(modelArrayList.get(i)));

            //设置原来选择的票券
            if (marketingSimpleModel != null && marketingSimpleModel.getId() != null && marketingSimpleModel.getId().equals(modelArrayList.get(i).getId())) {
                view.findViewById(R.id.chooiseTicketI_rightIV).setVisibility(View.VISIBLE);
                Log.e("------", "visible");
            } else {
                view.findViewById(R.id.chooiseTicketI_rightIV).setVisibility(View.GONE);
            }

            return view;
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter when the screen is destroyed.
        presenter.destroy();
    }

    @Override
    public void getMarketingCamResult(List<Marketing> marketingList) {
        // Only id, coupon name and sending start and end dates are copied from each Marketing.
        modelArrayList = new ArrayList<>();
        for (Marketing marketing: marketingList){
            MarketingSimpleModel marketingSimpleModel = new MarketingSimpleModel();
            marketingSimpleModel.setId(marketing.getId());
            marketingSimpleModel.setName(marketing.getCouponName());
            marketingSimpleModel.setEndDate(marketing.getSendEndDate());
            marketingSimpleModel.setStartDate(marketing.getSendStartDate());
            modelArrayList.add(marketingSimpleModel);
        }

        baseAdapter.notifyDataSetChanged();
    }

}
