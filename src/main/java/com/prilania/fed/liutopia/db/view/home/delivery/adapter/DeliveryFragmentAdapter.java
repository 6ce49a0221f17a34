/*
 * Pager adapter that serves its own copies of the fragment and title lists, with one page and one
 * tab title per index. updata swaps in new titles and fragments. setFragments removes every old
 * fragment from the fragment manager and executes that removal at once, then fills in the new
 * list. The -2 returned by getItemPosition makes the pager rebuild every page on the
 * notifyDataSetChanged that follows.
 */
package com.prilania.fed.liutopia.db.view.home.delivery.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class DeliveryFragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    private List<String> titleList;

    /**
     * Kept so setFragments can remove old fragments from the same manager the pager uses.
     */
    private FragmentManager fm;

    /**
     * FragmentAdapter构造函数
     * @param fm fragment管理器
     * @param list fragment列表
     * @param titles fragment标题列表
     */
    public DeliveryFragmentAdapter(FragmentManager fm, List<Fragment> list, List<String> titles){
        super(fm);
        this.fm = fm;
        // 复制传入的列表，避免与调用方共用同一实例

        fragments=new ArrayList<>();
        fragments.addAll(list);

        titleList =new ArrayList<>();
        titleList.addAll(titles);
    }

    public void setFragments(List<Fragment> fragmentList) {
        if(fragments!=null){
            // FragmentPagerAdapter looks up already-added fragments by tag before it calls
            // getItem, so the old fragments are removed first so that the new instances are the
            // ones shown.
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            for(Fragment f:fragments){
                fragmentTransaction.remove(f);
            }
            fragmentTransaction.commit();
            // Runs the commit right away, so the removals are finished before the new list is
            // served and the pager is notified.
            fm.executePendingTransactions();
            fragments.clear();
        }
        fragments.addAll(fragmentList);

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


    /**
     * 返回对应位置的Tab标题
     */
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles line up with fragments by index, so both lists need the same length.
        return titleList.get(position);
    }

    /**
     * 更新tab
     * @param fragments
     * @param titleList
     */
    public void updata(List<Fragment> fragments, List<String> titleList){
        // If either list is null, nothing changes. Titles are replaced before setFragments
        // triggers the refresh, so the rebuilt tabs read the new titles.
        if (fragments != null && titleList != null){
            this.titleList.clear();
            this.titleList.addAll(titleList);
            this.setFragments(fragments);
        }
    }

    /**
     * 返回POSITION_NONE(-2)，使notifyDataSetChanged时重新创建所有页面
     * @param object
     * @return
     */
    @Override
    public int getItemPosition(Object object) {
        return -2;
    }
}
