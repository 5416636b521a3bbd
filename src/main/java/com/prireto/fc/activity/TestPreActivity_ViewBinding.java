/*
 * Connects TestPreActivity to its layout. The constructor stores the title text view in the
 * activity's field and attaches listeners to the three clickable views, each of which calls the
 * activity's single onClick, where a switch on the view id picks the action. unbind undoes this
 * and may run only once per binding.
 */
package com.prireto.fc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prireto.fc.R;

public class TestPreActivity_ViewBinding implements Unbinder {
  private TestPreActivity target;

  private View ivTitleBackView;

  private View tvStartTestView;

  private View tvCheckWrongView;

  @UiThread
  public TestPreActivity_ViewBinding(TestPreActivity target) {
    // With no source view given, views are searched under the activity's window decor view, so the
    // content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestPreActivity_ViewBinding(final TestPreActivity target, View source) {
    this.target = target;

    View view;
    // Utils throws if the id is absent or of the wrong type, and puts the quoted description into
    // that error message.
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'mTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    ivTitleBackView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a fast double tap does not start TestActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_test, "method 'onClick'");
    tvStartTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_wrong, "method 'onClick'");
    tvCheckWrongView = view;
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
    // Clearing target before anything else makes a second unbind fail with IllegalStateException
    // rather than touch the cleared views again.
    TestPreActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTitleText = null;

    // Listeners are removed so the views no longer reference the activity through the click
    // callbacks.
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    tvStartTestView.setOnClickListener(null);
    tvStartTestView = null;
    tvCheckWrongView.setOnClickListener(null);
    tvCheckWrongView = null;
  }
}
