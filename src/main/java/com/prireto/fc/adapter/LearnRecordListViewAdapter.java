/*
 * A ListView adapter over a list of strings that uses the view-holder pattern. getCount sizes the
 * list. getView inflates a row only when no recycled view is offered, and it tags that view with a
 * ViewHolder of its three TextViews so recycled rows skip the findViewById lookups.
 */
package com.prireto.fc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prireto.fc.R;

import java.util.ArrayList;

public class LearnRecordListViewAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Holds the caller's list itself rather than a copy, so changes to it show after
     * notifyDataSetChanged.
     */
    private ArrayList<String> mDatas;
    private LayoutInflater mInflater;

    /**
     * 构造函数
     */
    public LearnRecordListViewAdapter(Context mContext, ArrayList<String> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        mInflater = (LayoutInflater) this.mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }



    /**
     * 要显示的列表 中元素的数目
     */
    @Override
    public int getCount() {
        // A null list yields zero rows, so the ListView never asks for an item or view.
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * 返回 数据集中 对应列表数目的对象（Object）
     */
    @Override
    public Object getItem(int position) {
        // Expects a position below getCount(), as the ListView supplies.
        return mDatas.get(position);
    }

    /**
     * 返回指定位置item的id
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 返回指定位置（position）上的视图对象
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // 如果view里面没有缓存数据，则调用LayoutInflater初始化
        if (convertView == null) {
            // LayoutInflater初始化
            convertView = mInflater.inflate(R.layout.item_learn_record_listview,
                    null);

            // 初始化ViewHolder
            viewHolder = new ViewHolder(convertView);
            // 借助于ViewHolder的静态类 使得 多个控件属性值 的集合类 作为 Tag 与 convertView绑定
            convertView.setTag(viewHolder);
        } else {
            // Every convertView handed back was inflated above and tagged with a ViewHolder, so
            // the cast holds.
            viewHolder = (ViewHolder) convertView.getTag();
        }


        return convertView;
    }

    /**
     * 定义1个“集合类”ViewHolder，将控件添加到ViewHolder中
     */
    public static class ViewHolder {

        TextView mTitle, mData,mTime;

        /**
         * 构造函数:ViewHolder
         */
        public ViewHolder(View view) {

            //初始化item布局中的控件
            mTitle = view.findViewById(R.id.tv_item_learn_title);
            mData = view.findViewById(R.id.tv_item_learn_data);
            mTime = view.findViewById(R.id.tv_item_learn_time);
        }

    }
}
