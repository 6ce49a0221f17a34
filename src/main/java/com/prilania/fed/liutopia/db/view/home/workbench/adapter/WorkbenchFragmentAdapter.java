/*
 * Supplies a ViewPager with a list of fragments and a parallel list of titles, where title i
 * labels page i. The constructor and updata copy the incoming lists. setFragments first removes
 * the old fragments from the FragmentManager and only then swaps the list. getItemPosition reports
 * every page as gone, so each notifyDataSetChanged makes the pager rebuild its pages from the new
 * list.
 */
package com.prilania.fed.liutopia.db.view.home.workbench.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class WorkbenchFragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private List<String> titleList;
    private FragmentManager fm;

    /**
     * The lists are copied, so later changes to the caller's lists do not reach the adapter.
     */
    public WorkbenchFragmentAdapter(@NonNull FragmentManager fm, List<Fragment> fragments, List<String> mTitleLists) {
        super(fm);
        this.fm = fm;
        this.fragments = new ArrayList<>();
        this.fragments.addAll(fragments);
        this.titleList = new ArrayList<>();
        this.titleList.addAll(mTitleLists);
    }

    public void setFragments(List<Fragment> fragments) {
        if (this.fragments != null) {
            FragmentTransaction ft = fm.beginTransaction();
            for (Fragment f : this.fragments) {
                ft.remove(f);
            }
            ft.commit();
            // Runs the removal at once, so the old fragments are detached before the pager asks
            // for the new ones.
            fm.executePendingTransactions();
            this.fragments.clear();
        }
        this.fragments.addAll(fragments);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Indexed directly, so titleList needs at least as many entries as there are fragments.
        return titleList.get(position);
    }


    /**
     * 更新页面和标题
     */
    public void updata(List<Fragment> items, List<String> mData) {
        // When either list is null, nothing changes, not even the titles.
        if (items == null || mData == null) {
            return;
        }
        // Titles are replaced before setFragments triggers the refresh, so the rebuilt pages read
        // the new titles.
        titleList.clear();
        titleList.addAll(mData);
        setFragments(items);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE: pages are always recreated
        return -2;
    }

}
