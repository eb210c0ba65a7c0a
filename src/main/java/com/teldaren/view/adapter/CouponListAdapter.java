/*
 * Lists coupons in a RecyclerView, filling each row with the coupon's name, validity text and
 * remaining count, and reports a row tap to an ItemOperationListener with SELECTED. It keeps the
 * list object it is given in the constructor or setItems rather than copying it. addItems appends
 * into that same object, so the caller's list and the rows share one backing list.
 */
package com.teldaren.view.adapter;

import android.content.Context;
import android.support.annotation.IntDef;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldaren.R;
import com.teldaren.model.Coupon;
import com.teldaren.utils.DateUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class CouponListAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Never null: a null argument is replaced by a new empty list.
     */
    private List<Coupon> couponList;
    private ItemOperationListener itemOperationListener;

    public interface ItemOperationListener {
        @Retention(RetentionPolicy.SOURCE)
        @IntDef({SELECTED})
        public @interface OperationType {
        }

        int SELECTED = 0;

        void onOperate(int itemPosition, @OperationType int operationType, Coupon coupon);
    }

    public CouponListAdapter(Context context, List<Coupon> couponList, ItemOperationListener itemOperationListener) {
        this.context = context;
        if (couponList != null) {
            this.couponList = couponList;
        } else {
            this.couponList = new ArrayList<>();
        }
        this.itemOperationListener = itemOperationListener;
    }

    /**
     * Keeps the given list itself; null becomes an empty list and shows no rows.
     */
    public void setItems(List<Coupon> coupons) {
        if (coupons != null) {
            couponList = coupons;
        } else {
            couponList = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    public void addItems(List<Coupon> coupons) {
        if (coupons != null && !coupons.isEmpty()) {
            // Insertion starts at the old size, e.g. 4 existing coupons plus 2 new ones announce
            // positions 4 and 5.
            int startPosition = couponList.size();
            couponList.addAll(coupons);
            notifyItemRangeInserted(startPosition, coupons.size());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_coupon_list, null);
        return new CouponItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CouponItemViewHolder couponItemViewHolder = (CouponItemViewHolder) holder;
        final Coupon coupon = couponList.get(position);
        couponItemViewHolder.tvCouponName.setText(coupon.getCouponName());
        // A non-null, non-zero valid type shows a relative validity of getValidDays() days; null
        // or 0 shows the start and end date range formatted by DateUtil.
        if (coupon.getValidType() != null && coupon.getValidType() != 0) {
            couponItemViewHolder.tvCouponDate.setText(String.format(context.getResources().getString(R.string.format_coupon_date_valid_relative), coupon.getValidDays()));
        } else {
            couponItemViewHolder.tvCouponDate.setText(String.format(context.getResources().getString(R.string.format_coupon_date), DateUtil.toColorEggDisplayString(coupon.getStartDateTime()), DateUtil.toColorEggDisplayString(coupon.getEndDateTime())));
        }
        // A remaining count of -1 shows the large-stock text instead of a number.
        if (coupon.getRemainNum() != -1) {
            couponItemViewHolder.tvCouponRemainNum.setText(String.format(context.getResources().getString(R.string.format_coupon_remain_num), coupon.getRemainNum()));
        } else {
            couponItemViewHolder.tvCouponRemainNum.setText(context.getResources().getString(R.string.large_stock));
        }
        couponItemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemOperationListener != null) {
                    // The position is the one captured at bind time, since the handler does not
                    // query the holder's current position.
                    itemOperationListener.onOperate(position, ItemOperationListener.SELECTED, coupon);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return couponList.size();
    }


    /**
     * Its three TextView fields are filled by ButterKnife.bind through the generated
     * CouponListAdapter$CouponItemViewHolder_ViewBinding.
     */
    public static class CouponItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvCouponName)
        TextView tvCouponName;

        @BindView(R.id.tvCouponRemainNum)
        TextView tvCouponRemainNum;

        @BindView(R.id.tvCouponDate)
        TextView tvCouponDate;

        public CouponItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
