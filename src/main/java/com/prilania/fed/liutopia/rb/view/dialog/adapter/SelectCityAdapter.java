/*
 * Lists cities by name, can jump to the first city of a letter section, and reports a tapped city
 * to a listener. setData replaces the rows and redraws them. setLayoutManager must receive the
 * manager the RecyclerView uses before scrollToSection can move anything. The listener can be set
 * at any time, because the click handler reads the field only when tapped.
 */
package com.prilania.fed.liutopia.rb.view.dialog.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.entity.res.GetCityRes;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class SelectCityAdapter extends RecyclerView.Adapter<SelectCityAdapter.ViewHolder> {

    private android.content.Context mContext;
    /**
     * Never reassigned, so the null checks in getItemCount and scrollToSection never fire; setData
     * mutates this same list.
     */
    private List<GetCityRes> mDatas = new ArrayList<>();

    private OnCitySelectListener mOnCitySelectListener;
    private RecyclerView.LayoutManager mLayoutManager;

    public void setData(List<GetCityRes> datas) {
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, not a copy, so a caller's edits change the rows without any
     * notify call.
     */
    public List<GetCityRes> getData() {
        return mDatas;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
    }

    /**
     * Compares only first characters. For letter "Bei" against sections "A", "A", "B", the first
     * match is index 2, which is scrolled to the top with zero offset. The loop stops at the first
     * match. If the stored manager is not a LinearLayoutManager, nothing scrolls.
     */
    public void scrollToSection(String letter) {
        if (mDatas == null || mDatas.isEmpty()) {
            return;
        }
        if (TextUtils.isEmpty(letter)) {
            return;
        }
        int len = mDatas.size();
        for (int i = 0; i < len; i++) {
            String firstLetter = letter.substring(0, 1);
            String targetLetter = mDatas.get(i).getSection().substring(0, 1);
            if (TextUtils.equals(firstLetter, targetLetter)) {
                if (mLayoutManager instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) mLayoutManager).scrollToPositionWithOffset(i, 0);
                    return;
                }
            }
        }
    }

    @Override
    public SelectCityAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context comes from the parent at view creation, so it stays null until the first row
        // is inflated.
        mContext = parent.getContext();
        View viewItem = LayoutInflater.from(mContext).inflate(R.layout.item_list_select_city, parent, false);
        return new SelectCityAdapter.ViewHolder(viewItem);
    }

    @Override
    public void onBindViewHolder(SelectCityAdapter.ViewHolder holder, final int position) {
        GetCityRes bean = mDatas.get(position);
        holder.mTvCity.setText(bean.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The enter and exit calls bracket both the tracking call and the listener
                // callback.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                if (null != mOnCitySelectListener) {
                    // The city is looked up again at tap time, using the position captured when
                    // the row was bound.
                    mOnCitySelectListener.onCitySelected(mDatas.get(position));
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return null == mDatas ? 0 : mDatas.size();
    }

    public void setOnCitySelectListener(OnCitySelectListener listener) {
        this.mOnCitySelectListener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView mTvCity;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvCity = itemView.findViewById(R.id.tv_city);
        }
    }

    public interface OnCitySelectListener {

        void onCitySelected(GetCityRes item);
    }
}
