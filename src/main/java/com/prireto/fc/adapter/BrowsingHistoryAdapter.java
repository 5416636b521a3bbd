/*
 * Shows ArticleBean entries grouped under section headers. Header rows use the layout passed to
 * the constructor and show only the header text. Content rows use one of three layouts by item
 * type, as in ArticleMultipleAdapter, and also show comment and like counts with a like icon.
 * convert registers child clicks on the shared content view and on the type's own right_* view,
 * then a set*Data method unwraps the ArticleBean from the SectionMultipleItem and binds it.
 */
package com.prireto.fc.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prireto.fc.R;
import com.prireto.fc.bean.ArticleBean;
import com.prireto.fc.bean.SectionMultipleItem;
import com.prireto.fc.utils.GlideUtils;
import com.prireto.fc.common.utils.ScreenSizeUtil;
import com.prireto.fc.utils.UIUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.List;

public class BrowsingHistoryAdapter extends BaseSectionMultiItemQuickAdapter<SectionMultipleItem, BaseViewHolder> {
    /**
     * Tile width in pixels, (screen width - 30dp) / 3 rounded to the nearest pixel; 1080px at
     * density 3 gives 330.
     */
    private final int mWidth;

    public BrowsingHistoryAdapter(Context context, int layoutResId, List<SectionMultipleItem> data) {
        // layoutResId is the section header layout, which convertHead binds; the content layouts
        // are added per type below.
        super(layoutResId, data);
        // mContext is assigned before it is read for the width and for image loads.
        this.mContext = context;
        addItemType(1, R.layout.item_mydianzan_view_simple);
        addItemType(2, R.layout.item_mydianzan_view_multiple);
        addItemType(3, R.layout.item_mydianzan_view_video);
        mWidth = (int) ((ScreenSizeUtil.getScreenWidth(mContext) - DensityUtil.dp2px(30)) * 1.0f / 3 + 0.5f);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, SectionMultipleItem item) {
        // Header rows read only the header field; no article data is bound.
        helper.setText(R.id.tv_header_data_time, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, SectionMultipleItem mutipleItem) {
        // This is registered before the switch, so every row of any type reports taps on
        // R.id.content.
        helper.addOnClickListener(R.id.content);
        switch (helper.getItemViewType()) {
            case 1:
                // Each layout has its own right_* id, so the child-click listener can tell the row
                // type from the clicked view id.
                helper.addOnClickListener(R.id.right_simple);
                setSimpleData(helper, mutipleItem);
                break;
            case 2:
                helper.addOnClickListener(R.id.right_multiple);
                setMultipleData(helper, mutipleItem);
                break;
            case 3:
                helper.addOnClickListener(R.id.right_video);
                setVideoData(helper, mutipleItem);
                break;
            // Unknown types still get the content click but no data.
            default:
                break;
        }
    }

    private void setVideoData(BaseViewHolder helper, SectionMultipleItem mutipleItem) {
        ArticleBean item = mutipleItem.getArticleBean();
        // Only "Y" selects dianzan_s, and anything else, null included, gives dianzan_n. A null or
        // 0 duration hides its label, with null tested first so it is never unboxed.
        helper.setText(R.id.tv_article_comment_num_v, item.getCommentNum() + "")
                .setText(R.id.tv_article_dianzan_num_v, item.getThumsUpNum() + "")
                .setImageResource(R.id.iv_article_dianzan_v, "Y".equals(item.getHasThumsUp()) ? R.mipmap.dianzan_s : R.mipmap.dianzan_n)
                .setText(R.id.tv_article_video_title, item.getTitle())
                .setText(R.id.tv_article_video_time, item.getTime())
                .setText(R.id.tv_article_video_intro, item.getDes())
                .setVisible(R.id.iv_article_video_duration, item.getVideoDuration() != null && item.getVideoDuration() != 0)
                .setText(R.id.iv_article_video_duration, UIUtils.getVideoDuration(item.getVideoDuration()));
        // Falls back to the video URL when the cover is null or empty.
        GlideUtils.getInstances().loadNormalImg(mContext, helper.getView(R.id.iv_article_video_icon), TextUtils.isEmpty(item.getVideoCover()) ? item.getVideoUrl() : item.getVideoCover());
    }

    private void setMultipleData(BaseViewHolder helper, SectionMultipleItem mutipleItem) {
        ArticleBean item = mutipleItem.getArticleBean();
        helper.setText(R.id.tv_article_title, item.getTitle())
                .setText(R.id.tv_article_comment_num_m, item.getCommentNum() + "")
                .setText(R.id.tv_article_dianzan_num_m, item.getThumsUpNum() + "")
                .setImageResource(R.id.iv_article_dianzan_m, "Y".equals(item.getHasThumsUp()) ? R.mipmap.dianzan_s : R.mipmap.dianzan_n);
        ImageView iv_multiple_image1 = helper.getView(R.id.iv_multiple_image1);
        ImageView iv_multiple_image2 = helper.getView(R.id.iv_multiple_image2);
        ImageView iv_multiple_image3 = helper.getView(R.id.iv_multiple_image3);
        setLayoutParams(iv_multiple_image1);
        setLayoutParams(iv_multiple_image2);
        setLayoutParams(iv_multiple_image3);
        // Requires two image URLs, and a third unless getImgNum() is 2; a shorter list makes get
        // throw IndexOutOfBoundsException.
        GlideUtils.getInstances().loadNormalImg(mContext, iv_multiple_image1, item.getImgs().get(0));
        GlideUtils.getInstances().loadNormalImg(mContext, iv_multiple_image2, item.getImgs().get(1));
        if (item.getImgNum() == 2) {
            iv_multiple_image3.setVisibility(View.GONE);
        } else {
            // Set back to VISIBLE because a recycled row may have hidden this tile for a two-image
            // item.
            iv_multiple_image3.setVisibility(View.VISIBLE);
            GlideUtils.getInstances().loadNormalImg(mContext, iv_multiple_image3, item.getImgs().get(2));
        }
    }

    private void setSimpleData(BaseViewHolder helper, SectionMultipleItem mutipleItem) {
        ArticleBean item = mutipleItem.getArticleBean();
        helper.setText(R.id.tv_dianzan_simple_title, item.getTitle())
                .setText(R.id.tv_dianzan_simple_intro, item.getDes())
                .setText(R.id.tv_dianzan_simple_time, item.getTime())
                .setText(R.id.tv_article_comment_num_s, item.getCommentNum() + "")
                .setText(R.id.tv_article_dianzan_num_s, item.getThumsUpNum() + "")
                .setImageResource(R.id.iv_article_dianzan_s, "Y".equals(item.getHasThumsUp()) ? R.mipmap.dianzan_s : R.mipmap.dianzan_n);
        ImageView imageView = helper.getView(R.id.iv_dianzan_simple_icon);
        // The thumbnail appears only for exactly one image, so 0 or 2 or more images hide it; both
        // branches set visibility because rows are recycled.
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
        // Height is a fixed 90dp and does not follow the width: at density 3 that is 270px beside
        // a 330px width.
        params.height = DensityUtil.dp2px(90);
        imageView.setLayoutParams(params);
    }
}
