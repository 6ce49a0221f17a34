/*
 * RecyclerView adapter that draws the home menu grid: setData takes the list the fragment receives
 * from the presenter, each row shows the entry's name and an image loaded from its path, and a tap
 * is logged by tracking helpers before it reaches the registered item listener. The red-dot badge
 * in every row is kept hidden.
 */
package com.prilania.fed.liutopia.ab.view.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.base.view.utils.GlideUtils;
import com.prilania.fed.liutopia.ab.R;
import com.prilania.fed.liutopia.ab.model.res.ABHomeMenuRes;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class ABHomeAdapter extends RecyclerView.Adapter<ABHomeAdapter.ViewHolder> {
    /**
     * Starts empty so getItemCount is zero before data arrives; setData stores the caller's list
     * reference itself, so later changes to that list show here.
     */
    private List<ABHomeMenuRes> mMenus = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private Context mContext;

    public interface OnItemClickListener {
        void onItemClick(ABHomeMenuRes res);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * A null list is ignored and the previous items stay on screen; notifyDataSetChanged redraws
     * every row because no finer change is known.
     */
    public void setData(List<ABHomeMenuRes> data) {
        if (data == null){
            return;
        }
        this.mMenus = data;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ABHomeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent's context is kept so onBindViewHolder can pass it to the image loader; a
        // holder is always created before it is bound, so the field is set by then.
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_list_ab_home, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ABHomeAdapter.ViewHolder holder, int position) {
        ABHomeMenuRes menusBean = mMenus.get(position);

        holder.mTvLabel.setText(menusBean.getLogoName());
        holder.mTvRedDot.setVisibility(View.INVISIBLE);

        GlideUtils.getInstance().setUrlImage(mContext, menusBean.getLogoPath(), holder.mIvMenu);
        // A fresh listener is set on each bind because holders are recycled; it captures this
        // position's bean, so a tap reports the entry last bound to that row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The enter and exit calls bracket the click for the monitoring agent; the item
                // listener is called only when one has been registered.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(menusBean);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mMenus.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView mIvMenu;
        TextView mTvRedDot;
        TextView mTvLabel;

        public ViewHolder(@NonNull View view) {
            super(view);
            mIvMenu = view.findViewById(R.id.iv_menu);
            mTvRedDot = view.findViewById(R.id.tv_red_dot);
            mTvLabel = view.findViewById(R.id.tv_label);
        }
    }
}
