/*
 * Lists activities by name and reports a tap on a name to an optional listener, passing the
 * matching ActiveRes. setData copies the given items into the adapter's own list and refreshes
 * every row, while getData returns that same list.
 */
package com.prilania.fed.liutopia.rb.view.dialog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.entity.res.ActiveRes;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class SelectActiveAdapter extends RecyclerView.Adapter<SelectActiveAdapter.ViewHolder> {

    /**
     * Never null, because it is initialized here and afterwards only cleared and refilled.
     */
    private List<ActiveRes> mDatas = new ArrayList<>();
    private OnActiveSelectListener mOnActiveSelectListener;

    private Context mContext;


    public SelectActiveAdapter() {
    }

    /**
     * A null argument empties the list instead of keeping the old items.
     */
    public void setData(List<ActiveRes> earlyWarningList) {
        mDatas.clear();
        if (earlyWarningList != null) {
            mDatas.addAll(earlyWarningList);
        }
        notifyDataSetChanged();
    }

    public List<ActiveRes> getData() {
        return mDatas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_list_select_activity, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.mTvActivity.setText(mDatas.get(position).getActName());

        // Only the name's text view is clickable, not the whole row.
        holder.mTvActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);

                if (mOnActiveSelectListener != null) {
                    // The item is looked up when the tap happens, using the position captured at
                    // bind time. This relies on the list still having an entry at that index,
                    // which holds as long as every change goes through setData.
                    mOnActiveSelectListener.onActiveSelected(mDatas.get(position));
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public void setOnActiveSelectListener(OnActiveSelectListener onActiveSelectListener) {
        this.mOnActiveSelectListener = onActiveSelectListener;
    }

    public interface OnActiveSelectListener {

        void onActiveSelected(ActiveRes activeRes);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView mTvActivity;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvActivity = itemView.findViewById(R.id.tv_activity);
        }
    }
}
