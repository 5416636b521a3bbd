/*
 * Lays out a mixed list of ArticleBean items in three row layouts chosen by item type: 1 is a text
 * row with at most one thumbnail, 2 is a row of two or three equal image tiles, and 3 is a video
 * row with a cover and a duration. The constructor registers the layouts and works out the tile
 * width once from the screen width. convert then sends each row to the matching set*Data method,
 * which fills the text and starts image loads through GlideUtils.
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
import com.prireto.fc.utils.UIUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.List;

public class ArticleMultipleAdapter extends BaseMultiItemQuickAdapter<ArticleBean, BaseViewHolder> {

    /**
     * Width in pixels of one image tile: a third of the screen width after 30dp is taken off,
     * rounded to the nearest pixel.
     */
    private final int mWidth;

    public ArticleMultipleAdapter(Context context, List<ArticleBean> data) {
        super(data);
        this.mContext = context;
        addItemType(1, R.layout.layout_item_home_view_simple);
        addItemType(2, R.layout.layout_item_home_view_multiple);
        addItemType(3, R.layout.layout_item_home_view_video);
        // For example, a 1080px screen at density 3 gives (1080 - 90) / 3 = 330, and adding 0.5
        // before the cast makes it round instead of cut off.
        mWidth = (int) ((ScreenSizeUtil.getScreenWidth(mContext) - DensityUtil.dp2px(30)) * 1.0f / 3 + 0.5f);

    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleBean item) {

        // Types other than 1 to 3 leave the row unbound.
        switch (helper.getItemViewType()) {
            case 1:
                setSimpleData(helper, item);
                break;
            case 2:
                setMultipleData(helper, item);
                break;
            case 3:
                setVideoData(helper, item);
                break;
            default:
                break;
        }
    }

    private void setVideoData(BaseViewHolder helper, ArticleBean item) {
        // A null or 0 duration hides the duration label; null is tested first so it is never
        // unboxed.
        helper.setText(R.id.tv_home_video_title, item.getTitle())
                .setText(R.id.tv_home_video_time, item.getTime())
                .setText(R.id.tv_home_video_intro, item.getDes())
                .setVisible(R.id.tv_home_vido_duration, item.getVideoDuration() != null && item.getVideoDuration() != 0)
                .setText(R.id.tv_home_vido_duration, UIUtils.getVideoDuration(item.getVideoDuration()));
        // A null or empty cover falls back to the video URL as the image source.
        GlideUtils.getInstances().loadNormalImg(mContext, helper.getView(R.id.iv_home_video_icon), TextUtils.isEmpty(item.getVideoCover()) ? item.getVideoUrl() : item.getVideoCover());
    }

    private void setMultipleData(BaseViewHolder helper, ArticleBean item) {
        helper.setText(R.id.tv_home_multiple_title, item.getTitle());
        ImageView iv_multiple_image1 = helper.getView(R.id.iv_multiple_image1);
        ImageView iv_multiple_image2 = helper.getView(R.id.iv_multiple_image2);
        ImageView iv_multiple_image3 = helper.getView(R.id.iv_multiple_image3);
        setLayoutParams(iv_multiple_image1);
        setLayoutParams(iv_multiple_image2);
        setLayoutParams(iv_multiple_image3);
        // Needs at least two image URLs, and a third whenever getImgNum() is not 2, or get throws
        // IndexOutOfBoundsException.
        GlideUtils.getInstances().loadNormalImg(mContext, iv_multiple_image1, item.getImgs().get(0));
        GlideUtils.getInstances().loadNormalImg(mContext, iv_multiple_image2, item.getImgs().get(1));
        if (item.getImgNum() == 2) {
            iv_multiple_image3.setVisibility(View.GONE);
        } else {
            // Visibility is set on both branches because a recycled row may still carry GONE from
            // an earlier item.
            iv_multiple_image3.setVisibility(View.VISIBLE);
            GlideUtils.getInstances().loadNormalImg(mContext, iv_multiple_image3, item.getImgs().get(2));
        }
    }

    private void setSimpleData(BaseViewHolder helper, ArticleBean item) {
        helper.setText(R.id.tv_home_simple_title, item.getTitle()).setText(R.id.tv_home_simple_intro, item.getDes()).setText(R.id.tv_home_time, item.getTime());
        ImageView imageView = helper.getView(R.id.iv_home_simple_icon);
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
        // Keeps a 115:90 width-to-height ratio, and multiplying before dividing keeps precision:
        // at density 3, 330 * 270 / 345 = 258.
        params.height = mWidth * DensityUtil.dp2px(90) / DensityUtil.dp2px(115);
        imageView.setLayoutParams(params);
    }
}
