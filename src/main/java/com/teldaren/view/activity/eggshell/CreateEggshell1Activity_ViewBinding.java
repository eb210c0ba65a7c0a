/*
 * Binds CreateEggshell1Activity's annotated fields to views in a layout, wires its next button,
 * and undoes all of this in unbind. The one-argument constructor binds against the activity
 * window's decor view. The two-argument one does the lookups, and each lookup throws if the id is
 * missing or the view has another type, naming the field in the message. unbind may run only once:
 * it clears target first, so a second call throws IllegalStateException.
 */
package com.teldaren.view.activity.eggshell;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldaren.R;

public class CreateEggshell1Activity_ViewBinding implements Unbinder {
  private CreateEggshell1Activity target;

  /**
   * Kept so unbind can remove the click listener from this same view.
   */
  private View nextBtn;

  @UiThread
  public CreateEggshell1Activity_ViewBinding(CreateEggshell1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateEggshell1Activity_ViewBinding(final CreateEggshell1Activity target, View source) {
    this.target = target;

    target.nameET = Utils.findRequiredViewAsType(source, R.id.etColorEggName, "field 'nameET'", EditText.class);
    target.contentET = Utils.findRequiredViewAsType(source, R.id.etColorEggContentText, "field 'contentET'", EditText.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.eggshell1_iv, "field 'mRecycleView'", RecyclerView.class);
    target.mColorEggTemp1 = Utils.findRequiredViewAsType(source, R.id.eggshell1_rb1, "field 'mColorEggTemp1'", CheckedTextView.class);
    target.mColorEggTemp2 = Utils.findRequiredViewAsType(source, R.id.eggshell1_rb2, "field 'mColorEggTemp2'", CheckedTextView.class);
    target.mColorEggTemp3 = Utils.findRequiredViewAsType(source, R.id.eggshell1_rb3, "field 'mColorEggTemp3'", CheckedTextView.class);
    target.mColorEggTemp4 = Utils.findRequiredViewAsType(source, R.id.eggshell1_rb4, "field 'mColorEggTemp4'", CheckedTextView.class);
    target.mFontMiddle = Utils.findRequiredViewAsType(source, R.id.ctv_font_middle, "field 'mFontMiddle'", CheckedTextView.class);
    target.mFontSmall = Utils.findRequiredViewAsType(source, R.id.ctv_font_small, "field 'mFontSmall'", CheckedTextView.class);
    target.mFontBig = Utils.findRequiredViewAsType(source, R.id.ctv_font_big, "field 'mFontBig'", CheckedTextView.class);
    target.mContent = Utils.findRequiredView(source, R.id.content, "field 'mContent'");
    View view;
    view = Utils.findRequiredView(source, R.id.eggshell1_nextBtn, "method 'next'");
    nextBtn = view;
    // ButterKnife's debouncing listener ignores clicks that follow one another too closely, so a
    // quick double tap reaches next only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateEggshell1Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields are nulled makes any later unbind call fail at the check
    // above.
    this.target = null;

    // Nulling every bound field releases the activity's references to the layout's views.
    target.nameET = null;
    target.contentET = null;
    target.mRecycleView = null;
    target.mColorEggTemp1 = null;
    target.mColorEggTemp2 = null;
    target.mColorEggTemp3 = null;
    target.mColorEggTemp4 = null;
    target.mFontMiddle = null;
    target.mFontSmall = null;
    target.mFontBig = null;
    target.mContent = null;

    nextBtn.setOnClickListener(null);
    nextBtn = null;
  }
}
