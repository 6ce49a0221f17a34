/*
 * Shows a full-width popup that lists filter groups in a vertical RecyclerView and gathers the
 * chosen values as a map from string keys to string lists. The one-argument constructor inflates
 * the layout, wires the buttons and creates the adapter; setDataSource and setSelectMap then push
 * data into that adapter. The adapter reports selection changes back through onFilterClick, which
 * replaces mSelectedMap, and the commit button hands the current map to the OnFilterSelect
 * listener. The two-argument constructor builds no content and no adapter, so on such an instance
 * the setters only store values.
 */
package com.prilania.fed.liutopia.db.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.liutopia.db.R;
import com.prilania.fed.liutopia.db.model.entity.res.FilterModel;
import com.prilania.fed.liutopia.db.view.widget.adapter.TaskFilterAutoTitleAdapter;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;
import java.util.Map;

/**
 * task过滤界面
 */
public class FilterAutoMorePopWindow extends PopupWindow implements TaskFilterAutoTitleAdapter.OnMoreFilterItemClick {

    private List<FilterModel> listData;
    private Context context;
    private TaskFilterAutoTitleAdapter mAdapter;
    private Map<String,List<String>> mSelectedMap;
    private RecyclerView mRvFilterPop;
    private LinearLayout contextll;
    private OnFilterSelect mOnFilterSelect;

    public FilterAutoMorePopWindow(Context context){
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.context = context;

        // Runs after context is assigned because inflation needs it; listData is still null here,
        // so the adapter starts without data until setDataSource is called.
        newItemLayout();
    }

    /**
     * Neither argument is stored and no layout is inflated, so context, mAdapter and mRvFilterPop
     * stay null for this instance.
     */
    public FilterAutoMorePopWindow(Context context, View view){
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public FilterAutoMorePopWindow setDataSource(List<FilterModel> listData){
        this.listData = listData;
        // Forwards the list only when CheckUtils reports an adapter, which is the case for
        // instances built by the one-argument constructor.
        if (!CheckUtils.isEmpty(mAdapter)) {
            mAdapter.clearData(this.listData);
        }
        return this;
    }

    public FilterAutoMorePopWindow setOnFilterClick(OnFilterSelect itemClick){
        this.mOnFilterSelect = itemClick;
        return this;
    }

    public void setSelectMap(Map<String,List<String>> selectedChildMap) {
        this.mSelectedMap = selectedChildMap;
        if (!CheckUtils.isEmpty(mAdapter)) {
            mAdapter.addMap(this.mSelectedMap);
        }
    }

    private void newItemLayout() {
        View mMenuView = LayoutInflater.from(context).inflate(R.layout.layout_filt_auto_pop,
                null);

        contextll = mMenuView.findViewById(R.id.ll_pop);
        // Tapping the ll_pop container itself dismisses the popup; child views with their own
        // listeners handle their own taps.
        contextll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        mMenuView.findViewById(R.id.tv_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // With no listener, commit does nothing, and the exit hook is still called before
                // returning so enter and exit stay paired.
                if (CheckUtils.isEmpty(mOnFilterSelect)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // Sends the map last set by setSelectMap or onFilterClick; the popup stays open
                // afterwards.
                mOnFilterSelect.onFilterSelect(mSelectedMap);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        mMenuView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // Only the adapter's selection is cleared here; mSelectedMap changes only when the
                // adapter calls onFilterClick.
                mAdapter.clearMap();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        mRvFilterPop = mMenuView.findViewById(R.id.rv_filter_pop);
        // The popup shows the ll_pop view found above rather than the inflated mMenuView.
        this.setContentView(contextll);

        // Must come after mRvFilterPop is found, because initViews attaches the adapter to it.
        initViews();
    }

    private void initViews() {
        //设置动画效果
        this.setAnimationStyle(R.style.popwin_anim_style);
        //设置弹窗内可点击
        this.setFocusable(true);
        // Focusable together with outside-touchable lets a tap outside the popup dismiss it.
        this.setOutsideTouchable(true);
        mAdapter = new TaskFilterAutoTitleAdapter();
        mAdapter.clearData(listData);
        // Registers this window as the selection callback, so adapter changes reach onFilterClick.
        mAdapter.setOnMoreFilterItemClick(this);
        mRvFilterPop.setAdapter(mAdapter);
        mRvFilterPop.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL,false));

    }

    @Override
    public void onFilterClick(Map<String, List<String>> selectedChildMap) {
        // Keeps the adapter's map reference as given; the commit button passes it on.
        this.mSelectedMap = selectedChildMap;
    }

    public interface OnFilterSelect {
        void onFilterSelect(final Map<String, List<String>> selectedMap);
    }
}
