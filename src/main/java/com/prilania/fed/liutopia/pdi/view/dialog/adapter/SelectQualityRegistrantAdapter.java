/*
 * Shows delivery-center entries as selectable registrant rows, each labelled with its node name,
 * and hands the tapped entry to a listener. Data arrives through setData. onCreateViewHolder
 * inflates the rows and stores the Context used to shade odd rows. onBindViewHolder then sets the
 * text, the background and a click handler for each row. The listener type is
 * OnSelectRegistrantListener; it is registered through setOnSelectClassificationListener and
 * called back through onSelectClassification.
 */
package com.prilania.fed.liutopia.pdi.view.dialog.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.liutopia.pdi.R;
import com.prilania.fed.liutopia.pdi.model.res.PDIDeliveryCenterRes;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class SelectQualityRegistrantAdapter extends RecyclerView.Adapter<SelectQualityRegistrantAdapter.ViewHolder> {
    private Context mContext;
    private List<PDIDeliveryCenterRes> mDatas = new ArrayList<>();
    private OnSelectRegistrantListener mOnSelectRegistrantListener;

    public void setData(List<PDIDeliveryCenterRes> datas) {
        // Null input returns early, which keeps the previous list and skips the redraw.
        if(datas == null) return;
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    public void setOnSelectClassificationListener(OnSelectRegistrantListener onSelectRegistrantListener) {
        this.mOnSelectRegistrantListener = onSelectRegistrantListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept for ContextCompat.getColor in onBindViewHolder; each newly created holder
        // overwrites it with its parent's Context.
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_list_select_quantity_registrant, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PDIDeliveryCenterRes deliveryCenterRes = mDatas.get(position);
        holder.mTvRegistrant.setText(deliveryCenterRes.getNodeName());

        // Alternating shading: position 4 is white, while position 7 gets the F6F6F8 color.
        holder.itemView.setBackgroundColor(position % 2 == 0 ? Color.WHITE : ContextCompat.getColor(mContext,R.color.F6F6F8));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                if(mOnSelectRegistrantListener != null) {
                    // Passes the PDIDeliveryCenterRes bound to this row; without a listener the
                    // click is only tracked.
                    mOnSelectRegistrantListener.onSelectClassification(deliveryCenterRes);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the current list, so an empty list shows no rows.
        return mDatas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvRegistrant;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvRegistrant = itemView.findViewById(R.id.tv_registrant);
        }
    }

    public interface OnSelectRegistrantListener {
        void onSelectClassification(PDIDeliveryCenterRes registrant);
    }
}
