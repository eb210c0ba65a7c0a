/*
 * Shows one row per account in a RecyclerView, where each row holds a nested list of the account's
 * bound tables grouped by area, and passes bind and delete taps to a listener. When attached to a
 * RecyclerView, the adapter installs an ItemSlideHelper as a touch listener and acts as its
 * callback. The helper asks it for the swipe range, the view under a touch point and that view's
 * holder, and the adapter answers from the attached RecyclerView. setItems refreshes the data, and
 * onBindViewHolder rebuilds the nested table list on every bind.
 */
package com.teldaren.view.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldaren.R;
import com.teldaren.model.Account;

import java.util.ArrayList;
import java.util.List;

public class AccountManageAdapter extends RecyclerView.Adapter implements ItemSlideHelper.Callback {

    private Context context;
    /**
     * Never null, because the constructor substitutes an empty list. A non-null list passed in is
     * kept by reference, so setItems later clears and refills that same object.
     */
    private List<Account> accountList;
    private RecyclerView mRecyclerView;
    private ItemSlideHelper mItemSlideHelper;

    private AccountBindTableClickListener accountBindTableClickListener;

    public AccountManageAdapter(Context context, List<Account> accountList, AccountBindTableClickListener accountBindTableClickListener) {
        this.context = context;
        if (accountList != null) {
            this.accountList = accountList;
        } else {
            this.accountList = new ArrayList<>();
        }
        this.accountBindTableClickListener = accountBindTableClickListener;
    }
    /**
     * Passing the list already held only triggers a refresh, since clearing it first would empty
     * the source before addAll. Passing null clears all rows.
     */
    public void setItems(List<Account> accountList) {
        if (accountList == this.accountList) {
            notifyDataSetChanged();
            return;
        }
        if (!this.accountList.isEmpty()) {
            this.accountList.clear();
        }
        if (accountList != null) {
            this.accountList.addAll(accountList);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_account_manage, parent, false);
        return new AccountViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final Account account = accountList.get(position);

        final AccountViewHolder viewHolder = (AccountViewHolder) holder;

        viewHolder.tvAccountName.setText(account.getName());

        // A fresh layout manager and AccountTableAdapter are set on each bind, so a recycled row
        // never keeps the previous account's tables.
        viewHolder.rvTableList.setLayoutManager(new LinearLayoutManager(context));
        viewHolder.rvTableList.setAdapter(new AccountTableAdapter(context, account.getBindTableList()));

        if (account.hasTable()) {
            viewHolder.tvBindStatus.setVisibility(View.GONE);
            viewHolder.rvTableList.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvBindStatus.setVisibility(View.VISIBLE);
            viewHolder.rvTableList.setVisibility(View.GONE);
        }

        // One listener serves four views and routes by view id; taps on the row itself fall to the
        // default case.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.tvBindStatus:
                    case R.id.ivBind:
                        if (accountBindTableClickListener != null){
                            accountBindTableClickListener.onBindClick(account);
                        }
                        break;
                    case R.id.tvDeleteItem:
                        if (accountBindTableClickListener != null) {
                            accountBindTableClickListener.onDelClick(account);
                        }
                        break;
                    default:
                        // Tapping the row toggles the table list. A hidden list with tables is
                        // shown, and anything else is hidden, so an account with no tables stays
                        // collapsed.
                        if (account.hasTable() && viewHolder.rvTableList.getVisibility() == View.GONE){
                            viewHolder.rvTableList.setVisibility(View.VISIBLE);
                        }else{
                            viewHolder.rvTableList.setVisibility(View.GONE);
                        }
                        break;
                }
            }
        };

        viewHolder.tvBindStatus.setOnClickListener(clickListener);
        viewHolder.ivBind.setOnClickListener(clickListener);
        viewHolder.tvDeleteItem.setOnClickListener(clickListener);
        viewHolder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public int getItemCount() {
        return accountList.size();
    }
    @Override
    public int getHorizontalRange(RecyclerView.ViewHolder holder) {
        // The swipe range for ItemSlideHelper is the declared layout width of the row's second
        // child; for example, a second child declared 120 px wide gives 120. Other holder types
        // get 0 and cannot slide.
        if (holder instanceof AccountViewHolder) {
            ViewGroup vg = (ViewGroup) holder.itemView;
            return vg.getChildAt(1).getLayoutParams().width;
        }
        return 0;
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Stored so getChildViewHolder and findTargetView can query it; both need the adapter to
        // have been attached first.
        this.mRecyclerView = recyclerView;
        mItemSlideHelper = new ItemSlideHelper(context, this);
        recyclerView.addOnItemTouchListener(mItemSlideHelper);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Removes only a helper installed by onAttachedToRecyclerView, and nulls it so a repeated
        // detach does nothing.
        if (mItemSlideHelper != null) {
            recyclerView.removeOnItemTouchListener(mItemSlideHelper);
            mItemSlideHelper = null;
        }
    }

    @Override
    public RecyclerView.ViewHolder getChildViewHolder(View childView) {
        return mRecyclerView.getChildViewHolder(childView);
    }

    @Override
    public View findTargetView(float x, float y) {
        return mRecyclerView.findChildViewUnder(x, y);
    }


    public class AccountViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvAccountName)
        TextView tvAccountName;
        @BindView(R.id.tvBindStatus)
        TextView tvBindStatus;
        @BindView(R.id.ivBind)
        ImageView ivBind;
        @BindView(R.id.vSplit)
        View vSplit;
        @BindView(R.id.rvTableList)
        RecyclerView rvTableList;
        @BindView(R.id.tvDeleteItem)
        View tvDeleteItem;

        public AccountViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the account of the tapped row; both calls are skipped when the constructor was
     * given a null listener.
     */
    public interface AccountBindTableClickListener{
        /**
         * 绑定餐桌回调
         * */
        void onBindClick(Account account);

        /**
         * 删除绑定餐桌回调
         * */
        void onDelClick(Account account);

    }
}
