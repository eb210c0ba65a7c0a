/*
 * Looks up two fields of a TabView by id from a source view. unbind clears them and may run only
 * once.
 */
package com.teldaren.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldaren.R;

/**
 * Looks up TabView's indicator and label. There are no click bindings, so unbind only nulls the
 * fields.
 */
public class TabView_ViewBinding implements Unbinder {
  private TabView target;

  @UiThread
  public TabView_ViewBinding(TabView target) {
    // With one argument, the TabView itself is the view whose children are searched.
    this(target, target);
  }

  @UiThread
  public TabView_ViewBinding(TabView target, View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabView target = this.target;
    // The first unbind nulls target, so any later call throws here instead of touching the view
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.tv = null;
  }
}
