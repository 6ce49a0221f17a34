/*
 * Serves a replaceable list of fragments and tab titles to a ViewPager. updata swaps the titles
 * and then the fragments, and setFragments removes the old fragments from the FragmentManager
 * before adding the new ones. getItemPosition then forces every page to be recreated after
 * notifyDataSetChanged.
 */
package com.prilania.fed.liutopia.rb.view.material.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class MaterialFragmentAdapter extends FragmentPagerAdapter {
    private FragmentManager fm;
    private List<Fragment> fragments;
    private List<String> titleList;

    public MaterialFragmentAdapter(FragmentManager fm, List<Fragment> fragments,List<String> titleList) {
        super(fm);
        this.fm = fm;
        // Both lists are copied, so later changes by the caller do not alter the pages.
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
            // Running the removal now matters: FragmentPagerAdapter looks up existing fragments by
            // tag per position, and a still-attached old fragment would be reused instead of
            // getItem supplying the new one.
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

    // POSITION_NONE：每次刷新都重建页面
    @Override
    public int getItemPosition(Object object) {
        return -2;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }

    public void updata(List<Fragment> data, List<String> titles) {
        if (data == null || titles == null) {
            return;
        }
        // Titles are replaced before setFragments, so the notifyDataSetChanged it triggers reads
        // the new titles; a null argument leaves both lists unchanged.
        this.titleList.clear();
        this.titleList.addAll(titles);
        setFragments(data);
    }
}
