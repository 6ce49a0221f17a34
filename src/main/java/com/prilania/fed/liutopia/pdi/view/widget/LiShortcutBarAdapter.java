/*
 * Feeds the shortcut popup's three-column grid: each menu item becomes a row showing its name and
 * an icon chosen by its menu code, with the row content aligned start, centre or end by its
 * column. The list comes in through setData and is read by getItemCount and onBindViewHolder. A
 * tap first runs the tracking calls and then passes the tapped menu item to the listener the popup
 * registers. A row whose code is not one of the six known codes still gets the cleaning icon.
 */
package com.prilania.fed.liutopia.pdi.view.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.liutopia.pdi.R;
import com.prilania.fed.liutopia.pdi.model.res.PDIHomeMenuRes;
import com.prilania.fed.liutopia.pdi.view.home.PDIHomeAdapter;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页快捷工具栏适配器
 */
public class LiShortcutBarAdapter extends RecyclerView.Adapter<LiShortcutBarAdapter.ViewHolder> {
    /**
     * Starts empty so getItemCount returns zero before setData runs; after setData it holds the
     * caller's list itself, not a copy.
     */
    private List<PDIHomeMenuRes.MenusBean> mMenus = new ArrayList<>();
    private Context mContext;
    /**
     * Typed as the home adapter's listener interface, which is what the popup registers; while
     * null, a tap only runs the tracking calls.
     */
    private PDIHomeAdapter.OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(PDIHomeAdapter.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setData(List<PDIHomeMenuRes.MenusBean> menus) {
        // A null list is ignored and the previous menus stay shown; any other list, an empty one
        // included, replaces them and redraws every row.
        if (menus == null) {
            return;
        }
        mMenus = menus;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        // Inflates with attachToRoot false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_pdi_shortcut_menu, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final PDIHomeMenuRes.MenusBean menusBean = mMenus.get(position);
        holder.mTPDIabel.setText(menusBean.getName());
        setModuleImage(holder.mIvMenu, menusBean);
        // The cast needs ll_root's parent in the row layout to be a FrameLayout, otherwise it
        // throws ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.mLlRoot.getLayoutParams();
        // Aligns content by its column in the three-column grid: position 4 gives remainder 1 and
        // is centred, position 0 goes to the start and position 5 (remainder 2) to the end.
        int remainder = position % 3;
        if (remainder == 0) {
            layoutParams.gravity = Gravity.START;
        } else if (remainder == 1) {
            layoutParams.gravity = Gravity.CENTER;
        } else if (remainder == 2) {
            layoutParams.gravity = Gravity.END;
        }
        holder.mLlRoot.setLayoutParams(layoutParams);

        // A new listener is set on each bind and captures this row's bean, so a recycled view
        // reports the menu it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(menusBean);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    private void setModuleImage(ImageView ivMenu, PDIHomeMenuRes.MenusBean menusBean) {
        String menuNo = menusBean.getMenuNo();
        // A null menu code throws here because a switch on a String dereferences it; any other
        // unknown code falls back to the cleaning image.
        switch (menuNo) {
            case "pdi_clean":
                ivMenu.setImageResource(R.drawable.img_vehicle_cleaning);
                break;
            case "pdi_work":
                ivMenu.setImageResource(R.drawable.img_pdi_work);
                break;
            case "pdi_detect":
                ivMenu.setImageResource(R.drawable.img_vehicle_prepare);
                break;
            case "pdi_final":
                ivMenu.setImageResource(R.drawable.img_vehicle_final_inspection);
                break;
            case "pdi_quality_registry":
                ivMenu.setImageResource(R.drawable.img_quality_registration);
                break;
            case "pdi_deliver_query":
                ivMenu.setImageResource(R.drawable.img_delivery_query);
                break;
            default:
                ivMenu.setImageResource(R.drawable.img_vehicle_cleaning);
                break;
        }
    }


    @Override
    public int getItemCount() {
        return mMenus.size();
    }

    public interface OnItemClickListener {
        void onItemClick(PDIHomeMenuRes.MenusBean menusBean);
    }

    /**
     * Looks up the three views once per inflated row so that binding does no view search.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvMenu;
        TextView mTPDIabel;
        LinearLayout mLlRoot;

        public ViewHolder(View itemView) {
            super(itemView);
            mIvMenu = itemView.findViewById(R.id.iv_menu);
            mTPDIabel = itemView.findViewById(R.id.tv_label);
            mLlRoot = itemView.findViewById(R.id.ll_root);
        }
    }
}
