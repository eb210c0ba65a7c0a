/*
 * Connects SecKillTempletDialog to its layout by assigning the normal and super template views to
 * the dialog's fields. unbind clears those fields and may be called only once.
 */
package com.teldaren.view.activity.seckill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldaren.R;

public class SecKillTempletDialog_ViewBinding implements Unbinder {
  private SecKillTempletDialog target;

  @UiThread
  public SecKillTempletDialog_ViewBinding(SecKillTempletDialog target) {
    // Without an explicit source, views are looked up in the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecKillTempletDialog_ViewBinding(SecKillTempletDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the dialog's layout.
    target.mTemplateNormal = Utils.findRequiredView(source, R.id.seckill_template_normal, "field 'mTemplateNormal'");
    target.mTemplateSuper = Utils.findRequiredView(source, R.id.seckill_template_super, "field 'mTemplateSuper'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SecKillTempletDialog target = this.target;
    // A second call throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTemplateNormal = null;
    target.mTemplateSuper = null;
  }
}
