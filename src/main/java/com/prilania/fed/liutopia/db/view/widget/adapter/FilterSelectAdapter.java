/*
 * Shows a list of filter fields, each row with its label and the chosen option text, and lets the
 * user pick an option from a dialog for fields whose type is "select". Selections live in a map
 * keyed by field name, where each list holds the option key at index 0 and its display text at
 * index 1. Callers load rows with clearData, restore or reset selections with addMap or clearMap,
 * and get the whole map through OnSelectItemClick after every pick. getSelectedMap returns the
 * live map itself, so callers see later picks without asking again.
 */
package com.prilania.fed.liutopia.db.view.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.liutopia.db.R;
import com.prilania.fed.liutopia.db.model.entity.res.FilterModel;
import com.prilania.fed.liutopia.db.view.dialog.SelectDeliveryCurrentDialog;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FilterSelectAdapter extends RecyclerView.Adapter<FilterSelectAdapter.MyViewHolder> {
    private Context mContext;
    private List<FilterModel> mDataList;
    /**
     * Field name to [option key, option text]. The dialog callback writes it and onBindViewHolder
     * reads it, so both must agree on this two-slot layout.
     */
    private Map<String, List<String>> mSelectedMap;
    private FragmentManager mFragmentManager;
    private OnSelectItemClick mOnSelectItemClick;

    public FilterSelectAdapter(Context context, FragmentManager fragmentManager) {
        mContext = context;
        mFragmentManager = fragmentManager;
        mDataList = new ArrayList<>();
        mSelectedMap = new HashMap<>();
    }

    /**
     * Replaces all rows with dataList. Null or empty input leaves the adapter with no rows, and
     * every row is rebound either way.
     */
    public void clearData(List<FilterModel> dataList) {
        if (!CheckUtils.isEmpty(mDataList)) {
            mDataList.clear();
        }
        if (!CheckUtils.isEmpty(dataList)) {
            mDataList.addAll(dataList);
        }
        notifyDataSetChanged();
    }

    public void clearMap() {
        mSelectedMap.clear();
        notifyDataSetChanged();
    }

    /**
     * Replaces rather than merges: entries not in currMap are dropped. The lists are the caller's
     * own objects, so a later pick that reuses one of them also changes it for the caller.
     */
    public void addMap(Map<String, List<String>> currMap) {
        mSelectedMap.clear();
        if (!CheckUtils.isEmpty(currMap)) {
            mSelectedMap.putAll(currMap);
        }
        notifyDataSetChanged();
    }

    public void setOnSelectItemClick(OnSelectItemClick selectItemClick) {
        mOnSelectItemClick = selectItemClick;
    }

    public Map<String, List<String>> getSelectedMap() {
        return mSelectedMap;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_filter_choose, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        FilterModel filterModel = mDataList.get(position);
        holder.mTvSelectName.setText(filterModel.getFieldLabel());
        List<String> datalist = mSelectedMap.get(filterModel.getFieldName());
        // Only the display text at index 1 is shown. For example, ["k"] shows "" while ["k",
        // "Open"] shows "Open".
        if (!CheckUtils.isEmpty(datalist) && datalist.size() > 1) {
            holder.mTvItemFilterSelect.setText(datalist.get(1));
        } else {
            // Needed because recycled holders still carry the text of the row they showed before.
            holder.mTvItemFilterSelect.setText("");
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // For any other field type the click is still tracked, but nothing opens.
                if ("select".equals(filterModel.getFieldType())) {
                    selectDeliveryCurrent(filterModel, holder.mTvItemFilterSelect);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return CheckUtils.isEmpty(mDataList) ? 0 : mDataList.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvSelectName;
        private TextView mTvItemFilterSelect;

        public MyViewHolder(View itemView) {
            super(itemView);
            mTvSelectName = itemView.findViewById(R.id.tv_item_filter_select_name);
            mTvItemFilterSelect = itemView.findViewById(R.id.tv_item_filter_select);
        }
    }

    /**
     * 列表选择
     */
    private void selectDeliveryCurrent(FilterModel filterBean, TextView name) {
        // The dialog is titled with the field label and lists the field's options. It is shown
        // before the listener is attached.
        SelectDeliveryCurrentDialog selectDeliveryCurrentDialog = SelectDeliveryCurrentDialog.newInstance(filterBean.getFieldLabel(), filterBean.getOptions());
        selectDeliveryCurrentDialog.show(mFragmentManager, "");
        selectDeliveryCurrentDialog.setOnSelectDeliveryCurrentListener(new SelectDeliveryCurrentDialog.OnSelectDeliveryCurrentListener() {
            @Override
            public void onSelectDeliveryCurrent(String key, String value) {
                // Writes straight into the clicked row's TextView instead of notifying the
                // adapter. The map update below keeps later rebinds consistent.
                name.setText(value);
                List<String> list;
                // An existing non-empty list is reused and cleared first, so the stored entry
                // always ends up as exactly [key, value]. An empty or absent entry gets a fresh
                // list.
                if (!CheckUtils.isEmpty(mSelectedMap) && !CheckUtils.isEmpty(mSelectedMap.get(filterBean.getFieldName()))) {
                    list = mSelectedMap.get(filterBean.getFieldName());
                } else {
                    list = new ArrayList<>();
                }
                list.clear();
                list.add(key);
                list.add(value);
                mSelectedMap.put(filterBean.getFieldName(), list);
                // The listener is optional. When set, it receives the whole map, not only the
                // changed field.
                if(mOnSelectItemClick != null) {
                    mOnSelectItemClick.onSelectClick(mSelectedMap);
                }
            }
        });
    }

    public interface OnSelectItemClick {
        void onSelectClick(Map<String, List<String>> allList);
    }
}
