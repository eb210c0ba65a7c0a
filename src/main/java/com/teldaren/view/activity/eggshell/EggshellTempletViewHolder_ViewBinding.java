/*
 * Assigns EggshellTempletViewHolder's three view fields from views found under the given root,
 * throwing if an id is missing or a view has the wrong type. unbind nulls those fields and may run
 * only once. No click handlers are bound.
 */
package com.teldaren.view.activity.eggshell;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldaren.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class EggshellTempletViewHolder_ViewBinding implements Unbinder {
  private EggshellTempletViewHolder target;

  @UiThread
  public EggshellTempletViewHolder_ViewBinding(EggshellTempletViewHolder target, View source) {
    this.target = target;

    target.contentTV = Utils.findRequiredViewAsType(source, R.id.templet1_contentTV, "field 'contentTV'", TextView.class);
    target.mPhoto = Utils.findRequiredViewAsType(source, R.id.templet1_bg, "field 'mPhoto'", SimpleDraweeView.class);
    // Bound as a plain View, so no type cast or type check applies.
    target.mContent = Utils.findRequiredView(source, R.id.content, "field 'mContent'");
  }

  @Override
  @CallSuper
  public void unbind() {
    EggshellTempletViewHolder target = this.target;
    // A second call throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTV = null;
    target.mPhoto = null;
    target.mContent = null;
  }
}
