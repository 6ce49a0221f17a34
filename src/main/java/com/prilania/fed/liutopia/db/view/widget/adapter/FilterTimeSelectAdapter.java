/*
 * Shows filter fields as date ranges: each row has a label plus start and end boxes, and tapping
 * either box opens a wheel picker. Fields typed "month" get a year-month picker and all other
 * fields a full-date picker. Picks are stored in a map keyed by field name whose lists hold text
 * formatted "yyyy-MM-dd" or "yyyy-MM". selectTime and selectMonth build and show the picker, and
 * its confirm callback routes through setData, which updates the map and pushes the whole map to
 * OnSelectFilterItemClick. Callers fill rows with clearData and restore or reset selections with
 * addMap or clearMap.
 */
package com.prilania.fed.liutopia.db.view.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aaron.pickertimeview.builder.TimePickerBuilder;
import com.aaron.pickertimeview.view.TimePickerView;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.DateUtils;
import com.prilania.fed.liutopia.db.R;
import com.prilania.fed.liutopia.db.model.entity.res.FilterModel;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FilterTimeSelectAdapter extends RecyclerView.Adapter<FilterTimeSelectAdapter.MyViewHolder> {
    private Context mContext;
    private List<FilterModel> mDataList;
    /**
     * Holds only the most recently built picker. The confirm and cancel buttons in the custom
     * layout reach the picker through this field, because it cannot be referenced before build()
     * returns.
     */
    private TimePickerView mTimePickerView;
    /**
     * Field name to [start, end], with start possibly "" when only an end was picked. Written by
     * setData and read on bind.
     */
    private Map<String, List<String>> mSelectedMap;
    private OnSelectFilterItemClick mOnSelectFilterItemClick;

    public FilterTimeSelectAdapter(Context context) {
        mContext = context;
        mDataList = new ArrayList<>();
        mSelectedMap = new HashMap<>();
    }

    /**
     * Null or empty input clears all rows. Every row is rebound either way.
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
     * Replaces rather than merges. The lists stay shared with currMap, and setData may later
     * modify them in place.
     */
    public void addMap(Map<String, List<String>> currMap) {
        mSelectedMap.clear();
        if (!CheckUtils.isEmpty(currMap)) {
            mSelectedMap.putAll(currMap);
        }
        notifyDataSetChanged();
    }

    public void setOnSelectFilterItemClick(OnSelectFilterItemClick selectFilterItemClick) {
        mOnSelectFilterItemClick = selectFilterItemClick;
    }

    public Map<String, List<String>> getSelectedMap(){
        return mSelectedMap;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_filter_select, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        FilterModel filterModel = mDataList.get(position);
        holder.mTvSelectName.setText(filterModel.getFieldLabel());
        // Both boxes are blanked first so a recycled holder never shows another row's range. A
        // field with no entry then simply stays empty.
        holder.mBreachDayTopEdit.setText("");
        holder.mBreachDayEndEdit.setText("");
        List<String> datalist = mSelectedMap.get(filterModel.getFieldName());

        if (!CheckUtils.isEmpty(datalist)) {
            holder.mBreachDayTopEdit.setText(datalist.get(0));
            // A start-only list of size 1 leaves the end box blank. A list padded as ["", end]
            // shows an empty start and the end value.
            if (datalist.size() > 1) {
                holder.mBreachDayEndEdit.setText(datalist.get(1));
            }
        }
        holder.mBreachDayStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // The type is read on each tap. Only "month" gets the year-month picker, and any
                // other or unknown type falls back to the full-date picker.
                if ("month".equals(filterModel.getFieldType())) {
                    selectMonth(holder.mBreachDayTopEdit, true, filterModel.getFieldName());
                } else {
                    selectTime(holder.mBreachDayTopEdit, true, filterModel.getFieldName());
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Mirrors the start handler with isStart false, so the pick lands in index 1 of the
        // field's list.
        holder.mBreachDayEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                if ("month".equals(filterModel.getFieldType())) {
                    selectMonth(holder.mBreachDayEndEdit, false, filterModel.getFieldName());
                } else {
                    selectTime(holder.mBreachDayEndEdit, false, filterModel.getFieldName());
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return CheckUtils.isEmpty(mDataList) ? 0 : mDataList.size();
    }

    public interface OnSelectFilterItemClick {
        void onSelectFilterClick(Map<String, List<String>> allList);
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout mLlItemSelectTime;
        private TextView mTvSelectName;
        private TextView mBreachDayTopEdit;
        private TextView mBreachDayEndEdit;
        private LinearLayout mBreachDayEnd;
        private LinearLayout mBreachDayStart;

        public MyViewHolder(View itemView) {
            super(itemView);
            mLlItemSelectTime = itemView.findViewById(R.id.ll_item_select_time);
            mTvSelectName = itemView.findViewById(R.id.tv_item_filter_select_name);
            mBreachDayTopEdit = itemView.findViewById(R.id.breach_day_top_edit);
            mBreachDayEndEdit = itemView.findViewById(R.id.breach_day_end_edit);
            mBreachDayEnd = itemView.findViewById(R.id.breach_day_end);
            mBreachDayStart = itemView.findViewById(R.id.breach_day_start);
        }
    }

    /**
     * Builds a full-date picker that opens on the current time and is bounded by startDate and
     * endDate, then shows it. On confirm, the date is formatted "yyyy-MM-dd" and written to the
     * start or end slot for key.
     */
    private void selectTime(TextView breachOrDecreaseDayEdit, boolean isStart, String key) {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar.set changes only year, month and day, so the time of day from getInstance is
        // kept.
        startDate.set(2021, Calendar.JANUARY, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2032, Calendar.DECEMBER, 30);

        //时间选择器 ，自定义布局
        mTimePickerView = new TimePickerBuilder(mContext, (date, v) -> {
            String dateStr = DateUtils.getDateStr(date, "yyyy-MM-dd");
            List<String> list;
            // The stored list is reused when non-empty, so picking one end of the range keeps the
            // other. Otherwise a new list is started and setData inserts it.
            if (!CheckUtils.isEmpty(mSelectedMap) && !CheckUtils.isEmpty(mSelectedMap.get(key))) {
                list = mSelectedMap.get(key);
            } else {
                list = new ArrayList<>();
            }
            setData(dateStr, isStart, key, list);
            // The box is updated only after setData, so the text shown matches what the map holds.
            breachOrDecreaseDayEdit.setText(dateStr);
        })
                .setLayoutRes(R.layout.dialog_pickerview_time, v -> {
                    // The custom layout supplies its own buttons. Confirm must call returnData to
                    // fire the select callback above, while cancel only dismisses and leaves the
                    // map untouched.
                    v.findViewById(R.id.btnSubmit).setOnClickListener((View v1) -> {
                        FedDataAutoTrackHelper.fedTrackViewOnClick(v1);
                        mTimePickerView.returnData();
                    });
                    v.findViewById(R.id.btnCancel).setOnClickListener((View v1) -> {
                        FedDataAutoTrackHelper.fedTrackViewOnClick(v1);
                        mTimePickerView.dismiss();
                    });
                })
                .setRangDate(startDate, endDate)
                .setDate(selectedDate)
                .setLineSpacingMultiplier(2.8f)
                .isDialog(false)
                .setTextXOffset(50, 0, -50, 0, 0, 0)
                .build();
        mTimePickerView.show();
    }

    /**
     * Same flow as selectTime, but only the first two wheels are enabled and the result is
     * formatted "yyyy-MM". Stored values for month fields are therefore shorter than those for
     * date fields.
     */
    private void selectMonth(TextView breachOrDecreaseDayEdit, boolean isStart, String key) {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(2021, Calendar.JANUARY, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2032, Calendar.DECEMBER, 30);

        //时间选择器
        mTimePickerView = new TimePickerBuilder(mContext, (date, v) -> {
            //选中事件回调

            String dateStr = DateUtils.getDateStr(date, "yyyy-MM");

            List<String> list;
            if (!CheckUtils.isEmpty(mSelectedMap) && !CheckUtils.isEmpty(mSelectedMap.get(key))) {
                list = mSelectedMap.get(key);
            } else {
                list = new ArrayList<>();
            }
            setData(dateStr, isStart, key, list);
            breachOrDecreaseDayEdit.setText(dateStr);
        })
                .setLayoutRes(R.layout.dialog_pickerview_time, v -> {
                    v.findViewById(R.id.btnSubmit).setOnClickListener((View v1) -> {
                        FedDataAutoTrackHelper.fedTrackViewOnClick(v1);
                        mTimePickerView.returnData();
                    });
                    v.findViewById(R.id.btnCancel).setOnClickListener((View v1) -> {
                        FedDataAutoTrackHelper.fedTrackViewOnClick(v1);
                        mTimePickerView.dismiss();
                    });
                })
                .setRangDate(startDate, endDate)
                .setDate(selectedDate)
                .setLineSpacingMultiplier(2.8f)
                .isDialog(false)
                .setType(new boolean[]{true, true, false, false, false, false})
                .setTextXOffset(50, -50, 0, 0, 0, 0)
                .build();

        mTimePickerView.show();

    }

    // index 0 holds the start value, index 1 the end value
    private void setData(String dateStr, boolean isStart, String key, List<String> datalist) {
        // A start pick on an empty list appends; otherwise it overwrites index 0 and keeps any end
        // at index 1.
        if (isStart) {
            if (datalist.isEmpty()) {
                datalist.add(dateStr);
            } else {
                datalist.set(0, dateStr);
            }
        } else {
            // Pads an empty list with "" so the end always sits at index 1. Without this, add(1,
            // dateStr) on an empty list would throw IndexOutOfBoundsException. For example, an
            // end-first pick D gives ["", D].
            if (datalist.size() == 0) datalist.add(0, "");
            // An existing end is overwritten; a start-only list [S] becomes [S, D].
            if (datalist.size() > 1) {
                datalist.set(1, dateStr);
            } else {
                datalist.add(1, dateStr);
            }
        }
        // Required for freshly created lists. A reused list is already in the map, so this put
        // only rewrites the same entry.
        mSelectedMap.put(key, datalist);
        if (null != mOnSelectFilterItemClick) {
            mOnSelectFilterItemClick.onSelectFilterClick(mSelectedMap);
        }
    }
}
