/*
 * Binds knowledge-contest rows: convert fills in the title, the start date and the start–end clock
 * times from millisecond strings, and loads the cover. It also sets the background, the go button
 * and the status tag from one status field. That field holds "Y", "O", "N" or a day count. getDays
 * separately counts whole calendar days from now until a timestamp.
 */
package com.prireto.fc.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prireto.fc.R;
import com.prireto.fc.bean.KnowledgeContestData;
import com.prireto.fc.utils.GlideUtils;
import com.prireto.fc.utils.RxTimeTool;

import java.text.SimpleDateFormat;

public class KnowledgeContestAdapter extends BaseQuickAdapter<KnowledgeContestData,BaseViewHolder> {

    /**
     * The null list starts the base adapter empty; mContext is the base class's field and is
     * passed to GlideUtils when covers load.
     */
    public KnowledgeContestAdapter(Context mContext) {
        super(R.layout.item_knowledge_contest,null);
        this.mContext=mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, KnowledgeContestData item) {
        // Registering the go button as a child click routes taps to the host's item-child click
        // listener. Start and end times arrive as millisecond strings, so a null or non-numeric
        // value makes Long.parseLong throw NumberFormatException.
        helper.addOnClickListener(R.id.tv_go_competition)
                .setText(R.id.tv_item_knowledge_contest_title,item.getName())//竞赛标题
                .setText(R.id.tv_item_knowledge_data,RxTimeTool.milliseconds2String(Long.parseLong(item.getStartTime()),new SimpleDateFormat("yyyy/MM/dd")))    //日期
                .setText(R.id.tv_item_knowledge_time,RxTimeTool.milliseconds2String(Long.parseLong(item.getStartTime()),new SimpleDateFormat("HH:mm"))+"-"+
                        RxTimeTool.milliseconds2String(Long.parseLong(item.getEndTime()),new SimpleDateFormat("HH:mm")));//竞赛时间
        RelativeLayout mLeftBackgroungs= helper.getView(R.id.rl_item_left);
        // Only "Y" gives the red left block and a selected, clickable go button.
        mLeftBackgroungs.setBackgroundResource("Y".equals(item.getAcitve())?R.drawable.shape_red_1:R.drawable.shape_dddddd_1);
        View mGoCompetition=helper.getView(R.id.tv_go_competition);
        mGoCompetition.setSelected("Y".equals(item.getAcitve()));
        // Selected and clickable are set on every bind, true or false, so a recycled row never
        // keeps an earlier contest's enabled state.
        mGoCompetition.setClickable("Y".equals(item.getAcitve()));
        GlideUtils.getInstances().loadNormalImg(mContext,helper.getView(R.id.iv_knowledge_contest_icon),item.getImg());//封面
        TextView mComType=helper.getView(R.id.tv_iv_knowledge_contest_type);
        //竞赛状态：Y竞赛中，O已参赛，N今日竞赛，数字为距竞赛的天数
        if("Y".equals(item.getAcitve())){
            mComType.setText("竞赛中");
            mComType.setBackgroundColor(Color.parseColor("#E51C23"));
        }else if("O".equals(item.getAcitve())){
            mComType.setText("已参赛");
            mComType.setBackgroundColor(Color.parseColor("#999999"));
        }else if("N".equals(item.getAcitve())){
            mComType.setText("今日竞赛");
            mComType.setBackgroundColor(Color.parseColor("#999999"));
        }else{
            // Any status other than Y, O or N is read as a day count, so "3" shows 还有3天;
            // non-numeric text throws NumberFormatException.
            mComType.setText("还有"+Long.parseLong(item.getAcitve())+"天");
            mComType.setBackgroundColor(Color.parseColor("#999999"));
        }
    }



    /**
     * Returns 0 once the target is reached. Otherwise both instants are cut to local midnight by
     * formatting as yyyy-MM-dd and parsing back, so the result counts calendar days. For example,
     * now 23:00 and a target of 08:00 the next day give 86400000/86400000 = 1, not 0.
     */
    public  int getDays(long targetTime) {
        long currentTimeMillis=System.currentTimeMillis();
        if(currentTimeMillis>=targetTime){
            return 0;
        }
       String mTargTime= RxTimeTool.milliseconds2String(targetTime,new SimpleDateFormat("yyyy-MM-dd"));
       String mCurTime=RxTimeTool.milliseconds2String(currentTimeMillis,new SimpleDateFormat("yyyy-MM-dd"));
        long needDays=  (RxTimeTool.string2Milliseconds(mTargTime,new SimpleDateFormat("yyyy-MM-dd"))- RxTimeTool.string2Milliseconds(mCurTime,new SimpleDateFormat("yyyy-MM-dd")))/86400000L;
        return  (int) needDays;


    }
}
