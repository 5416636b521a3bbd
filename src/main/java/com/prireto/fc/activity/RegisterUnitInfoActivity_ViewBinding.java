/*
 * Binds RegisterUnitInfoActivity's title, search field, list and search container to views in its
 * layout, and routes clicks on the back view to onClick. Only the back view gets a listener, so it
 * is the one view kept in a field for unbind to detach. unbind clears the target first and throws
 * if called again.
 */
package com.prireto.fc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prireto.fc.R;

public class RegisterUnitInfoActivity_ViewBinding implements Unbinder {
  private RegisterUnitInfoActivity target;

  private View view2131231043;

  @UiThread
  public RegisterUnitInfoActivity_ViewBinding(RegisterUnitInfoActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterUnitInfoActivity_ViewBinding(final RegisterUnitInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEditText'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mSearchViewContainer = Utils.findRequiredViewAsType(source, R.id.rl_search_container, "field 'mSearchViewContainer'", RelativeLayout.class);
    // findRequiredView throws if the layout lacks this id, as do the field lookups above for
    // theirs.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    view2131231043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterUnitInfoActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mEditText = null;
    target.mRecyclerView = null;
    target.mSearchViewContainer = null;

    // Detaching the listener drops the anonymous class's captured reference to the activity.
    view2131231043.setOnClickListener(null);
    view2131231043 = null;
  }
}
