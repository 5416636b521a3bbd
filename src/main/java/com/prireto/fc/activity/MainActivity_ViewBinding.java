/*
 * Binds MainActivity's two tab labels and unread dot, and sends tab taps to its onClick. Each tab
 * label is both a field and a click target, so it is found once, cast to TextView and kept for
 * unbinding. The dot is a field only and gets no listener. unbind clears all three fields but
 * removes only the two tab listeners.
 */
package com.prireto.fc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prireto.fc.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View tvTabHomeView;

  private View tvTabMineView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_tab_home, "field 'mTabHome' and method 'onClick'");
    // castView reuses the view already found instead of a second lookup, and fails with the
    // field's description if the label is not a TextView.
    target.mTabHome = Utils.castView(view, R.id.tv_tab_home, "field 'mTabHome'", TextView.class);
    tvTabHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_mine, "field 'mTabMine' and method 'onClick'");
    target.mTabMine = Utils.castView(view, R.id.tv_tab_mine, "field 'mTabMine'", TextView.class);
    tvTabMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMineRedPoint = Utils.findRequiredViewAsType(source, R.id.iv_mine_red_point, "field 'mMineRedPoint'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Throws on a second call, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabHome = null;
    target.mTabMine = null;
    target.mMineRedPoint = null;

    tvTabHomeView.setOnClickListener(null);
    tvTabHomeView = null;
    tvTabMineView.setOnClickListener(null);
    tvTabMineView = null;
  }
}
