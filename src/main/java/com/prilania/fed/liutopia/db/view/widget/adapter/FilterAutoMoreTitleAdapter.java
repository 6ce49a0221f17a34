/*
 * Lists filter fields, each with a title above a nested multi-select chip list built by
 * FilterAutoMoreOptionsAdapter. Selections live in mSelectedMap, keyed by field name. addMap and
 * clearMap set the map from outside, and every bind creates a fresh child adapter seeded from it.
 * Each chip tap writes that child's selected list back into the map and passes the whole map to
 * the listener.
 */
package com.prilania.fed.liutopia.db.view.widget.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.liutopia.db.R;
import com.prilania.fed.liutopia.db.model.entity.res.FilterModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FilterAutoMoreTitleAdapter extends RecyclerView.Adapter<FilterAutoMoreTitleAdapter.MyViewHolder> {

    private int mIndex = -1;
    private String mValue;
    private FilterAutoMoreOptionsAdapter adapter;
    private List<FilterModel> mDataList = new ArrayList<>();
    private Map<String, List<String>> mSelectedMap = new HashMap<>();
    private Context mContext;

    /**
     * Unlike the other adapters here, null or empty input clears the fields instead of being
     * ignored.
     */
    public void clearData(List<FilterModel> list) {
        if (!CheckUtils.isEmpty(mDataList)) {
            mDataList.clear();
        }
        if (!CheckUtils.isEmpty(list)) {
            mDataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    private OnMoreFilterItemClick mOnMoreFilterItemClick;

    public void setOnMoreFilterItemClick(OnMoreFilterItemClick onFilterItemClick) {
        this.mOnMoreFilterItemClick = onFilterItemClick;
    }

    public interface OnMoreFilterItemClick {
        void onFilterClick(Map<String, List<String>> selectedMap);
    }

    public void clearMap() {
        mSelectedMap.clear();
        notifyDataSetChanged();
    }

    /**
     * putAll copies the entries, so the lists are shared with the caller. The child adapter's
     * addList copies them again, so taps never modify those shared lists.
     */
    public void addMap(Map<String, List<String>> selectedMap) {
        mSelectedMap.clear();
        if (!CheckUtils.isEmpty(selectedMap)) {
            mSelectedMap.putAll(selectedMap);
        }
        notifyDataSetChanged();
    }

    public Map<String, List<String>> getSelectedMap() {
        return mSelectedMap;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_filter_title, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final FilterModel filterModel = mDataList.get(position);
        // Uses the field label when it is present and falls back to the general label.
        holder.mTvItemTitle.setText(CheckUtils.isEmpty(filterModel.getFieldLabel()) ? filterModel.getLabel() : filterModel.getFieldLabel());
        // A new child adapter is built on every bind, so a field's selection survives recycling
        // only through mSelectedMap. The adapter field holds only the last child that was created.
        adapter = new FilterAutoMoreOptionsAdapter();
        adapter.clearData(filterModel.getOptions());
        adapter.clearList();
        // Equivalent to a lookup by field name. Example: with map {color:[red]}, the field whose
        // name is color gets child selection [red], and any other field gets none.
        for (String key : mSelectedMap.keySet()) {
            if (filterModel.getFieldName().equals(key)){
                adapter.addList(mSelectedMap.get(key));
            }
        }
        adapter.setOnFilterOptionsClick(new FilterAutoMoreOptionsAdapter.OnFilterMoreOptionsClick() {
            @Override
            public void onOptionsClick(List<String> values) {
                // Stores the child's own list instance, so later taps in that child update this
                // map entry as well. The listener must be set before any tap.
                mSelectedMap.put(filterModel.getFieldName(), values);
                mOnMoreFilterItemClick.onFilterClick(mSelectedMap);
            }
        });
        FlexboxLayoutManager flexbox = new FlexboxLayoutManager(mContext);
        flexbox.setFlexDirection(0);
        flexbox.setFlexWrap(1);
        holder.mRvItemFilter.setLayoutManager(flexbox);
        holder.mRvItemFilter.setAdapter(adapter);
    }

    public void setSelected(String value, int index) {
        Log.e("testtesttestet---", value);
    }

    @Override
    public int getItemCount() {
        return CheckUtils.isEmpty(mDataList) ? 0 : mDataList.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvItemTitle;
        private View mViewFilter;
        private RecyclerView mRvItemFilter;
        private LinearLayout mLlItemFilter;

        public MyViewHolder(View view) {
            super(view);
            mLlItemFilter = view.findViewById(R.id.ll_item_filter);
            mTvItemTitle = view.findViewById(R.id.tv_item_title);
            mRvItemFilter = view.findViewById(R.id.rv_item_filter);
            mViewFilter = view.findViewById(R.id.v_item_filter);

        }
    }
}
