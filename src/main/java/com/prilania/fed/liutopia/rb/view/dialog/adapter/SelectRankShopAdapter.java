/*
 * Lists departments by name and hands the tapped department object to a listener. The row whose id
 * matches the selected id gets a tick. setSelectId stores the id, and setData copies the list and
 * redraws. Each bind checks the id against getDeptId and takes the label from getDeptName. Taps
 * are wrapped in the tracking enter and exit calls, with the listener called between them.
 */
package com.prilania.fed.liutopia.rb.view.dialog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.entity.res.CombatPowerRankOptionsRes;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class SelectRankShopAdapter extends RecyclerView.Adapter<SelectRankShopAdapter.ViewHolder> {


    private OnItemClickListener mOnItemClickListener;
    public interface OnItemClickListener {
        void onClick(View view, CombatPowerRankOptionsRes.DeptListDTO dept);
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    private List<CombatPowerRankOptionsRes.DeptListDTO> mDatas = new ArrayList<>();
    private Context mContext;
    /**
     * Compared against each department's id, not its name; null means no row is ticked.
     */
    private String mSelectId;
    /**
     * Stores the id without redrawing, so the tick moves only when rows are bound again, e.g.
     * after setData.
     */
    public void setSelectId(String selectID) {
        mSelectId = selectID;
    }
    /**
     * Replaces the contents with a copy of the given list, with null leaving it empty, and then
     * redraws every row.
     */
    public void setData(List<CombatPowerRankOptionsRes.DeptListDTO> data) {
        mDatas.clear();
        if (data != null){
            this.mDatas.addAll(data);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        // Uses the same row layout as the date list, filling its tv_area text and iv_select icon.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_list_rank_area, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CombatPowerRankOptionsRes.DeptListDTO area = mDatas.get(position);
        holder.mTvShop.setText(area.getDeptName());
        holder.mIvSelect.setVisibility(mSelectId != null && mSelectId.equals(area.getDeptId()) ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(view);

                // Exit is also called before the early return, so each enter is matched by exactly
                // one exit even when no listener is set.
                if (mOnItemClickListener == null) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                mOnItemClickListener.onClick(view, area);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvShop;
        ImageView mIvSelect;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvShop = itemView.findViewById(R.id.tv_area);
            mIvSelect = itemView.findViewById(R.id.iv_select);
        }
    }
}
