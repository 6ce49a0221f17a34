/*
 * Shows a row of date cells, each with its TargetDateBean title and its desc, or "今日" when desc
 * equals today's day zero-padded to two digits. One selected position, mIndex, starts at -1 and is
 * set to today's cell on the first bind that matches. A tap moves the selection, passes the bean's
 * date to the listener and rebinds every cell so that only one cell is highlighted.
 */
package com.prilania.fed.liutopia.rb.view.target.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.util.DateUtils;
import com.prilania.fed.liutopia.rb.view.target.bean.TargetDateBean;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

public class TargetDateAdapter extends RecyclerView.Adapter<TargetDateAdapter.MyViewHolder> {
    private Context mContext;
    private List<TargetDateBean> mDataList;
    /**
     * Read once when the adapter is built, so a list kept open past midnight still marks the
     * earlier day as today.
     */
    private int mToday;
    private int mIndex = -1;
    private OnTargetDateSelect mOnTargetDateSelect;

    public TargetDateAdapter(Context context, List<TargetDateBean> dataList, OnTargetDateSelect onTargetDateSelect) {
        mContext = context;
        mDataList = dataList;
        mOnTargetDateSelect = onTargetDateSelect;
        mToday =  DateUtils.getDay();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_target_date, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        TargetDateBean bean = mDataList.get(position);
        holder.mTvWeek.setText(bean.getTitle());
        // Only while nothing is selected. For example, with mToday 7 and the cell at position 3
        // holding "07", mIndex becomes 3, and after that today's cell no longer claims the
        // selection.
        if (mIndex < 0 && String.format("%02d", mToday).equals(bean.getDesc())) {
            mIndex = position;
        }
        // Same padded comparison as above, so a desc like "7" without the leading zero never shows
        // as today.
        holder.mTvDate.setText(String.format("%02d", mToday).equals(bean.getDesc()) ? "今日" : bean.getDesc());

        if (mIndex == position) {
            holder.mTvDate.setBackgroundColor(Color.parseColor("#3855EE"));
            holder.mTvDate.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            holder.mTvDate.setBackgroundColor(Color.TRANSPARENT);
            holder.mTvDate.setTextColor(Color.parseColor("#2A303C"));
        }

        holder.mTvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // Uses the position captured at bind time, and notifyDataSetChanged below rebinds
                // all cells so the old highlight is cleared.
                mIndex = position;
                if (mOnTargetDateSelect != null) {
                    mOnTargetDateSelect.onSelect(bean.getDate());
                }
                notifyDataSetChanged();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reports no rows when CheckUtils treats the list as empty.
        return CheckUtils.isEmpty(mDataList) ? 0 : mDataList.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvWeek;
        private TextView mTvDate;
        public MyViewHolder(View itemView) {
            super(itemView);
            mTvWeek = (TextView) itemView.findViewById(R.id.tv_target_item_week);
            mTvDate = (TextView) itemView.findViewById(R.id.tv_target_item_date);
        }
    }

    public interface OnTargetDateSelect {
        void onSelect(String date);
    }
}
