/*
 * Multi-select option chips for one filter field. clearData sets the options and addList or
 * clearList sets the selected values. On bind, a chip shows selected when its value appears in
 * mSelectedList. A tap flips the chip, adds or removes its value, and passes the whole selected
 * list to the listener, which must be set before any tap because it is called unchecked.
 */
package com.prilania.fed.liutopia.db.view.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.liutopia.db.R;
import com.prilania.fed.liutopia.db.model.entity.res.FilterModel;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class FilterAutoMoreOptionsAdapter extends RecyclerView.Adapter<FilterAutoMoreOptionsAdapter.MyViewHolder> {

    private List<FilterModel.TableMode> mDataList = new ArrayList<>();
    private Context mContext;
    private List<String> mSelectedList = new ArrayList<>();

    /**
     * Null or empty input is ignored and the old options are kept; otherwise the options are
     * replaced.
     */
    public void clearData(List<FilterModel.TableMode> list) {
        if (CheckUtils.isEmpty(list)) {
            return;
        }
        if (!CheckUtils.isEmpty(mDataList)) {
            mDataList.clear();
        }
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    public void clearList(){
        mSelectedList.clear();
        notifyDataSetChanged();
    }

    /**
     * Replaces the selection; null or empty input leaves it empty.
     */
    public void addList(List<String> values){
        mSelectedList.clear();
        if (!CheckUtils.isEmpty(values)){
            mSelectedList.addAll(values);
        }
        notifyDataSetChanged();
    }

    private OnFilterMoreOptionsClick mOnFilterMoreOptionsClick;

    public void setOnFilterOptionsClick(OnFilterMoreOptionsClick onFilterMoreOptionsClick) {
        this.mOnFilterMoreOptionsClick = onFilterMoreOptionsClick;
    }

    public interface OnFilterMoreOptionsClick {
        void onOptionsClick(List<String> values);
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<String> getSelectedList(){
        return mSelectedList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_filter_auto_options, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final FilterModel.TableMode bean = mDataList.get(position);
        holder.mTvOptions.setText(bean.getLabel());
        // Reset first because holders are recycled; otherwise a chip could keep the selected look
        // from a row it showed earlier.
        holder.mTvOptions.setSelected(false);
        for (String value : mSelectedList) {
            if (bean.getValue().equals(value)) {
                holder.mTvOptions.setSelected(true);
            }
        }
        holder.mLlOptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // The choice between add and remove reads the view's selected flag. That flag
                // matches the list only because bind set it from the list.
                if (holder.mTvOptions.isSelected()) {
                    mSelectedList.remove(bean.getValue());
                } else {
                    mSelectedList.add(bean.getValue());
                }
                // The view is toggled in place, so no notify call is needed.
                holder.mTvOptions.setSelected(!holder.mTvOptions.isSelected());
                // Example: with selection [A], tapping B sends [A,B] and then tapping A sends [B].
                // The same list instance is passed every time, so a receiver that keeps it sees
                // later changes.
                mOnFilterMoreOptionsClick.onOptionsClick(mSelectedList);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return CheckUtils.isEmpty(mDataList) ? 0 : mDataList.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvOptions;
        private LinearLayout mLlOptions;

        public MyViewHolder(View view) {
            super(view);

            mLlOptions = view.findViewById(R.id.ll_options);
            mTvOptions = view.findViewById(R.id.tv_options);
        }
    }
}
