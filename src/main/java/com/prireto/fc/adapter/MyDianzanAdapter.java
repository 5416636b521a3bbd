/*
 * Shows liked articles in three row layouts, chosen by each ArticleBean's item type: 1 is a text
 * row with at most one image, 2 a row of two or three images, 3 a video row. convert registers the
 * shared content click and a type-specific right-hand click, then passes the holder to the
 * matching binder. The multi-image binder sizes every thumbnail to the width computed in the
 * constructor.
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
import com.prireto.fc.common.utils.LogUtil;
import com.prireto.fc.common.utils.ScreenSizeUtil;
import com.prireto.fc.utils.UIUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.List;

public class MyDianzanAdapter extends BaseMultiItemQuickAdapter<ArticleBean,BaseViewHolder> {

    /**
     * Pixel width of each multi-image thumbnail, fixed at construction from the screen width.
     */
    private final int mWidth;

    public MyDianzanAdapter(Context mContext, List<ArticleBean> list) {
        super(list);
        this.mContext = mContext;
        // These keys must match the item types ArticleBean reports; BaseMultiItemQuickAdapter
        // inflates the layout mapped to each type.
        addItemType(1, R.layout.item_mydianzan_view_simple);             //简洁式，（左文字，右图标）
        addItemType(2, R.layout.item_mydianzan_view_multiple);           //多栏（3张图片）
        addItemType(3, R.layout.item_mydianzan_view_video);                 //  视频
        // Screen width minus 30dp is split in three, and 0.5 is added so the int cast rounds. On a
        // 1080 px screen where 30dp is 90 px: 990/3 = 330.0, +0.5 = 330.5, cast to 330.
        mWidth = (int) ((ScreenSizeUtil.getScreenWidth(this.mContext)-DensityUtil.dp2px(30)) *1f /3 +0.5f);
    }



    @Override
    protected void convert(BaseViewHolder helper, ArticleBean item) {
        // The content click is added before the switch, so a type outside 1 to 3 gets only this
        // listener and no data.
        helper.addOnClickListener(R.id.content);
        switch (helper.getItemViewType()) {
            case 1:
                helper.addOnClickListener(R.id.right_simple);
                setSimpleData(helper,item);
                break;
            case 2:
                helper.addOnClickListener(R.id.right_multiple);
                setMultipleData(helper,item);
                break;

            case 3:
                helper.addOnClickListener(R.id.right_video);
                setVideoData(helper,item);
                break;
        }

    }



    /**
     * 视频设置数据
     * @param helper
     * @param item
     */
    private void setVideoData(BaseViewHolder helper, ArticleBean item){
        // Counts are joined to an empty string so setText receives text; the thumbs-up icon is the
        // selected one only when getHasThumsUp() is "Y".
        helper.setText(R.id.tv_article_comment_num_v,""+item.getCommentNum())   //评论数
                .setText(R.id.tv_article_dianzan_num_v,""+item.getThumsUpNum())    //点赞数
                .setImageResource(R.id.iv_article_dianzan_v,"Y".equals(item.getHasThumsUp())?R.mipmap.dianzan_s:R.mipmap.dianzan_n)  //是否点赞
                .setText(R.id.tv_article_video_title,item.getTitle()) //标题
                .setText(R.id.tv_article_video_time,item.getTime()) //视频时间
                .setText(R.id.tv_article_video_intro,item.getDes()) //简介
                .setVisible(R.id.iv_article_video_duration,item.getVideoDuration()!=null &&item.getVideoDuration()!=0)   //无时长时隐藏
                .setText(R.id.iv_article_video_duration, UIUtils.getVideoDuration(item.getVideoDuration()));  //时长
        //封面  视频封面为空时使用视频地址
        GlideUtils.getInstances().loadNormalImg(mContext,helper.getView(R.id.iv_article_video_icon),
                TextUtils.isEmpty(item.getVideoCover())?item.getVideoUrl():item.getVideoCover());
    }


    /**
     * 多图设置数据
     * @param helper
     * @param item
     */
    private void setMultipleData(BaseViewHolder helper, ArticleBean item) {
        LogUtil.e("tea","setMultipleData------");
        helper.setText(R.id.tv_article_title, item.getTitle())
                .setText(R.id.tv_article_comment_num_m,""+item.getCommentNum())   //评论数
                .setText(R.id.tv_article_dianzan_num_m,""+item.getThumsUpNum())    //点赞数
                .setImageResource(R.id.iv_article_dianzan_m,"Y".equals(item.getHasThumsUp())?R.mipmap.dianzan_s:R.mipmap.dianzan_n);
        ImageView image1=helper.getView(R.id.iv_multiple_image1);
        ImageView image2=helper.getView(R.id.iv_multiple_image2);
        ImageView image3=helper.getView(R.id.iv_multiple_image3);
        setLayoutParams(image1);
        setLayoutParams(image2);
        setLayoutParams(image3);
       // Expects getImgs() to hold at least two URLs; a third is read unless getImgNum() is 2.
       GlideUtils.getInstances().loadNormalImg(mContext,image1,item.getImgs().get(0));                                          //第一张图
        GlideUtils.getInstances().loadNormalImg(mContext,image2,item.getImgs().get(1));                                         //第二张图
         // Only a count of exactly 2 hides the third view. Any other count, such as 3, shows it
         // and loads getImgs().get(2). Both branches set visibility so that recycled rows stay
         // correct.
         if(item.getImgNum()==2){
            image3.setVisibility(View.GONE);
         }else {
             image3.setVisibility(View.VISIBLE);
             GlideUtils.getInstances().loadNormalImg(mContext,image3,item.getImgs().get(2));   //第三张图
         }


    }

    /**
     * 简洁模式设置数据
     * @param helper
     * @param item
     */
    private void setSimpleData(BaseViewHolder helper, ArticleBean item){
                helper.setText(R.id.tv_dianzan_simple_title,item.getTitle())   //标题
                .setText(R.id.tv_dianzan_simple_intro,item.getDes())        //简介
                .setText(R.id.tv_dianzan_simple_time,item.getTime())        //时间
                .setText(R.id.tv_article_comment_num_s,""+item.getCommentNum())   //评论数
                .setText(R.id.tv_article_dianzan_num_s,""+item.getThumsUpNum())    //点赞数
                .setImageResource(R.id.iv_article_dianzan_s,"Y".equals(item.getHasThumsUp())?R.mipmap.dianzan_s:R.mipmap.dianzan_n);           //点赞
        //显示图片
        ImageView mImage=helper.getView(R.id.iv_dianzan_simple_icon);
        // Only a count of exactly 1 shows the icon; 0 or several images hide it. Visibility is
        // reset either way for recycled rows.
        if(item.getImgNum()==1){
            mImage.setVisibility(View.VISIBLE);
            GlideUtils.getInstances().loadNormalImg(mContext,mImage,item.getImgs().get(0));
        }else{
            mImage.setVisibility(View.GONE);
        }

    }


    /**
     * Applies the thumbnail size to a holder's three multi-image views, the same steps
     * setMultipleData performs inline.
     */
    private void setImageParams(BaseViewHolder helper) {
        ImageView image1=helper.getView(R.id.iv_multiple_image1);
        ImageView image2=helper.getView(R.id.iv_multiple_image2);
        ImageView image3=helper.getView(R.id.iv_multiple_image3);
        setLayoutParams(image1);
        setLayoutParams(image2);
        setLayoutParams(image3);
    }
    /**
     * Edits the view's current layout params in place and sets them back, so the view lays out
     * again at mWidth by 90dp.
     */
    private void setLayoutParams(ImageView imageView){
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = mWidth;
        params.height = DensityUtil.dp2px(90);
        imageView.setLayoutParams(params);
    }
}
