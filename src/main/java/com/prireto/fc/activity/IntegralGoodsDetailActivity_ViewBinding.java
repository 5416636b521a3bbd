/*
 * Binds IntegralGoodsDetailActivity's title TextView and WebView fields to views under a source
 * view. Clicks on the back-arrow and confirm views both go to the activity's single onClick, which
 * tells them apart by id. The two clicked views are kept in view7f080143 and view7f080289 so
 * unbind can detach their listeners and clear the fields; a second unbind throws.
 */
package com.prireto.fc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prireto.fc.R;

public class IntegralGoodsDetailActivity_ViewBinding implements Unbinder {
    private IntegralGoodsDetailActivity target;

    private View view7f080143;
    private View view7f080289;

    @UiThread
    public IntegralGoodsDetailActivity_ViewBinding(IntegralGoodsDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IntegralGoodsDetailActivity_ViewBinding(final IntegralGoodsDetailActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
        // Throws if no view with R.id.webView exists under source, or if that view is not a
        // WebView.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
        view7f080143 = view;
        // Each anonymous listener captures target, so it keeps the activity reachable until unbind
        // removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm_address, "method 'onClick'");
        view7f080289 = view;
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
        IntegralGoodsDetailActivity target = this.target;
        // The check comes before any clearing, so a repeated call changes nothing before it
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitleText = null;
        target.webView = null;

        view7f080143.setOnClickListener(null);
        view7f080143 = null;
        view7f080289.setOnClickListener(null);
        view7f080289 = null;
    }
}
