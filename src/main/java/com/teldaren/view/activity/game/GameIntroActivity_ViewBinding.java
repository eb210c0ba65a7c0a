/*
 * Fills the five annotated fields of GameIntroActivity with views from a layout and clears them
 * again in unbind(). The one-argument constructor looks the views up in the activity window's
 * decor view. The two-argument constructor works with any source view that holds the layout.
 */
package com.teldaren.view.activity.game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldaren.R;

public class GameIntroActivity_ViewBinding implements Unbinder {
  private GameIntroActivity target;

  @UiThread
  public GameIntroActivity_ViewBinding(GameIntroActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameIntroActivity_ViewBinding(GameIntroActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing from the source or has the wrong view
    // type, so each of these ids must exist in the layout.
    target.titleIV = Utils.findRequiredViewAsType(source, R.id.gameDetailA_topIV, "field 'titleIV'", ImageView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.gameDetailA_nameTV, "field 'nameTV'", TextView.class);
    target.joinerCountTV = Utils.findRequiredViewAsType(source, R.id.gameDetailA_joinerCountTV, "field 'joinerCountTV'", TextView.class);
    target.introduceTV = Utils.findRequiredViewAsType(source, R.id.gameDetailA_introduceTV, "field 'introduceTV'", TextView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.gameDetailA_btn, "field 'btn'", Button.class);
  }

  /**
   * Only the five bound fields are cleared here; imageViews and game are left to the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    GameIntroActivity target = this.target;
    // A second unbind() throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleIV = null;
    target.nameTV = null;
    target.joinerCountTV = null;
    target.introduceTV = null;
    target.btn = null;
  }
}
