/*
 * Binds a list of stores to rows that show each store's name, and reports a tapped row's item to
 * the registered OnSelectDept callback. clearData swaps in a new list and redraws the rows. The
 * first row is styled as highlighted with its icon shown, and the others are plain.
 */
package com.prilania.fed.liutopia.ab.view.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.liutopia.ab.R;
import com.prilania.fed.liutopia.ab.model.res.DepartmentRes;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class ABDepartmentAdapter extends RecyclerView.Adapter<ABDepartmentAdapter.MyViewHolder> {
    private Context mContext;

    /**
     * Created once and refilled in place, so the adapter never holds a null list.
     */
    private List<DepartmentRes.DepartmentItemRes> mDataList = new ArrayList<>();
    private OnSelectDept mOnSelectDept;

    /**
     * Replaces all rows with the given list. An empty argument returns early and leaves the
     * current rows on screen; for example, a refresh that returns no stores keeps the old ones
     * shown.
     */
    public void clearData(List<DepartmentRes.DepartmentItemRes> departmentResList) {
        if (CheckUtils.isEmpty(departmentResList)) {
            return;
        }
        if (!CheckUtils.isEmpty(mDataList)) {
            mDataList.clear();
        }
        mDataList.addAll(departmentResList);
        // Full refresh, since any position may have changed.
        notifyDataSetChanged();
    }

    public void setOnSelectDept(OnSelectDept onSelectDept) {
        mOnSelectDept = onSelectDept;
    }

    public interface OnSelectDept {
        void onSelect(DepartmentRes.DepartmentItemRes departmentItemRes);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Context is taken from the parent each time a holder is created.
        mContext = parent.getContext();
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_department, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        DepartmentRes.DepartmentItemRes departmentItemRes = mDataList.get(position);
        holder.mTvDepartmentName.setText(departmentItemRes.getDeptName());

        // Row 0 gets the highlight background and a visible icon. Both branches set both
        // properties because a recycled holder may still carry the other style.
        if (position == 0) {
            holder.mRlDepartmentName.setBackgroundResource(R.drawable.bg_2d4be2_white_corner_6);
            holder.mIvDepartmentName.setVisibility(View.VISIBLE);
        } else {
            holder.mRlDepartmentName.setBackgroundResource(R.drawable.bg_shape_white_gray_6);
            holder.mIvDepartmentName.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // mOnSelectDept stays null until setOnSelectDept is called, so a tap before that
                // would throw.
                mOnSelectDept.onSelect(departmentItemRes);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reports 0 when the list is empty.
        return CheckUtils.isEmpty(mDataList) ? 0 : mDataList.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout mRlDepartmentName;
        private TextView mTvDepartmentName;
        private ImageView mIvDepartmentName;

        public MyViewHolder(View itemView) {
            super(itemView);
            mRlDepartmentName = itemView.findViewById(R.id.rl_department_name);
            mTvDepartmentName = itemView.findViewById(R.id.tv_department_name);
            mIvDepartmentName = itemView.findViewById(R.id.iv_department_name);
        }
    }
}
