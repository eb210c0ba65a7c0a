/*
 * Lists marketing campaigns in a RecyclerView and turns taps into DETAILS, ENABLE or DISABLE calls
 * on an ItemOperationListener. Each row shows the coupon name, the sent, write-off and total
 * counts, and a status. The status value decides whether an operate button appears and which
 * action it sends. The adapter keeps the list object passed to the constructor or setItems and
 * appends into it in addItems. The listener can be swapped with setItemOperationListener; click
 * handlers read the field when clicked, so a new listener applies to rows already bound.
 */
package com.teldaren.view.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.IntDef;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldaren.R;
import com.teldaren.model.Marketing;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class MarketingListAdapter extends RecyclerView.Adapter {


    private Context context;
    /**
     * Never null: null arguments become a new empty list.
     */
    private List<Marketing> marketingList;
    private ItemOperationListener itemOperationListener;

    public interface ItemOperationListener {
        @Retention(RetentionPolicy.SOURCE)
        @IntDef({DETAILS, ENABLE, DISABLE})
        public @interface OperationType {
        }

        /**
         * 点击事务
         */
        int DETAILS = 0;
        /**
         * 启用优惠
         */
        int ENABLE = 1;
        /**
         * 禁用优惠
         */
        int DISABLE = 2;

        void onOperate(int itemPosition, @OperationType int operationType, Marketing marketing);
    }

    public MarketingListAdapter(Context context, List<Marketing> marketingList, ItemOperationListener itemOperationListener) {
        this.context = context;
        if (marketingList != null) {
            this.marketingList = marketingList;
        } else {
            this.marketingList = new ArrayList<>();
        }
        this.itemOperationListener = itemOperationListener;
    }

    /**
     * Passing null turns off every row action, since each click handler checks for a null
     * listener.
     */
    public void setItemOperationListener(ItemOperationListener itemOperationListener) {
        this.itemOperationListener = itemOperationListener;
    }

    public void setItems(List<Marketing> marketings) {
        if (marketings != null) {
            marketingList = marketings;
        } else {
            marketingList = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    public void addItems(List<Marketing> marketings) {
        if (marketings != null && !marketings.isEmpty()) {
            // New rows are announced from the old size, e.g. 10 campaigns plus 5 new ones insert
            // positions 10 to 14.
            int startPosition = marketingList.size();
            marketingList.addAll(marketings);
            notifyItemRangeInserted(startPosition, marketings.size());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_marketing_list_item, null);
        return new MarketingItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final Marketing marketing = marketingList.get(position);
        // Only MarketingItemHolder rows are filled; any other holder is left as is.
        if (holder instanceof MarketingItemHolder) {
            MarketingItemHolder itemHolder = (MarketingItemHolder) holder;
            Resources res = context.getResources();
            setText(itemHolder.tvCouponName, marketing.getCouponName());
            setText(itemHolder.tvSendNum, String.format(res.getString(R.string.already_send), marketing.getSendCouponCount()));
            setText(itemHolder.tvWriteOffNum, String.format(res.getString(R.string.already_write_off), marketing.getVerifiedCouponCount()));
            setText(itemHolder.tvCouponTotalNum, String.format(res.getString(R.string.coupon_total), marketing.getTotalCouponCount()));
            // Status 2 hides the operate button and its separator and shows the expired label.
            // Status 1 shows enabled, with a button that sends DISABLE. Status 0 shows disabled,
            // with a button that sends ENABLE. Any other value runs none of these branches, so the
            // status text, button visibility, label and listener keep whatever a previous binding
            // of this recycled holder set.
            if (marketing.getStatus() == 2) {
                itemHolder.tvOperate.setVisibility(View.GONE);
                itemHolder.vStatusSeparateLine.setVisibility(View.GONE);
                setText(itemHolder.tvStatus, res.getString(R.string.expired));
            } else if (marketing.getStatus() == 1) {
                itemHolder.tvOperate.setVisibility(View.VISIBLE);
                itemHolder.vStatusSeparateLine.setVisibility(View.VISIBLE);
                setText(itemHolder.tvStatus, res.getString(R.string.enabled));
                setText(itemHolder.tvOperate, res.getString(R.string.disable));
                itemHolder.tvOperate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (itemOperationListener != null) {
                            // Both the operate and row handlers pass the bind-time position, not
                            // the holder's current one.
                            itemOperationListener.onOperate(position, ItemOperationListener.DISABLE, marketing);
                        }
                    }
                });
            } else if(marketing.getStatus() == 0) {
                itemHolder.tvOperate.setVisibility(View.VISIBLE);
                itemHolder.vStatusSeparateLine.setVisibility(View.VISIBLE);
                setText(itemHolder.tvStatus, res.getString(R.string.disabled));
                setText(itemHolder.tvOperate, res.getString(R.string.enable));
                itemHolder.tvOperate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (itemOperationListener != null) {
                            itemOperationListener.onOperate(position, ItemOperationListener.ENABLE, marketing);
                        }
                    }
                });
            }
            // The whole row reports DETAILS for every status, including expired.
            itemHolder.whole.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemOperationListener != null) {
                        itemOperationListener.onOperate(position, ItemOperationListener.DETAILS, marketing);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return marketingList.size();
    }

    private void setText(TextView textView, String text) {
        textView.setText(text);
    }

    public static class MarketingItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvCouponName)
        TextView tvCouponName;

        @BindView(R.id.tvSendNum)
        TextView tvSendNum;

        @BindView(R.id.tvWriteOffNum)
        TextView tvWriteOffNum;

        @BindView(R.id.tvCouponTotalNum)
        TextView tvCouponTotalNum;

        @BindView(R.id.tvOperate)
        TextView tvOperate;

        @BindView(R.id.tvStatus)
        TextView tvStatus;

        @BindView(R.id.vStatusSeparateLine)
        View vStatusSeparateLine;

        View whole;

        public MarketingItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            whole = itemView;
        }

    }
}
