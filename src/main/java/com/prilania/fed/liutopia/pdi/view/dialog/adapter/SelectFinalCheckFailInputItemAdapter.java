/*
 * Shows a list of final-check failure input items as text rows in a RecyclerView and reports the
 * tapped item to a single registered listener. The caller supplies the list through setData and
 * the listener through its setter. onCreateViewHolder inflates a row and saves the parent's
 * Context, which onBindViewHolder later uses to shade odd rows. Each bind sets the row text from
 * getDesc and attaches a click handler tied to that row's item.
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
import com.prilania.fed.liutopia.pdi.model.res.FinalCheckFailInputItemRes;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class SelectFinalCheckFailInputItemAdapter extends RecyclerView.Adapter<SelectFinalCheckFailInputItemAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Starts empty so getItemCount returns zero before any data arrives; setData later replaces it
     * with the caller's own list object.
     */
    private List<FinalCheckFailInputItemRes> mDatas = new ArrayList<>();
    private OnSelectFinalCheckFailInputItemListener mOnSelectFinalCheckFailInputItemListener;

    public void setData(List<FinalCheckFailInputItemRes> datas) {
        // A null list is ignored, which leaves the rows already shown in place instead of clearing
        // them.
        if(datas == null) return;
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    public void setOnSelectFinalCheckFailInputItemListener(OnSelectFinalCheckFailInputItemListener onSelectFinalCheckFailInputItemListener) {
        this.mOnSelectFinalCheckFailInputItemListener = onSelectFinalCheckFailInputItemListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Saved here because onBindViewHolder needs a Context for the color lookup, and
        // RecyclerView always creates a holder before binding it.
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_list_select_final_check_fail_input_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FinalCheckFailInputItemRes finalCheckFailInputItemRes = mDatas.get(position);
        holder.mTvItem.setText(finalCheckFailInputItemRes.getDesc());

        // Rows alternate: position 0 is white, position 1 takes the F6F6F8 color resource, and
        // position 2 is white again.
        holder.itemView.setBackgroundColor(position % 2 == 0 ? Color.WHITE : ContextCompat.getColor(mContext,R.color.F6F6F8));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The enter and exit calls wrap the whole handler so the instrumentation records
                // the click from start to end.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // The listener field is read when the tap happens, so a listener set after binding
                // still gets the call; with none set, the tap is only tracked.
                if(mOnSelectFinalCheckFailInputItemListener != null) {
                    mOnSelectFinalCheckFailInputItemListener.onSelectFinalCheckFailInputItem(finalCheckFailInputItemRes);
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
        private TextView mTvItem;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvItem = itemView.findViewById(R.id.tv_item);
        }
    }

    public interface OnSelectFinalCheckFailInputItemListener {
        void onSelectFinalCheckFailInputItem(FinalCheckFailInputItemRes finalCheckFailInputItem);
    }
}
