/*
 * Shows a bottom dialog in which the user drills through four levels of vehicle data (series,
 * model, SPU, SKU), each on its own RecyclerView page of a tabbed ViewPager. Clicking a row marks
 * it and passes the row's value to OnSelectVehicleListener. The caller answers through
 * setSecondList, setThirdList or setFourList, which fill the next page and store the rows as
 * children of the chosen parent. The strings list of tab titles decides how many pages show, so
 * setSelect must run before the dialog is first created, while the level lists and adapters exist
 * only after onCreate. Choosing a SKU dismisses the dialog and reports its label through
 * VehiclePickerViewCallback.setName.
 */
package com.prilania.fed.liutopia.db.view.widget.picker;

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

import androidx.annotation.NonNull;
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

public class VehiclePickerView extends Dialog {
    /**
     * Top-level series list, kept by reference; rows loaded later are attached to its beans as
     * children, so those beans are changed in place.
     */
    private List<VehicleConfigBean> vehicleConfigBeans;
    /**
     * Rows shown on the model page; created once in onCreate, then cleared and refilled but never
     * replaced, like the SPU and SKU lists below.
     */
    private List<VehicleConfigBean.ModelBean> modelBeans;
    private List<VehicleConfigBean.ModelBean.SPUBean> spuBeans;
    private List<VehicleConfigBean.ModelBean.SPUBean.SKUBean> skuBeans;
    private Context context;
    private RecyclerView spuRecyclerView;
    private SPUAdapter spuAdapter;
    /**
     * Tab titles, one per visible page; the pager's page count is its size. It holds a label per
     * chosen level, usually followed by a "请选择" prompt, and never grows past four entries.
     */
    private List<String> strings;
    /**
     * The four inflated pages in level order (series, model, SPU, SKU); a position here is the
     * pager position.
     */
    private List<View> views;
    private ViewPagerAdapter viewPagerAdapter;
    private SeriesAdapter seriesAdapter;
    private ModelAdapter modelAdapter;
    private SKUAdapter skuAdapter;
    private RecyclerView modelRecyclerView;
    private RecyclerView skuRecyclerView;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private VehiclePickerViewCallback vehiclePickerViewCallback;
    /**
     * Set once onCreate has built the views, so setSelect touches views and adapters only after
     * they exist.
     */
    private boolean isCreate;
    private TextView mTvCancel;

    /**
     * 选中的索引
     */
    private int seriesSelected = -1;//系列下标
    private int modelSelected = -1;//车型下标
    private int spuSelected = -1;//型号下标
    private int skuSelected = -1;//配置下标

    //旧的索引
    private int oldSeriesSelected = -1;
    /**
     * Each old index remembers the row last chosen at its level; -1 means none. Click handlers use
     * it to unmark that row when another is picked, and onPageSelected scrolls back to it.
     */
    private int oldModelSelected = -1;
    private int oldSpuSelected = -1;
    private int oldSkuSelected = -1;
    private OnSelectVehicleListener mOnSelectVehicleListener;

    /**
     * Only stores the data; the views are built later in onCreate.
     */
    public VehiclePickerView(Context context, int themeResId, List<VehicleConfigBean> vehicleConfigBeans) {
        super(context, themeResId);
        this.vehicleConfigBeans = vehicleConfigBeans;
        this.context = context;
    }

    /**
     * Must be set before the user clicks a series, model or SPU row, since those handlers call it
     * without a null check.
     */
    public void setOnSelectVehicleListener(OnSelectVehicleListener mOnSelectVehicleListener) {
        this.mOnSelectVehicleListener = mOnSelectVehicleListener;
    }

    /**
     * 设置第二层数据
     *
     * @param modelBeans
     */
    public void setSecondList(List<VehicleConfigBean.ModelBean> modelBeans) {
        // Needs onCreate to have run and seriesSelected to point at a series, since it writes into
        // modelBeans, that series and modelAdapter; a null list is ignored and leaves the page as
        // it is.
        if (modelBeans==null){
            return;
        }
        // The list is refilled in place rather than replaced, so the reference created in onCreate
        // stays the one the click handlers clear.
        if (!CheckUtils.isEmpty(this.modelBeans)) {
            this.modelBeans.clear();
        }
        this.modelBeans.addAll(modelBeans);
        // Stores the rows as the chosen series' children; the model and SPU click handlers later
        // walk this tree through getChildren to unmark an old SPU.
        this.vehicleConfigBeans.get(seriesSelected).setChildren(modelBeans);
        modelAdapter.clearData(this.modelBeans);
        modelAdapter.notifyDataSetChanged();
    }

    /**
     * 设置第三层数据
     *
     * @param spuBeans spuBeans
     */
    public void setThirdList(List<VehicleConfigBean.ModelBean.SPUBean> spuBeans) {
        // Same contract one level down: needs onCreate done and modelSelected valid, and attaches
        // the rows to the chosen model.
        if (spuBeans==null){
            return;
        }
        if (!CheckUtils.isEmpty(this.spuBeans)) {
            this.spuBeans.clear();
        }
        this.spuBeans.addAll(spuBeans);
        this.modelBeans.get(modelSelected).setChildren(spuBeans);
        spuAdapter.clearData(this.spuBeans);
        spuAdapter.notifyDataSetChanged();
    }

    /**
     * 设置第四层数据
     *
     * @param skuBeans skuBeans
     */
    public void setFourList(List<VehicleConfigBean.ModelBean.SPUBean.SKUBean> skuBeans) {
        // Same contract again: needs spuSelected valid, and attaches the rows to the chosen SPU.
        if (skuBeans==null){
            return;
        }
        if (!CheckUtils.isEmpty(this.skuBeans)) {
            this.skuBeans.clear();
        }
        this.skuBeans.addAll(skuBeans);
        this.spuBeans.get(spuSelected).setChildren(skuBeans);
        skuAdapter.clearData(this.skuBeans);
    }

    /**
     * Builds the window and the four pages, then wires one click handler per level; strings must
     * already be set by setSelect, because the pager adapter reads it as soon as it is attached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_vehicle_pickerview);
        Window window = getWindow();
        isCreate = true;
        // Anchors the dialog to the bottom of the screen at full width.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.PickerAnim);

        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.viewpager);
        mTvCancel = findViewById(R.id.tv_cancel);
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });


        // Four copies of one layout, each with its own RecyclerView, inflated with no parent
        // because the pager adapter adds them to its container.
        View recyclerview1 = LayoutInflater.from(context).inflate(R.layout.layout_recyclerview, null, false);
        View recyclerview2 = LayoutInflater.from(context).inflate(R.layout.layout_recyclerview, null, false);
        View recyclerview3 = LayoutInflater.from(context).inflate(R.layout.layout_recyclerview, null, false);
        View recyclerview4 = LayoutInflater.from(context).inflate(R.layout.layout_recyclerview, null, false);
        RecyclerView seriesRecyclerView = recyclerview1.findViewById(R.id.recyclerview);
        modelRecyclerView = recyclerview2.findViewById(R.id.recyclerview);
        skuRecyclerView = recyclerview4.findViewById(R.id.recyclerview);
        spuRecyclerView = recyclerview3.findViewById(R.id.recyclerview);
        // The add order is the page order that ViewPagerAdapter and onPageSelected rely on.
        views = new ArrayList<>();
        views.add(recyclerview1);
        views.add(recyclerview2);
        views.add(recyclerview3);
        views.add(recyclerview4);
        viewPagerAdapter = new ViewPagerAdapter();
        viewPager.setAdapter(viewPagerAdapter);
        // Tabs take their titles from getPageTitle, so they follow strings.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                // Scrolls the page to the row last chosen at its level, or to the top when none is
                // remembered; e.g. oldModelSelected 5 shows model row 5 on tab 1.
                switch (position) {
                    case 0:
                        seriesRecyclerView.scrollToPosition(oldSeriesSelected == -1 ? 0 : oldSeriesSelected);
                        break;
                    case 1:
                        modelRecyclerView.scrollToPosition(oldModelSelected == -1 ? 0 : oldModelSelected);
                        break;
                    case 2:
                        spuRecyclerView.scrollToPosition(oldSpuSelected == -1 ? 0 : oldSpuSelected);
                        break;
                    case 3:
                        skuRecyclerView.scrollToPosition(oldSkuSelected == -1 ? 0 : oldSkuSelected);
                        break;
                }
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        //系列
        seriesAdapter = new SeriesAdapter();
        seriesAdapter.clearData(vehicleConfigBeans);
        seriesRecyclerView.setAdapter(seriesAdapter);
        seriesRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        seriesAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int positon) {
                Log.e("AreaPickerView", oldSeriesSelected + "~~~" + oldModelSelected + "~~~" + oldSpuSelected);
                // Picking a series empties the model and SPU pages before fresh models are
                // requested.
                modelBeans.clear();
                spuBeans.clear();//每次访问之前清楚所有数据
                modelAdapter.clearData(modelBeans);
                spuAdapter.clearData(spuBeans);
                // The new row is marked before the old one is unmarked; the old one is skipped
                // when the same row is clicked again, so a re-click keeps it marked.
                vehicleConfigBeans.get(positon).setStatus(true);
                seriesSelected = positon;
                if (oldSeriesSelected != -1 && oldSeriesSelected != seriesSelected) {
                    vehicleConfigBeans.get(oldSeriesSelected).setStatus(false);
                }
                // A different series drops the remembered model and SPU rows, so their pages open
                // at the top.
                if (positon != oldSeriesSelected) {
                    oldModelSelected = -1;
                    oldSpuSelected = -1;
                }
                // seriesSelected is already set, so setSecondList works even when the listener
                // calls it at once.
                mOnSelectVehicleListener.onSelectModel(vehicleConfigBeans.get(positon).getValue());
                seriesAdapter.notifyDataSetChanged();
                // Example: titles [A, M, S, K] and a new series B give [B, 请选择]; re-picking A
                // keeps all four titles; a first pick from [请选择] gives [A, 请选择].
                strings.set(0, vehicleConfigBeans.get(positon).getLabel());
                if (strings.size() == 1) {
                    strings.add("请选择");
                } else if (strings.size() > 1 && positon != oldSeriesSelected) {
                    strings.set(1, "请选择");
                    while (strings.size() > 2) {
                        strings.remove(strings.size() - 1);
                    }
                }
                // Tabs are rebuilt and the adapter told of the new count before tab 1 is selected;
                // tab 1 exists because strings now has at least two titles.
                tabLayout.setupWithViewPager(viewPager);
                viewPagerAdapter.notifyDataSetChanged();
                tabLayout.getTabAt(1).select();//直接跳到第二个item(包含数据为空的情况)
                // Recorded last, since the checks above compare against the previous series.
                oldSeriesSelected = seriesSelected;
            }
        });
        //车型
        modelBeans = new ArrayList<>();
        modelAdapter = new ModelAdapter();
        modelAdapter.clearData(modelBeans);
        LinearLayoutManager modelLayoutManager = new LinearLayoutManager(context);
        modelRecyclerView.setLayoutManager(modelLayoutManager);
        modelRecyclerView.setAdapter(modelAdapter);
        modelAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int positon) {
                // Picking a model empties the SPU page; the SKU page is left as it is.
                spuBeans.clear();
                spuAdapter.clearData(spuBeans);
                modelBeans.get(positon).setStatus(true);
                modelSelected = positon;
                if (oldModelSelected != -1 && oldModelSelected != modelSelected) {
                    modelBeans.get(oldModelSelected).setStatus(false);
                }
                if (positon != oldModelSelected) {
                    // When the model changes and an SPU was chosen before, that SPU is unmarked
                    // through the stored tree (old series, old model, old SPU), but only if the
                    // new model already has children loaded; oldModelSelected still holds the
                    // previous model here because it is updated below.
                    if (oldSpuSelected != -1 && modelBeans.get(positon).getChildren() != null) {
                        vehicleConfigBeans.get(oldSeriesSelected).getChildren().get(oldModelSelected).getChildren().get(oldSpuSelected).setStatus(false);
                    }
                    oldSpuSelected = -1;
                }
                oldModelSelected = modelSelected;
                mOnSelectVehicleListener.onSelectSPU(modelBeans.get(positon).getValue());
                modelAdapter.notifyDataSetChanged();
                // Title 1 becomes the model label and the list is cut to three with the prompt at
                // 2, even when the same model is picked again; e.g. [A, M, S, K] and model N give
                // [A, N, 请选择].
                strings.set(1, modelBeans.get(positon).getLabel());
                if (strings.size() == 2) {
                    strings.add("请选择");
                } else {
                    strings.set(2, "请选择");
                    while (strings.size() > 3) {
                        strings.remove(strings.size() - 1);
                    }
                }
                tabLayout.setupWithViewPager(viewPager);
                viewPagerAdapter.notifyDataSetChanged();
                tabLayout.getTabAt(2).select();//直接跳到第三个item(包含数据为空的情况)
            }
        });
        //型号
        spuBeans = new ArrayList<>();
        spuAdapter = new SPUAdapter();
        spuAdapter.clearData(spuBeans);
        LinearLayoutManager spuLayoutManager = new LinearLayoutManager(context);
        spuRecyclerView.setLayoutManager(spuLayoutManager);
        spuRecyclerView.setAdapter(spuAdapter);
        spuAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int positon) {
                // Picking an SPU empties the SKU page.
                skuBeans.clear();
                skuAdapter.clearData(skuBeans);
                spuBeans.get(positon).setStatus(true);
                spuSelected = positon;
                if (oldSpuSelected != -1 && oldSpuSelected != spuSelected) {
                    spuBeans.get(oldSpuSelected).setStatus(false);
                }
                // When the SPU changes, the old SPU is unmarked through the tree if the new one
                // has children loaded, and the remembered SKU row is dropped; oldSpuSelected is
                // then set to the new row just below.
                if (positon != oldSpuSelected) {
                    if (oldSpuSelected != -1 && spuBeans.get(positon).getChildren() != null) {
                        vehicleConfigBeans.get(oldSeriesSelected).getChildren().get(oldModelSelected).getChildren().get(oldSpuSelected).setStatus(false);
                    }
                    oldSpuSelected = -1;
                    oldSkuSelected = -1;
                }
                oldSpuSelected = spuSelected;
                mOnSelectVehicleListener.onSelectSKU(spuBeans.get(positon).getValue());
                spuAdapter.notifyDataSetChanged();
                // Title 2 becomes the SPU label and a fourth title is added or reset to the
                // prompt, so there are never more than four; e.g. [A, M, 请选择] gives [A, M, S,
                // 请选择].
                strings.set(2, spuBeans.get(positon).getLabel());
                if (strings.size() == 3) {
                    strings.add("请选择");
                } else if (strings.size() == 4) {
                    strings.set(3, "请选择");
                }
                tabLayout.setupWithViewPager(viewPager);
                viewPagerAdapter.notifyDataSetChanged();
                tabLayout.getTabAt(3).select();//直接跳到第四个item(包含数据为空的情况)
            }
        });
        //配置
        skuBeans = new ArrayList<>();
        skuAdapter = new SKUAdapter();
        skuAdapter.clearData(skuBeans);
        LinearLayoutManager spu3LayoutManager = new LinearLayoutManager(context);
        skuRecyclerView.setLayoutManager(spu3LayoutManager);
        skuRecyclerView.setAdapter(skuAdapter);
        skuAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int positon) {
                // Title 3 becomes the chosen label and the tabs are rebuilt before the dialog
                // closes.
                strings.set(3, skuBeans.get(positon).getLabel());
                tabLayout.setupWithViewPager(viewPager);
                viewPagerAdapter.notifyDataSetChanged();
                skuBeans.get(positon).setStatus(true);
                skuSelected = positon;
                // Unmarks the previous SKU only when a different row was picked, as at the other
                // levels.
                if (oldSkuSelected != -1 && oldSkuSelected != positon) {
                    skuBeans.get(oldSkuSelected).setStatus(false);
                }
                oldSkuSelected = skuSelected;
                skuAdapter.notifyDataSetChanged();
                // The dialog is dismissed first, then the label goes to setName; the callback must
                // already be set through setAreaPickerViewCallback.
                dismiss();
                vehiclePickerViewCallback.setName(skuBeans.get(skuSelected).getLabel());
            }
        });
    }

    private void callData() {
        vehiclePickerViewCallback.callback(new int[]{seriesSelected, modelSelected, spuSelected, skuSelected}, skuBeans.get(skuSelected).getValue(), skuBeans.get(skuSelected).getLabel());
    }

    public void reset() {
        // The indexes are reset and the selected rows are unmarked. The loaded lists stay as
        // they are.
        unmarkSelected();
        // The unmarking above must come first because it reads these indexes; with all old indexes
        // at -1, every page later opens at the top.
        seriesSelected = -1;
        oldSeriesSelected = -1;
        modelSelected = -1;
        oldModelSelected = -1;
        spuSelected = -1;
        oldSpuSelected = -1;
        skuSelected = -1;
        oldSkuSelected = -1;

    }

    /**
     * Unmarks the selected row of each level. The size checks skip indexes that no longer fit the
     * current lists.
     */
    private void unmarkSelected() {
        if (seriesSelected != -1 && vehicleConfigBeans != null && seriesSelected < vehicleConfigBeans.size()) {
            vehicleConfigBeans.get(seriesSelected).setStatus(false);
        }
        if (modelSelected != -1 && modelBeans != null && modelSelected < modelBeans.size()) {
            modelBeans.get(modelSelected).setStatus(false);
        }
        if (spuSelected != -1 && spuBeans != null && spuSelected < spuBeans.size()) {
            spuBeans.get(spuSelected).setStatus(false);
        }
        if (skuSelected != -1 && skuBeans != null && skuSelected < skuBeans.size()) {
            skuBeans.get(skuSelected).setStatus(false);
        }
    }

    /**
     * 获取 skuCode
     */
    public void getSkuCode() {
        // With no SKU chosen it reports two empty strings; skuSelected is -1 after setSelect or
        // reset, so those calls lead to the empty case. Positions are always passed as null here.
        if (skuSelected == -1) {
            vehiclePickerViewCallback.callback(null, "", "");
        } else {
            vehiclePickerViewCallback.callback(null, skuBeans.get(skuSelected).getValue(), skuBeans.get(skuSelected).getLabel());
        }
    }


    /**
     * 车辆选择结果回调
     */
    public interface VehiclePickerViewCallback {
        /**
         * 返回选中的配置
         *
         * @param addressCodes 各层选中的下标,可能为 null
         * @param skuCode      配置的值
         * @param name         配置的名称
         */
        void callback(int[] addressCodes, String skuCode, String name);

        /**
         * @param name 选中配置的名称
         */
        void setName(String name);
    }

    /**
     * Sets the callback used by getSkuCode and the SKU click handler; neither checks it for null.
     */
    public void setAreaPickerViewCallback(VehiclePickerViewCallback vehiclePickerViewCallback) {
        this.vehiclePickerViewCallback = vehiclePickerViewCallback;
    }

    /**
     * 设置默认值
     */
    public void setSelect(int... data) {
        // A new one-title list replaces the old one; the pager adapter reads this field on every
        // call, so it then shows a single series tab.
        strings = new ArrayList<>();
        // index values are not applied; every call starts again from the series tab
        {
            strings.add("请选择");
            // Before onCreate there are no views or level lists, so only the titles are set.
            if (isCreate) {
                tabLayout.setupWithViewPager(viewPager);
                viewPagerAdapter.notifyDataSetChanged();
                tabLayout.getTabAt(0).select();//直接跳到第一个item(包含数据为空的情况)
                // Rows are unmarked before the lists are cleared, since unmarkSelected finds them
                // by the current indexes; the series list itself is kept.
                unmarkSelected();

                modelBeans.clear();
                spuBeans.clear();
                skuBeans.clear();
                // The old indexes are left as they were.
                seriesSelected = -1;
                modelSelected = -1;
                spuSelected = -1;
                skuSelected = -1;
                //数据刷新
                seriesAdapter.notifyDataSetChanged();
                modelAdapter.notifyDataSetChanged();
                spuAdapter.notifyDataSetChanged();
                skuAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Pages come from views and their count and titles from strings, so adding a title reveals the
     * next page; strings never holds more than four titles, the size of views.
     */
    class ViewPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return strings.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return strings.get(position);
        }

        /**
         * Returns the page view itself as the key, which is why isViewFromObject compares by
         * identity.
         */
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            container.addView(views.get(position));
            return views.get(position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the same view instantiateItem added for this position.
            container.removeView(views.get(position));
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
