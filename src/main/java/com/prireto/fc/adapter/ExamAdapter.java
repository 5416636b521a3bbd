package com.prireto.fc.adapter;

import android.content.Context;

import com.prireto.fc.bean.ExamQuestionBean;

import java.util.List;

/**
 * Question pager of the older exam screen (ExamActivity1); same pages as TestAdapter, no answer listener.
 */
public class ExamAdapter extends TestAdapter {

    /**
     * Passes both arguments straight to TestAdapter and adds no behaviour.
     */
    public ExamAdapter(Context context, List<ExamQuestionBean> data) {
        super(context, data);
    }
}
