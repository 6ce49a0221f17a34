/*
 * Lists unfinished tasks by type name and reports the tapped task to a listener. A hook icon is
 * drawn on each task whose own isSelected flag is true. The adapter never changes that flag itself
 * and only reads it during binding. A change therefore shows after the caller updates the items
 * and notifies, such as through setData, and getData returns the live list the rows are drawn
 * from.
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
import com.prilania.fed.liutopia.rb.model.entity.res.UnfinishedTaskRes;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class SelectUnfinishedTaskAdapter extends RecyclerView.Adapter<SelectUnfinishedTaskAdapter.ViewHolder> {

    private OnUnfinishedTaskSelectListener mOnUnfinishedTaskSelectListener;
    public interface OnUnfinishedTaskSelectListener {
        void onUnfinishedTaskSelected(UnfinishedTaskRes unfinishedTaskRes);
    }

    public void setOnUnfinishedTaskSelectListener(OnUnfinishedTaskSelectListener onUnfinishedTaskSelectListener) {
        mOnUnfinishedTaskSelectListener = onUnfinishedTaskSelectListener;
    }

    private List<UnfinishedTaskRes> mDatas = new ArrayList<>();
    private Context mContext; // 上下文

    /**
     * Copies the items into the adapter's list and redraws all rows; null gives an empty list.
     */
    public void setData(List<UnfinishedTaskRes> datas) {
        mDatas.clear();
        if (datas != null) {
            this.mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    /**
     * The same list object the adapter draws from, so flags set on its items show on the next
     * redraw.
     */
    public List<UnfinishedTaskRes> getData() {
        return mDatas;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        this.mContext = parent.getContext();
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_list_unfinished_task, parent, false);
        return new ViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        UnfinishedTaskRes unfinishedTaskRes = mDatas.get(position);
        holder.mTvTask.setText(unfinishedTaskRes.getTaskTypeName());
        // Resource id 0 clears the image, so unselected rows show no hook. Setting it on every
        // bind also removes a hook left over on a recycled row.
        holder.mIvHook.setImageResource(unfinishedTaskRes.isSelected() ? R.drawable.icon_hook : 0);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(view);

                if (mOnUnfinishedTaskSelectListener != null) {
                    // The item is fetched at tap time by the position captured at bind, not held
                    // from binding.
                    mOnUnfinishedTaskSelectListener.onUnfinishedTaskSelected(mDatas.get(position));
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvTask;
        ImageView mIvHook;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvTask = itemView.findViewById(R.id.tv_task);
            mIvHook = itemView.findViewById(R.id.iv_hook);
        }
    }
}
