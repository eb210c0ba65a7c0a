/*
 * Looks up ChooseCartoonFigureActivity's two figure views as both fields and click targets, and
 * routes the commit button to commit(). unbind clears the fields and detaches all three listeners.
 */
package com.teldaren.view.activity.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldaren.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ChooseCartoonFigureActivity_ViewBinding implements Unbinder {
  private ChooseCartoonFigureActivity target;

  /**
   * Like girlRBView and commitBtnView, this is held only so unbind can remove the listener set on
   * it.
   */
  private View doraemonRBView;

  private View girlRBView;

  private View commitBtnView;

  @UiThread
  public ChooseCartoonFigureActivity_ViewBinding(ChooseCartoonFigureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseCartoonFigureActivity_ViewBinding(final ChooseCartoonFigureActivity target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler; castView then checks the view's type
    // and throws if the layout holds another kind of view.
    view = Utils.findRequiredView(source, R.id.cartoonFigureA_doraemonRB, "field 'doraemonRB' and method 'onDoraemonClicked'");
    target.doraemonRB = Utils.castView(view, R.id.cartoonFigureA_doraemonRB, "field 'doraemonRB'", SimpleDraweeView.class);
    doraemonRBView = view;
    // The debounced listener drops a tap that follows another before the main thread runs its
    // queued re-enable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoraemonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cartoonFigureA_girlRB, "field 'girlRB' and method 'onGirlClicked'");
    target.girlRB = Utils.castView(view, R.id.cartoonFigureA_girlRB, "field 'girlRB'", SimpleDraweeView.class);
    girlRBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGirlClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cartoonFigureA_commitBtn, "method 'commit'");
    commitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseCartoonFigureActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and detaching the listeners removes this binding's references to the
    // activity, so the activity can be collected even if the binding object stays alive.
    target.doraemonRB = null;
    target.girlRB = null;

    doraemonRBView.setOnClickListener(null);
    doraemonRBView = null;
    girlRBView.setOnClickListener(null);
    girlRBView = null;
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
  }
}
