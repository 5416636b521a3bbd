/*
 * Assigns ZoomActivity's zoom view and its save and back icons from a root view, using required
 * lookups that fail if an id is missing from the layout. unbind nulls those three fields again and
 * can run only once. No click listeners are set here, because ZoomActivity attaches its own in
 * initListener.
 */
package com.prireto.fc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireto.fc.R;
import com.prireto.fc.view.widgets.autoview.ZoomImageView;

public class ZoomActivity_ViewBinding implements Unbinder {
  private ZoomActivity target;

  @UiThread
  public ZoomActivity_ViewBinding(ZoomActivity target) {
    // Without an explicit root, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZoomActivity_ViewBinding(ZoomActivity target, View source) {
    this.target = target;

    target.zoomImageView = Utils.findRequiredViewAsType(source, R.id.zoomImageView, "field 'zoomImageView'", ZoomImageView.class);
    target.iv_zoom_save = Utils.findRequiredViewAsType(source, R.id.iv_zoom_save, "field 'iv_zoom_save'", ImageView.class);
    target.iv_zoom_back = Utils.findRequiredViewAsType(source, R.id.iv_zoom_back, "field 'iv_zoom_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZoomActivity target = this.target;
    // Throws when called after the bindings have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zoomImageView = null;
    target.iv_zoom_save = null;
    target.iv_zoom_back = null;
  }
}
