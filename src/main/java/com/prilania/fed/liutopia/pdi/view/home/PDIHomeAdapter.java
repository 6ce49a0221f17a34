/*
 * Shows the home menu entries in a RecyclerView. setData swaps in a list and refreshes it, and
 * onBindViewHolder fills each cell's label, pending-count badge and icon. A cell tap hands the
 * bound menu entry to the listener registered through setOnItemClickListener. Icons are picked by
 * matching the entry's menu number against the PDIHomeFragment.PDIMenuMark constants. Horizontal
 * margins assume the fragment's two-column grid, so even positions sit on the left and odd
 * positions on the right.
 */
package com.prilania.fed.liutopia.pdi.view.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.apigetway.utils.DeviceUtil;
import com.prilania.fed.liutopia.pdi.R;
import com.prilania.fed.liutopia.pdi.model.res.PDIHomeMenuRes;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class PDIHomeAdapter extends RecyclerView.Adapter<PDIHomeAdapter.ViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 before the first setData; after that it holds the
     * caller's list itself, not a copy.
     */
    private List<PDIHomeMenuRes.MenusBean> mMenus = new ArrayList<>();
    private Context mContext;

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setData(List<PDIHomeMenuRes.MenusBean> menus) {
        // A null list is ignored, so the menus already shown stay on screen rather than being
        // cleared.
        if (menus == null) {
            return;
        }
        mMenus = menus;
        // Redraws every cell, since the new list may differ from the old one in size and order.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Taken from the parent RecyclerView; in this class it is only used to inflate the cell
        // layout.
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_list_pdi_home, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final PDIHomeMenuRes.MenusBean menusBean = mMenus.get(position);
        holder.mTPDIabel.setText(menusBean.getName());
        // A count of 0 hides the badge with INVISIBLE rather than GONE, so the cell layout keeps
        // its space; any other count shows the badge.
        holder.mTvRedDot.setVisibility(menusBean.getProcessingNo() == 0 ? View.INVISIBLE : View.VISIBLE);
        // Caps the badge text: a count of 150 shows "99+", 99 shows "99" and 5 shows "5".
        holder.mTvRedDot.setText(menusBean.getProcessingNo() > 99 ? "99+" : menusBean.getProcessingNo() + "");
        setModuleImage(holder.mIvMenu, menusBean);

        // A new listener is set on each bind and captures this position's menusBean, so a recycled
        // view reports the entry it currently displays.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(view);
                // Taps before a listener is registered are ignored.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(menusBean);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Even positions are the left column and get a 4dp right margin, while odd positions are
        // the right column and get a 4dp left margin, which leaves an 8dp gap between the columns;
        // position 3, for example, gets left 4dp and right 0.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        layoutParams.leftMargin = (position % 2 == 0) ? 0 : DeviceUtil.dpToPx(4);
        layoutParams.rightMargin = (position % 2 == 0) ? DeviceUtil.dpToPx(4) : 0;
    }

    private void setModuleImage(ImageView mIvMenu, PDIHomeMenuRes.MenusBean menusBean) {
        switch (menusBean.getMenuNo()) {
            case PDIHomeFragment.PDIMenuMark.VEHICLE_CLEAN:
                mIvMenu.setImageResource(R.drawable.img_vehicle_cleaning);
                break;
            case PDIHomeFragment.PDIMenuMark.VEHICLE_PREPARE:
                mIvMenu.setImageResource(R.drawable.img_vehicle_prepare);
                break;
            case PDIHomeFragment.PDIMenuMark.VEHICLE_FINAL:
                mIvMenu.setImageResource(R.drawable.img_vehicle_final_inspection);
                break;
            case PDIHomeFragment.PDIMenuMark.QUALITY_REGISTER:
                mIvMenu.setImageResource(R.drawable.img_quality_registration);
                break;
            case PDIHomeFragment.PDIMenuMark.PDI_WORK:
                mIvMenu.setImageResource(R.drawable.img_pdi_work);
                break;
            case PDIHomeFragment.PDIMenuMark.DELIVERY_QUERY:
                mIvMenu.setImageResource(R.drawable.img_delivery_query);
                break;
            // Menu numbers outside the known set fall back to the cleaning image; a new menu type
            // needs a case here and another in PDIHomeFragment.jumpToModule.
            default:
                mIvMenu.setImageResource(R.drawable.img_vehicle_cleaning);
        }
    }

    @Override
    public int getItemCount() {
        return mMenus.size();
    }

    /**
     * Looks up the three child views once per inflated cell, so binding does not repeat
     * findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView mTPDIabel;
        TextView mTvRedDot;
        ImageView mIvMenu;

        public ViewHolder(View itemView) {
            super(itemView);
            mIvMenu = itemView.findViewById(R.id.iv_menu);
            mTvRedDot = itemView.findViewById(R.id.tv_red_dot);
            mTPDIabel = itemView.findViewById(R.id.tv_label);
        }

    }

    /**
     * Receives the MenusBean bound to the tapped cell; the fragment implements it to route to the
     * matching module.
     */
    public interface OnItemClickListener {

        void onItemClick(PDIHomeMenuRes.MenusBean menu);
    }

}
