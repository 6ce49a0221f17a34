/*
 * Fills a vertical list of recent bill entries, each showing the hesitation end date, vehicle
 * configuration, order code, order status, purchase type, loan channel and down-payment ratio.
 * There are two update paths. clearData replaces the list and redraws everything, while addAllData
 * appends a page and notifies only the inserted range, so rows already bound stay put. Unlike the
 * grid adapters, this one has no display cap and sets no click handling.
 */
package com.prilania.fed.liutopia.db.view.home.workbench.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.DateUtils;
import com.prilania.fed.liutopia.db.R;
import com.prilania.fed.liutopia.db.model.entity.res.RecentViewedBillRes;

import java.util.ArrayList;
import java.util.List;

public class RecentDeliveryFailAdapter extends RecyclerView.Adapter<RecentDeliveryFailAdapter.MyViewHolder> {
  /**
   * Set on each holder creation and used only to get an inflater.
   */
  private Context mContext;
  private List<RecentViewedBillRes> mDataList = new ArrayList<>();
  
  /**
   * Replace semantics: existing rows are dropped before the new list is copied in, so an empty
   * list blanks the view.
   */
  public void clearData(List<RecentViewedBillRes> beanList) {
    if (!CheckUtils.isEmpty(mDataList)) {
      mDataList.clear();
    }
    if (!CheckUtils.isEmpty(beanList)) {
      mDataList.addAll(beanList);
    }
    notifyDataSetChanged();
  }
  
  public void addAllData(List<RecentViewedBillRes> beanList) {
    // An empty page returns early, which skips a zero-length insert notification.
    if (CheckUtils.isEmpty(beanList)) {
      return;
    }
    mDataList.addAll(beanList);
    // The start index has to be computed after addAll. For example, 10 existing rows plus 5 new
    // ones give a size of 15, so the insert starts at 15 - 5 = 10 with a count of 5.
    notifyItemRangeInserted(mDataList.size() -  beanList.size(),
        beanList.size());
  }
  
  @NonNull
  @Override
  public RecentDeliveryFailAdapter.MyViewHolder onCreateViewHolder(
      @NonNull ViewGroup parent, int viewType) {
    mContext = parent.getContext();
    View view = LayoutInflater.from(mContext)
        .inflate(R.layout.item_recent_delivery_fail, parent, false);
    return new MyViewHolder(view);
  }
  
  @Override
  public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
    RecentViewedBillRes bean = mDataList.get(position);
    // The raw timestamp is converted to a date string by DateUtils before display.
    holder.mTvHesitateEndTime.setText(DateUtils.timeStampToDateStr(bean.getHesitatePeriodEndedAt()));
    holder.mTvVehicleConfig.setText(bean.getVehicleConfig());
    holder.mTvDeliveryOrder.setText(bean.getOrderCode());
    holder.mTvOrderStatus.setText(bean.getOrderStatusStr());
    holder.mTvCarPurchasePlan.setText(bean.getBuyTypeStr());
    holder.mTvLoanChannel.setText(bean.getChannelName());
    holder.mTvDownPaymentRatio.setText(bean.getDownPaymentRatio());
  }
  
  @Override
  public int getItemCount() {
    // No cap here, so every loaded row is shown, including rows appended by addAllData.
    return CheckUtils.isEmpty(mDataList) ? 0 : mDataList.size();
  }
  
  static class MyViewHolder extends RecyclerView.ViewHolder {
    private TextView mTvHesitateEndTime;
    private TextView mTvVehicleConfig;
    private TextView mTvDeliveryOrder;
    private TextView mTvOrderStatus;
    private TextView mTvCarPurchasePlan;
    private TextView mTvLoanChannel;
    private TextView mTvDownPaymentRatio;
    
    /**
     * The lookup order differs from the field order; only the id each field receives matters.
     */
    public MyViewHolder(View view) {
      super(view);
      mTvHesitateEndTime = view.findViewById(R.id.tv_hesitate_end_time);
      mTvDeliveryOrder = view.findViewById(R.id.tv_delivery_order);
      mTvOrderStatus = view.findViewById(R.id.tv_order_status);
      mTvCarPurchasePlan = view.findViewById(R.id.tv_car_purchase_plan);
      mTvLoanChannel = view.findViewById(R.id.tv_loan_channel);
      mTvDownPaymentRatio = view.findViewById(R.id.tv_down_payment_ratio);
      mTvVehicleConfig = view.findViewById(R.id.tv_vehicle_config);
    }
  }
}
