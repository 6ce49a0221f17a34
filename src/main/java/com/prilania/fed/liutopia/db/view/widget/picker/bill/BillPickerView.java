/*
 * Bottom dialog for choosing a bill in two steps: a type on the first tab, then one of that type's
 * options on the second. Tapping a type marks it, sends its value to OnSelectBillListener and
 * switches to the second tab, and setSecondList then fills that tab with the selected type's
 * options. Tapping an option marks it, passes its label to the callback and closes the dialog, and
 * getBillCode later reports the chosen value and label. The pager has as many pages as there are
 * titles in strings, so the second page appears only after a type is picked. setSelect must run
 * before the first show, because strings is created only there.
 */
package com.prilania.fed.liutopia.db.view.widget.picker.bill;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.PagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.liutopia.db.R;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.fed.sdk.ui.pickerview.OnItemClickListener;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class BillPickerView extends Dialog {
    private OnSelectBillListener mOnSelectBillListener;
    private TextView mTvCancel;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private RecyclerView billChildrenRecyclerView;//二级类型RecyclerView
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * Its size is the pager's page count: 1 before a type is picked, 2 after. It stays null until
     * setSelect runs.
     */
    private List<String> strings;//tablayout title
    /**
     * Index 0 holds the type list page and index 1 holds the option list page.
     */
    private List<View> views;

    private BillAdapter billAdapter;
    private List<BillConfigBean.BillType> billTypes;
    private int billSelected = -1;//一级类型点击位置
    private int billChildrenSelected = -1;//当前二级类型点击位置
    /**
     * Type index from the previous tap. It is compared with the new tap to decide whether to
     * unmark the old row and reset the option choice, and page 0 scrolls back to it.
     */
    private int oldBillSelected = -1;
    /**
     * Option index from the previous tap, used the same way for page 1. A value of -1 means none.
     */
    private int oldBillChildrenSelected = -1;

    private BillChildrenAdapter billChildrenAdapter;
    private List<BillConfigBean.BillChildren> billChildren;

    private BillPickerViewCallback billPickerViewCallback;
    private Context context;
    /**
     * Set in onCreate. Until then setSelect only rebuilds the titles, because the views do not
     * exist yet.
     */
    private boolean isCreate;

    public void setOnSelectBillListener(OnSelectBillListener onSelectBillListener) {
        this.mOnSelectBillListener = onSelectBillListener;
    }

    /**
     * The type list is held by reference: status flags are set on its beans, and setSecondList
     * stores options on them.
     */
    public BillPickerView(Context context, int themeResId, List<BillConfigBean.BillType> billTypes) {
        super(context, themeResId);
        this.billTypes = billTypes;
        this.context = context;
    }

    /**
     * Fills the second tab for the type at billSelected. A type must already be picked, because an
     * index of -1 would fail, and onCreate must have run. A null list is ignored. The options are
     * also saved on the selected type bean.
     */
    public void setSecondList(List<BillConfigBean.BillChildren> options) {
        if (options == null) {
            return;
        }

        if (!CheckUtils.isEmpty(billChildren)) {
            billChildren.clear();
        }
        billChildren.addAll(options);

        billTypes.get(billSelected).setOptions(options);

        billChildrenAdapter.clearData(billChildren);
        billChildrenAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_vehicle_pickerview);
        Window window = getWindow();
        isCreate = true;
        // The dialog is anchored to the bottom and stretched to full width.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        // 设置窗口弹出动画
        window.setWindowAnimations(R.style.PickerAnim);

        tabLayout = (TabLayout) findViewById(R.id.tablayout);
        viewPager = (ViewPager) findViewById(R.id.viewpager);

        mTvCancel = (TextView) findViewById(R.id.tv_cancel);
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(view);
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Both pages use the same layout, and each inflated copy gets its own RecyclerView.
        View oneView = LayoutInflater.from(context).inflate(R.layout.layout_recyclerview, null, false);
        View twoView = LayoutInflater.from(context).inflate(R.layout.layout_recyclerview, null, false);

        //一级类型
        RecyclerView recyclerView = oneView.findViewById(R.id.recyclerview);
        //二级类型
        billChildrenRecyclerView = twoView.findViewById(R.id.recyclerview);

        views = new ArrayList<>();
        views.add(oneView);
        views.add(twoView);

        viewPagerAdapter = new ViewPagerAdapter();
        viewPager.setAdapter(viewPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        //初始化一级类型
        billAdapter = new BillAdapter();
        billAdapter.clearData(billTypes);
        recyclerView.setAdapter(billAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        billAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.e("AreaPickerView", oldBillSelected + "~~~" + oldBillChildrenSelected);
                // The previous type's options are dropped at once, so the second tab stays empty
                // until setSecondList supplies new ones.
                billChildren.clear();
                billChildrenAdapter.clearData(billChildren);
                billChildrenAdapter.notifyDataSetChanged();
                billTypes.get(position).setStatus(true);
                //新点击item位置
                billSelected = position;
                //选中新item，改变旧item状态,如果位置不相同再改变状态
                if (oldBillSelected != -1 && oldBillSelected != billSelected) {
                    billTypes.get(oldBillSelected).setStatus(false);
                }
                // Picking a different type clears any option choice, while tapping the same type
                // again keeps it.
                if (position != oldBillSelected) {
                    oldBillChildrenSelected = -1;
                    billChildrenSelected = -1;
                }

                // Sends the picked type's value to the owner. The listener must be set, since it
                // is called without a check.
                mOnSelectBillListener.onSelectBill(billTypes.get(position).getValue());

                billAdapter.notifyDataSetChanged();
                // Example: a first tap on position 2 turns titles [placeholder] into [label 2,
                // placeholder]. A later tap on position 0 gives [label 0, placeholder] and drops a
                // third title if one exists.
                strings.set(0, billTypes.get(position).getLabel());
                if (strings.size() == 1) {
                    strings.add("请选择");
                } else if (strings.size() > 1 && position != oldBillSelected) {
                    strings.set(1, "请选择");
                    if (strings.size() == 3) {
                        strings.remove(2);
                    }
                }
                // Re-linking the tabs reloads the titles from strings, so the second tab exists
                // before tab 1 is selected.
                tabLayout.setupWithViewPager(viewPager);
                viewPagerAdapter.notifyDataSetChanged();
                tabLayout.getTabAt(1).select();
                // Recorded last so that the comparisons above still see the previous tap.
                oldBillSelected = billSelected;
            }
        });
        //初始化二级类型
        billChildren = new ArrayList<>();
        billChildrenAdapter = new BillChildrenAdapter();
        billChildrenAdapter.clearData(billChildren);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        billChildrenRecyclerView.setLayoutManager(layoutManager);
        billChildrenRecyclerView.setAdapter(billChildrenAdapter);
        billChildrenAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                billChildren.get(position).setStatus(true);
                billChildrenSelected = position;
                // The previously picked option is unmarked only when a different row is tapped.
                if (oldBillChildrenSelected != -1 && oldBillChildrenSelected != billChildrenSelected)
                    billChildren.get(oldBillChildrenSelected).setStatus(false);
                oldBillChildrenSelected = billChildrenSelected;
                billChildrenAdapter.notifyDataSetChanged();
                // The second tab title becomes the chosen option's label. The dialog then closes,
                // since this is the last step.
                strings.set(1, billChildren.get(position).getLabel());
                if (billPickerViewCallback != null) {
                    billPickerViewCallback.setBillName(billChildren.get(billChildrenSelected).getLabel());
                }
                tabLayout.setupWithViewPager(viewPager);
                viewPagerAdapter.notifyDataSetChanged();
                //二级类型是最后一项
                dismiss();
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int in, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                NBSActionInstrumentation.onPageSelectedEnter(i, this);
                switch (i) {
                    case 0:
                        // Returning to a tab scrolls its list to the last tapped row, or to the
                        // top when there is none.
                        recyclerView.scrollToPosition(oldBillSelected != -1 ? oldBillSelected : 0);
                        break;
                    case 1:
                        billChildrenRecyclerView.scrollToPosition(oldBillChildrenSelected != -1 ? oldBillChildrenSelected : 0);
                        break;
                }
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * 重置状态
     */
    public void reset() {
        // Only clears the indices. Status flags on the beans and the tab titles stay as they are.
        billSelected = -1;
        oldBillSelected = -1;
        billChildrenSelected = -1;
        oldBillChildrenSelected = -1;
    }

    /**
     * Reports through the callback, which must be set. It sends an empty value and label when no
     * option is picked, and the id array is always null.
     */
    public void getBillCode() {
        if (billChildrenSelected == -1) {
            billPickerViewCallback.billCallback(null, "", "");
        } else {
            billPickerViewCallback.billCallback(null, billChildren.get(billChildrenSelected).getValue(), billChildren.get(billChildrenSelected).getLabel());
        }
    }

    /**
     * Serves the fixed views list as pages, taking count and titles from strings. Page 1 is
     * reachable only once a second title exists.
     */
    class ViewPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return strings.size();
        }

        /**
         * 此方法用来显示tab上的名字
         */
        @Override
        public CharSequence getPageTitle(int position) {
            return strings.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(views.get(position));
            return views.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(views.get(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // A page's key object is its own view, because instantiateItem returns the view it
            // adds.
            return view == o;
        }
    }


    /**
     * Resets the picker; index values are not applied, every call starts again from the type tab.
     */
    public void setSelect(int... selected) {
        // A fresh one-title list replaces the old one, so the pager shows only the type tab.
        strings = new ArrayList<>();
        {
            strings.add("请选择");
            if (isCreate) {
                tabLayout.setupWithViewPager(viewPager);
                viewPagerAdapter.notifyDataSetChanged();
                tabLayout.getTabAt(0).select();
                // Unmarks the current picks after bounds checks, then empties the option list and
                // resets the current indices. The old indices are kept, so the lists still scroll
                // back to the last taps.
                if (billSelected != -1 && billTypes != null && billSelected < billTypes.size()) {
                    billTypes.get(billSelected).setStatus(false);
                }
                if (billChildrenSelected != -1 && billChildren != null && billChildrenSelected < billChildren.size()) {
                    billChildren.get(billChildrenSelected).setStatus(false);
                }
                billChildren.clear();

                billSelected = -1;
                billChildrenSelected = -1;
                billAdapter.notifyDataSetChanged();
                billChildrenAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Sets the callback used by option taps (setBillName) and by getBillCode (billCallback).
     */
    public void setLicensePickerViewCallback(BillPickerViewCallback billPickerViewCallback) {
        this.billPickerViewCallback = billPickerViewCallback;
    }

    /**
     * billCallback carries the result of getBillCode. setBillName receives an option's label as
     * soon as that option is tapped.
     */
    public interface BillPickerViewCallback {
        void billCallback(int[] billIds, String billCode, String billName);

        void setBillName(String name);
    }
}
