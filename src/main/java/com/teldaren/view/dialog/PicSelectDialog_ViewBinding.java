/*
 * ButterKnife binding that fills PicSelectDialog's three view fields by id. A required lookup
 * throws, naming the field, when an id is absent. unbind clears the fields and may run only once.
 */
package com.teldaren.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldaren.R;

public class PicSelectDialog_ViewBinding implements Unbinder {
  private PicSelectDialog target;

  @UiThread
  public PicSelectDialog_ViewBinding(PicSelectDialog target) {
    // Uses the dialog window's decor view as the root, so the content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PicSelectDialog_ViewBinding(PicSelectDialog target, View source) {
    this.target = target;

    target.delete = Utils.findRequiredView(source, R.id.delete, "field 'delete'");
    target.update = Utils.findRequiredView(source, R.id.update, "field 'update'");
    target.cancel = Utils.findRequiredView(source, R.id.cancel, "field 'cancel'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PicSelectDialog target = this.target;
    // A second unbind throws, so each binding object can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.delete = null;
    target.update = null;
    target.cancel = null;
  }
}
