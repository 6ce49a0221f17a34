/*
 * Shows a list of owned stores, one name per row taken from getActName, and hands the tapped store
 * to one optional listener. setData swaps in a new list and redraws all rows. onBindViewHolder
 * binds the text and a click handler per row, and the handler runs tracking before calling the
 * listener.
 */
package com.prilania.fed.liutopia.rb.view.dialog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.entity.res.OwnedStoreRes;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class SelectOwnedStoreAdapter extends RecyclerView.Adapter<SelectOwnedStoreAdapter.ViewHolder> {

    /**
     * Created once and only cleared and refilled here, and it is private, so the null branch in
     * getItemCount is not reached through this class.
     */
    private List<OwnedStoreRes> mDatas = new ArrayList<>();
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    /**
     * A null list clears the rows. The items are copied in, so the caller keeps its own list.
     */
    public void setData(List<OwnedStoreRes> datas){
        this.mDatas.clear();
        if(datas != null){
            this.mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }


    /**
     * The returned list is the live backing list. Editing it changes what later binds show but
     * does not itself notify the RecyclerView.
     */
    public List<OwnedStoreRes> getData() {
        return mDatas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_list_select_owned_store, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Captured by the click handler below, so each row reports the store it was last bound to,
        // with holder.itemView passed as the clicked view.
        OwnedStoreRes shopsRes = mDatas.get(position);
        holder.mTvName.setText(shopsRes.getActName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                if(mOnItemClickListener != null){
                    mOnItemClickListener.onClick(holder.itemView,shopsRes);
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
        void onClick(View view,OwnedStoreRes shopsRes);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvName;

        public ViewHolder(View view) {
            super(view);
            mTvName = (TextView) view.findViewById(R.id.tv_name);
        }
    }
}
