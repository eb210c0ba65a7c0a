/*
 * Shows a list of SimpleActivity items in a RecyclerView, lets each row slide sideways to expose a
 * delete button, and reports row taps and delete taps to an ItemOperationListener. The adapter
 * keeps its own list, which setItems replaces, addItems extends and deleteItem shrinks, each
 * sending the matching change notification. When attached to a RecyclerView it stores that view
 * and adds an ItemSlideHelper touch listener. The helper calls back into getHorizontalRange,
 * getChildViewHolder and findTargetView, and the last two read the stored RecyclerView, so they
 * work only after attachment.
 */
package com.teldaren.view.adapter;

import android.content.Context;
import android.support.annotation.IntDef;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.teldaren.R;
import com.teldaren.app.App;
import com.teldaren.model.SimpleActivity;
import com.teldaren.view.viewholder.ActivityListItemViewHolder;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class ColorEggListAdapter extends RecyclerView.Adapter implements ItemSlideHelper.Callback {

    private Context context;
    /**
     * Owned by the adapter: callers' lists are copied in and never kept, so later changes to a
     * caller's list do not reach the rows.
     */
    private List<SimpleActivity> colorEggList = new ArrayList<>();
    private ItemOperationListener itemOperationListener;
    private RecyclerView mRecyclerView;

    /**
     * Receives row actions; the position passed is the holder's adapter position at click time,
     * not the one from binding.
     */
    public interface ItemOperationListener {
        @Retention(RetentionPolicy.SOURCE)
        @IntDef({DETAILS, DELETE})
        public @interface OperationType {
        }

        /**
         * 点击事务
         */
        int DETAILS = 0;
        /**
         * 删除此次活动
         */
        int DELETE = 1;

        void onOperate(int itemPosition, @OperationType int operationType, SimpleActivity activity);
    }

    public ColorEggListAdapter(Context context, ItemOperationListener itemOperationListener) {
        this.context = context;
        this.itemOperationListener = itemOperationListener;
    }

    /**
     * Clears first, so passing null or an empty list empties the view; a full refresh is sent
     * because every position may change.
     */
    public void setItems(List<SimpleActivity> colorEggs) {
        colorEggList.clear();
        if (colorEggs != null) {
            colorEggList.addAll(colorEggs);
        }
        notifyDataSetChanged();
    }

    public void addItems(List<SimpleActivity> colorEggs) {
        if (colorEggs != null && !colorEggs.isEmpty()) {
            // New rows start at the old end: with 5 rows and 3 added, rows 5 to 7 are announced as
            // inserted.
            int startPosition = colorEggList.size();
            colorEggList.addAll(colorEggs);
            notifyItemRangeInserted(startPosition, colorEggs.size());
        }
    }

    public void deleteItem(int position){
        // Out-of-range positions, including NO_POSITION (-1), are ignored and send no
        // notification.
        if(position>=0&&position<colorEggList.size()){
            colorEggList.remove(position);
            notifyItemRemoved(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_color_egg_list, parent, false);
        return new ActivityListItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The holder is read from the item view's tag rather than from the holder argument, so
        // binding depends on the ActivityListItemViewHolder being stored as that tag.
        ActivityListItemViewHolder activityListItemViewHolder = (ActivityListItemViewHolder) holder.itemView.getTag();
        final SimpleActivity activity = colorEggList.get(position);
        activityListItemViewHolder.setData(activity);
        activityListItemViewHolder.tvDeleteItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Looked up at click time so a row that moved after binding reports its current
                // position; NO_POSITION means the holder no longer maps to a row, so the click is
                // dropped.
                int adapterPosition = holder.getAdapterPosition();
                if (itemOperationListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                    // The delete tap is reported to the analytics manager before the listener
                    // runs.
                    App.getTengXunMTAManager().reportEventForCaidanListItemDeleteButtonClick();
                    itemOperationListener.onOperate(adapterPosition, ItemOperationListener.DELETE, activity);
                }
            }
        });
        activityListItemViewHolder.getWholeView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int adapterPosition = holder.getAdapterPosition();
                if (itemOperationListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                    itemOperationListener.onOperate(adapterPosition, ItemOperationListener.DETAILS, activity);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return colorEggList.size();
    }

    /**
     * The slide distance is the layout width of the item's second child. Only LinearLayout roots
     * slide; any other root returns 0. Calls on a LinearLayout root also report a slip event.
     */
    @Override
    public int getHorizontalRange(RecyclerView.ViewHolder holder) {
        int range = 0;
        if(holder.itemView instanceof LinearLayout) {
            App.getTengXunMTAManager().reportEventForCaidanListItemSlip();
            range = ((ViewGroup) holder.itemView).getChildAt(1).getLayoutParams().width;
        }
        return range;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        // A new slide helper is added on each attach, and the stored RecyclerView is what the two
        // lookup callbacks below use.
        mRecyclerView.addOnItemTouchListener(new ItemSlideHelper(mRecyclerView.getContext(), this));
    }

    @Override
    public RecyclerView.ViewHolder getChildViewHolder(View childView) {
        return mRecyclerView.getChildViewHolder(childView);
    }

    @Override
    public View findTargetView(float x, float y) {
        return mRecyclerView.findChildViewUnder(x, y);
    }
}
