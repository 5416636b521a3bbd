/*
 * Binds IntegralRankingOtherFragment's recycler view and refresh layout to the views with ids
 * recyclerview and refreshlayout, and unbind clears both. The constructor needs the inflated
 * layout, and the fields stay usable until unbind.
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

public class IntegralRankingOtherFragment_ViewBinding implements Unbinder {
  private IntegralRankingOtherFragment target;

  @UiThread
  public IntegralRankingOtherFragment_ViewBinding(IntegralRankingOtherFragment target, View source) {
    this.target = target;

    // The lookup throws if the id is missing or the view has a different type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralRankingOtherFragment target = this.target;
    // A repeated unbind throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
