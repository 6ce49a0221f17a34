/*
 * Serves a ViewPager's pages and tab titles from copied lists that match index for index. updata
 * swaps both lists, and setFragments removes the old fragments from the FragmentManager, runs that
 * transaction at once, then notifies. getItemPosition makes the pager drop every page, so it asks
 * getItem for the new fragments.
 */
package com.prilania.fed.liutopia.rb.view.drive.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class DriveOrderFragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private List<String> titleList;
    private FragmentManager fm;

    /**
     * Copies both lists, so the caller can change its own lists without affecting the pager.
     * Titles need at least as many entries as fragments, or getPageTitle throws.
     */
    public DriveOrderFragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titleList) {
        super(fm);
        this.fm = fm;
        this.fragments = new ArrayList<>();
        this.fragments.addAll(fragments);
        this.titleList = new ArrayList<>();
        this.titleList.addAll(titleList);
    }

    public void setFragments(List<Fragment> fragments) {
        if (this.fragments != null) {
            FragmentTransaction ft = fm.beginTransaction();
            for (Fragment f : this.fragments) {
                ft.remove(f);
            }
            ft.commit();
            fm.executePendingTransactions();
            this.fragments.clear();
        }
        this.fragments.addAll(fragments);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }

    /**
     * 更新数据
     *
     * @param fragments Fragment集合
     * @param titleList 标签集合
     */
    public void updata(List<Fragment> fragments, List<String> titleList) {
        // A null argument leaves both lists untouched. Titles are replaced before setFragments, so
        // the notify it sends already sees the new titles.
        if (fragments != null && titleList != null) {
            this.titleList.clear();
            this.titleList.addAll(titleList);
            setFragments(fragments);
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE: every page is recreated on notifyDataSetChanged
        return -2;
    }
}
