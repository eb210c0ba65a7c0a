/*
 * Backs a RecyclerView with a mixed list in which each item's class picks its row type: a
 * ChargeStatusInfoModel becomes the header and anything else a record row. Tapping the header's
 * month opens a date picker. The choice is stored in mYear and mMonth, then handed to the
 * subclass's changeData. The header shows the stored month whenever it is next bound, for example
 * after addHomeData refreshes the list. Later pages arrive through addMoreData.
 */
package com.teldaren.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldaren.R;
import com.teldaren.domain.model.settings.ChargeRecordModel;
import com.teldaren.domain.model.settings.ChargeStatusInfoModel;
import com.teldaren.utils.Utils;
import com.teldaren.view.dialog.ChargeDatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Charge records of one month. Item 0 is the month's ChargeStatusInfoModel, shown as a header
 * with the month picker; the other items are ChargeRecordModel rows. Fees are in fen.
 */
public abstract class ChargeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row types returned by getItemViewType and read in onCreateViewHolder.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_RECORD = 1;

    private Context mContext;
    private List<Object> mData = new ArrayList<>();

    /**
     * The month shown in the header, 1-based; it starts at the current month.
     */
    private int mYear;
    private int mMonth;

    public ChargeListAdapter(Context context) {
        mContext = context;
        mYear = Calendar.getInstance().get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so January gives 0 + 1 = 1.
        mMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    /**
     * Called after a month is picked in the header; the month is 1-based.
     */
    public abstract void changeData(int year, int month);

    /**
     * Replaces the list. A null list just clears it.
     */
    public void addHomeData(List<Object> datas) {
        mData.clear();
        if (datas != null) {
            mData.addAll(datas);
        }
        // A full refresh, since the positions of the header and every record may change.
        notifyDataSetChanged();
    }

    /**
     * Appends the next page of records.
     */
    public void addMoreData(List<Object> datas) {
        if (datas != null && !datas.isEmpty()) {
            // Example: with 21 items, a page of 10 is appended at positions 21 to 30, and only
            // that range is notified. Null or empty pages do nothing.
            int start = mData.size();
            mData.addAll(datas);
            notifyItemRangeInserted(start, datas.size());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the item's class decides the type, not its position, so a header placed elsewhere
        // still renders as a header.
        return mData.get(position) instanceof ChargeStatusInfoModel ? TYPE_HEADER : TYPE_RECORD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new HeaderViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_charge_header, parent, false));
        }
        return new RecordViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_charge_record, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast is chosen by holder class; an item that is neither model reaches the record
        // branch and fails its cast.
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).setData((ChargeStatusInfoModel) mData.get(position));
        } else {
            ((RecordViewHolder) holder).setData((ChargeRecordModel) mData.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Fen string to "¥12.34"; an empty value counts as 0.
     */
    private static String getMoney(String fee) {
        // Long.parseLong throws NumberFormatException for a non-numeric or fractional fee; only
        // null or empty values are treated as 0.
        return Utils.getMoneyWithChar(TextUtils.isEmpty(fee) ? 0 : Long.parseLong(fee));
    }

    private void showDatePicker() {
        // The dialog opens on the month currently shown in the header.
        ChargeDatePickerDialog dialog = new ChargeDatePickerDialog(mContext, mYear, mMonth);
        dialog.setOnChargeDateSelectedListener(new ChargeDatePickerDialog.OnChargeDateSelectedListener() {
            @Override
            public void onChargeTime(int year, int month) {
                // Stored before changeData so the header shows the new month when next bound; this
                // adapter does not rebind the header itself.
                mYear = year;
                mMonth = month;
                changeData(year, month);
            }
        });
        dialog.show();
    }

    /**
     * Not static, because it uses the adapter's context, month and showDatePicker.
     */
    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView tvChargeMonth;
        TextView tvTotalFee;
        TextView tvOrderCount;
        TextView tvMaxCountOfDay;

        HeaderViewHolder(View itemView) {
            super(itemView);
            tvChargeMonth = (TextView) itemView.findViewById(R.id.tvChargeMonth);
            tvTotalFee = (TextView) itemView.findViewById(R.id.tvTotalFee);
            tvOrderCount = (TextView) itemView.findViewById(R.id.tvOrderCount);
            tvMaxCountOfDay = (TextView) itemView.findViewById(R.id.tvMaxCountOfDay);
            tvChargeMonth.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDatePicker();
                }
            });
        }

        void setData(ChargeStatusInfoModel statusInfo) {
            // The month label comes from the adapter's picked month, not from statusInfo; empty
            // counts fall back to "0".
            tvChargeMonth.setText(mContext.getString(R.string.charge_list_month_format, mYear, mMonth));
            tvTotalFee.setText(getMoney(statusInfo.getTotalFee()));
            tvOrderCount.setText(TextUtils.isEmpty(statusInfo.getOrderCount()) ? "0" : statusInfo.getOrderCount());
            tvMaxCountOfDay.setText(TextUtils.isEmpty(statusInfo.getMaxCountOfDay()) ? "0" : statusInfo.getMaxCountOfDay());
        }
    }

    /**
     * Static, since it only needs the static getMoney.
     */
    private static class RecordViewHolder extends RecyclerView.ViewHolder {
        TextView tvTableName;
        TextView tvCreateTime;
        TextView tvOrderFee;

        RecordViewHolder(View itemView) {
            super(itemView);
            tvTableName = (TextView) itemView.findViewById(R.id.tvChargeTableName);
            tvCreateTime = (TextView) itemView.findViewById(R.id.tvChargeCreateTime);
            tvOrderFee = (TextView) itemView.findViewById(R.id.tvChargeOrderFee);
        }

        void setData(ChargeRecordModel record) {
            // Table name and time are shown as given; only the fee is formatted.
            tvTableName.setText(record.getTableName());
            tvCreateTime.setText(record.getCreateTime());
            tvOrderFee.setText(getMoney(record.getOrderFee()));
        }
    }
}
