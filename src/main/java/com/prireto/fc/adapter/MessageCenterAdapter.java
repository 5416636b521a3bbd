/*
 * Binds message-center rows: each MessageCenterBean supplies a title, a creation time in
 * milliseconds shown as month-day and hour-minute, and a type name. setMsgIcon then loads the
 * row's icon.
 */
package com.prireto.fc.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prireto.fc.R;
import com.prireto.fc.bean.MessageCenterBean;
import com.prireto.fc.utils.GlideUtils;
import com.prireto.fc.utils.RxTimeTool;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class MessageCenterAdapter extends BaseQuickAdapter<MessageCenterBean,BaseViewHolder> {

    public MessageCenterAdapter(Context mContext) {
        super(R.layout.item_message_center, null);
        this.mContext=mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageCenterBean item) {
        // The pattern keeps three spaces between date and time, and Locale.getDefault() ties the
        // format to the device locale.
        helper.setText(R.id.tv_message_content,item.getTitle())
                .setText(R.id.tv_msg_data,
                        RxTimeTool.milliseconds2String(Long.parseLong(item.getCreateTime()), new SimpleDateFormat("MM-dd   HH:mm", Locale.getDefault())))
                .setText(R.id.tv_message_type,item.getMsgTypeName());
        setMsgIcon(helper,item);
    }


    private void setMsgIcon(BaseViewHolder helper, MessageCenterBean item){
        ImageView ivIcon=helper.getView(R.id.iv_message_icon);
        item.getMsgType();
        // Both the read case (count zero or below) and the unread case load item.getIcon() through
        // GlideUtils with the base adapter's mContext.
        if(item.getNotReadNum()<=0){
            GlideUtils.getInstances().loadNormalImg(mContext,ivIcon,item.getIcon());

        }else{//未读
            GlideUtils.getInstances().loadNormalImg(mContext,ivIcon,item.getIcon());
        }

    }
}
