/*
 * Shows filter groups as titled rows, each holding a nested flexbox list of option chips driven by
 * FilterAutoMoreOptionsAdapter. Chosen options are kept in a map keyed by the group's getValue(),
 * and each bind seeds the nested adapter with that group's stored list. When the nested adapter
 * reports a change, the group's entry is replaced and the whole map is passed to
 * OnMoreFilterItemClick. Rows come from clearData, and selections from addMap or clearMap.
 */
package com.prilania.fed.liutopia.db.view.widget.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.liutopia.db.R;
import com.prilania.fed.liutopia.db.model.entity.res.FilterModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TaskFilterAutoTitleAdapter extends RecyclerView.Adapter<TaskFilterAutoTitleAdapter.MyViewHolder> {

    private Context mContext;
    private int mIndex = -1;
    private String mValue;
    private List<FilterModel> mDataList;
    private OnMoreFilterItemClick mOnMoreFilterItemClick;
    /**
     * Group value to the list of option entries reported by the nested adapter for that group.
     */
    private Map<String, List<String>> mSelectedMap;


    public TaskFilterAutoTitleAdapter() {
        this.mDataList = new ArrayList<>();
        mSelectedMap = new HashMap<>();
    }

    /**
     * Null or empty input returns early: the current rows stay and no refresh happens.
     */
    public void clearData(List<FilterModel> dataList) {
        if (CheckUtils.isEmpty(dataList)) {
            return;
        }
        if (!CheckUtils.isEmpty(mDataList)) {
            mDataList.clear();
        }
        mDataList.addAll(dataList);
        notifyDataSetChanged();
    }

    public void setOnMoreFilterItemClick(OnMoreFilterItemClick moreFilterItemClick) {
        mOnMoreFilterItemClick = moreFilterItemClick;
    }

    public void clearMap() {
        mSelectedMap.clear();
        notifyDataSetChanged();
    }

    /**
     * Clears first, so groups absent from currMap lose their selections on the next bind.
     */
    public void addMap(Map<String, List<String>> currMap) {
        mSelectedMap.clear();
        if (!CheckUtils.isEmpty(currMap)) {
            mSelectedMap.putAll(currMap);
        }
        notifyDataSetChanged();
    }

    public Map<String, List<String>> getSelectedMap() {
        return mSelectedMap;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The constructor takes no Context, so it is taken from the parent here. onBindViewHolder
        // then relies on this having run before any bind to build the layout manager.
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_filter_title, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        FilterModel filterModel = mDataList.get(position);
        holder.mTvItemTitle.setText(filterModel.getLabel());
        // A new nested adapter is made on every bind and filled with the group's options. Its
        // selection list is reset before being seeded from the map.
        adapter = new FilterAutoMoreOptionsAdapter();
        adapter.clearData(filterModel.getOptions());
        adapter.clearList();
        // Adds the stored list whose key equals this group's value. Since map keys are unique, at
        // most one list is added.
        Iterator<String> iterator = mSelectedMap.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            if (filterModel.getValue().equals(key)) {
                adapter.addList(mSelectedMap.get(key));
            }
        }

        // The nested adapter reports its full current list, which replaces the group's entry
        // instead of merging with it.
        adapter.setOnFilterOptionsClick(new FilterAutoMoreOptionsAdapter.OnFilterMoreOptionsClick() {
            @Override
            public void onOptionsClick(List<String> allList) {
                mSelectedMap.put(filterModel.getValue(), allList);
                mOnMoreFilterItemClick.onFilterClick(mSelectedMap);
            }
        });
        // A new layout manager is set on each bind, with row direction and wrapping so chips flow
        // onto further lines when a row fills.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        holder.mRvItemFilter.setLayoutManager(flexboxLayoutManager);
        holder.mRvItemFilter.setAdapter(adapter);
        // The bottom view shows only under the last row. For example, with 3 rows only position 2
        // shows it.
        holder.mViewFilter.setVisibility(position == mDataList.size() - 1 ? View.VISIBLE : View.GONE);

    }

    private FilterAutoMoreOptionsAdapter adapter;


    @Override
    public int getItemCount() {
        return CheckUtils.isEmpty(mDataList) ? 0 : mDataList.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvItemTitle;
        private RecyclerView mRvItemFilter;
        private View mViewFilter;

        public MyViewHolder(View itemView) {
            super(itemView);
            mTvItemTitle = itemView.findViewById(R.id.tv_item_title);
            mRvItemFilter = itemView.findViewById(R.id.rv_item_filter);
            mViewFilter = itemView.findViewById(R.id.v_item_filter);
        }
    }

    public void setSelected(String selected, int index) {
        Log.e("testtesttestet---", selected);
    }

    public interface OnMoreFilterItemClick {
        void onFilterClick(Map<String, List<String>> allList);
    }

}
