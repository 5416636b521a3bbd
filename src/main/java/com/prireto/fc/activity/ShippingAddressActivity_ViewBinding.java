/*
 * Connects ShippingAddressActivity's two annotated view fields and its onClick method to views
 * found under a source view, by default the window's decor view. The back and add-address buttons
 * both route through debouncing listeners to target.onClick. unbind clears the fields and
 * listeners, and throws if called a second time.
 */
package com.prireto.fc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prireto.fc.R;

public class ShippingAddressActivity_ViewBinding implements Unbinder {

    private ShippingAddressActivity target;
    /**
     * view2131231043 holds the back button and view2131231324 the add-address button, so unbind
     * can remove their listeners.
     */
    private View view2131231043;
    private View view2131231324;

    @UiThread
    public ShippingAddressActivity_ViewBinding(ShippingAddressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShippingAddressActivity_ViewBinding(final ShippingAddressActivity target, View source) {
        this.target = target;

        // Required lookups fail with an error naming the field when the view is missing or of the
        // wrong type.
        target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);

        view2131231043 = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
        view2131231043.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view2131231324 = Utils.findRequiredView(source, R.id.tv_add_shipping_address, "method 'onClick'");
        view2131231324.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShippingAddressActivity target = this.target;
        // target is cleared on the first unbind, so a repeated call throws rather than touching
        // released fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitleText = null;
        target.recyclerview = null;

        view2131231043.setOnClickListener(null);
        view2131231043 = null;
        view2131231324.setOnClickListener(null);
        view2131231324 = null;
    }
}
