/*
 * Butter Knife binding for the food row holder: the constructor finds the tvFoodName TextView in
 * the row view and stores it in the holder. unbind clears that field and the stored target.
 */
package com.teldaren.view.activity.seckill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldaren.R;

public class SearchFoodsAdapter$FoodViewHolder_ViewBinding implements Unbinder {
  private SearchFoodsAdapter.FoodViewHolder target;

  @UiThread
  public SearchFoodsAdapter$FoodViewHolder_ViewBinding(SearchFoodsAdapter.FoodViewHolder target,
      View source) {
    this.target = target;

    target.tvFoodName = Utils.findRequiredViewAsType(source, R.id.tvFoodName, "field 'tvFoodName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFoodsAdapter.FoodViewHolder target = this.target;
    // The target is nulled on the first call, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.tvFoodName = null;
  }
}
