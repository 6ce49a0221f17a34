/*
 * Binds delivery-pipeline entries into grid cells showing the bill type name and its count, capped
 * at six cells. clearData replaces the adapter's own list as a whole. Tapping a cell routes to
 * /db/delivery_list with the bill type code as parameter2. Binding the last displayed cell reports
 * a page-tracking event.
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
import com.prilania.fed.liutopia.db.model.entity.res.DeliverPipelineDetail;
import com.prilania.fed.liutopia.track.TrackerManger;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class DataDeliveryNoteAdapter extends RecyclerView.Adapter<DataDeliveryNoteAdapter.MyViewHolder> {
  private Context mContext;
  /**
   * Is only cleared or appended to and never reassigned, so it stays non-null.
   */
  private List<DeliverPipelineDetail> mDataList = new ArrayList<>();
  
  /**
   * Works as replace, not merge: existing items are dropped before the new ones are copied in,
   * then everything redraws.
   */
  public void clearData(List<DeliverPipelineDetail> beanList) {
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
  public DataDeliveryNoteAdapter.MyViewHolder onCreateViewHolder(
      @NonNull ViewGroup parent, int viewType) {
    // Reset on each holder creation and only used here to inflate the cell layout.
    mContext = parent.getContext();
    View view = LayoutInflater.from(mContext)
        .inflate(R.layout.item_data_delivery_note, parent, false);
    return new MyViewHolder(view);
  }
  
  @Override
  public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
    DeliverPipelineDetail bean = mDataList.get(position);
    holder.mTvCriticalMission.setText(bean.getBillTypeName());
    // The "" concatenation makes the count a String, so setText displays it rather than resolving
    // it as a resource id.
    holder.mTvCriticalMissionNum.setText(bean.getCount() + "");
    // Rebuilt on every bind so the click uses this position's bean even when the holder is
    // recycled.
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        ARouter.getInstance().build("/db/delivery_list")
            .withString("parameter2", bean.getBillTypeCode()).navigation();
        NBSActionInstrumentation.onClickEventExit();
      }
    });

    // Fires each time the last shown cell is bound, including rebinds.
    if (position == getItemCount() - 1) {
      // Eight entries load as six cells, so this fires when position 5 binds.
      TrackerManger.getSingleton().toTrackPage(
          "p_delivery_746jn4ea85", "", null);
    }
  }
  
  @Override
  public int getItemCount() {
    if (CheckUtils.isEmpty(mDataList)) {
      return 0;
    }
    // Caps the display at six entries: 4 entries give 4 and 9 give 6.
    return Math.min(mDataList.size(), 6);
  }
  
  /**
   * The field names mirror the key-task cell because both cells use the same two view ids.
   */
  static class MyViewHolder extends RecyclerView.ViewHolder {
    private TextView mTvCriticalMission;
    private TextView mTvCriticalMissionNum;
    
    public MyViewHolder(View view) {
      super(view);
      mTvCriticalMission = view.findViewById(R.id.tv_critical_mission);
      mTvCriticalMissionNum = view.findViewById(R.id.tv_critical_mission_num);
    }
  }
}
