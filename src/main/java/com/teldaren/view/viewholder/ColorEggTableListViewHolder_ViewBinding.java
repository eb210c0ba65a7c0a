/*
 * Binds a holder's list container and its tableAll text view from a source view using
 * ButterKnife's lookup helpers, and routes clicks on tableAll to the holder's onTableAll. unbind
 * reverses the binding and may run only once. A second call throws because the target reference
 * has already been cleared.
 */
package com.teldaren.view.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldaren.R;
import com.teldaren.view.widget.CustomTextView;

public class ColorEggTableListViewHolder_ViewBinding implements Unbinder {
  private ColorEggTableListViewHolder target;

  private View tableAllView;

  @UiThread
  public ColorEggTableListViewHolder_ViewBinding(final ColorEggTableListViewHolder target, View source) {
    this.target = target;

    View view;
    target.rvTableList = Utils.findRequiredViewAsType(source, R.id.rvTableList, "field 'rvTableList'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.tableAll, "field 'mTableAll' and method 'onTableAll'");
    target.mTableAll = Utils.castView(view, R.id.tableAll, "field 'mTableAll'", CustomTextView.class);
    // Keeps the clicked view so unbind can still remove its listener after the holder's fields
    // have been set to null.
    tableAllView = view;
    // ButterKnife's debouncing listener ignores clicks that follow one another too quickly, so a
    // rapid double tap calls onTableAll only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTableAll();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ColorEggTableListViewHolder target = this.target;
    // Clearing the target first marks the binding as spent, so any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTableList = null;
    target.mTableAll = null;

    tableAllView.setOnClickListener(null);
    tableAllView = null;
  }
}
