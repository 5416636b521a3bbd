/*
 * Binds message-detail rows from MessageCenterBean: the message body, the title, and the creation
 * time as month-day and hour-minute in the device locale.
 */
package com.prireto.fc.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prireto.fc.R;
import com.prireto.fc.bean.MessageCenterBean;
import com.prireto.fc.utils.RxTimeTool;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class MessageDetailAdapter extends BaseQuickAdapter<MessageCenterBean,BaseViewHolder> {


    public MessageDetailAdapter(Context mContext) {
        super(R.layout.item_message_detail, null);
        this.mContext=mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageCenterBean item) {
        // createTime goes through Long.parseLong, so a null or non-numeric string throws
        // NumberFormatException during binding.
        helper.setText(R.id.tv_msg_content,item.getMsgContent())
                .setText(R.id.tv_msg_title,item.getTitle())
                .setText(R.id.tv_msg_data,RxTimeTool.milliseconds2String(Long.parseLong(item.getCreateTime()), new SimpleDateFormat("MM-dd   HH:mm", Locale.getDefault())));

    }
}
