/*
 * Binds IntegralOrderFragment's refresh layout and recycler view to the views with ids
 * refreshlayout and recyclerview, and unbind sets both back to null. Both fields are only usable
 * between the constructor and unbind.
 */
package com.prireto.fc.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireto.fc.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IntegralOrderFragment_ViewBinding implements Unbinder {
  private IntegralOrderFragment target;

  @UiThread
  public IntegralOrderFragment_ViewBinding(IntegralOrderFragment target, View source) {
    this.target = target;

    // The lookup fails if the layout lacks this id or declares another view type there.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any further unbind hit the check above.
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
