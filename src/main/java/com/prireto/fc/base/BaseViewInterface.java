/*
 * Hooks each screen supplies; BaseActivity.onCreate calls them in this order.
 */
package com.prireto.fc.base;

public interface BaseViewInterface {
    int getLayoutId();

    void initView();

    void initData();

    void initListener();
}
