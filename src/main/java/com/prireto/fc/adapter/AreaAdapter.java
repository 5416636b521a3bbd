/*
 * Binds a list of plain strings to item_arean_layout rows, each row showing its string unchanged
 * in tv_area_name; nothing else is stored.
 */
package com.prireto.fc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prireto.fc.R;

public class AreaAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public AreaAdapter() {
        super(R.layout.item_arean_layout, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_area_name, item);
    }

}
