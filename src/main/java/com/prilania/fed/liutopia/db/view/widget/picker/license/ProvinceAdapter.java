/*
 * Shows province entries in a RecyclerView as text rows, colouring each row by the entry's status
 * flag and passing row clicks to a listener by position. clearData replaces the contents, and the
 * picker's click handler changes status flags and asks for a redraw. The context saved in
 * onCreateViewHolder is what onBindViewHolder uses to look up colours.
 */
package com.prilania.fed.liutopia.db.view.widget.picker.license;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.liutopia.db.R;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.fed.sdk.ui.pickerview.OnItemClickListener;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class ProvinceAdapter extends RecyclerView.Adapter<ProvinceAdapter.MyViewHolder> {
    /**
     * The adapter's own copy of the entries. The element objects are shared with the caller, so
     * status changes made by the picker show after a redraw.
     */
    private List<LicenseConfigBean.ProvinceModel> mDataList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private Context mContext;


    // 加入data数据
    public void clearData(List<LicenseConfigBean.ProvinceModel> list) {
        // Clearing and then adding makes this a replacement. A null argument leaves the list
        // empty, and the redraw runs either way.
        if (mDataList != null && mDataList.size() > 0) {
            mDataList.clear();
        }
        if (list != null) {
            mDataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public ProvinceAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent,
                                                           int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.item_address, parent, false);
        return new MyViewHolder(view);
    }


    @Override

    public void onBindViewHolder(ProvinceAdapter.MyViewHolder holder, final int position) {
        LicenseConfigBean.ProvinceModel model = mDataList.get(position);
        holder.mTextView.setText(model.getLabel());
        // True status shows the highlight colour, as for the province the user just tapped; false
        // shows the default colour.
        holder.mTextView.setTextColor(model.isStatus() ? mContext.getResources().getColor(R.color.s3855EE) :
                mContext.getResources().getColor(R.color.black_272B3F));
        // The listener is rebound on every bind, so the reported position is the one from the
        // latest bind. The item listener has no null check and must be set before any row is
        // tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                mOnItemClickListener.onItemClick(v, position);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }


    @Override
    public int getItemCount() {
        // Returns zero when the list is null instead of throwing.
        return mDataList == null ? 0 : mDataList.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView mTextView;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Finds the text view once per holder and reuses it on every bind.
            mTextView = (TextView) itemView.findViewById(R.id.textview);
        }
    }
}
