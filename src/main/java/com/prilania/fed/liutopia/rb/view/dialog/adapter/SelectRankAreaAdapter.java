/*
 * Shows departments for a rank-area picker, each row with the department name and a check icon on
 * the row whose id matches the selected id. setSelectId stores the selection and setData replaces
 * the list. Only binding reads the selection, so a row's mark reflects whichever id was set when
 * that row was last bound. Taps pass the clicked view and its department to an optional listener.
 */
package com.prilania.fed.liutopia.rb.view.dialog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.entity.res.CombatPowerRankOptionsRes;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class SelectRankAreaAdapter extends RecyclerView.Adapter<SelectRankAreaAdapter.ViewHolder> {

    private List<CombatPowerRankOptionsRes.DeptListDTO> mDatas = new ArrayList<>();
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Compared with each department's getDeptId during bind; a null value marks no row.
     */
    private String mSelectId;

    /**
     * Does not refresh the list, so a new id appears only after the next setData or another notify
     * call.
     */
    public void setSelectId(String selectId) {
        mSelectId = selectId;
    }

    public void setData(List<CombatPowerRankOptionsRes.DeptListDTO> datas){
        this.mDatas.clear();
        if(datas != null){
            this.mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_list_rank_area, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CombatPowerRankOptionsRes.DeptListDTO shop = mDatas.get(position);
        holder.mTvArea.setText(shop.getDeptName());
        // For example, a selected id of "12" shows the icon only on the row whose dept id is "12".
        // Every other row's icon is GONE, which also clears marks left on recycled views.
        holder.mIvSelect.setVisibility(mSelectId != null && mSelectId.equals(shop.getDeptId()) ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // The early return still calls onClickEventExit, so each enter call is matched by
                // an exit on both paths.
                if(mOnItemClickListener == null) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // Passes the view that received the tap, which is the row's item view.
                mOnItemClickListener.onClick(v, shop);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }


    @Override
    public int getItemCount() {
        if (mDatas == null) {
            return 0;
        }
        return mDatas.size();
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.mOnItemClickListener = l;
    }

    public interface OnItemClickListener {
        void onClick(View view, CombatPowerRankOptionsRes.DeptListDTO area);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvArea;
        ImageView mIvSelect;

        public ViewHolder(View view) {
            super(view);
            mTvArea = (TextView) view.findViewById(R.id.tv_area);
            mIvSelect = (ImageView) view.findViewById(R.id.iv_select);
        }
    }
}
