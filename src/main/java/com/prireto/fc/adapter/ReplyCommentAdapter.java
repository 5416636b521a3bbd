/*
 * Binds article reply rows using the article comment item layout. It fills in the user name, time,
 * content and avatar, hides the like count, and registers the reply view for child-click events.
 */
package com.prireto.fc.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prireto.fc.R;
import com.prireto.fc.bean.ReplyCommentData;
import com.prireto.fc.utils.GlideUtils;

/**
 * Description:文章回复
 */

public class ReplyCommentAdapter extends BaseQuickAdapter<ReplyCommentData,BaseViewHolder> {
    public ReplyCommentAdapter(Context mContext) {
        super(R.layout.item_article_detail_comment,null);
        this.mContext=mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReplyCommentData item) {
        helper.setText(R.id.tv_user_name,item.getUserName())
                .setText(R.id.tv_user_time,item.getTime())
                .setText(R.id.tv_comment_content,item.getContent())
                .setVisible(R.id.tv_comment_dianzan_num,false)    //隐藏点赞数量
                .addOnClickListener(R.id.tv_comment_reply_bum);
        // Avatars use loadUserAvatar rather than loadNormalImg, with the base class's mContext.
        GlideUtils.getInstances().loadUserAvatar(mContext,helper.getView(R.id.iv_user_avatar),item.getUserHeader());

    }
}
