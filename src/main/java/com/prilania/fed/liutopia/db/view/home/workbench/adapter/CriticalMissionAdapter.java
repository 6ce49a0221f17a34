/*
 * Binds key-task entries into grid cells showing the task type name, its count and, when warnings
 * exist, a "+N" badge. The adapter keeps its own list, which clearData replaces as a whole, and it
 * displays at most the first 12 entries. Tapping a cell routes to /db/delivery_list with the task
 * type passed as parameter1. Binding the last displayed cell also reports a page-tracking event.
 */
package com.prilania.fed.liutopia.db.view.home.workbench.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.liutopia.db.R;
import com.prilania.fed.liutopia.db.model.entity.res.KeyTasksRes;
import com.prilania.fed.liutopia.track.TrackerManger;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class CriticalMissionAdapter
    extends RecyclerView.Adapter<CriticalMissionAdapter.MyViewHolder> {
  private Context mContext;
  /**
   * Starts as an empty list and is only cleared or appended to, never reassigned, so it is never
   * null.
   */
  private List<KeyTasksRes> mDataList = new ArrayList<>();
  
  /**
   * Clears first and then copies, giving replace semantics. Passing an empty list therefore leaves
   * nothing shown, and a full redraw follows either way.
   */
  public void clearData(List<KeyTasksRes> beanList) {
    if (!CheckUtils.isEmpty(mDataList)) {
      mDataList.clear();
    }
    if (!CheckUtils.isEmpty(beanList)) {
      mDataList.addAll(beanList);
    }
    notifyDataSetChanged();
  }
  
  @NonNull
  @Override
  public CriticalMissionAdapter.MyViewHolder onCreateViewHolder(
      @NonNull ViewGroup parent, int viewType) {
    // Overwritten on every holder creation with the parent's context; it is only used to get an
    // inflater.
    mContext = parent.getContext();
    View view = LayoutInflater.from(mContext)
        .inflate(R.layout.item_critica_mission, parent, false);
    return new MyViewHolder(view);
  }
  
  @Override
  public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
    KeyTasksRes bean = mDataList.get(position);
    holder.mTvCriticalMission.setText(bean.getTaskTypeName());
    // Appending "" turns a numeric count into a String, so setText shows the number instead of
    // treating it as a resource id.
    holder.mTvCriticalMissionNum.setText(bean.getCount()+"");
    // A warnCount of 5 shows "+5", while 0 or less hides the badge. The else branch is needed
    // because recycled holders may still have the badge visible from an earlier entry.
    if (bean.getWarnCount() > 0) {
      holder.mTvCriticalMissionNew.setVisibility(View.VISIBLE);
      holder.mTvCriticalMissionNew.setText("+"+ bean.getWarnCount());
    } else {
      holder.mTvCriticalMissionNew.setVisibility(View.GONE);
    }
    // A new listener is attached on each bind so that it captures the bean now at this position,
    // not the one from a recycled holder.
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        ARouter.getInstance()
            .build("/db/delivery_list")
            .withString("parameter1", bean.getTaskType()).navigation();
        NBSActionInstrumentation.onClickEventExit();
      }
    });

    // Fires each time the last shown index is bound, including rebinds.
    if (position == getItemCount() - 1) {
      // With 20 tasks loaded, getItemCount returns 12, so this fires when position 11 binds, not
      // position 19.
      TrackerManger.getSingleton().toTrackPage(
          "p_delivery_VDT2NqJA25", "", null);
    }
  }
  
  @Override
  public int getItemCount() {
    if (CheckUtils.isEmpty(mDataList)) {
      return 0;
    }
    // Caps the visible count at 12; for example, 7 entries give 7 and 20 give 12. Entries past the
    // twelfth stay in mDataList but are never bound.
    if (mDataList.size() <= 12) {
      return mDataList.size();
    } else {
      return 12;
    }
  }
  
  /**
   * Caches the three cell TextViews so binding avoids repeated view lookups.
   */
  static class MyViewHolder extends RecyclerView.ViewHolder {
    private TextView mTvCriticalMission;
    private TextView mTvCriticalMissionNum;
    private TextView mTvCriticalMissionNew;
    
    public MyViewHolder(View view) {
      super(view);
      mTvCriticalMission = view.findViewById(R.id.tv_critical_mission);
      mTvCriticalMissionNum = view.findViewById(R.id.tv_critical_mission_num);
      mTvCriticalMissionNew = view.findViewById(R.id.tv_critical_mission_new);
    }
  }
}
