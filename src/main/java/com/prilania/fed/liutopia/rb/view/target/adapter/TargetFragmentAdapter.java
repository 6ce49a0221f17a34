/*
 * Pages a list of fragments with matching titles and keeps its own copies of both lists. updata
 * replaces the titles and then the fragments. setFragments removes the old fragments from the
 * FragmentManager before swapping the list and notifying, and getItemPosition makes the pager
 * rebuild every page afterwards.
 */
package com.prilania.fed.liutopia.rb.view.target.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class TargetFragmentAdapter extends FragmentPagerAdapter {
    private FragmentManager fm;
    private List<Fragment> fragments;
    private List<String> titleList;

    public TargetFragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titleList) {
        super(fm);
        this.fm = fm;
        // Copies the lists rather than the fragments, so later changes to the caller's lists do
        // not alter the pages.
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
            // Committed and executed at once so the old fragments have left the manager before the
            // rebuild. Otherwise FragmentPagerAdapter would find a fragment already tagged for
            // that position and reattach it instead of calling getItem.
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
        // titleList must be at least as long as fragments, or a page without a title throws
        // IndexOutOfBoundsException.
        return titleList.get(position);
    }

    public void updata(List<Fragment> fragments, List<String> titleList) {
        // If either list is null, nothing changes, so titles and fragments are always replaced
        // together.
        if (fragments != null && titleList != null) {
            this.titleList.clear();
            this.titleList.addAll(titleList);
            setFragments(fragments);
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE: pages are always rebuilt after a data change
        return -2;
    }
}
