/*
 * Renders ArticleCommentData items as rows with the author's name, time, text, reply and like
 * counts, an avatar and a like icon. Taps on the two count views are reported as child clicks
 * rather than whole-row clicks.
 */
package com.prireto.fc.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prireto.fc.R;
import com.prireto.fc.bean.ArticleCommentData;
import com.prireto.fc.utils.GlideUtils;
import com.prireto.fc.utils.UIUtils;

public class ArticleDetailCommentAdapter extends BaseQuickAdapter<ArticleCommentData, BaseViewHolder> {
    public ArticleDetailCommentAdapter(Context context) {
        super(R.layout.item_article_detail_comment, null);
        // mContext is assigned here so that convert can pass it to the image loader.
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleCommentData item) {
        // A reply count of 0 shows the bare label "回复", and a count of 5 shows "5回复"; both count
        // views are registered as child-click targets.
        helper.setText(R.id.tv_user_name, item.getUserName())
                .setText(R.id.tv_user_time, item.getTime())
                .setText(R.id.tv_comment_content, item.getContent())
                .setText(R.id.tv_comment_reply_bum, item.getReplyNum() == 0 ? "回复" : item.getReplyNum() + "回复")
                .setText(R.id.tv_comment_dianzan_num, item.getThumsUpNum() + "")
                .addOnClickListener(R.id.tv_comment_dianzan_num)
                .addOnClickListener(R.id.tv_comment_reply_bum);

        GlideUtils.getInstances().loadUserAvatar(mContext, helper.getView(R.id.iv_user_avatar), item.getUserHeader());
        // Only the exact string "Y" selects dianzan_s; null or any other value gives dianzan_n.
        UIUtils.changeTextViewIcon(helper.getView(R.id.tv_comment_dianzan_num), "Y".equals(item.getHasThumsUp()) ? R.mipmap.dianzan_s : R.mipmap.dianzan_n, 0);
    }

}
