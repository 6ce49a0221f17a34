/*
 * Single-select option chips for one filter. mIndex remembers the tapped position, or -1 if none,
 * and each option's disabled flag is used as its selected marker. A chip shows selected only once
 * something has been tapped and its flag is set. A tap clears the previous choice's flag, sets the
 * new one, reports the value and label, and redraws the affected rows. Tapping the current choice
 * again only reports it.
 */
package com.prilania.fed.liutopia.db.view.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.liutopia.db.R;
import com.prilania.fed.liutopia.db.model.entity.res.FilterModel;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class FilterAutoOptionsAdapter extends RecyclerView.Adapter<FilterAutoOptionsAdapter.MyViewHolder> {

    private List<FilterModel.TableMode> mDataList = new ArrayList<>();
    private Context mContext;
    /**
     * -1 means nothing has been tapped since creation or since clearIndex.
     */
    private int mIndex = -1;
    private String mValue;

    /**
     * Null or empty input is ignored and the previous options are kept.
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

    public void setValue(String value) {
        mValue = value;
    }

    private OnFilterOptionsClick mOnFilterOptionsClick;

    public void setOnFilterOptionsClick(OnFilterOptionsClick onFilterOptionsClick) {
        this.mOnFilterOptionsClick = onFilterOptionsClick;
    }

    public interface OnFilterOptionsClick {
        void onOptionsClick(String value, String label);
    }

    /**
     * Resets only the index. Flags already set on the options stay, but binding ignores them while
     * mIndex is below zero, and the next tap clears them through the loop in onClick.
     */
    public void clearIndex() {
        mIndex = -1;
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
        // Example: an option left flagged by an earlier adapter still shows unselected here until
        // the first tap.
        if (mIndex < 0) {
            holder.mTvOptions.setSelected(false);
        } else {
            holder.mTvOptions.setSelected(bean.isDisabled());
        }
        holder.mTvOptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                if (mIndex == position) {
                    mOnFilterOptionsClick.onOptionsClick(bean.getValue(), bean.getLabel());
                } else {
                    // The previous choice is known, so only that option's flag is cleared and only
                    // its row is redrawn.
                    if (mIndex > -1) {
                        FilterModel.TableMode mTableMode = mDataList.get(mIndex);
                        mTableMode.setDisabled(false);
                        notifyItemChanged(mIndex);
                    } else {
                        // No choice has been made in this adapter yet, so any flags left on the
                        // option objects are cleared. These objects outlive the adapter when the
                        // same list is bound again.
                        for (int i = 0; i < mDataList.size(); i++) {
                            if (mDataList.get(i).isDisabled()) {
                                mDataList.get(i).setDisabled(false);
                                notifyItemChanged(i);
                            }
                        }
                    }
                    // The index and flag are set before notifyItemChanged so the rebind shows this
                    // chip selected. The listener runs before the redraw.
                    mIndex = position;
                    bean.setDisabled(true);
                    mOnFilterOptionsClick.onOptionsClick(bean.getValue(), bean.getLabel());
                    notifyItemChanged(mIndex);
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
        private TextView mTvOptions;

        public MyViewHolder(View view) {
            super(view);
            mTvOptions = view.findViewById(R.id.tv_options);
        }
    }
}
