/*
 * Supplies a ViewPager with fragments and titles from two lists it copies, and can swap both at
 * once. updata replaces the titles, then setFragments removes the old fragments from the
 * FragmentManager before adding the new ones and notifying.
 */
package com.prilania.fed.liutopia.rb.view.workorder.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class WorkOrderFragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private List<String> titleList;
    private FragmentManager fm;

    /**
     * The lists are copied, so later edits to the caller's lists do not change the pages. Titles
     * need at least as many entries as fragments, since getPageTitle indexes by page.
     */
    public WorkOrderFragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titleList) {
        super(fm);
        this.fm = fm;
        this.fragments = new ArrayList<>();
        this.fragments.addAll(fragments);
        this.titleList = new ArrayList<>();
        this.titleList.addAll(titleList);
    }

    public void setFragments(List<Fragment> fragments) {
        if (null != this.fragments) {
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            for (Fragment f : this.fragments) {
                fragmentTransaction.remove(f);
            }
            fragmentTransaction.commit();
            // Runs the removal now, so the old fragments are gone before notifyDataSetChanged
            // recreates the pages.
            fm.executePendingTransactions();
            this.fragments.clear();
        }
        this.fragments.addAll(fragments);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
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
     * Does nothing unless both lists are non-null; titles are set first so they are ready when
     * setFragments notifies.
     */
    public void updata(List<Fragment> fragments, List<String> titles) {
        if (null != fragments && null != titles) {
            this.titleList.clear();
            this.titleList.addAll(titles);
            setFragments(fragments);
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE: every page is recreated on notifyDataSetChanged
        return -2;
    }
}
