/*
 * Connects IntegralRankDetailActivity's view fields to views found by id, and sends clicks on the
 * back icon to the activity's onClick through a debouncing listener. unbind undoes both steps and
 * works once per binding; a second call throws IllegalStateException because target is already
 * null.
 */
package com.prireto.fc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prireto.fc.R;

public class IntegralRankDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private IntegralRankDetailActivity target;

  /**
   * Kept only so unbind can detach the click listener it installed.
   */
  private View titleBackClickView;

  @UiThread
  public IntegralRankDetailActivity_ViewBinding(IntegralRankDetailActivity target) {
    // The window's decor view is the search root, so any id inside the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralRankDetailActivity_ViewBinding(final IntegralRankDetailActivity target,
      View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.integral_rank_webview, "field 'webView'", WebView.class);
    View view;
    // The back icon is both a field and a click source, so it is looked up once, cast for the
    // field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'iv_title_back' and method 'onClick'");
    target.iv_title_back = Utils.castView(view, R.id.iv_title_back, "field 'iv_title_back'", ImageView.class);
    titleBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title_text = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tv_title_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralRankDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.iv_title_back = null;
    target.tv_title_text = null;

    // Removing the listener drops the anonymous class's reference to the activity held through
    // target.
    titleBackClickView.setOnClickListener(null);
    titleBackClickView = null;
  }
}
