/*
 * Binds a list of SystemRes into single-text rows that show each description. A row click passes
 * that row's SystemRes to the listener the activity registers, and setData replaces the whole list
 * at once.
 */
package com.prilania.fed.liutopia.view.selectsystem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.liutopia.R;
import com.prilania.fed.liutopia.pdi.model.res.SystemRes;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

class SelectSystemAdapter extends RecyclerView.Adapter<SelectSystemAdapter.ViewHolder> {

    /**
     * Starts as an empty list, so getItemCount returns 0 before any data arrives. setData keeps
     * the list it is given, not a copy.
     */
    private List<SystemRes> mDatas = new ArrayList<>();
    private Context mContext;
    private OnSelectSystemListener mOnSelectSystemListener;

    public void setData(List<SystemRes> data) {
        // A null list is ignored, so a response without data leaves the rows already shown.
        if (data == null) {
            return;
        }
        mDatas = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is taken from the parent view, so it is set only once the first holder has
        // been created.
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_list_system, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // systemRes is captured on each bind and the click listener is set again on each bind, so
        // a recycled row reports the item it now shows.
        final SystemRes systemRes = mDatas.get(position);
        holder.mTvSystem.setText(systemRes.getDescription());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // With no listener registered, a click is only tracked and otherwise ignored.
                if (mOnSelectSystemListener != null) {
                    mOnSelectSystemListener.onSelectSystem(systemRes);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Caches the tv_system lookup so binding does not search the view tree again.
     */
    static final class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvSystem;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvSystem = itemView.findViewById(R.id.tv_system);
        }
    }

    public void setOnSelectSystemListener(OnSelectSystemListener onSelectSystemListener) {
        mOnSelectSystemListener = onSelectSystemListener;
    }

    public interface OnSelectSystemListener {
        void onSelectSystem(SystemRes systemRes);
    }
}
