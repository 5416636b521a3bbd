package com.prireto.fc.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of a tab screen, one per fragment in the list; the tab titles are given to the tab layout.
 */
public class MyViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * The caller's list is held, not copied, so the page count follows its current size.
     */
    private final ArrayList<Fragment> mFragments;

    public MyViewPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
