/*
 * Binds MainActivity's views by id and hooks its four tab RadioButtons to a single handler. The
 * one-argument constructor searches the window's decor view, so the activity's content view must
 * be set before it runs. The two-argument form takes any root that holds these ids. All binding
 * happens in the constructor and unbind reverses it, so the two run in that order, with unbind
 * called at most once.
 */
package com.teldaren.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldaren.R;

/**
 * Binds MainActivity's badge, title and views, and routes the four tab buttons' checked changes
 * to onCheckedChanged. unbind undoes this, and only once.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind checks it to refuse a second call.
   */
  private MainActivity target;

  /**
   * Each tab button is kept so unbind can detach its listener.
   */
  private View rbFirstView;

  private View rbSecondView;

  private View rbThirdView;

  private View rbForthView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // One local is reused for each listened-to view: it is found as a plain View, cast, and stored
    // for unbind.
    View view;
    // findRequiredView throws when the id is missing from the layout, and castView throws when the
    // view has another type.
    target.tvCallNum = Utils.findRequiredViewAsType(source, R.id.tvCallNum, "field 'tvCallNum'", TextView.class);
    // The description string only goes into the exception message, naming the field and method
    // that could not be bound.
    view = Utils.findRequiredView(source, R.id.rb_first, "field 'mRBtnFirst' and method 'onCheckedChanged'");
    target.mRBtnFirst = Utils.castView(view, R.id.rb_first, "field 'mRBtnFirst'", RadioButton.class);
    rbFirstView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // All four tabs call the same method and pass their own button, so the activity tells tabs
        // apart by p0. It also fires when a button is unchecked, with p1 false.
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_second, "field 'mRBtnSecond' and method 'onCheckedChanged'");
    target.mRBtnSecond = Utils.castView(view, R.id.rb_second, "field 'mRBtnSecond'", RadioButton.class);
    rbSecondView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_third, "field 'mRBtnThrid' and method 'onCheckedChanged'");
    target.mRBtnThrid = Utils.castView(view, R.id.rb_third, "field 'mRBtnThrid'", RadioButton.class);
    rbThirdView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_forth, "field 'mRBtnForth' and method 'onCheckedChanged'");
    target.mRBtnForth = Utils.castView(view, R.id.rb_forth, "field 'mRBtnForth'", RadioButton.class);
    rbForthView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // These two stay plain View, so no type check is made on them.
    target.rlContent = Utils.findRequiredView(source, R.id.rlContent, "field 'rlContent'");
    target.fragmentTitle = Utils.findRequiredView(source, R.id.fragmentTitle, "field 'fragmentTitle'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local because the field is cleared before the rest of the work.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared first. The listeners are then removed through the
    // binding's own references, since those fields are already null.
    target.tvCallNum = null;
    target.mRBtnFirst = null;
    target.mRBtnSecond = null;
    target.mRBtnThrid = null;
    target.mRBtnForth = null;
    target.tvTitle = null;
    target.rlContent = null;
    target.fragmentTitle = null;

    ((CompoundButton) rbFirstView).setOnCheckedChangeListener(null);
    rbFirstView = null;
    ((CompoundButton) rbSecondView).setOnCheckedChangeListener(null);
    rbSecondView = null;
    ((CompoundButton) rbThirdView).setOnCheckedChangeListener(null);
    rbThirdView = null;
    ((CompoundButton) rbForthView).setOnCheckedChangeListener(null);
    rbForthView = null;
  }
}
