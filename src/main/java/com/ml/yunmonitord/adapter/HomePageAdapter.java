/*
 * Pages over a list of BaseFragment. setData replaces the list and notifies the pager, and getItem
 * returns the fragment at that position.
 */
package com.ml.yunmonitord.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ml.yunmonitord.ui.baseui.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen's tab pages.
 */
public class HomePageAdapter extends FragmentPagerAdapter {
    private List<BaseFragment> mList = new ArrayList<>();

    public HomePageAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setData(List<BaseFragment> list) {
        // The caller's list is kept, not copied, so later changes to it need another
        // notifyDataSetChanged.
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return mList.get(position);
    }

    @Override
    public int getCount() {
        return mList.size();
    }
}
