/*
 * Backs a ViewPager with a list of fragments that can be replaced at runtime. setFragments removes
 * every current fragment from the FragmentManager, installs the new list and notifies the pager.
 * getItemPosition then reports POSITION_NONE, so the pager discards all old pages and asks getItem
 * for fresh ones.
 */
package com.prilania.fed.liutopia.rb.view.home.mine.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class MedalFragmentAdapter extends FragmentStatePagerAdapter {

    private FragmentManager fm;
    private List<Fragment> fragments;

    public MedalFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fm = fm;
        this.fragments = new ArrayList<>();
        this.fragments.addAll(fragments);
    }

    public void setFragments(List<Fragment> fragments) {
        if (null != this.fragments) {
            // The removals commit in one transaction, and executePendingTransactions applies them
            // at once, so the old fragments are gone before the list is swapped.
            FragmentTransaction transaction = fm.beginTransaction();
            for (Fragment fragment : this.fragments) {
                transaction.remove(fragment);
            }
            transaction.commit();
            fm.executePendingTransactions();
            this.fragments.clear();
        }
        this.fragments.addAll(fragments);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return null;
    }

    /**
     * Ignores a null list, leaving the current pages in place.
     */
    public void updata(List<Fragment> fragments) {
        if (null != fragments) {
            setFragments(fragments);
        }
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
