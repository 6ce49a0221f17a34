/*
 * Shows car series names in a RecyclerView and reports a tapped entry to the listener given at
 * construction. The owner fills the rows through clearData, which replaces the whole list and
 * redraws it.
 */
package com.prilania.fed.liutopia.rb.view.dialog.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.entity.res.SelectCarRes;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 常用车系
 */
public class SelectCarBrandAdapter extends RecyclerView.Adapter<SelectCarBrandAdapter.CommonViewHolder> {

    /**
     * Created empty in the constructor and only ever cleared and refilled, so getItemCount and
     * onBindViewHolder always have a list to read.
     */
    private List<SelectCarRes> mDataList;

    private OnSelectCarListener mOnSelectCarListener;

    public SelectCarBrandAdapter(OnSelectCarListener onSelectCarListener) {
        mOnSelectCarListener = onSelectCarListener;
        mDataList = new ArrayList<>();
    }

    /**
     * Despite the name, this replaces the list rather than only clearing it. Old rows are dropped,
     * the new ones are appended, and every call redraws all rows. Input that CheckUtils reports as
     * empty leaves the adapter with no rows.
     */
    public void clearData(List<SelectCarRes> dataList) {
        if (!CheckUtils.isEmpty(mDataList)) {
            mDataList.clear();
        }
        if (!CheckUtils.isEmpty(dataList)) {
            mDataList.addAll(dataList);
        }
        notifyDataSetChanged();
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View commonView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_select_car_common_brand, parent, false);
        return new CommonViewHolder(commonView);
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        SelectCarRes selectCarRes = mDataList.get(position);
        holder.mName.setText(selectCarRes.getSeriesName());
        // The listener captures the item from this bind, not its position, so a tap hands back
        // exactly the object that was displayed.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // Tracking runs on every tap. The callback fires only when CheckUtils does not
                // report the listener as empty.
                if (!CheckUtils.isEmpty(mOnSelectCarListener)) {
                    mOnSelectCarListener.onSelectCar(selectCarRes);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return CheckUtils.isEmpty(mDataList) ? 0 : mDataList.size();
    }

    static class CommonViewHolder extends RecyclerView.ViewHolder {

        private TextView mName;

        public CommonViewHolder(View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.tv_select_car_common_brand);
        }
    }

    public interface OnSelectCarListener {
        void onSelectCar(SelectCarRes selectCarRes);
    }


}
