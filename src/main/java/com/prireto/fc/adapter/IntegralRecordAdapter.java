/*
 * Holds one points transaction per row of item_integral_record. Each row shows its description, a
 * creation time formatted as year-month-day hour:minute, and the amount signed by its direction.
 */
package com.prireto.fc.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prireto.fc.R;
import com.prireto.fc.bean.IntegralRecordData;
import com.prireto.fc.utils.RxTimeTool;

import java.text.SimpleDateFormat;

/**
 * Points transactions: what they were for, when, and the points in ("0") or out ("1").
 */
public class IntegralRecordAdapter extends BaseQuickAdapter<IntegralRecordData, BaseViewHolder> {

    public IntegralRecordAdapter(Context mContext) {
        super(R.layout.item_integral_record, null);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralRecordData item) {
        // A new SimpleDateFormat is made for each bind. Only inOut "1" gives a minus sign, so
        // amount 50 shows "-50", while "0", null or any other value shows "+50".
        helper.setText(R.id.tv_record_des, item.getDes())
                .setText(R.id.tv_record_time, RxTimeTool.milliseconds2String(item.getCreateTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm")))
                .setText(R.id.tv_record_amount, ("1".equals(item.getInOut()) ? "-" : "+") + item.getAmount());
    }
}
