/*
 * Lists registration types with Chinese and English names. Each row's container and both labels
 * take their selected state from the item, so selector drawables can highlight the chosen type.
 */
package com.prireto.fc.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prireto.fc.R;
import com.prireto.fc.base.RegisterTypeBean;

public class RegisterTypeAdapter extends BaseQuickAdapter<RegisterTypeBean, BaseViewHolder> {

    public RegisterTypeAdapter(Context mContext) {
        super(R.layout.item_register_type, null);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, RegisterTypeBean item) {
        helper.setText(R.id.tv_name_ch, item.getType_ch())
                .setText(R.id.tv_name_en, item.getType_en());
        // Selection is set on every bind, true or false, so a recycled row drops a stale
        // highlight.
        helper.getView(R.id.ll_container).setSelected(item.isSelect());
        helper.getView(R.id.tv_name_ch).setSelected(item.isSelect());
        helper.getView(R.id.tv_name_en).setSelected(item.isSelect());

    }
}
