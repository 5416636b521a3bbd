/*
 * Binds learning-record rows: title, description, a line joining the run time with the clock time
 * of creation, the creation date, and one cover image loaded through GlideUtils.
 */
package com.prireto.fc.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prireto.fc.R;
import com.prireto.fc.bean.LearnRecordData;
import com.prireto.fc.utils.GlideUtils;
import com.prireto.fc.utils.RxTimeTool;
import com.prireto.fc.utils.UIUtils;

import java.text.SimpleDateFormat;

public class LearnRecordAdapter extends BaseQuickAdapter<LearnRecordData,BaseViewHolder> {

    public LearnRecordAdapter(Context mContext) {
        super(R.layout.item_learn_record,null);
        this.mContext=mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, LearnRecordData item) {
        // createTime is a millisecond string parsed once for each format; null or non-numeric text
        // throws NumberFormatException.
        helper.setText(R.id.tv_item_learn_title,item.getTitle())            //标题
                .setText(R.id.tv_item_learn_content,item.getDes())         //内容
                .setText(R.id.tv_item_learn_time,UIUtils.getMinutesSeconds(item.getRunTime())+ "/" +    //阅读或观看时间
                        RxTimeTool.milliseconds2String(Long.parseLong(item.getCreateTime()),new SimpleDateFormat("HH:mm")))
                .setText(R.id.tv_item_learn_data,RxTimeTool.milliseconds2String(Long.parseLong(item.getCreateTime()),new SimpleDateFormat("yyyy-MM-dd")));//阅读或观看日期
        //显示图片或者视频封面
        //1、视频封面为空显示文章图片
        //2、视频封面不为空显示视频封面
        if(TextUtils.isEmpty(item.getVideoCover())){
            // TextUtils.isEmpty treats a null cover the same as an empty one, so both fall back to
            // getImg().
            GlideUtils.getInstances().loadNormalImg(mContext,helper.getView(R.id.iv_item_learn_icon),item.getImg());
        }else{
            GlideUtils.getInstances().loadNormalImg(mContext,helper.getView(R.id.iv_item_learn_icon),item.getVideoCover());
        }


    }
}
