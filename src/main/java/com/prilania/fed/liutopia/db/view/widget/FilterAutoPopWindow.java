/*
 * Builds a full-width popup that shows a vertical list of filter groups through the nested
 * Builder. Callers set the data, column count and item-click listener, call build() to inflate the
 * layout and attach a FilterAutoTitleAdapter, then call createPop() to wrap the ll_pop container
 * in a popup. The Builder keeps the popup it created so the container's click listener can dismiss
 * it. Calling createPop() without build() passes a null content view.
 */
package com.prilania.fed.liutopia.db.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.liutopia.db.R;
import com.prilania.fed.liutopia.db.model.entity.res.FilterModel;
import com.prilania.fed.liutopia.db.view.widget.adapter.FilterAutoTitleAdapter;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

public class FilterAutoPopWindow extends PopupWindow {

    public FilterAutoPopWindow(Context context, View view) {
        super(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The content view comes from the caller; initViews only sets the animation and touch
        // behaviour.
        this.setContentView(view);

        initViews();
    }

    private void initViews() {
        //设置动画效果
        this.setAnimationStyle(R.style.popwin_anim_style);
        //设置弹窗内可点击
        this.setFocusable(true);
        this.setOutsideTouchable(true);
    }


    public static class Builder {

        private int columnCount = 0;
        private FilterAutoTitleAdapter mAdapter;
        private List<FilterModel> listData;
        private FilterAutoTitleAdapter.OnFilterItemClick mOnFilterItemClick;
        private RecyclerView mRvFilterPop;
        private Context context;
        private LinearLayout contextll;
        private int row = -1;
        private FilterAutoPopWindow mFiltPopuWindow;

        public Builder(Context context){
            this.context = context;
        }

        public Builder setDataSource(List<FilterModel> listData){
            this.listData = listData;
            return this;
        }

        public Builder setColumnCount (int columnCount){
            this.columnCount = columnCount;
            return this;
        }

        public Builder setOnFilterItemClick(FilterAutoTitleAdapter.OnFilterItemClick itemClick){
            this.mOnFilterItemClick = itemClick;
            return this;

        }

        /**
         * Must run before createPop, which uses the contextll set by newItemLayout. It returns the
         * builder, not a popup. listData may still be null here, because the empty check happens
         * only in createPop.
         */
        public Builder build() {
            newItemLayout();

            mAdapter = new FilterAutoTitleAdapter();
            mAdapter.clearData(listData);
            mAdapter.setOnFilterItemClick(mOnFilterItemClick);
            mRvFilterPop.setAdapter(mAdapter);
            mRvFilterPop.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL,false));

            return this;
        }

        private void newItemLayout() {
            View mMenuView = LayoutInflater.from(context).inflate(R.layout.layout_filt_auto_pop,
                    null);
             contextll = mMenuView.findViewById(R.id.ll_pop);
             contextll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                    // The null check covers taps before createPop has produced a popup, or after
                    // it returned null because there was no data.
                    if (mFiltPopuWindow != null ){
                        mFiltPopuWindow.dismiss();
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            mRvFilterPop = mMenuView.findViewById(R.id.rv_filter_pop);
        }

        private void resetSelect() {
            if(CheckUtils.isEmpty(listData)) return;
        }

        public FilterAutoPopWindow createPop() {

            // For null or empty data, a toast tells the user there are no filter conditions and
            // null is returned, so callers must check the result before showing it.
            if (listData == null || listData.size() == 0) {
                try {
                    throw new Exception("没有筛选条件");
                } catch (Exception e) {
                    Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
                return null;
            }
            // Each call makes a new popup and overwrites mFiltPopuWindow, so the container's
            // dismiss listener acts on the most recent one.
            mFiltPopuWindow = new FilterAutoPopWindow(context,contextll);
            return mFiltPopuWindow;
        }
    }
}
