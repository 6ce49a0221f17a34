/*
 * Shows a list of date strings as rows and reports taps back through a listener. A tick icon is
 * visible only on the row whose string equals the chosen date. A caller sets the chosen date and
 * the listener, then passes the list to setData, which copies it and redraws every row. Binding
 * compares each row's string with the chosen one, and the tracking hooks run before and around
 * each listener call.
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
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class SelectRankDateAdapter extends RecyclerView.Adapter<SelectRankDateAdapter.ViewHolder> {


    /**
     * Null until setOnItemClickListener is called; taps before that are tracked but otherwise have
     * no effect.
     */
    private OnItemClickListener mOnItemClickListener;
    public interface OnItemClickListener {
        void onClick(View view, String date);
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
    private List<String> mDatas = new ArrayList<>();
    private Context mContext;
    private String mSelectDate;

    /**
     * Only stores the value. Rows already on screen keep their old tick until they are bound
     * again, so call this before setData or notify afterwards.
     */
    public void setSelectDate(String selectDate) {
        mSelectDate = selectDate;
    }

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list
     * don't show here; null leaves the list empty.
     */
    public void setData(List<String> data) {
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
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_list_rank_area, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String date = mDatas.get(position);
        holder.mTvDate.setText(date);
        // Uses string equality, e.g. chosen "B" with rows "A" and "B" shows the tick on the second
        // row only; a null choice hides every tick.
        holder.mIvSelect.setVisibility(mSelectDate != null && mSelectDate.equals(date) ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(view);

                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClick(view, date);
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
        TextView mTvDate;
        ImageView mIvSelect;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvDate = itemView.findViewById(R.id.tv_area);
            mIvSelect = itemView.findViewById(R.id.iv_select);
        }
    }
}
