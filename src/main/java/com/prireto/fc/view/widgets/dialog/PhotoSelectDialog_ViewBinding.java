/*
 * Sets a PhotoSelectDialog's three TextView fields from views in a source view, and clears them
 * again in unbind. This binding attaches no click listeners.
 */
package com.prireto.fc.view.widgets.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireto.fc.R;

public class PhotoSelectDialog_ViewBinding implements Unbinder {
  private PhotoSelectDialog target;

  @UiThread
  public PhotoSelectDialog_ViewBinding(PhotoSelectDialog target) {
    // The dialog window's decor view is used as the source for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoSelectDialog_ViewBinding(PhotoSelectDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not a TextView. The quoted field name
    // appears in that error message.
    target.photo_select_img = Utils.findRequiredViewAsType(source, R.id.photo_select_img, "field 'photo_select_img'", TextView.class);
    target.photo_select_camera = Utils.findRequiredViewAsType(source, R.id.photo_select_camera, "field 'photo_select_camera'", TextView.class);
    target.photo_select_cancel = Utils.findRequiredViewAsType(source, R.id.photo_select_cancel, "field 'photo_select_cancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoSelectDialog target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photo_select_img = null;
    target.photo_select_camera = null;
    target.photo_select_cancel = null;
  }
}
