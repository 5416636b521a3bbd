/*
 * Sets a RedPacketOpenDialog's single RelativeLayout field from a source view and nulls it in
 * unbind. A guard rejects a second unbind.
 */
package com.prireto.fc.view.widgets.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireto.fc.R;

public class RedPacketOpenDialog_ViewBinding implements Unbinder {
  private RedPacketOpenDialog target;

  @UiThread
  public RedPacketOpenDialog_ViewBinding(RedPacketOpenDialog target) {
    // With no source given, the lookup runs over the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPacketOpenDialog_ViewBinding(RedPacketOpenDialog target, View source) {
    this.target = target;

    // Throws if the id is absent or the view found there is not a RelativeLayout.
    target.rl_red_packet_open = Utils.findRequiredViewAsType(source, R.id.rl_red_packet_open, "field 'rl_red_packet_open'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPacketOpenDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_red_packet_open = null;
  }
}
