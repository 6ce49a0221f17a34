/*
 * Shows previously searched keys as rows of text and reports the tapped key to a registered
 * listener. setData copies the given strings into the adapter's own list and redraws every row.
 * Each bound row gets a click handler that records the tap for tracking, then passes that row's
 * string to the OnKeySelectListener if one is set.
 */
package com.prilania.fed.liutopia.pdi.view.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.liutopia.pdi.R;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryAdapter extends RecyclerView.Adapter<SearchHistoryAdapter.ViewHolder> {
    private List<String> mDatas = new ArrayList<>();
    private Context mContext;
    private OnKeySelectListener mOnKeySelectListener;

    /**
     * A null list is ignored, so the rows already shown stay unchanged. Otherwise the strings are
     * copied, so later changes to the caller's list don't reach the adapter until setData is
     * called again.
     */
    public void setData(List<String> data) {
        if (data == null) {
            return;
        }

        mDatas.clear();
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnKeySelectListener(OnKeySelectListener onKeySelectListener) {
        mOnKeySelectListener = onKeySelectListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_list_search_key, parent, false);
        return new SearchHistoryAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final String key = mDatas.get(position);
        holder.mTvKey.setText(key);
        // The key is captured on each bind, so a recycled row reports the text it currently shows.
        // The listener field is read at click time, so a listener set after binding still receives
        // taps.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(view);
                if (mOnKeySelectListener != null) {
                    mOnKeySelectListener.onKeySelect(key);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvKey;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvKey = itemView.findViewById(R.id.tv_key);
        }
    }


    public interface OnKeySelectListener {
        void onKeySelect(String key);
    }
}
