/*
 * Renders vehicle search results as cards and reports a card tap to an OnItemClickListener. Each
 * card shows the task type, the VIN, four configuration pictures, a delivery line and three
 * progress entries. onBindViewHolder fills a row through setTitle, the vehicle info text,
 * setVehiclePic, setDate and setTaskProgress, all reading the same PDISearchResultRes. The context
 * captured in onCreateViewHolder serves every later step for strings, image loading and dialogs.
 * The quality entries open a status dialog on tap, and the technical-action entry routes through
 * ARouter with the VIN only when it has entries.
 */
package com.prilania.fed.liutopia.pdi.view.search.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prilania.fed.base.view.utils.GlideUtils;
import com.prilania.fed.liutopia.pdi.R;
import com.prilania.fed.liutopia.pdi.helper.PDIDialogHelper;
import com.prilania.fed.liutopia.pdi.helper.PDIHelper;
import com.prilania.fed.liutopia.pdi.model.res.PDISearchResultRes;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.ViewHolder> {
  private List<PDISearchResultRes> mDatas = new ArrayList<>();
  /**
   * Set from the parent in onCreateViewHolder and used by onBindViewHolder and the click handlers.
   * This relies on RecyclerView creating a holder before it binds one.
   */
  private Context mContext;
  private OnItemClickListener mOnItemClickListener;

  /**
   * A null argument empties the current list. Otherwise the given list itself becomes the backing
   * list without a copy, so the caller and the adapter share its entries. Every row is redrawn
   * either way.
   */
  public void setData(List<PDISearchResultRes> data) {
    if (data == null) {
      mDatas.clear();
    } else {
      mDatas = data;
    }
    notifyDataSetChanged();
  }

  public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    mOnItemClickListener = onItemClickListener;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    mContext = parent.getContext();
    View view = LayoutInflater.from(mContext).inflate(R.layout.item_list_search_result, parent, false);
    return new SearchResultAdapter.ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    final PDISearchResultRes searchResult = mDatas.get(position);
    setTitle(searchResult.getBillType(), holder.mTvTitle);
    holder.mTvVehicleInfo.setText(mContext.getString(R.string.vehicle_info) + ": " + searchResult.getVin());
    setVehiclePic(searchResult.getVehicleConfig(), holder);
    setDate(searchResult, holder.mTvDeliveryInfo);
    setTaskProgress(searchResult, holder);
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (mOnItemClickListener != null) {
          mOnItemClickListener.onItemClick(searchResult);
        }
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  /**
   * Maps the server bill type to a local code (see BillType), then maps that code to a string
   * resource; for example "rinse" gives 0 and the vehicle-cleaning text. Any other value leaves
   * type at -1, and the default branch clears the title so a recycled row shows no stale title.
   */
  private void setTitle(String billType, TextView textView) {
    if (textView == null) {
      return;
    }

    // 0: 清洗, 1: PDI作业, 2: 整备, 3: 终检
    int type = -1;
    switch (billType) {
      case BillType.PDI:
        type = 1;
        break;
      case BillType.CLEAR:
        type = 0;
        break;
      case BillType.PREPARE:
         type = 2;
         break;
      case BillType.FINAL_CHECK:
        type = 3;
        break;
    }

    switch (type) {
      case 1:
        textView.setText(R.string.pdi_work);
        break;
      case 0:
        textView.setText(R.string.vehicle_cleaning);
        break;
      case 3:
        textView.setText(R.string.vehicle_final_inspection);
        break;
      case 2:
        textView.setText(R.string.vehicle_prepare);
        break;
      default:
        textView.setText(null);
    }
  }

  /**
   * Builds the delivery label, ": ", the deliverer name and two spaces, then a time, or nothing
   * when the time is empty. For "rinse" or "init" the time is the arrive-DB time; every other
   * type, unknown ones included, uses the appointment time.
   */
  private void setDate(PDISearchResultRes searchResult, final TextView tvDate) {
    if (searchResult == null || tvDate == null) {
      return;
    }

    String billType = searchResult.getBillType();
    // 小清洗和pdi，delivery使用：arrivedbTime
    if (BillType.CLEAR.equals(billType)|| BillType.PDI.equals(billType)) {
      String deliveryInfo = mContext.getString(R.string.delivery_info) + ": " + searchResult.getDeliverierName() + "  "
          + (TextUtils.isEmpty(searchResult.getArriveDbTime()) ? "" : searchResult.getArriveDbTime());
      tvDate.setText(deliveryInfo);
    } else { // 其余类型用appointtime
      String deliveryInfo = mContext.getString(R.string.delivery_info) + ": " + searchResult.getDeliverierName() + "  "
          + (TextUtils.isEmpty(searchResult.getAppointTime()) ? "" : searchResult.getAppointTime());
      tvDate.setText(deliveryInfo);
    }
  }

  private void setVehiclePic(PDISearchResultRes.VehicleConfigBean config, ViewHolder holder) {
    // Holders are recycled, so clearing matters here: without it, a row for a result with no
    // config would keep the previous vehicle's pictures.
    if (config == null) {
      holder.mIvVehicleColor.setImageDrawable(null);
      holder.mIvWheel.setImageDrawable(null);
      holder.mIvChair.setImageDrawable(null);
      holder.mIvVehicleLayout.setImageDrawable(null);
      return;
    }
    // These are loaded only when a config is present; with a null config the image views are
    // cleared.
    GlideUtils.getInstance().setUrlImage(mContext, config.getColor(), holder.mIvVehicleColor);
    GlideUtils.getInstance().setUrlImage(mContext, config.getWheelColor(), holder.mIvWheel);
    GlideUtils.getInstance().setUrlImage(mContext, config.getInteriorColor(), holder.mIvChair);
    GlideUtils.getInstance().setUrlImage(mContext, config.getVehicleLayout(), holder.mIvVehicleLayout);
  }

  /**
   * Fills three progress entries. The two quality entries show left and right counts with 0 drawn
   * as dashes; for example left 3, right 0 gives "3 / --", and left 0, right 0 gives "-- / --". A
   * null bean also shows "-- / --".
   */
  private void setTaskProgress(final PDISearchResultRes searchResult, ViewHolder holder) {
    if (searchResult == null) {
      return;
    }

    final PDISearchResultRes.QualityRegistrationBean qualityRegistration = searchResult.getQualityRegistration();
    if (qualityRegistration != null) {
      String left = qualityRegistration.getLeft() == 0 ? "-- " : qualityRegistration.getLeft() + " ";
      String right = qualityRegistration.getRight() == 0 ? " --" : qualityRegistration.getRight() + " ";
      holder.mTvQualityProgress.setText(left + "/" + right);
      // The dialog gets the bean captured at bind time, so it describes this row's result.
      holder.mLlQualityRegister.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          NBSActionInstrumentation.onClickEventEnter(v, this);
          FedDataAutoTrackHelper.fedTrackViewOnClick(v);
          PDIDialogHelper.showPDITaskItemStatusDialog(mContext, mContext.getString(R.string.current_vehicle_quality_register)
              , PDIHelper.getQualityRegisterDialogDataStr(mContext, qualityRegistration));
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    } else {
      holder.mTvQualityProgress.setText("-- / --");
      // Removing the listener matters because a recycled holder would otherwise still open the
      // dialog for the earlier result it showed.
      holder.mLlQualityRegister.setOnClickListener(null);
    }

    final PDISearchResultRes.QualityLossBean qualityLoss = searchResult.getQualityLoss();
    if (qualityLoss != null) {
      String left = qualityLoss.getLeft() == 0 ? "-- " : qualityLoss.getLeft() + " ";
      String right = qualityLoss.getRight() == 0 ? " --" : qualityLoss.getRight() + " ";
      holder.mTvQualityDamageProgress.setText(left + "/" + right);
      holder.mLlQualityDamage.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          NBSActionInstrumentation.onClickEventEnter(v, this);
          FedDataAutoTrackHelper.fedTrackViewOnClick(v);
          PDIDialogHelper.showPDITaskItemStatusDialog(mContext, mContext.getString(R.string.current_vehicle_quality_damage_register)
              , PDIHelper.getQualityLossDialogDataStr(mContext, qualityLoss));
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    } else {
      holder.mTvQualityDamageProgress.setText("-- / --");
      holder.mLlQualityDamage.setOnClickListener(null);
    }

    final PDISearchResultRes.TechnologyUpgradeBean technologyUpgradeBean = searchResult.getTechnologyUpgrade();
    // Shows the PDI_have text only when the bean exists and its right count is non-zero; a null
    // bean or a right of 0 shows PDI_no. The left count is not read here.
    holder.mTvTechnicalActionProgress.setText(technologyUpgradeBean != null ? technologyUpgradeBean.getRight() == 0 ? mContext.getString(R.string.PDI_no)
        : mContext.getString(R.string.PDI_have) : mContext.getString(R.string.PDI_no));
    // The tap follows the same condition as the text, so only rows showing PDI_have navigate. All
    // other rows drop any listener left from an earlier binding.
    if (technologyUpgradeBean != null && technologyUpgradeBean.getRight() != 0) {
      holder.mLlTechnicalAction.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          NBSActionInstrumentation.onClickEventEnter(v, this);
          FedDataAutoTrackHelper.fedTrackViewOnClick(v);
          // Routes through ARouter to the "/rn/common_react_activity" path, passing the component
          // name TechnologyAction and this result's VIN as string extras.
          ARouter.getInstance().build("/rn/common_react_activity")
              .withString("extra_rn_component_name", "TechnologyAction")
              .withString("vin", searchResult.getVin())
              .navigation();
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    } else {
      holder.mLlTechnicalAction.setOnClickListener(null);
    }
  }

  @Override
  public int getItemCount() {
    return mDatas.size();
  }

  /**
   * Looks up the row's views once per inflation so that each later binding reuses them.
   */
  static class ViewHolder extends RecyclerView.ViewHolder {
    TextView mTvTitle;  // 标题
    TextView mTvVehicleInfo;  // 车辆信息
    TextView mTvQualityDamageProgress; // 质量缺陷进展
    TextView mTvQualityProgress; // 质量登记进展
    TextView mTvTechnicalActionProgress; // 技术措施进展
    TextView mTvDeliveryInfo;  // 交付信息
    ImageView mIvVehicleColor;
    ImageView mIvWheel;
    ImageView mIvChair;
    ImageView mIvVehicleLayout;

    LinearLayout mLlQualityDamage;
    LinearLayout mLlQualityRegister;
    LinearLayout mLlTechnicalAction;

    public ViewHolder(View itemView) {
      super(itemView);
      mTvTitle = itemView.findViewById(R.id.tv_title);
      mTvVehicleInfo = itemView.findViewById(R.id.tv_vehicle_info);
      mTvQualityDamageProgress = itemView.findViewById(R.id.tv_quality_damage_progress);
      mTvQualityProgress = itemView.findViewById(R.id.tv_quality_progress);
      mTvTechnicalActionProgress = itemView.findViewById(R.id.tv_technical_action_progress);
      mTvDeliveryInfo = itemView.findViewById(R.id.tv_delivery);
      mIvVehicleColor = itemView.findViewById(R.id.iv_vehicle_color);
      mIvChair = itemView.findViewById(R.id.iv_chair);
      mIvWheel = itemView.findViewById(R.id.iv_wheel);
      mIvVehicleLayout = itemView.findViewById(R.id.iv_vehicle_layout);

      mLlQualityDamage = itemView.findViewById(R.id.ll_quality_damage);
      mLlQualityRegister = itemView.findViewById(R.id.llquality_register);
      mLlTechnicalAction = itemView.findViewById(R.id.ll_technical_action);
    }
  }

  public interface OnItemClickListener {
    void onItemClick(PDISearchResultRes searchResult);
  }

  /**
   * Server values of the bill type that setTitle and setDate compare against. setTitle turns them
   * into the codes 0 to 3 listed in its comment.
   */
  interface BillType {
    String PDI = "init";
    String CLEAR = "rinse";
    String PREPARE = "detect";
    String FINAL_CHECK = "final";
  }
}
