/*
 * Shows the home menu entries as RecyclerView rows, one per menu bean, each with its name, a
 * pending-count badge and, for a known menu number, an icon. The owner supplies rows through
 * setData and a click callback through setOnItemClickListener. onBindViewHolder reads the current
 * list by position and passes row clicks to that callback with the bound bean. Rows alternate
 * their horizontal margins by position parity.
 */
package com.prilania.fed.liutopia.vl.view.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.apigetway.utils.DeviceUtil;
import com.prilania.fed.liutopia.vl.R;
import com.prilania.fed.liutopia.vl.model.res.VLHomeMenuRes;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

/**
 * VL 首页 adapter
 *
 */
public class VLHomeAdapter extends RecyclerView.Adapter<VLHomeAdapter.ViewHolder> {
    /**
     * Starts empty, so getItemCount is 0 before any data arrives; setData replaces this reference
     * with the caller's list itself.
     */
    private List<VLHomeMenuRes.MenusBean> mMenus = new ArrayList<>();
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * set menus list
     *
     * @param menus menus list
     */
    public void setData(List<VLHomeMenuRes.MenusBean> menus) {
        // A null list keeps the current rows and skips the refresh, so callers cannot clear the
        // list this way.
        if (menus == null) {
            return;
        }
        mMenus = menus;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View mView = LayoutInflater.from(mContext).
                inflate(R.layout.item_list_vl_home, parent, false);
        return new ViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final VLHomeMenuRes.MenusBean menusBean = mMenus.get(position);
        holder.mTPDIabel.setText(menusBean.getName());
        // The badge is hidden, though it still takes up space, when the count is 0; any other
        // count shows it.
        holder.mTvRedDot.setVisibility(menusBean.getProcessingNo() == 0 ? View.INVISIBLE : View.VISIBLE);
        // Counts above 99 are capped in the text: 150 shows "99+", while 7 shows "7".
        holder.mTvRedDot.setText(menusBean.getProcessingNo() > 99 ? "99+" : menusBean.getProcessingNo() + "");
        setModuleImage(holder.mIvMenu, menusBean);
        // The listener captures the bean bound at this moment, so a recycled row reports the bean
        // from its latest bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(view);
                // A click before any listener is set is still tracked but otherwise ignored.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(menusBean);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // Even positions get 4dp on the right and odd positions 4dp on the left: position 2 gives
        // left 0 and right 4dp, and position 3 gives left 4dp and right 0.
        int start = position % 2 == 0 ? 0 : DeviceUtil.dpToPx(4);
        int end = position % 2 == 0 ? DeviceUtil.dpToPx(4) : 0;
        params.leftMargin = start;
        params.rightMargin = end;
    }

    private void setModuleImage(ImageView moduleIcon, VLHomeMenuRes.MenusBean menuMark) {
        // The menu number must not be null, because a switch on a String needs a value. Only the
        // maintain mark sets an icon; other numbers leave the image view unchanged.
        switch (menuMark.getMenuNo()) {
            case VLHomeFragment.PDIMenuMark.VL_APP_MAINTAIN:
                moduleIcon.setImageResource(R.drawable.ic_car_maintain);
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mMenus.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvMenu;
        TextView mTvRedDot;
        TextView mTPDIabel;

        public ViewHolder(View itemView) {
            super(itemView);
            mIvMenu = (ImageView) itemView.findViewById(R.id.iv_menu);
            mTvRedDot = (TextView) itemView.findViewById(R.id.tv_red_dot);
            mTPDIabel = (TextView) itemView.findViewById(R.id.tv_label);
        }
    }

    public interface OnItemClickListener {

        /**
         * item click
         */
        void onItemClick(VLHomeMenuRes.MenusBean menusBean);
    }

}
