/*
 * Assigns the six view fields of TableAliasListAnAreaView from its layout by id, and nulls them
 * again on unbind. Each lookup is required, so a missing view or one of the wrong type fails
 * during bind instead of leaving a null field.
 */
package com.teldaren.view.activity.wristbrand;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldaren.R;

public class TableAliasListAnAreaView_ViewBinding implements Unbinder {
  private TableAliasListAnAreaView target;

  @UiThread
  public TableAliasListAnAreaView_ViewBinding(TableAliasListAnAreaView target) {
    // The view itself is the source, because its layout is inflated directly into it.
    this(target, target);
  }

  @UiThread
  public TableAliasListAnAreaView_ViewBinding(TableAliasListAnAreaView target, View source) {
    this.target = target;

    target.tableAliasList = Utils.findRequiredViewAsType(source, R.id.tableAliasList, "field 'tableAliasList'", GridView.class);
    target.tvAreaName = Utils.findRequiredViewAsType(source, R.id.tvAreaName, "field 'tvAreaName'", TextView.class);
    // llNumOfInvalid and llShrink are typed as plain View, so no cast check is made for them.
    target.llNumOfInvalid = Utils.findRequiredView(source, R.id.llNumOfInvalid, "field 'llNumOfInvalid'");
    target.tvNumOfInvalid = Utils.findRequiredViewAsType(source, R.id.tvNumOfInvalid, "field 'tvNumOfInvalid'", TextView.class);
    target.llShrink = Utils.findRequiredView(source, R.id.llShrink, "field 'llShrink'");
    target.ivShrink = Utils.findRequiredViewAsType(source, R.id.ivShrink, "field 'ivShrink'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TableAliasListAnAreaView target = this.target;
    // A second unbind throws, because the target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tableAliasList = null;
    target.tvAreaName = null;
    target.llNumOfInvalid = null;
    target.tvNumOfInvalid = null;
    target.llShrink = null;
    target.ivShrink = null;
  }
}
