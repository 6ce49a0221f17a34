/*
 * Feeds department rows to a RecyclerView. Rows whose isDefaultSelected is true get the
 * highlighted background and a visible icon, and the rest get the plain background. A tap forwards
 * that row's department to the OnSelectDept listener. New data arrives only through clearData,
 * which replaces the whole list.
 */
package com.prilania.fed.liutopia.db.view.home.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.liutopia.db.R;
import com.prilania.fed.liutopia.db.model.entity.res.DepartmentRes;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class DepartmentAdapter extends RecyclerView.Adapter<DepartmentAdapter.MyViewHolder> {
  /**
   * Never null; it starts empty and is only cleared and refilled.
   */
  private List<DepartmentRes> mDataList = new ArrayList<>();
  private Context mContext;
  private OnSelectDept mOnSelectDept;

  public void clearData(List<DepartmentRes> data) {
    // Null or empty input is ignored, so the previous rows stay instead of being cleared.
    if (CheckUtils.isEmpty(data)) {
      return;
    }
    if(!CheckUtils.isEmpty(mDataList)){
      mDataList.clear();
    }
    mDataList.addAll(data);
    // The whole list is rebound because every row may have changed.
    notifyDataSetChanged();
  }

  public void setOnSelectDept(OnSelectDept onSelectDept) {
    mOnSelectDept = onSelectDept;
  }

  @NonNull
  @Override
  public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // The context is taken from the parent on each creation and reused for inflating.
    mContext = parent.getContext();
    View view = LayoutInflater.from(mContext)
        .inflate(R.layout.item_department, parent, false);
    MyViewHolder myViewHolder = new MyViewHolder(view);
    return myViewHolder;
  }

  @Override
  public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
    DepartmentRes departmentRes = mDataList.get(position);
    holder.mTvDepartmentName.setText(departmentRes.getDeptName());
    // The highlight follows the server's flag only; tapping a row does not change it here.
    if (departmentRes.isDefaultSelected()) {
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
        // Uses the department bound to this row. The listener must have been set through
        // setOnSelectDept before any tap.
        mOnSelectDept.onSelect(departmentRes);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public int getItemCount() {
    // The list is never null, so this is effectively its size.
    return CheckUtils.isEmpty(mDataList) ? 0 : mDataList.size();
  }

  static class MyViewHolder extends RecyclerView.ViewHolder {
    private RelativeLayout mRlDepartmentName;
    private TextView mTvDepartmentName;
    private ImageView mIvDepartmentName;

    public MyViewHolder(@NonNull View itemView) {
      super(itemView);
      mRlDepartmentName = itemView.findViewById(R.id.rl_department_name);
      mTvDepartmentName = itemView.findViewById(R.id.tv_department_name);
      mIvDepartmentName = itemView.findViewById(R.id.iv_department_name);

    }
  }

  /**
   * Implemented by the screen that saves the chosen department.
   */
  public interface OnSelectDept {
    void onSelect(DepartmentRes departmentRes);
  }
}
