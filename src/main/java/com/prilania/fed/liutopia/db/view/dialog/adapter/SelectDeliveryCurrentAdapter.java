/*
 * Shows a list of filter options as labelled rows and reports a tap as the option's value and
 * label through OnDeliveryCurrentClick. Callers load rows with clearData and register the callback
 * with setOnDeliveryCurrentClick. Each bind wires the row's click to that callback, and the field
 * is read at click time, so a listener set after binding still receives taps.
 */
package com.prilania.fed.liutopia.db.view.dialog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.liutopia.db.R;
import com.prilania.fed.liutopia.db.model.entity.res.FilterModel;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>类名(英文)：SelectDeliveryCurrentAdapter</p>
 */
public class SelectDeliveryCurrentAdapter extends RecyclerView.Adapter<SelectDeliveryCurrentAdapter.MyViewHolder> {

    private List<FilterModel.TableMode> mDataList = new ArrayList<>();
    private Context mContext;
    private OnDeliveryCurrentClick mOnDeliveryCurrentClick;

    /**
     * Replaces the rows with dataList's elements and redraws the whole list. When CheckUtils
     * reports dataList empty, the method returns early and the previous rows stay, so an empty
     * input never clears the list.
     */
    public void clearData(List<FilterModel.TableMode> dataList) {
        if (CheckUtils.isEmpty(dataList)) {
            return;
        }
        if (!CheckUtils.isEmpty(mDataList)) {
            mDataList.clear();
        }
        this.mDataList.addAll(dataList);
        notifyDataSetChanged();
    }

    public void setOnDeliveryCurrentClick(OnDeliveryCurrentClick mOnDeliveryCurrentClick) {
        this.mOnDeliveryCurrentClick = mOnDeliveryCurrentClick;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_select_delivery_current,parent,false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        FilterModel.TableMode filterModel = mDataList.get(position);
        holder.mTvSelectCurrentName.setText(filterModel.getLabel());
        // The listener is set again on every bind, so a recycled row reports the option now at its
        // position, captured as filterModel, rather than the one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The NBS enter and exit calls and the tracking call wrap the click; a null
                // callback skips only the delivery, not the wrapping calls.
                NBSActionInstrumentation.onClickEventEnter(view, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(view);
                if (mOnDeliveryCurrentClick != null) {
                    mOnDeliveryCurrentClick.onDeliveryCurrentClick(filterModel.getValue(),filterModel.getLabel());
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return CheckUtils.isEmpty(mDataList) ? 0 : mDataList.size();
    }

    /**
     * realValue receives getValue() and showedText receives getLabel(), the text shown in the row.
     */
    public interface OnDeliveryCurrentClick {
        void onDeliveryCurrentClick(String realValue,String showedText);
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvSelectCurrentName;

        public MyViewHolder(View view) {
            super(view);
            mTvSelectCurrentName = view.findViewById(R.id.tv_item_select_current_name);

        }
    }
}
