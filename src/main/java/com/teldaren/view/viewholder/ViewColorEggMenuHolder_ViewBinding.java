/*
 * Binds the five views of ViewColorEggMenuHolder from a source view and nulls them on unbind. A
 * second unbind call throws because the target is cleared first.
 */
package com.teldaren.view.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldaren.R;

public class ViewColorEggMenuHolder_ViewBinding implements Unbinder {
  private ViewColorEggMenuHolder target;

  @UiThread
  public ViewColorEggMenuHolder_ViewBinding(ViewColorEggMenuHolder target, View source) {
    this.target = target;

    // The plain View fields use the untyped lookup. Only menu_icon is checked against ImageView.
    target.btnNewColorEgg = Utils.findRequiredView(source, R.id.btnNewColorEgg, "field 'btnNewColorEgg'");
    target.menu_icon = Utils.findRequiredViewAsType(source, R.id.menu_icon, "field 'menu_icon'", ImageView.class);
    target.btnNewColorEgg2 = Utils.findRequiredView(source, R.id.btnNewColorEgg2, "field 'btnNewColorEgg2'");
    target.btnNewSecKill = Utils.findRequiredView(source, R.id.btnNewSecKill, "field 'btnNewSecKill'");
    // The closeLay id is stored in the mMenuViewGroup field.
    target.mMenuViewGroup = Utils.findRequiredView(source, R.id.closeLay, "field 'mMenuViewGroup'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewColorEggMenuHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNewColorEgg = null;
    target.menu_icon = null;
    target.btnNewColorEgg2 = null;
    target.btnNewSecKill = null;
    target.mMenuViewGroup = null;
  }
}
