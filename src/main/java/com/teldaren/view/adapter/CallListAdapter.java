/*
 * Shows pending calls as rows with the table, call count, last call time and optional service
 * name, and reports a tap on the service button to an ItemOperateListener. getItemViewType picks
 * one of two layouts from the call's service type, and onCreateViewHolder inflates it. Both kinds
 * of row are bound by the same CallItemHolder logic. setDatas swaps in a new list and refreshes
 * all rows.
 */
package com.teldaren.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldaren.R;
import com.teldaren.model.Call;

import java.util.ArrayList;
import java.util.List;

public class CallListAdapter extends RecyclerView.Adapter {

    /**
     * The two view type values only need to differ. SPECIAL_SERVICE_TYPE is the service type that
     * selects the special layout.
     */
    private static final int VIEW_TYPE_NORMAL = 100;
    private static final int VIEW_TYPE_SPECIAL = 200;
    private static final int SPECIAL_SERVICE_TYPE = 10;

    private Context context;
    private List<Call> callList;
    private ItemOperateListener onDealListener;

    public CallListAdapter(Context context, List<Call> callList, ItemOperateListener onDealListener) {
        this.context = context;
        if (callList != null) {
            this.callList = callList;
        } else {
            this.callList = new ArrayList<>();
        }
        this.onDealListener = onDealListener;
    }

    /**
     * Replaces the list reference rather than copying it, so later changes to datas show up after
     * the next refresh. Null or empty input gives zero rows.
     */
    public void setDatas(List<Call> datas) {
        if (datas == null || datas.isEmpty()) {
            this.callList = new ArrayList<>();
        } else {
            this.callList = datas;
        }
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both branches build the same holder class, so either layout must hold every id that
        // CallItemHolder binds.
        View view = null;
        if (VIEW_TYPE_NORMAL == viewType) {
            view = LayoutInflater.from(context).inflate(R.layout.item_call_list, parent, false);
        }
        if (VIEW_TYPE_SPECIAL == viewType) {
            view = LayoutInflater.from(context).inflate(R.layout.item_call_list_special, parent, false);
        }
        return new CallItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Call call = callList.get(position);
        if (holder instanceof CallItemHolder) {
            CallItemHolder itemHolder = (CallItemHolder) holder;
            int num = call.getCallNum();
            // Counts above two digits collapse to an ellipsis; for example, 99 shows as 99 and 100
            // as ..., while tvCallNumStr below still formats the full count.
            if (num < 100) {
                itemHolder.tvCallNum.setText(String.valueOf(num));
            } else {
                itemHolder.tvCallNum.setText("...");
            }
            itemHolder.tvCallNumStr.setText(String.format(context.getResources().getString(R.string.call_num_str), call.getCallNum()));

            String tablename;
            // Prefixes the area when present: area A and table 3 give A-3, and an empty area gives
            // just 3.
            if (TextUtils.isEmpty(call.getArea())) {
                tablename = call.getTableName();
            } else {
                tablename = call.getArea() + "-" + call.getTableName();
            }
            itemHolder.tvTablename.setText(tablename);
            itemHolder.tvLastCallTime.setText(call.getLastCallTime());
            // INVISIBLE keeps the view's space in the row, and clearing the text stops a recycled
            // row from showing a previous call's service name.
            if (TextUtils.isEmpty(call.getServiceName())) {
                itemHolder.btnLowQuantityElectricity.setVisibility(View.INVISIBLE);
                itemHolder.btnLowQuantityElectricity.setText("");
            } else {
                itemHolder.btnLowQuantityElectricity.setVisibility(View.VISIBLE);
                itemHolder.btnLowQuantityElectricity.setText(call.getServiceName());
            }
            itemHolder.btnToService.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The call captured for this position is passed as id, service item id and
                    // service name; nothing is sent if no listener was given.
                    if (onDealListener != null) {
                        onDealListener.deal(call.getId(), call.getServiceItemId(), call.getServiceName());
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {

        // Null entries and any other service type fall back to the normal layout.
        return callList.get(position) != null && SPECIAL_SERVICE_TYPE == callList.get(position).getServiceType() ? VIEW_TYPE_SPECIAL : VIEW_TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        return callList.size();
    }

    public interface ItemOperateListener {
        void deal(Long id, Long serviceItemId, String serviceName);
    }

    public class CallItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvCallNum)
        TextView tvCallNum;
        @BindView(R.id.btnToService)
        TextView btnToService;
        @BindView(R.id.tvTablename)
        TextView tvTablename;
        @BindView(R.id.tvCallNumStr)
        TextView tvCallNumStr;
        @BindView(R.id.tvLastCallTime)
        TextView tvLastCallTime;
        @BindView(R.id.btnLowQuantityElectricity)
        TextView btnLowQuantityElectricity;

        public CallItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
