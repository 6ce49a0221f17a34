/*
 * Serves a replaceable list of fragments and tab titles to a ViewPager, and tears down the old
 * fragments whenever a new list arrives.
 */
package com.prilania.fed.liutopia.rb.view.task.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class TaskFragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private List<String> titleList;
    private FragmentManager fm;

    public TaskFragmentAdapter(FragmentManager fm, List<Fragment> fragment, List<String> title) {
        super(fm);
        this.fm = fm;
        // The caller's lists are copied, so edits made to them afterwards are not seen until
        // updata is called.
        fragments = new ArrayList<>();
        fragments.addAll(fragment);
        titleList = new ArrayList<>();
        titleList.addAll(title);
    }

    public void setFragments(List<Fragment> newFragments) {
        if (this.fragments != null) {
            // The old fragments are removed and the removal is executed right away. Without this,
            // FragmentPagerAdapter would find the old fragment under the same position tag and
            // reuse it instead of the new one.
            FragmentTransaction ft = fm.beginTransaction();
            for (Fragment f : this.fragments) {
                ft.remove(f);
            }
            ft.commit();
            fm.executePendingTransactions();
            this.fragments.clear();
        }
        fragments.addAll(newFragments);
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
     */
    public void updata(List<Fragment> datas, List<String> addTitleList) {
        // A null argument leaves everything unchanged. Titles are swapped first so the refresh
        // inside setFragments already sees them, and there must be at least as many titles as
        // fragments or getPageTitle throws.
        if (datas == null || addTitleList == null) {
            return;
        }

        titleList.clear();
        titleList.addAll(addTitleList);
        setFragments(datas);
    }

    @Override
    public int getItemPosition(Object object) {
        // Makes the pager re-request every page on each notify.
        return POSITION_NONE;
    }

}
