/*
 * Shows a list of strings as tappable rows inflated from item_cut_over; a tap is first recorded by
 * FedDataAutoTrackHelper and then passed to the OnCutOverSelect callback as the row's index.
 */
package com.prilania.fed.liutopia.develop;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.base.view.base.BaseApplication;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.liutopia.R;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;

import java.util.List;

public class CutOverAdapter extends RecyclerView.Adapter<CutOverAdapter.MyViewHolder> {
    private List<String> mDataList;
    private OnCutOverSelect mOnCutOverSelect;

    public CutOverAdapter(List<String> dataList, OnCutOverSelect onCutOverSelect) {
        mDataList = dataList;
        mOnCutOverSelect = onCutOverSelect;
    }

    @NonNull
    @Override
    public CutOverAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the application context rather than the parent's, so the row takes the
        // application's theme.
        View itemView = LayoutInflater.from(BaseApplication.getInstance()).inflate(R.layout.item_cut_over, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull CutOverAdapter.MyViewHolder holder, final int position) {
        holder.mName.setText(mDataList.get(position));
        // The lambda captures the position from bind time, so the index passed on is the one the
        // row had when it was last bound.
        holder.itemView.setOnClickListener(view -> {
            FedDataAutoTrackHelper.fedTrackViewOnClick(view);
            // The callback runs only when CheckUtils.isEmpty does not judge the listener empty.
            if (!CheckUtils.isEmpty(mOnCutOverSelect)) {
                mOnCutOverSelect.onSaveSelect(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A list that CheckUtils judges empty yields no rows, and size() is not called on it.
        return CheckUtils.isEmpty(mDataList) ? 0 : mDataList.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView mName;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.tv_cut_over_item);
        }
    }

    public interface OnCutOverSelect {
        void onSaveSelect(int pos);
    }
}
