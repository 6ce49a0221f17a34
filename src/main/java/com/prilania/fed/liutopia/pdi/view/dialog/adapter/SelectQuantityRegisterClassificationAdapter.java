/*
 * Renders quality register classifications as a striped list of titles and forwards the tapped
 * classification to a listener. The caller supplies the list through setData, which triggers a
 * full rebind. The listener can be set before or after binding, since a click reads the field when
 * it fires. onCreateViewHolder inflates each row and stores the parent's Context, which
 * onBindViewHolder needs to resolve the shade for odd rows.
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
import com.prilania.fed.liutopia.pdi.model.res.QualityRegisterClassificationRes;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class SelectQuantityRegisterClassificationAdapter extends RecyclerView.Adapter<SelectQuantityRegisterClassificationAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Empty until setData runs, so the list shows nothing and getItemCount returns zero.
     */
    private List<QualityRegisterClassificationRes> mDatas = new ArrayList<>();
    private OnSelectClassificationListener mOnSelectClassificationListener;

    /**
     * Replaces the whole list and redraws every row; a null argument is ignored.
     */
    public void setData(List<QualityRegisterClassificationRes> datas) {
        if(datas == null) return;
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    public void setOnSelectClassificationListener(OnSelectClassificationListener onSelectClassificationListener) {
        this.mOnSelectClassificationListener = onSelectClassificationListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_list_select_quantity_register_classification, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each bind installs a new click listener that replaces the old one, so a recycled row
        // reports the classification it now shows, not its earlier one.
        QualityRegisterClassificationRes qualityRegisterClassificationRes = mDatas.get(position);
        holder.mTvClassification.setText(qualityRegisterClassificationRes.getTitle());

        // With position % 2, position 0 is white and position 1 uses the F6F6F8 color resource.
        holder.itemView.setBackgroundColor(position % 2 == 0 ? Color.WHITE : ContextCompat.getColor(mContext,R.color.F6F6F8));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tracking runs on every tap, before the listener check and whether or not a
                // listener is set.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                if(mOnSelectClassificationListener != null) {
                    mOnSelectClassificationListener.onSelectClassification(qualityRegisterClassificationRes);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvClassification;

        public ViewHolder(View itemView) {
            super(itemView);
            // Finds the title view once, when the holder is created.
            mTvClassification = itemView.findViewById(R.id.tv_classification);
        }
    }

    /**
     * Implemented by the caller to learn which classification was picked.
     */
    public interface OnSelectClassificationListener {
        void onSelectClassification(QualityRegisterClassificationRes classification);
    }

}
