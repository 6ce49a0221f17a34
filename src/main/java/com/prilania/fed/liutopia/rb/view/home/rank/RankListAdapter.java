/*
 * Adapter that shows a combat-power ranking as rows, each with an avatar, rank number, name,
 * store, score and a low-score icon. Callers push rows in with setData or addData, and both redraw
 * the whole list; setFailed and setShowMineHeaderInfo only store flags. onCreateViewHolder
 * inflates one row layout and keeps the parent's Context, which binding then uses to load avatars.
 * Each bind rewires the row click so it reports the entry now at that position to the registered
 * listener.
 */
package com.prilania.fed.liutopia.rb.view.home.rank;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.entity.res.CombatPowerRankRes;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class RankListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnItemClickListener mOnItemClickListener;
    /**
     * Starts as an empty list so getItemCount and addData work before any setData call.
     */
    private List<CombatPowerRankRes.EmployeeDTO> mDatas = new ArrayList<>();
    /**
     * Set when the first row is created; onBindViewHolder always runs after onCreateViewHolder, so
     * Glide has a context by the time it is used.
     */
    private Context mContext;

    private boolean mShowMineHeaderInfo = false;

    /**
     * Read at bind time, so a change shows only on rows bound after it.
     */
    private boolean isFailed;

    /**
     * A null argument keeps the old rows but still redraws; a non-null list is kept by reference,
     * so later addData calls append to the caller's own list.
     */
    public void setData(List<CombatPowerRankRes.EmployeeDTO> data) {
        if (data != null) {
            mDatas = data;
        }
        notifyDataSetChanged();
    }

    /**
     * Appends for paging and refreshes every row rather than just the new range.
     */
    public void addData(List<CombatPowerRankRes.EmployeeDTO> data) {
        if (data != null) {
            mDatas.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setFailed(boolean failed) {
        isFailed = failed;
    }

    public List<CombatPowerRankRes.EmployeeDTO> getData() {
        return mDatas;
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        mOnItemClickListener = clickListener;
    }

    public void setShowMineHeaderInfo(boolean showMinHeaderInfo) {
        mShowMineHeaderInfo = showMinHeaderInfo;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_list_combat_power_rank, parent, false);
        return new RankItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // The entry is read before the holder type check, so a position outside mDatas fails here
        // for any holder.
        final CombatPowerRankRes.EmployeeDTO rank = mDatas.get(position);
        if (viewHolder instanceof RankItemViewHolder) {
            handleItem(((RankItemViewHolder) viewHolder), rank);
        }
    }

    private void handleItem(RankItemViewHolder holder, CombatPowerRankRes.EmployeeDTO rank) {
        // Set on every bind because holders are recycled; a listener from an earlier bind would
        // report that row's old entry.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(rank);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        Glide.with(mContext).load(rank.getEmployeePic()).into(holder.mIvAvatar);
        // Concatenating with an empty string turns the sequence into text before it reaches
        // setText.
        holder.mTvRank.setText(rank.getPersonSeq() + "");
        holder.mTvName.setText(rank.getEmployeeName());
        holder.mTvShop.setText(rank.getStoreName());
        holder.mTvCombatPower.setText(rank.getScore());
        // Visible only when the list is not marked failed and the entry's low flag is 1; for
        // example isFailed false and getIsLow 1 gives VISIBLE, while isFailed true or getIsLow 0
        // gives GONE.
        holder.mIvFailure.setVisibility(!isFailed && rank.getIsLow() == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        // Returns 0 when CheckUtils reports the list empty, otherwise its size.
        return CheckUtils.isEmpty(mDatas) ? 0 : mDatas.size();
    }

    /**
     * Looks up each row's child views once, at creation, so binding only sets their contents.
     */
    static class RankItemViewHolder extends RecyclerView.ViewHolder {
        TextView mTvRank;
        TextView mTvShop;
        TextView mTvName;
        TextView mTvCombatPower;
        ImageView mIvFailure;
        ImageView mIvAvatar;

        public RankItemViewHolder(View view) {
            super(view);
            mTvRank = view.findViewById(R.id.tv_rank);
            mTvShop = view.findViewById(R.id.tv_shop);
            mTvName = view.findViewById(R.id.tv_name);
            mTvCombatPower = view.findViewById(R.id.tv_combat_power);
            mIvFailure = view.findViewById(R.id.iv_failure);
            mIvAvatar = view.findViewById(R.id.iv_avatar);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(CombatPowerRankRes.EmployeeDTO item);

        void onMineItemClick(CombatPowerRankRes.EmployeeDTO item);
    }
}
