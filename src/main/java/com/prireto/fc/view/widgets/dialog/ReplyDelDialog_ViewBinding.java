/*
 * Sets a ReplyDelDialog's two TextView fields from views found by id in a source view, and nulls
 * both again in unbind.
 */
package com.prireto.fc.view.widgets.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireto.fc.R;

public class ReplyDelDialog_ViewBinding implements Unbinder {
  private ReplyDelDialog target;

  @UiThread
  public ReplyDelDialog_ViewBinding(ReplyDelDialog target) {
    // With no source given, both lookups search the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReplyDelDialog_ViewBinding(ReplyDelDialog target, View source) {
    this.target = target;

    // A missing id or a view that is not a TextView makes this throw, naming the field.
    target.tv_reply_del = Utils.findRequiredViewAsType(source, R.id.tv_reply_del, "field 'tv_reply_del'", TextView.class);
    target.tv_reply_del_cancel = Utils.findRequiredViewAsType(source, R.id.tv_reply_del_cancel, "field 'tv_reply_del_cancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplyDelDialog target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_reply_del = null;
    target.tv_reply_del_cancel = null;
  }
}
