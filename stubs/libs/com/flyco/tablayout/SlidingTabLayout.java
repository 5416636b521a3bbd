// Stand-in for FlycoTabLayout 2.x (com.flyco.tablayout): scrollable title tabs tied to a ViewPager.
package com.flyco.tablayout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class SlidingTabLayout extends TabStrip {
    private ViewPager mViewPager;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** One tab per title; tapping a tab turns the pager, turning the pager selects the tab. */
    public void setViewPager(ViewPager vp, String[] titles) {
        mViewPager = vp;
        mCurrentTab = vp.getCurrentItem();
        setTitles(titles);
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    @Override
    void onTabClick(int position) {
        mViewPager.setCurrentItem(position);
    }
}
