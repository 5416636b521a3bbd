/*
 * Binds RegisterChooseInfoActivity's title, search box, list and search container to views found
 * by id. It routes clicks on the back button through a debouncing listener to the activity's
 * onClick. unbind, allowed once, nulls those fields and detaches the listener.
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

public class RegisterChooseInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private RegisterChooseInfoActivity target;

  private View backView;

  @UiThread
  public RegisterChooseInfoActivity_ViewBinding(RegisterChooseInfoActivity target) {
    // Looks up views under the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterChooseInfoActivity_ViewBinding(final RegisterChooseInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view class makes ButterKnife throw IllegalStateException, and the
    // quoted text names the field.
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEditText'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mSearchViewContainer = Utils.findRequiredViewAsType(source, R.id.rl_search_container, "field 'mSearchViewContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    // Kept only so that unbind can remove this listener; the activity has no field for the back
    // view.
    backView = view;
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
    RegisterChooseInfoActivity target = this.target;
    // A repeated call throws instead of clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mEditText = null;
    target.mRecyclerView = null;
    target.mSearchViewContainer = null;

    // Detaching the listener drops the back view's reference to the captured activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
