/*
 * Binds a list of intention records to RecyclerView rows. The owning screen pushes pages in
 * through setData, which replaces the list, or addData, which appends, and both rebind every row.
 * Each row shows the record id, up to four images, the vehicle configuration, the listed city and
 * the creation time. A tap opens the record's detail URL in a web page through an ARouter route.
 */
package com.prilania.fed.liutopia.rb.view.record.intention;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.GlideUtils;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.entity.res.IntentionListRes;
import com.prilania.fed.liutopia.rb.util.DateUtils;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

/**
 * <br>描    述：意向单适配器
 */
public class IntentionRecordAdapter extends RecyclerView.Adapter<IntentionRecordAdapter.MyViewHolder> {

    /**
     * Backing list, created in the constructor and never reassigned. The callers' lists are copied
     * into it rather than kept, so later changes to a caller's list do not reach the adapter.
     */
    private List<IntentionListRes> mDataLists;
    private Context mContext;

    public IntentionRecordAdapter(Context context) {
        this.mContext = context;
        mDataLists = new ArrayList<>();
    }

    /**
     * Clears first, so a null argument leaves the adapter empty. For example, calling
     * setData(null) after 12 rows leaves 0 rows.
     */
    public void setData(List<IntentionListRes> dataLists) {
        mDataLists.clear();
        if (dataLists != null) {
            mDataLists.addAll(dataLists);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends after the rows already held. A null argument adds nothing but still rebinds every
     * visible row through notifyDataSetChanged.
     */
    public void addData(List<IntentionListRes> dataLists) {
        if (dataLists != null) {
            mDataLists.addAll(dataLists);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passes the parent so layout params resolve, but attachToRoot is false because
        // RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_intention_record, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        IntentionListRes bean = mDataLists.get(position);

        // Each label is a string resource joined to its value by a full-width colon.
        holder.mTvIntentionId.setText(mContext.getResources().getString(R.string.intention_list_id) + "：" + bean.getIntentionId());

        // Images load only for a non-empty list. Positions 0 to 3 go to the color, wheel hub,
        // interior and model views, in that order.
        if (!CheckUtils.isEmpty(bean.getImgs())) {
            GlideUtils.getInstance().setUrlImage(mContext, bean.getImgs().get(0).getUrl(), holder.mIvIntentionColor);
            GlideUtils.getInstance().setUrlImage(mContext, bean.getImgs().get(1).getUrl(), holder.mIvIntentionWheelHub);
            GlideUtils.getInstance().setUrlImage(mContext, bean.getImgs().get(2).getUrl(), holder.mIvIntentionInterior);
            GlideUtils.getInstance().setUrlImage(mContext, bean.getImgs().get(3).getUrl(), holder.mIvIntentionModel);
        }

        holder.mTvVehicleInformation.setText(bean.getConfigDesc());
        holder.mTvListedCity.setText(mContext.getResources().getString(R.string.listed_city) + "：" + bean.getPlateCityName());
        // The raw createdAt value passes through DateUtils.dealDateFormat and is then printed with
        // the pattern yyyy-MM-dd HH:mm.
        holder.mTvCreateTime.setText(mContext.getResources().getString(R.string.create_time_text) + "：" + DateUtils.getDateFormatStr(DateUtils.dealDateFormat(bean.getCreatedAt()), "yyyy-MM-dd HH:mm"));

        // A new listener is set on every bind, so a recycled row opens the record it currently
        // shows, not the one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The NBS enter and exit calls bracket the handler body, with the tracking and
                // route calls between them.
                NBSActionInstrumentation.onClickEventEnter(view, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(view);
                // Opens the shared web activity route and passes the detail URL under the key
                // parameter1.
                ARouter.getInstance()
                        .build("/view/web/activity")
                        .withString("parameter1", bean.getIntentionOrderDetailUrl())
                        .navigation();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return CheckUtils.isEmpty(mDataLists) ? 0 : mDataLists.size();
    }

    /**
     * Looks up the row's child views once per inflated row, so binding does not search the view
     * tree again.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView mTvIntentionId;
        private ImageView mIvIntentionColor;
        private TextView mTvListedCity;
        private TextView mTvCreateTime;
        private TextView mTvVehicleInformation;
        private ImageView mIvIntentionWheelHub;
        private ImageView mIvIntentionInterior;
        private ImageView mIvIntentionModel;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            mTvIntentionId = itemView.findViewById(R.id.tv_intention_id);
            mIvIntentionColor = itemView.findViewById(R.id.iv_intention_color);
            mTvListedCity = itemView.findViewById(R.id.tv_listed_city);
            mTvCreateTime = itemView.findViewById(R.id.tv_create_time);
            mTvVehicleInformation = itemView.findViewById(R.id.tv_vehicle_information);
            mIvIntentionWheelHub = itemView.findViewById(R.id.iv_intention_wheel_hub);
            mIvIntentionInterior = itemView.findViewById(R.id.iv_intention_interior);
            mIvIntentionModel = itemView.findViewById(R.id.iv_intention_model);

        }
    }
}
