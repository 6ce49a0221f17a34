/*
 * Supplies ViewPager pages and their titles from two lists kept parallel by index. Both lists are
 * copied at construction. updata replaces the titles and then the fragments. Because
 * getItemPosition returns POSITION_NONE, the pager rebuilds every page after each change.
 */
package com.prilania.fed.liutopia.rb.view.businessorder.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class BusinessOrderFragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private List<String> titleList;
    private FragmentManager fm;

    public BusinessOrderFragmentAdapter(@NonNull FragmentManager fm, List<Fragment> mFragment, List<String> dataList) {
        super(fm);
        this.fm = fm;
        fragments = new ArrayList<>();
        // Copies the caller's lists, so later changes to them are not seen here.
        fragments.addAll(mFragment);
        titleList = new ArrayList<>();
        titleList.addAll(dataList);
    }

    public void setFragments(List<Fragment> fragments){
        if(this.fragments !=null){
            // Old fragments are removed and the transaction is run at once; FragmentPagerAdapter
            // looks pages up by tag, so leftover fragments would be reused instead of the new
            // ones.
            FragmentTransaction ft= fm.beginTransaction();
            for(Fragment f:this.fragments){
                ft.remove(f);
            }
            ft.commit();
            fm.executePendingTransactions();
            this.fragments.clear();
        }
        this.fragments.addAll(fragments);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {

        return this.fragments.get(position);
    }

    @Override
    public int getCount() {

        return this.fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {

        // Indexes by page position, so titleList must be at least as long as fragments.
        return this.titleList.get(position);
    }

    public void updata(List<Fragment> mFragment, List<String> dataList){
        // A null argument leaves both lists untouched.
        if(mFragment == null || dataList == null){
            return;
        }
        this.titleList.clear();
        this.titleList.addAll(dataList);
        this.setFragments(mFragment);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
