/*
 * Serves a view pager its pages and tab titles from two lists that it copies at construction, so
 * later changes to the caller's lists do not reach it. updata replaces the titles first and then
 * passes the fragments to setFragments. setFragments removes the current fragments from the
 * FragmentManager, swaps in the new list and notifies the pager. Because getItemPosition reports
 * POSITION_NONE, the pager discards every page it holds and asks getItem again.
 */
package com.prilania.fed.liutopia.rb.view.search.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class SearchFragmentAdapter extends FragmentPagerAdapter {
    private FragmentManager fm;
    private List<Fragment> fragments;
    private List<String> titleList;

    public SearchFragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titleList) {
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
            // Runs the removal at once. FragmentPagerAdapter looks up an existing fragment by a
            // tag built from its position, so a fragment still attached at that tag would be
            // reused instead of the new one that getItem returns.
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
     * Titles must have at least as many entries as fragments, because getPageTitle indexes
     * titleList by the same positions that getCount allows.
     */
    public void updata(List<Fragment> fragments, List<String> titles) {
        if (fragments == null || titles == null) return;
        titleList.clear();
        titleList.addAll(titles);

        setFragments(fragments);
    }

    @Override
    public int getItemPosition(Object object) {
        // Always recreate pages after the data set changes
        return -2;
    }
}
