/*
 * Butter Knife binder for ShopProductTypeDialog. The constructor finds six views in the dialog's
 * window and stores them in the dialog's fields, and unbind() clears those fields again. It must
 * be built after the dialog's content view is set, and unbind() may run only once.
 */
package com.prireto.fc.view.widgets.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireto.fc.R;

public class ShopProductTypeDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ShopProductTypeDialog target;

  @UiThread
  public ShopProductTypeDialog_ViewBinding(ShopProductTypeDialog target) {
    // Uses the window's decor view as the search root, so every view in the dialog's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopProductTypeDialog_ViewBinding(ShopProductTypeDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class; the quoted
    // field name appears in that error message.
    target.ivDialogSelectCommodityClean = Utils.findRequiredViewAsType(source, R.id.iv_dialog_select_commodity_clean, "field 'ivDialogSelectCommodityClean'", ImageView.class);
    target.butDialogSelectCommoditySubmit = Utils.findRequiredViewAsType(source, R.id.but_dialog_select_commodity_submit, "field 'butDialogSelectCommoditySubmit'", Button.class);
    // Bound as TextView, so the view with this id in the layout must be a TextView or a subclass
    // of it.
    target.ivDialogSelectCommodityDecrease = Utils.findRequiredViewAsType(source, R.id.iv_dialog_select_commodity_decrease, "field 'ivDialogSelectCommodityDecrease'", TextView.class);
    target.tvDialogSelectCommodityCount = Utils.findRequiredViewAsType(source, R.id.tv_dialog_select_commodity_count, "field 'tvDialogSelectCommodityCount'", TextView.class);
    target.ivDialogSelectCommodityIncrease = Utils.findRequiredViewAsType(source, R.id.iv_dialog_select_commodity_increase, "field 'ivDialogSelectCommodityIncrease'", TextView.class);
    target.tvDialogSelectCommodityPrice = Utils.findRequiredViewAsType(source, R.id.tv_dialog_select_commodity_price, "field 'tvDialogSelectCommodityPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopProductTypeDialog target = this.target;
    // A second call to unbind fails here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the dialog's references to its views.
    target.ivDialogSelectCommodityClean = null;
    target.butDialogSelectCommoditySubmit = null;
    target.ivDialogSelectCommodityDecrease = null;
    target.tvDialogSelectCommodityCount = null;
    target.ivDialogSelectCommodityIncrease = null;
    target.tvDialogSelectCommodityPrice = null;
  }
}
