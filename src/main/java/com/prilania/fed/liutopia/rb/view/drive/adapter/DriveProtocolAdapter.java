/*
 * Shows one row per customer with a caption and a single test-drive agreement image slot that is
 * either viewed or filled. Each bind decides a row's mode from the adapter-wide lock flag and from
 * whether the customer's agreement list is empty, and stores that mode in the holder's
 * isUpLoadImage flag. The image click listener reads that flag. In view mode it opens
 * ImagePagerActivity with a shared-element transition on the image. In add mode it calls
 * OnDriveProtocolClick.onSelectPic. The delete button switches the row to add mode in place and
 * then calls onDeletePic.
 */
package com.prilania.fed.liutopia.rb.view.drive.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.aaron.smartactivity.ActivitySample;
import com.aaron.smartactivity.TransitionHelper;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.GlideUtils;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.view.tools.ImagePagerActivity;
import com.prilania.fed.react.bean.SearchCustomerBean;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

/**
 * 试乘试驾协议图片上传adapter
 */

public class DriveProtocolAdapter extends RecyclerView.Adapter<DriveProtocolAdapter.MyViewHolder> {


    /**
     * Taken from the parent in onCreateViewHolder and used for Glide loads. It is also cast to
     * Activity when the viewer opens, so the list must be hosted in an Activity context.
     */
    private Context mContext;
    /**
     * 是否是锁定状态
     */
    private boolean isClickLock = false;
    /**
     * Holds the adapter's own copy of the rows and is never null. setData replaces its contents
     * and addData appends to them.
     */
    private List<SearchCustomerBean> mDataList = new ArrayList<>();
    private OnDriveProtocolClick mOnDriveProtocolClick;

    /**
     * 是否是不可修改状态
     *
     * @param isClickLock true点击锁定  false可修改
     */
    public void setIsClickLock(boolean isClickLock) {
        // Only onBindViewHolder reads this flag, and this setter does not refresh the list. Rows
        // already on screen keep their old mode until they are bound again, for example after
        // setData.
        this.isClickLock = isClickLock;
    }

    /**
     * 客户协议点击事件
     *
     * @param onDriveProtocolClick
     */
    public void setOnDriveProtocolClick(OnDriveProtocolClick onDriveProtocolClick) {
        this.mOnDriveProtocolClick = onDriveProtocolClick;
    }

    /**
     * The position passed to both callbacks is the adapter position captured when the row was last
     * bound.
     */
    public interface OnDriveProtocolClick {

        void onSelectPic(int position, SearchCustomerBean bean);

        void onDeletePic(int position, SearchCustomerBean bean);

    }

    /**
     * Copies the entries into the internal list, so later add or remove calls on the caller's list
     * do not change the adapter. A null argument empties the list.
     */
    public void setData(List<SearchCustomerBean> dataList) {
        mDataList.clear();
        if (dataList != null) {
            mDataList.addAll(dataList);
        }
        notifyDataSetChanged();
    }

    /**
     * A null argument appends nothing but still triggers a full refresh.
     */
    public void addData(List<SearchCustomerBean> dataList) {
        if (dataList != null) {
            mDataList.addAll(dataList);
        }
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_drive_protocol, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final SearchCustomerBean bean = mDataList.get(position);
        holder.mTvDriveDetailsProtocol.setText("试乘人-"+bean.getCustomerName()+"协议");
        // If locked, the row is always in view mode with no delete button. If unlocked and an
        // image exists, the delete button shows and the row is in view mode. If unlocked with no
        // image, the add icon shows and the row is in add mode. Only the first agreement entry is
        // ever displayed.
        if (isClickLock) { //不可修改状态
            holder.mIvDriveDelete.setVisibility(View.GONE);
            holder.isUpLoadImage = false;

            if (!CheckUtils.isEmpty(bean.getAttemptAgreementList())) {
                GlideUtils.getInstance().setUrlImage(mContext, bean.getAttemptAgreementList().get(0).getUrl(),
                        holder.mIvDriveDetailsPic);
            } else {
                // Holders are recycled, so the drawable is cleared here. Otherwise the previous
                // row's picture would remain.
                holder.mIvDriveDetailsPic.setImageDrawable(null);
            }
        } else { //可修改状态
            if (!CheckUtils.isEmpty(bean.getAttemptAgreementList())) {
                holder.mIvDriveDelete.setVisibility(View.VISIBLE);
                holder.isUpLoadImage = false;

                GlideUtils.getInstance().setUrlImage(mContext, bean.getAttemptAgreementList().get(0).getUrl(),
                        holder.mIvDriveDetailsPic);
            } else {
                holder.mIvDriveDelete.setVisibility(View.GONE);
                holder.isUpLoadImage = true;

                holder.mIvDriveDetailsPic.setImageResource(R.drawable.drive_add_icon);
            }
        }

        // A new listener is created on each bind and captures this bind's position and bean.
        holder.mIvDriveDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                if (mOnDriveProtocolClick != null) {
                    // Resets only the holder to add mode. The bean's agreement list is not changed
                    // here, so a later rebind shows the image again unless the callback updates
                    // the data. Without a listener, the click does nothing.
                    holder.mIvDriveDetailsPic.setImageResource(R.drawable.drive_add_icon);
                    holder.isUpLoadImage = true;

                    holder.mIvDriveDelete.setVisibility(View.GONE);

                    mOnDriveProtocolClick.onDeletePic(position, bean);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        holder.mIvDriveDetailsPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // View mode with an empty agreement list can only happen in the locked state, and
                // then the click is ignored.
                if (!holder.isUpLoadImage) { //查看图片
                    if (CheckUtils.isEmpty(bean.getAttemptAgreementList())) {
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    List<String> list = new ArrayList<>();
                    list.add(bean.getAttemptAgreementList().get(0).getUrl());

                    // Passes a one-element URL list and the row position, which travel as the
                    // "parameter2" and "parameter1" extras.
                    transitionToActivity((Activity) mContext, ImagePagerActivity.class, holder,
                            new ActivitySample("", bean.getAttemptAgreementList().get(0).getUrl(), "", 0), position, list);
                } else {
                    if (mOnDriveProtocolClick != null) {
                        mOnDriveProtocolClick.onSelectPic(position, bean);
                    }
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return CheckUtils.isEmpty(mDataList) ? 0 : mDataList.size();
    }


    static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvDriveDetailsProtocol;
        private ImageView mIvDriveDetailsPic;
        private ImageView mIvDriveDelete;
        /**
         * 是否需要上传图片（上传时  图片添加按钮才可以点击，其他情况点击图片不做任何响应，直接查看图片）
         */
        private boolean isUpLoadImage = false;

        public MyViewHolder(View view) {
            super(view);
            mTvDriveDetailsProtocol = view.findViewById(R.id.tv_drive_details_protocol);
            mIvDriveDetailsPic = view.findViewById(R.id.iv_drive_details_pic);
            mIvDriveDelete = view.findViewById(R.id.iv_drive_delete);
        }
    }


    /**
     * Registers the row's image view under the transition name "share" so the viewer can animate
     * from it.
     */
    private void transitionToActivity(Activity activity, Class clazz, MyViewHolder viewHolder, ActivitySample activitySample,
                                      int parameter1, List<String> parameter2) {
        //设置共享元素
        startActivity(activity, clazz, TransitionHelper.createSafeTransitionParticipants(activity, false,
                new Pair<>(viewHolder.mIvDriveDetailsPic, "share")), activitySample, parameter1, parameter2);
    }

    private void startActivity(Activity activity, Class clazz, Pair<View, String>[] p, ActivitySample activitySample,
                               int parameter1, List<String> parameter2) {
        Intent intent = new Intent(activity, clazz);
        ActivityOptionsCompat activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, p);
        intent.putExtra("sample", activitySample);
        intent.putExtra("parameter1", parameter1);
        // The cast holds because the only caller builds the list as an ArrayList.
        intent.putStringArrayListExtra("parameter2", (ArrayList<String>) parameter2);
        activity.startActivity(intent, activityOptions.toBundle());
    }
}
