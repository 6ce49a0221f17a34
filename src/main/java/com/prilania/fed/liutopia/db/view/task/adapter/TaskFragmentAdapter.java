/*
 * Backs a ViewPager of fragments with one title per page, and can swap the whole page set at
 * runtime. updata replaces the titles and then calls setFragments, which removes the old fragments
 * from the FragmentManager before loading the new list. getItemPosition then makes the pager
 * rebuild every page. Titles and fragments are read by the same position, so both lists need the
 * same length.
 */
package com.prilania.fed.liutopia.db.view.task.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class TaskFragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private FragmentManager fm;
    private List<String> titleList;

    /**
     * Both lists are copied, so later changes to the caller's lists do not reach the pager.
     */
    public TaskFragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titleListTmp) {
        super(fm);
        this.fm = fm;
        this.fragments = new ArrayList<>();
        this.fragments.addAll(fragments);
        this.titleList = new ArrayList<>();
        titleList.addAll(titleListTmp);
    }

    public void setFragments(List<Fragment> fragments) {
        if (this.fragments != null) {
            // 移除之前的fragment，重新添加
            FragmentTransaction ft = fm.beginTransaction();
            for (Fragment f : this.fragments) {
                ft.remove(f);
            }
            ft.commit();
            // Runs the removals at once, so the old fragments are gone before the new ones are
            // added and the pager is notified.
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


    public void updata(List<Fragment> fragments, List<String> titleListTmp) {
        if (fragments == null || titleListTmp == null) {
            return;
        }
        // Titles are replaced first so the new titles are already in place when setFragments
        // notifies the pager.
        titleList.clear();
        titleList.addAll(titleListTmp);
        setFragments(fragments);
    }

    @Override
    public int getItemPosition(Object object) {
        // invalidate old pages when datasource changes
        return POSITION_NONE;
    }
}
