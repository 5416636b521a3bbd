/*
 * Lists registration choices as rows that each show only the item's name.
 */
package com.prireto.fc.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prireto.fc.R;
import com.prireto.fc.http.request.UserRegisterInfo;

public class RegisterChooseInfoAdapter extends BaseQuickAdapter<UserRegisterInfo, BaseViewHolder> {

    /**
     * The null list starts the adapter empty; rows are supplied later through the base adapter's
     * data methods.
     */
    public RegisterChooseInfoAdapter(Context mContext) {
        super(R.layout.item_register_choose_info, null);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserRegisterInfo item) {
        helper.setText(R.id.tv_name, item.getName());  //名称

    }
}
