/*
 * Shows customer labels as a list of chips, colored by each label's selected flag, and forwards
 * taps, long presses and close-icon taps on a row to one optional listener together with that
 * row's label object. The caller fills the list with setData, turns the close icons on or off for
 * every row with openClickMode, and registers the listener. Both setData and openClickMode trigger
 * a full refresh. The context captured when a row is created is reused while binding to look up
 * the text color.
 */
package com.prilania.fed.liutopia.rb.view.dialog.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.entity.res.CustomerLabelRes;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class AddCustomizeLabelAdapter extends RecyclerView.Adapter<AddCustomizeLabelAdapter.ViewHolder> {

    /**
     * The adapter owns this list. setData replaces its contents rather than the reference, and
     * getData hands out this same list, so outside edits reach the adapter without any refresh
     * call.
     */
    private List<CustomerLabelRes> mDatas = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    /**
     * When true, every bound row shows its close icon. It is set only through openClickMode.
     */
    private boolean mIsEditMode;

    /**
     * Taken from the parent in onCreateViewHolder, so it is set before any bind that needs it for
     * ContextCompat.
     */
    private Context mContext;


    public AddCustomizeLabelAdapter() {
    }

    /**
     * Copies the given items into the owned list. A null argument leaves the list empty, so
     * setData(null) after three labels shows zero rows.
     */
    public void setData(List<CustomerLabelRes> earlyWarningList) {
        mDatas.clear();
        if (earlyWarningList != null) {
            mDatas.addAll(earlyWarningList);
        }
        notifyDataSetChanged();
    }

    public List<CustomerLabelRes> getData() {
        return mDatas;
    }

    public void openClickMode(boolean isEditMode){
        mIsEditMode = isEditMode;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_list_add_customize_label, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        CustomerLabelRes customerLabelRes = mDatas.get(position);

        holder.mTvLabel.setText(customerLabelRes.getLabel());

        // Selected labels get the blue background and white text, and the others get the gray
        // background and dark text. Both are set on every bind because a recycled row keeps the
        // previous label's look.
        holder.itemView.setBackgroundResource(customerLabelRes.isSelect() ? R.drawable.bg_blue_3855ee_corner_4 : R.drawable.bg_gray_f6f6f8_corner_4);
        holder.mTvLabel.setTextColor(customerLabelRes.isSelect() ? Color.WHITE : ContextCompat.getColor(mContext,R.color.black_2A303C));
        holder.mIvClose.setVisibility(mIsEditMode ? View.VISIBLE : View.GONE);

        // The listeners capture the label object, not the position, so a tap reports the item that
        // was bound to the row at the time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // The listener is optional. With none set, taps only reach the tracking calls.
                if (mOnItemClickListener != null){
                    mOnItemClickListener.onClick(v,customerLabelRes);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                NBSActionInstrumentation.onLongClickEventEnter(v, this);
                if (mOnItemClickListener != null){
                    mOnItemClickListener.onLongClick(v,customerLabelRes);
                }
                NBSActionInstrumentation.onLongClickEventExit();
                // Returning true consumes the long press, so the normal click does not also fire.
                return true;
            }

        });

        // The close icon reports a deletion request through its own callback. The adapter itself
        // does not remove the label from its list.
        holder.mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                if (mOnItemClickListener != null){
                    mOnItemClickListener.onDeleteLabel(customerLabelRes);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

    @Override
    public int getItemCount() {

        return mDatas == null ? 0 : mDatas.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {

        void onClick(View view, CustomerLabelRes customerLabelRes);

        void onLongClick(View view, CustomerLabelRes customerLabelRes);

        void onDeleteLabel(CustomerLabelRes customerLabelRes);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView mTvLabel;
        ImageView mIvClose;


        public ViewHolder(View itemView) {
            super(itemView);

            mTvLabel = itemView.findViewById(R.id.tv_label);
            mIvClose = itemView.findViewById(R.id.iv_close);
        }
    }
}
