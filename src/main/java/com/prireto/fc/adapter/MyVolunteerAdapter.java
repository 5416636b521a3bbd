/*
 * Binds volunteer-activity rows: title, needed and joined head counts, start date, remaining days,
 * a status badge and a cover image. The badge follows the activity's status text: 已完成 and 进行中 each
 * show their own icon, and any other value hides the badge.
 */
package com.prireto.fc.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prireto.fc.R;
import com.prireto.fc.bean.VolunteerAction;
import com.prireto.fc.utils.GlideUtils;
import com.prireto.fc.utils.RxTimeTool;

import java.text.SimpleDateFormat;

public class MyVolunteerAdapter extends BaseQuickAdapter<VolunteerAction,BaseViewHolder>{
    public MyVolunteerAdapter(Context mContext) {
        super(R.layout.item_my_volunteer_action,null);
        this.mContext=mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, VolunteerAction action) {
        // Unlike the other adapters, getStartTime() goes to the formatter directly, with no string
        // parsing.
        helper.setText(R.id.tv_volunteer_title,action.getTitle())   //志愿活动 标题
                .setText(R.id.tv_volunteer_total_num,"所需人数："+action.getNeedNumber()+"人")   //总人数
                .setText(R.id.tv_volunteer_curr_num,"已参加："+action.getJoinNumber()+"人")       //已参加人数
                .setText(R.id.tv_volunteer_time,RxTimeTool.milliseconds2String(action.getStartTime(),new SimpleDateFormat("yyyy-MM-dd")))    //开始时间
                .setText(R.id.tv_volunteer_surplus_day,"剩余："+action.getSurplusDay()+"天");//剩余天数
                //志愿活动状态  小标签图标
        if("已完成".equals(action.getActFlag())){
            // Each shown branch sets VISIBLE again, because a recycled row may have been hidden by
            // the last branch.
            helper.getView(R.id.iv_volunteer_action_state).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_volunteer_action_state,R.mipmap.volunteer_finish);

        }else if("进行中".equals(action.getActFlag())){
            helper.getView(R.id.iv_volunteer_action_state).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_volunteer_action_state,R.mipmap.volunteer_doing);
        }else{
            helper.getView(R.id.iv_volunteer_action_state).setVisibility(View.GONE);
        }

        GlideUtils.getInstances().loadNormalImg(mContext,helper.getView(R.id.iv_volunteer_icon),action.getMainImg());   //封面

    }
}
