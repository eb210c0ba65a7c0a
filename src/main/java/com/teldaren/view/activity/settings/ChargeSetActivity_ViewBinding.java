/*
 * Looks up ChargeSetActivity's two option views, price field, price row and pull view in a view
 * tree, assigns them to its fields, and routes the commit button to commit().
 */
package com.teldaren.view.activity.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldaren.R;
import com.teldaren.view.widget.LineEditText;
import com.teldaren.view.widget.pull.PullLoadMoreView;

public class ChargeSetActivity_ViewBinding implements Unbinder {
  private ChargeSetActivity target;

  /**
   * Kept so that unbind can detach the click listener installed on it.
   */
  private View commitView;

  @UiThread
  public ChargeSetActivity_ViewBinding(ChargeSetActivity target) {
    // The one-argument form searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargeSetActivity_ViewBinding(final ChargeSetActivity target, View source) {
    this.target = target;

    target.chargePriceTypeDefault = Utils.findRequiredViewAsType(source, R.id.chargePriceTypeDefault, "field 'chargePriceTypeDefault'", CheckedTextView.class);
    target.chargePriceTypeCustom = Utils.findRequiredViewAsType(source, R.id.chargePriceTypeCustom, "field 'chargePriceTypeCustom'", CheckedTextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.editInput, "field 'mPrice'", LineEditText.class);
    target.mPriceLay = Utils.findRequiredView(source, R.id.editInputLay, "field 'mPriceLay'");
    target.pullView = Utils.findRequiredViewAsType(source, R.id.pullView, "field 'pullView'", PullLoadMoreView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.commit, "method 'commit'");
    commitView = view;
    // The debouncing listener ignores a click that follows another before the main thread has run
    // its queued re-enable, which damps double taps on commit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeSetActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chargePriceTypeDefault = null;
    target.chargePriceTypeCustom = null;
    target.mPrice = null;
    target.mPriceLay = null;
    target.pullView = null;

    // Detaching the listener drops its reference to the activity, so the button no longer reaches
    // commit after unbind.
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
