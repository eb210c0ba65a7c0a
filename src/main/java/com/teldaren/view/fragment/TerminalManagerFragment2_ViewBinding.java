/*
 * Connects the nine view fields of TerminalManagerFragment2 to the views of its inflated layout by
 * id, and sets them back to null on unbind. Each lookup in the constructor fails with an exception
 * naming the field if the id is missing or the view has the wrong type, so the layout must contain
 * all nine. unbind clears the target first and throws if called again, so it may run only once per
 * binding.
 */
package com.teldaren.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldaren.R;
import com.teldaren.view.widget.pull.PullLoadMoreView;

public class TerminalManagerFragment2_ViewBinding implements Unbinder {
  private TerminalManagerFragment2 target;

  @UiThread
  public TerminalManagerFragment2_ViewBinding(TerminalManagerFragment2 target, View source) {
    this.target = target;

    target.llDataLayout = Utils.findRequiredViewAsType(source, R.id.llDataLayout, "field 'llDataLayout'", ViewGroup.class);
    target.llHeaderHasTerminal = Utils.findRequiredViewAsType(source, R.id.llHeaderHasTerminal, "field 'llHeaderHasTerminal'", ViewGroup.class);
    target.pull = Utils.findRequiredViewAsType(source, R.id.pull, "field 'pull'", PullLoadMoreView.class);
    target.elvTableList = Utils.findRequiredViewAsType(source, R.id.elvTableList, "field 'elvTableList'", ExpandableListView.class);
    target.tvTableNum = Utils.findRequiredViewAsType(source, R.id.tvTableNum, "field 'tvTableNum'", TextView.class);
    target.tvTerminalNum = Utils.findRequiredViewAsType(source, R.id.tvTerminalNum, "field 'tvTerminalNum'", TextView.class);
    target.llOfflineTerminal = Utils.findRequiredViewAsType(source, R.id.llOfflineTerminal, "field 'llOfflineTerminal'", ViewGroup.class);
    target.tvOfflineTerminal = Utils.findRequiredViewAsType(source, R.id.tvOfflineTerminal, "field 'tvOfflineTerminal'", TextView.class);
    // mEmptyView is fetched as a plain View with no type check, unlike the other fields.
    target.mEmptyView = Utils.findRequiredView(source, R.id.llNoCall, "field 'mEmptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TerminalManagerFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes any second unbind fail at the check above.
    this.target = null;

    target.llDataLayout = null;
    target.llHeaderHasTerminal = null;
    target.pull = null;
    target.elvTableList = null;
    target.tvTableNum = null;
    target.tvTerminalNum = null;
    target.llOfflineTerminal = null;
    target.tvOfflineTerminal = null;
    target.mEmptyView = null;
  }
}
