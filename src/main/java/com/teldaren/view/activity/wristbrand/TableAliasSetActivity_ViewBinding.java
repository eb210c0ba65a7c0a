/*
 * Assigns tvTableName and etTableAlias from the layout, routes clicks on vConfirm to onConfirm,
 * and on unbind clears the fields and removes that click listener. The confirm view is kept in
 * view2131297067 so that unbind can detach its listener.
 */
package com.teldaren.view.activity.wristbrand;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldaren.R;

public class TableAliasSetActivity_ViewBinding implements Unbinder {
  private TableAliasSetActivity target;

  private View view2131297067;

  @UiThread
  public TableAliasSetActivity_ViewBinding(TableAliasSetActivity target) {
    // Searches from the window's decor view, covering the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TableAliasSetActivity_ViewBinding(final TableAliasSetActivity target, View source) {
    this.target = target;

    View view;
    target.tvTableName = Utils.findRequiredViewAsType(source, R.id.tvTableName, "field 'tvTableName'", TextView.class);
    target.etTableAlias = Utils.findRequiredViewAsType(source, R.id.etTableAlias, "field 'etTableAlias'", EditText.class);
    view = Utils.findRequiredView(source, R.id.vConfirm, "method 'onConfirm'");
    view2131297067 = view;
    // Clicks reach onConfirm through ButterKnife's DebouncingOnClickListener, which filters rapid
    // repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onConfirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TableAliasSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTableName = null;
    target.etTableAlias = null;

    // The listener is removed before the reference is dropped, so the confirm view no longer holds
    // the activity.
    view2131297067.setOnClickListener(null);
    view2131297067 = null;
  }
}
