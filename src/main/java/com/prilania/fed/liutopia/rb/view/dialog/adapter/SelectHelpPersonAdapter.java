/*
 * Shows a list of help-person entries, each row displaying the employee name, and forwards a
 * tapped row's entry to one optional listener. Callers replace the contents with setData, which
 * refreshes the whole list. onBindViewHolder sets each row's text and a click handler that runs
 * the tracking calls first and then invokes the listener if one is set.
 */
package com.prilania.fed.liutopia.rb.view.dialog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.entity.res.HelpPersonRes;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class SelectHelpPersonAdapter extends RecyclerView.Adapter<SelectHelpPersonAdapter.ViewHolder> {

    /**
     * Created once and afterwards only cleared and refilled by this class, so it does not become
     * null through this class's own code.
     */
    private List<HelpPersonRes> mDatas = new ArrayList<>();
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    /**
     * A null argument empties the list rather than failing. The incoming elements are copied into
     * the adapter's own list, so later changes to the caller's list do not reach the adapter.
     */
    public void setData(List<HelpPersonRes> datas){
        this.mDatas.clear();
        if(datas != null){
            this.mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }


    /**
     * Returns the adapter's internal list itself rather than a copy, so changes made through it
     * are not followed by a refresh.
     */
    public List<HelpPersonRes> getData() {
        return mDatas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_list_select_shop, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The click handler captures this entry, so a tap reports the entry bound to this row at
        // bind time.
        HelpPersonRes helpPersonRes = mDatas.get(position);
        holder.mTvName.setText(helpPersonRes.getEmployeeName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                if(mOnItemClickListener != null){
                    mOnItemClickListener.onClick(holder.itemView,helpPersonRes);
                }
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
        void onClick(View view,HelpPersonRes helpPersonRes);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvName;

        public ViewHolder(View view) {
            super(view);
            mTvName = (TextView) view.findViewById(R.id.tv_name);
        }
    }
}
