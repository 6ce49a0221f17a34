/*
 * Lists city areas by name, can jump to the first entry of a letter section, and reports a tapped
 * entry to a listener. It works the same way as the city list but inflates its own row layout.
 * setData replaces the rows and redraws them. scrollToSection only moves the list after
 * setLayoutManager has been given the RecyclerView's LinearLayoutManager.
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

public class SelectCityAreaAdapter extends RecyclerView.Adapter<SelectCityAreaAdapter.ViewHolder> {

    private android.content.Context mContext;
    /**
     * Never reassigned, so the null checks in getItemCount and scrollToSection never fire; setData
     * clears and refills this same list.
     */
    private List<GetCityRes> mDatas = new ArrayList<>();

    private SelectCityAreaAdapter.OnCitySelectListener mOnCitySelectListener;
    private RecyclerView.LayoutManager mLayoutManager;

    public void setData(List<GetCityRes> datas) {
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    /**
     * Hands out the live internal list, so changes made through it bypass notifyDataSetChanged.
     */
    public List<GetCityRes> getData() {
        return mDatas;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
    }

    /**
     * Empty data or an empty letter returns at once. Otherwise the first row whose section starts
     * with the letter's first character is placed at the top. For example, "C" against sections
     * "A", "B", "C", "C" scrolls to index 2. No match, or a manager that is not a
     * LinearLayoutManager, leaves the list where it is.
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
            // Each item's section must be non-empty for substring(0, 1) to work.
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
    public SelectCityAreaAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Set only here, so the field is null before the first row is created.
        mContext = parent.getContext();
        View viewItem = LayoutInflater.from(mContext).inflate(R.layout.item_list_select_city_area, parent, false);
        return new SelectCityAreaAdapter.ViewHolder(viewItem);
    }

    @Override
    public void onBindViewHolder(SelectCityAreaAdapter.ViewHolder holder, final int position) {
        GetCityRes bean = mDatas.get(position);
        holder.mTvCity.setText(bean.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                if (null != mOnCitySelectListener) {
                    // Reads the row by its bind-time position when tapped, not the bean bound
                    // above.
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

    public void setOnCitySelectListener(SelectCityAreaAdapter.OnCitySelectListener listener) {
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
