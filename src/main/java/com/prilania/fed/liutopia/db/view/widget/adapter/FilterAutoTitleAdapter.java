/*
 * Lists filter fields, each with a title above a single-select chip list built by a fresh
 * FilterAutoOptionsAdapter on every bind. mIndex records which field row last had an option
 * tapped. When an option in a different row is tapped, the previously active row is rebound, which
 * replaces its child adapter and clears its visible choice. This keeps one visible choice across
 * all rows. Each tap passes the option's value and label to the listener.
 */
package com.prilania.fed.liutopia.db.view.widget.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.liutopia.db.R;
import com.prilania.fed.liutopia.db.model.entity.res.FilterModel;

import java.util.ArrayList;
import java.util.List;

public class FilterAutoTitleAdapter extends RecyclerView.Adapter<FilterAutoTitleAdapter.MyViewHolder> {

    private int mIndex = -1;
    private String mValue;
    private FilterAutoOptionsAdapter adapter;
    private List<FilterModel> mDataList = new ArrayList<>();
    private Context mContext;

    /**
     * Null or empty input is ignored and the previous fields are kept.
     */
    public void clearData(List<FilterModel> list) {
        if (CheckUtils.isEmpty(list)) {
            return;
        }
        if (!CheckUtils.isEmpty(mDataList)) {
            mDataList.clear();
        }
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    private OnFilterItemClick mOnFilterItemClick;

    public void setOnFilterItemClick(OnFilterItemClick onFilterItemClick) {
        this.mOnFilterItemClick = onFilterItemClick;
    }

    public interface OnFilterItemClick {
        void onFilterClick(String value, String label);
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
        FilterModel filterModel = mDataList.get(position);
        holder.mTvItemTitle.setText(filterModel.getLabel());
        adapter = new FilterAutoOptionsAdapter();
        adapter.clearData(filterModel.getOptions());
        // The new child starts with no choice, so this row's chips show unselected even if their
        // options still carry a flag from an earlier tap.
        adapter.clearIndex();
        adapter.setOnFilterOptionsClick(new FilterAutoOptionsAdapter.OnFilterOptionsClick() {
            @Override
            public void onOptionsClick(String value, String label) {
                // Example: a tap in row 0 sets mIndex to 0 and reports. A later tap in row 2
                // redraws row 0, whose new child shows nothing selected, then sets mIndex to 2 and
                // reports. The flag on row 0's option stays until that row is tapped again.
                if (mIndex == position) { //重复点击
                    mOnFilterItemClick.onFilterClick(value, label);
                } else {
                    if (mIndex > -1) {
                        int index = mIndex;
                        notifyItemChanged(index);
                    }
                    mIndex = position;
                    mOnFilterItemClick.onFilterClick(value, label);
                }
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
        private RecyclerView mRvItemFilter;

        public MyViewHolder(View view) {
            super(view);
            mTvItemTitle = view.findViewById(R.id.tv_item_title);
            mRvItemFilter = view.findViewById(R.id.rv_item_filter);
        }
    }
}
