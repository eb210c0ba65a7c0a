/*
 * Connects SecKillFoodsSetActivity's annotated fields and handlers to views found under a given
 * root. Each required view is looked up by id and cast to the field's type. The discount switch
 * forwards its checked state to onDiscountSwitchChange, and the search icon and next-step button
 * call onSearchClick and onNextStepClicked through debouncing click listeners. Views that carry
 * listeners are kept in fields so unbind can detach them. unbind then nulls every bound field and
 * the target, and a second call throws.
 */
package com.teldaren.view.activity.seckill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldaren.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class SecKillFoodsSetActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and used there to detect a repeated unbind.
   */
  private SecKillFoodsSetActivity target;

  /**
   * These hold the search icon, the discount switch and the next-step button only so that unbind
   * can remove the listeners set on them.
   */
  private View view2131296652;

  private View view2131296908;

  private View view2131296330;

  @UiThread
  public SecKillFoodsSetActivity_ViewBinding(SecKillFoodsSetActivity target) {
    // Binding from the activity uses the whole decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecKillFoodsSetActivity_ViewBinding(final SecKillFoodsSetActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing under the source view; the description string
    // names the field in that error.
    target.etKeyWord = Utils.findRequiredViewAsType(source, R.id.etKeyWord, "field 'etKeyWord'", EditText.class);
    target.rlvFoodsList = Utils.findRequiredViewAsType(source, R.id.rlvFoodsList, "field 'rlvFoodsList'", RecyclerView.class);
    target.llSelectedFoods = Utils.findRequiredViewAsType(source, R.id.llSelectedFoods, "field 'llSelectedFoods'", LinearLayout.class);
    target.tvFoodsInfo = Utils.findRequiredViewAsType(source, R.id.tvFoodsInfo, "field 'tvFoodsInfo'", TextView.class);
    target.ivFoodImg = Utils.findRequiredViewAsType(source, R.id.ivFoodImg, "field 'ivFoodImg'", SimpleDraweeView.class);
    // The switch is found untyped first, because it serves both as a field and as a listener
    // source; it is then cast into the field.
    view = Utils.findRequiredView(source, R.id.swDiscount, "field 'swDiscount' and method 'onDiscountSwitchChange'");
    target.swDiscount = Utils.castView(view, R.id.swDiscount, "field 'swDiscount'", Switch.class);
    view2131296908 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // The second argument is the switch's new checked state.
        target.onDiscountSwitchChange(p1);
      }
    });
    target.llAfterDiscount = Utils.findRequiredViewAsType(source, R.id.llAfterDiscount, "field 'llAfterDiscount'", LinearLayout.class);
    target.llInputPrice = Utils.findRequiredViewAsType(source, R.id.llInputPrice, "field 'llInputPrice'", LinearLayout.class);
    target.etSecKillPrice = Utils.findRequiredViewAsType(source, R.id.etSecKillPrice, "field 'etSecKillPrice'", EditText.class);
    target.llInputDiscount = Utils.findRequiredViewAsType(source, R.id.llInputDiscount, "field 'llInputDiscount'", LinearLayout.class);
    target.etSecKillDiscount = Utils.findRequiredViewAsType(source, R.id.etSecKillDiscount, "field 'etSecKillDiscount'", EditText.class);
    target.tvSecKillPrice = Utils.findRequiredViewAsType(source, R.id.tvSecKillPrice, "field 'tvSecKillPrice'", TextView.class);
    target.etSecKillStocks = Utils.findRequiredViewAsType(source, R.id.etSecKillStocks, "field 'etSecKillStocks'", EditText.class);
    target.tvFoodsRemainCount = Utils.findRequiredViewAsType(source, R.id.tvFoodsRemainCount, "field 'tvFoodsRemainCount'", TextView.class);
    target.scrollview = Utils.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
    view = Utils.findRequiredView(source, R.id.ivSearch, "method 'onSearchClick'");
    view2131296652 = view;
    // The debouncing listener suppresses rapid repeated clicks, so one burst of taps starts one
    // search or one navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNextStep, "method 'onNextStepClicked'");
    view2131296330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextStepClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SecKillFoodsSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etKeyWord = null;
    target.rlvFoodsList = null;
    target.llSelectedFoods = null;
    target.tvFoodsInfo = null;
    target.ivFoodImg = null;
    target.swDiscount = null;
    target.llAfterDiscount = null;
    target.llInputPrice = null;
    target.etSecKillPrice = null;
    target.llInputDiscount = null;
    target.etSecKillDiscount = null;
    target.tvSecKillPrice = null;
    target.etSecKillStocks = null;
    target.tvFoodsRemainCount = null;
    target.scrollview = null;

    ((CompoundButton) view2131296908).setOnCheckedChangeListener(null);
    view2131296908 = null;
    view2131296652.setOnClickListener(null);
    view2131296652 = null;
    view2131296330.setOnClickListener(null);
    view2131296330 = null;
  }
}
