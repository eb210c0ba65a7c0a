/*
 * Feeds a RecyclerView with one row per Food in the given list. Each row shows the food's name,
 * with the first spec's unit added for foods that have more than one spec. Taps on a row go to an
 * optional listener.
 */
package com.teldaren.view.activity.seckill;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldaren.R;
import com.teldaren.domain.model.terminal.Food;

import java.util.List;

public class SearchFoodsAdapter extends RecyclerView.Adapter<SearchFoodsAdapter.FoodViewHolder> {

    public interface OnFoodItemClickListener {
        void onFoodItemClick(Food food);
    }

    private Context context;
    private List<Food> foodList;
    private OnFoodItemClickListener onFoodItemClickListener;

    public SearchFoodsAdapter(Context context, List<Food> foodList, OnFoodItemClickListener onFoodItemClickListener) {
        this.context = context;
        // The list is kept by reference, and getItemCount and onBindViewHolder read it directly.
        this.foodList = foodList;
        this.onFoodItemClickListener = onFoodItemClickListener;
    }

    @Override
    public FoodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_food, parent, false);
        return new FoodViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FoodViewHolder holder, int position) {
        Food food = foodList.get(position);
        StringBuilder foodInfo = new StringBuilder(food.getName());
        // Only the first spec entry is read, so every food is expected to have at least one spec.
        Food.SpecModel specModel = food.getSpecInfo().get(0);
        // For example, a food named "Tea" whose first unit is "cup" shows "Tea-cup" when it has
        // more specs, and plain "Tea" otherwise.
        if (food.isHasMoreSpec()){
            foodInfo.append("-").append(specModel.getUnit());
        }
        holder.tvFoodName.setText(foodInfo.toString());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be null, in which case taps do nothing.
                if (onFoodItemClickListener != null) {
                    onFoodItemClickListener.onFoodItemClick(food);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return foodList.size();
    }

    public static class FoodViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvFoodName)
        TextView tvFoodName;

        public FoodViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
