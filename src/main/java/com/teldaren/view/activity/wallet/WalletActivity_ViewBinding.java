/*
 * Binds WalletActivity's balance and cash-out views from a source view, which defaults to the
 * decor view, and routes debounced taps on the cash-out view to onCashOutClick. unbind clears both
 * fields and the listener, and throws IllegalStateException if it is called twice.
 */
package com.teldaren.view.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldaren.R;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  /**
   * The cash-out view is held here so unbind can remove its listener after the activity's fields
   * are nulled.
   */
  private View viewCashOut;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.tvCashOut, "field 'tvCashOut' and method 'onCashOutClick'");
    target.tvCashOut = Utils.castView(view, R.id.tvCashOut, "field 'tvCashOut'", TextView.class);
    viewCashOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCashOutClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletActivity target = this.target;
    // target is cleared right after this check, which is what makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBalance = null;
    target.tvCashOut = null;

    viewCashOut.setOnClickListener(null);
    viewCashOut = null;
  }
}
