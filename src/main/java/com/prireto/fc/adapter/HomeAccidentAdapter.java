package com.prireto.fc.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prireto.fc.R;
import com.prireto.fc.bean.ArticleBean;
import com.prireto.fc.utils.GlideUtils;

/**
 * Accident-case cells of the home grid: a picture and the title.
 */
public class HomeAccidentAdapter extends BaseQuickAdapter<ArticleBean, BaseViewHolder> {

    public HomeAccidentAdapter(Context mContext) {
        // Starts empty. mContext is set here because the image loader below needs it.
        super(R.layout.item_home_accident, null);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleBean item) {
        helper.setText(R.id.tv_accident_title, item.getTitle())
                .setText(R.id.tv_accident_time, item.getTime());
        // The first article image, or the video cover for a video case.
        Object img = item.getImgs() != null && !item.getImgs().isEmpty() ? item.getImgs().get(0) : item.getVideoCover();
        // Called for every bound cell, so a recycled cell always gets this item's image request.
        GlideUtils.getInstances().loadNormalImg(mContext, helper.getView(R.id.iv_accident_icon), img);
    }
}
