/*
 * Wires a GroupQrcodeDialog to its views and undoes that in unbind. It sets the dialog's QR image
 * field from a source view and routes close-button clicks, through a debouncing listener, to the
 * dialog's onclick method.
 */
package com.prireto.fc.view.widgets.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prireto.fc.R;

public class GroupQrcodeDialog_ViewBinding implements Unbinder {
  private GroupQrcodeDialog target;

  private View imgCloseView;

  @UiThread
  public GroupQrcodeDialog_ViewBinding(GroupQrcodeDialog target) {
    // With no source given, the lookups run over the dialog window's decor view. The dialog's
    // content must already be set there, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupQrcodeDialog_ViewBinding(final GroupQrcodeDialog target, View source) {
    this.target = target;

    View view;
    target.img_qrcode = Utils.findRequiredViewAsType(source, R.id.img_qrcode, "field 'img_qrcode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onclick'");
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupQrcodeDialog target = this.target;
    // A second call to unbind fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_qrcode = null;

    // The listener is removed so that the button no longer refers back to the dialog.
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
