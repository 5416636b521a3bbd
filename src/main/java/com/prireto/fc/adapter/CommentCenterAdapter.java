/*
 * Binds ArticleBean items that carry both a user's comment (name, avatar, creation time, content)
 * and article fields. Each row shows the comment part above an article block whose layout depends
 * on item type: 1 is text with an optional thumbnail, 2 is image tiles and 3 is video. convert
 * registers child clicks on the shared content view and on the type's right_* view, then hands the
 * item to the matching set*Data method. Each layout uses its own _s, _m or _v suffixed ids, so
 * each binder addresses its own views. Tile width is computed once in the constructor.
 */
package com.prireto.fc.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prireto.fc.R;
import com.prireto.fc.bean.ArticleBean;
import com.prireto.fc.utils.GlideUtils;
import com.prireto.fc.common.utils.ScreenSizeUtil;
import com.prireto.fc.utils.RxTimeTool;
import com.prireto.fc.utils.UIUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.List;

public class CommentCenterAdapter extends BaseMultiItemQuickAdapter<ArticleBean, BaseViewHolder> {

    /**
     * Tile width in pixels: (screen width - 30dp) / 3, rounded; 1080px at density 3 gives 330.
     */
    private final int mWidth;

    public CommentCenterAdapter(Context context, List<ArticleBean> data) {
        super(data);
        // Set before mWidth is computed, since that reads the screen size through mContext.
        this.mContext = context;
        addItemType(1, R.layout.item_comment_center_view_simple);
        addItemType(2, R.layout.item_comment_center_view_multiple);
        addItemType(3, R.layout.item_comment_center_view_video);
        mWidth = (int) ((ScreenSizeUtil.getScreenWidth(mContext) - DensityUtil.dp2px(30)) * 1.0f / 3 + 0.5f);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleBean item) {
        // Done before the switch so every row type, unknown ones included, reports taps on
        // R.id.content.
        helper.addOnClickListener(R.id.content);
        switch (helper.getItemViewType()) {
            case 1:
                // Type-specific right_* ids let one child-click listener tell the three row kinds
                // apart.
                helper.addOnClickListener(R.id.right_simple);
                setSimpleData(helper, item);
                break;
            case 2:
                helper.addOnClickListener(R.id.right_multiple);
                setMultipleData(helper, item);
                break;
            case 3:
                helper.addOnClickListener(R.id.right_video);
                setVideoData(helper, item);
                break;
            default:
                break;
        }
    }

    private void setVideoData(BaseViewHolder helper, ArticleBean item) {
        // The comment time comes from createTime through RxTimeTool.milliseconds2String, while the
        // article time is getTime() as given. Only "Y" chooses dianzan_s. A null or 0 duration
        // hides its label, and the null test runs first so null is never unboxed.
        helper.setText(R.id.tv_user_name_v, item.getUserName())
                .setText(R.id.tv_comment_times_v, RxTimeTool.milliseconds2String(item.getCreateTime()))
                .setText(R.id.tv_comment_content_v, item.getContent())
                .setText(R.id.tv_article_comment_num_v, item.getCommentNum() + "")
                .setText(R.id.tv_article_dianzan_num_v, item.getThumsUpNum() + "")
                .setImageResource(R.id.iv_article_dianzan_v, "Y".equals(item.getHasThumsUp()) ? R.mipmap.dianzan_s : R.mipmap.dianzan_n)
                .setText(R.id.tv_article_video_title, item.getTitle())
                .setText(R.id.tv_article_video_intro, item.getDes())
                .setText(R.id.tv_article_video_time, item.getTime())
                .setVisible(R.id.iv_article_video_duration, item.getVideoDuration() != null && item.getVideoDuration() != 0)
                .setText(R.id.iv_article_video_duration, UIUtils.getVideoDuration(item.getVideoDuration()));
        GlideUtils.getInstances().loadUserHead(mContext, helper.getView(R.id.iv_user_avatar_v), item.getUserHeader());
        // With a null or empty cover, the video URL is passed as the image source.
        GlideUtils.getInstances().loadNormalImg(mContext, helper.getView(R.id.iv_article_video_icon), TextUtils.isEmpty(item.getVideoCover()) ? item.getVideoUrl() : item.getVideoCover());
    }

    private void setMultipleData(BaseViewHolder helper, ArticleBean item) {
        helper.setText(R.id.tv_user_name_m, item.getUserName())
                .setText(R.id.tv_comment_times_m, RxTimeTool.milliseconds2String(item.getCreateTime()))
                .setText(R.id.tv_comment_content_m, item.getContent())
                .setText(R.id.tv_article_title, item.getTitle())
                .setText(R.id.tv_article_comment_num_m, item.getCommentNum() + "")
                .setText(R.id.tv_article_dianzan_num_m, item.getThumsUpNum() + "")
                .setImageResource(R.id.iv_article_dianzan_m, "Y".equals(item.getHasThumsUp()) ? R.mipmap.dianzan_s : R.mipmap.dianzan_n);
        // Avatars here go through loadUserHead, while the article comment list uses loadUserAvatar
        // and so its user_avatar_normal placeholder.
        GlideUtils.getInstances().loadUserHead(mContext, helper.getView(R.id.iv_user_avatar_m), item.getUserHeader());
        ImageView iv_multiple_image1 = helper.getView(R.id.iv_multiple_image1);
        ImageView iv_multiple_image2 = helper.getView(R.id.iv_multiple_image2);
        ImageView iv_multiple_image3 = helper.getView(R.id.iv_multiple_image3);
        setLayoutParams(iv_multiple_image1);
        setLayoutParams(iv_multiple_image2);
        setLayoutParams(iv_multiple_image3);
        // Assumes at least two image URLs, plus a third when getImgNum() is not 2; fewer make get
        // throw IndexOutOfBoundsException.
        GlideUtils.getInstances().loadNormalImg(mContext, iv_multiple_image1, item.getImgs().get(0));
        GlideUtils.getInstances().loadNormalImg(mContext, iv_multiple_image2, item.getImgs().get(1));
        if (item.getImgNum() == 2) {
            iv_multiple_image3.setVisibility(View.GONE);
        } else {
            // Reset to VISIBLE since the view may be recycled from a two-image row that hid it.
            iv_multiple_image3.setVisibility(View.VISIBLE);
            GlideUtils.getInstances().loadNormalImg(mContext, iv_multiple_image3, item.getImgs().get(2));
        }
    }

    private void setSimpleData(BaseViewHolder helper, ArticleBean item) {
        helper.setText(R.id.tv_user_name_s, item.getUserName())
                .setText(R.id.tv_comment_times_s, RxTimeTool.milliseconds2String(item.getCreateTime()))
                .setText(R.id.tv_comment_content_s, item.getContent())
                .setText(R.id.tv_dianzan_simple_title, item.getTitle())
                .setText(R.id.tv_dianzan_simple_intro, item.getDes())
                .setText(R.id.tv_dianzan_simple_time, item.getTime())
                .setText(R.id.tv_article_comment_num_s, item.getCommentNum() + "")
                .setText(R.id.tv_article_dianzan_num_s, item.getThumsUpNum() + "")
                .setImageResource(R.id.iv_article_dianzan_s, "Y".equals(item.getHasThumsUp()) ? R.mipmap.dianzan_s : R.mipmap.dianzan_n);
        // Uses the same avatar loader as the other two row types.
        GlideUtils.getInstances().loadUserHead(mContext, helper.getView(R.id.iv_user_avatar_s), item.getUserHeader());
        ImageView imageView = helper.getView(R.id.iv_dianzan_simple_icon);
        // Only exactly one image shows the thumbnail; both branches set visibility because views
        // are recycled.
        if (item.getImgNum() == 1) {
            imageView.setVisibility(View.VISIBLE);
            GlideUtils.getInstances().loadNormalImg(mContext, imageView, item.getImgs().get(0));
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    private void setImageParams(BaseViewHolder helper) {
        ImageView iv_multiple_image1 = helper.getView(R.id.iv_multiple_image1);
        ImageView iv_multiple_image2 = helper.getView(R.id.iv_multiple_image2);
        ImageView iv_multiple_image3 = helper.getView(R.id.iv_multiple_image3);
        setLayoutParams(iv_multiple_image1);
        setLayoutParams(iv_multiple_image2);
        setLayoutParams(iv_multiple_image3);
    }

    private void setLayoutParams(ImageView imageView) {
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = mWidth;
        // Tile height is fixed at 90dp whatever the width: at density 3 that is 270px beside a
        // 330px width.
        params.height = DensityUtil.dp2px(90);
        imageView.setLayoutParams(params);
    }
}
