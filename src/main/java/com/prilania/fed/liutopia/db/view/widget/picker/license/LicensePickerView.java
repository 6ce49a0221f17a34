/*
 * A bottom-anchored dialog lets the user pick a province and then a city. Each list is a
 * RecyclerView page in a two-page ViewPager, and the tab titles come from the strings list.
 * Tapping a province highlights it, empties the city page, sends the province value to the select
 * listener and moves to the second tab. The caller then supplies that province's cities through
 * setSecondList. Tapping a city highlights it, puts its label in the second tab title, passes the
 * label to the callback and closes the dialog. setSelect must run before onCreate, because the tab
 * setup there reads strings, which only setSelect creates.
 */
package com.prilania.fed.liutopia.db.view.widget.picker.license;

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

public class LicensePickerView extends Dialog {

    /**
     * Holds the two page views, with the province list at index 0 and the city list at index 1.
     * The pager adapter adds and removes them by position.
     */
    private List<View> views;

    private RecyclerView cityRecyclerView;

    private CityAdapter cityAdapter;

    /**
     * Cities of the current province, shared by setSecondList and the city click handler. The list
     * is created in onCreate, so setSecondList relies on onCreate having run.
     */
    private List<LicenseConfigBean.CityModel> cityModels;

    private ViewPagerAdapter viewPagerAdapter;

    /**
     * Tab titles, one per page. Its size is the page count, which grows from one to two once a
     * province is tapped.
     */
    private List<String> strings;

    private Context context;

    private ProvinceAdapter provinceAdapter;


    /**
     * -1 means no province is picked; any other value is an index into licenseConfigBeans.
     */
    private int provinceSelected = -1;

    private int citySelected = -1;

    /**
     * The previous picks, used to remove the old highlight and to decide whether the city pick
     * must reset. reset clears them, but setSelect leaves them unchanged.
     */
    private int oldProvinceSelected = -1;

    private int oldCitySelected = -1;

    /**
     * Becomes true once onCreate has built the views, so setSelect touches the views only after
     * that.
     */
    private boolean isCreate;


    /**
     * The province list from the constructor. The picker writes into it, setting status flags and,
     * in setSetSecondList, the chosen province's options.
     */
    private List<LicenseConfigBean.ProvinceModel> licenseConfigBeans;
    /**
     * selected listener
     */
    private OnSelectLicenseListener mOnSelectLicenseListener;

    private TextView mTvCancel;


    private ViewPager viewPager;

    private TabLayout tabLayout;

    private LicensePickerViewCallback licensePickerViewCallback;

    /**
     * constructor
     *
     * @param context context
     */
    public LicensePickerView(Context context, int themeResId, List<LicenseConfigBean.ProvinceModel> licenseConfigBeans) {
        super(context, themeResId);
        this.licenseConfigBeans = licenseConfigBeans;
        this.context = context;
    }

    public void setOnSelectLicenseListener(OnSelectLicenseListener mOnSelectLicenseListener) {
        this.mOnSelectLicenseListener = mOnSelectLicenseListener;
    }

    /**
     * Copies the cities into cityModels, stores them as the options of the province at
     * provinceSelected, and shows them. It is meant to follow a province tap, since it indexes by
     * provinceSelected. A null list is ignored.
     */
    public void setSecondList(List<LicenseConfigBean.CityModel> cityList) {
        if (cityList == null) {
            return;
        }
        if (!CheckUtils.isEmpty(cityModels))
            cityModels.clear();
        cityModels.addAll(cityList);
        licenseConfigBeans.get(provinceSelected).setOptions(cityList);
        cityAdapter.clearData(cityModels);
        cityAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_vehicle_pickerview);

        Window window = getWindow();
        isCreate = true;
        // Anchors the dialog at the bottom and stretches it to full window width.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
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
        // Both pages inflate the same layout, and each gets its own RecyclerView found by the same
        // id.
        View view1 = LayoutInflater.from(context).inflate(R.layout.layout_recyclerview, null, false);
        View view2 = LayoutInflater.from(context).inflate(R.layout.layout_recyclerview, null, false);

        RecyclerView provinceRecyclerView = (RecyclerView) view1.findViewById(R.id.recyclerview);
        cityRecyclerView = (RecyclerView) view2.findViewById(R.id.recyclerview);

        views = new ArrayList<View>();
        views.add(view1);
        views.add(view2);
        viewPagerAdapter = new ViewPagerAdapter();
        viewPager.setAdapter(viewPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);//此方法就是让tablayout和ViewPager联动

        provinceAdapter = new ProvinceAdapter();
        provinceAdapter.clearData(licenseConfigBeans);
        provinceRecyclerView.setAdapter(provinceAdapter);
        provinceRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        provinceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.e("AreaPickerView", oldProvinceSelected + "~~~" + oldCitySelected);
                // Empties the city page first, so the previous province's cities do not stay
                // visible while the listener loads new ones.
                cityModels.clear();
                cityAdapter.clearData(cityModels);
                cityAdapter.notifyDataSetChanged();
                licenseConfigBeans.get(position).setStatus(true);
                provinceSelected = position;
                // Only a different earlier province loses its highlight, so tapping the same
                // province twice keeps it highlighted.
                if (oldProvinceSelected != -1 && oldProvinceSelected != provinceSelected) {
                    licenseConfigBeans.get(oldProvinceSelected).setStatus(false);
                }
                // A different province cancels the city pick; a repeat tap on the same province
                // keeps it.
                if (position != oldProvinceSelected) {
                    oldCitySelected = -1;
                    citySelected = -1;
                }

                // The select listener is called without a null check, so it must be set before the
                // first province tap.
                mOnSelectLicenseListener.onSelectProvince(licenseConfigBeans.get(position).getValue());
                provinceAdapter.notifyDataSetChanged();
                // With strings equal to [placeholder], the first tap gives [label, placeholder]. A
                // later tap on another province sets the label, resets the second title to the
                // placeholder and drops any third entry. A repeat tap on the same province keeps
                // the city title.
                strings.set(0, licenseConfigBeans.get(position).getLabel());
                if (strings.size() == 1) {
                    strings.add("请选择");
                } else if (strings.size() > 1 && position != oldProvinceSelected) {
                    strings.set(1, "请选择");
                    if (strings.size() == 3) {
                        strings.remove(2);
                    }
                }
                // Calling setupWithViewPager again rebuilds the tabs from the new titles.
                // Selecting tab 1 works because strings now holds two entries.
                tabLayout.setupWithViewPager(viewPager);
                viewPagerAdapter.notifyDataSetChanged();
                tabLayout.getTabAt(1).select();
                oldProvinceSelected = provinceSelected;
            }
        });

        cityModels = new ArrayList<>();
        cityAdapter = new CityAdapter();
        cityAdapter.clearData(cityModels);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        cityRecyclerView.setLayoutManager(manager);
        cityRecyclerView.setAdapter(cityAdapter);
        cityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The highlight moves to the tapped city, and the earlier city is cleared unless
                // it is the same row.
                cityModels.get(position).setStatus(true);
                citySelected = position;
                if (oldCitySelected != -1 && oldCitySelected != citySelected) {
                    cityModels.get(oldCitySelected).setStatus(false);
                }
                oldCitySelected = citySelected;
                cityAdapter.notifyDataSetChanged();

                // The titles become, for example, [province label, city label]. The callback is
                // optional here but required by getLicenseCode.
                strings.set(1, cityModels.get(position).getLabel());
                if (licensePickerViewCallback != null)
                    licensePickerViewCallback.setLicenseName(cityModels.get(citySelected).getLabel());
                tabLayout.setupWithViewPager(viewPager);
                viewPagerAdapter.notifyDataSetChanged();

                // 点击第二级也直接返回选列数据
                dismiss();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                NBSActionInstrumentation.onPageSelectedEnter(i, this);
                // When the user switches pages, the list scrolls to the remembered pick, or to the
                // top when there is none.
                switch (i) {
                    case 0:
                        provinceRecyclerView.scrollToPosition(oldProvinceSelected != -1 ? oldProvinceSelected : 0);
                        break;
                    case 1:
                        cityRecyclerView.scrollToPosition(oldCitySelected != -1 ? oldCitySelected : 0);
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
     * Clears all four indices but leaves status flags, tab titles and lists unchanged.
     */
    public void reset() {
        provinceSelected = -1;
        oldProvinceSelected = -1;
        citySelected = -1;
        oldCitySelected = -1;
    }

    /**
     * Reports an empty value and label when no city is picked, otherwise the picked city's value
     * and label. The option array is always null, and the callback must be set before calling
     * this.
     */
    public void getLicenseCode() {
        if (citySelected == -1) {
            licensePickerViewCallback.licenseCallback(null, "", "");
        } else {
            licensePickerViewCallback.licenseCallback(null, cityModels.get(citySelected).getValue(), cityModels.get(citySelected).getLabel());
        }
    }

    public void setLicensePickerViewCallback(LicensePickerViewCallback licensePickerViewCallback) {
        this.licensePickerViewCallback = licensePickerViewCallback;
    }

    /**
     * set selected index
     *
     * @param idx index array
     */
    public void setSelect(int... idx) {
        // Starts the titles with a single placeholder, so the pager shows only the province page.
        strings = new ArrayList<>();
        // index values are not applied; every call starts again from the province tab
        {
            strings.add("请选择");
            // Before onCreate, only the titles are prepared. After it, the tabs are rebuilt, the
            // first tab is selected, highlights are cleared and the cities are emptied.
            if (isCreate) {
                tabLayout.setupWithViewPager(viewPager);//此方法就是让tablayout和ViewPager联动
                viewPagerAdapter.notifyDataSetChanged();
                tabLayout.getTabAt(0).select();
                // Each index is checked against its list's size before use, so a stale pick is
                // skipped instead of indexed.
                if (provinceSelected != -1 && licenseConfigBeans != null && provinceSelected < licenseConfigBeans.size()) {
                    licenseConfigBeans.get(provinceSelected).setStatus(false);
                }
                if (citySelected != -1 && cityModels != null && citySelected < cityModels.size()) {
                    cityModels.get(citySelected).setStatus(false);
                }
                cityModels.clear();
                provinceSelected = -1;
                citySelected = -1;
                provinceAdapter.notifyDataSetChanged();
                cityAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Takes pages from views and the count and titles from strings. A count of one shows only the
     * province page.
     */
    class ViewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return strings.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The pages are the views themselves, so an identity comparison matches them.
            return view == object;
        }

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
    }

    /**
     * licenseCallback receives the picked city's value and label, and setLicenseName receives the
     * label on each city tap.
     */
    public interface LicensePickerViewCallback {
        void licenseCallback(int[] option, String provinceOption, String cityOption);

        void setLicenseName(String name);
    }
}
