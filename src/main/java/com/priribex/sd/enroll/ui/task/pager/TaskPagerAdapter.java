/*
 * Supplies a fixed set of fragments to a ViewPager, one page per list entry, with page titles
 * taken from a parallel array at the same index.
 */
package com.priribex.sd.enroll.ui.task.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class TaskPagerAdapter extends FragmentPagerAdapter{

    /**
     * Must hold at least as many entries as fragments, because getPageTitle indexes it by page
     * position.
     */
    private String[] titles;
    private List<Fragment> fragments;

    public TaskPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles){
        super(fm);
        // Both collections are stored by reference, not copied.
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
