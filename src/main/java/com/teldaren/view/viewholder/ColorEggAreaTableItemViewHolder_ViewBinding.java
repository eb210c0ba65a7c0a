/*
 * Binds the views of a ColorEggAreaTableItemViewHolder from a source view. It also connects clicks
 * on the areaALL view to onAreaAllClick and clicks on the iv_shrink view to onShrinkClick. A
 * DebouncingOnClickListener drops repeated clicks that come in quick succession. Unbind clears the
 * fields and removes both listeners.
 */
package com.teldaren.view.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldaren.R;
import com.teldaren.view.widget.GridCellView;

public class ColorEggAreaTableItemViewHolder_ViewBinding implements Unbinder {
  private ColorEggAreaTableItemViewHolder target;

  private View areaAllView;
  private View shrinkView;

  @UiThread
  public ColorEggAreaTableItemViewHolder_ViewBinding(final ColorEggAreaTableItemViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView and then castView let one lookup supply both the typed field and the view
    // that receives the click listener.
    view = Utils.findRequiredView(source, R.id.areaALL, "field 'mAreaAll' and method 'onAreaAllClick'");
    target.mAreaAll = Utils.castView(view, R.id.areaALL, "field 'mAreaAll'", CheckedTextView.class);
    // The view is kept so unbind can remove its listener after the field itself has been set to
    // null.
    areaAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAreaAllClick();
      }
    });
    // Each lookup is required: a missing id or a view of the wrong type throws while the binding
    // is built.
    target.areaName = Utils.findRequiredViewAsType(source, R.id.areaName, "field 'areaName'", TextView.class);
    target.mAreaListView = Utils.findRequiredViewAsType(source, R.id.arealist, "field 'mAreaListView'", GridCellView.class);
    target.mShrinkLayout = Utils.findRequiredViewAsType(source, R.id.shrinkLayout, "field 'mShrinkLayout'", ViewGroup.class);
    target.areatableHeader = Utils.findRequiredViewAsType(source, R.id.areatableHeader, "field 'areatableHeader'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.iv_shrink, "field 'mShrinkImageView' and method 'onShrinkClick'");
    target.mShrinkImageView = Utils.castView(view, R.id.iv_shrink, "field 'mShrinkImageView'", ImageView.class);
    shrinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShrinkClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ColorEggAreaTableItemViewHolder target = this.target;
    // A second unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAreaAll = null;
    target.areaName = null;
    target.mAreaListView = null;
    target.mShrinkLayout = null;
    target.areatableHeader = null;
    target.mShrinkImageView = null;

    // Removing the listeners stops these views from calling into a holder whose fields are now
    // null.
    areaAllView.setOnClickListener(null);
    areaAllView = null;
    shrinkView.setOnClickListener(null);
    shrinkView = null;
  }
}
