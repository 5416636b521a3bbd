/*
 * Holds one registered person per row of item_volunteer_action_detail, showing the real name and
 * loading the avatar through the shared GlideUtils instance with the context given to the
 * constructor.
 */
package com.prireto.fc.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prireto.fc.R;
import com.prireto.fc.bean.ActionApplyUser;
import com.prireto.fc.utils.GlideUtils;

/**
 * People registered for a volunteer activity: avatar and real name.
 */
public class VolunteerActionDetailAdapter extends BaseQuickAdapter<ActionApplyUser, BaseViewHolder> {

    public VolunteerActionDetailAdapter(Context mContext) {
        super(R.layout.item_volunteer_action_detail, null);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ActionApplyUser item) {
        helper.setText(R.id.tv_apply_user_name, item.getRealName());
        // The avatar view is fetched on each bind, so a recycled row shows the avatar of the
        // person now bound.
        GlideUtils.getInstances().loadUserAvatar(mContext, helper.getView(R.id.iv_apply_user_avatar), item.getUserHeader());
    }
}
