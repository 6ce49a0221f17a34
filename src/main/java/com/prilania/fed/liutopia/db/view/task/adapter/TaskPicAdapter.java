/*
 * Shows a list of task photos plus an add cell, loading each photo from its URL. The adapter keeps
 * every ImageBean it is given, but shows at most four cells. While there are fewer than four
 * photos, the add cell follows the last photo. Clicks go out through OnAddImages: the delete icon
 * reports its position, and the add cell asks the host to add images. setIsClickLock hides the add
 * cell and leaves click listeners unbound on later binds.
 */
package com.prilania.fed.liutopia.db.view.task.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.aaron.smartactivity.ActivitySample;
import com.aaron.smartactivity.TransitionHelper;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.GlideUtils;
import com.prilania.fed.liutopia.db.R;
import com.prilania.fed.liutopia.db.model.entity.res.ImageBean;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class TaskPicAdapter extends RecyclerView.Adapter<TaskPicAdapter.MyViewHolder> {

    private List<ImageBean> mDataList;
    private Context mContext;
    private OnAddImages mOnAddImages;
    /**
     * When true, the add cell is hidden and onBindViewHolder binds no click listeners.
     */
    private boolean isClickLock = false;

    public TaskPicAdapter(Context context) {
        this.mContext = context;
        mDataList = new ArrayList<>();
    }

    public void setOnAddImages(OnAddImages mOnAddImages) {
        this.mOnAddImages = mOnAddImages;
    }

    public void setIsClickLock(boolean isClickLock) {
        this.isClickLock = isClickLock;
    }

    /**
     * Replaces the list; an empty input leaves it empty and still refreshes, so the view falls
     * back to the single add cell.
     */
    public void clearData(List<ImageBean> imageBeanList) {
        if (!CheckUtils.isEmpty(mDataList)) {
            mDataList.clear();
        }
        if (!CheckUtils.isEmpty(imageBeanList)) {
            mDataList.addAll(imageBeanList);
        }
        notifyDataSetChanged();
    }

    public void addAllData(List<ImageBean> imageBeanList) {
        if (CheckUtils.isEmpty(imageBeanList)) {
            return;
        }
        mDataList.addAll(imageBeanList);
        // The shown count is capped at 4 and the add cell moves, so every cell is rebound.
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_task_pic, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // A cell is the add cell when there are no photos or its position is just past the last
        // photo, e.g. with 2 photos it is the cell at position 2.
        if (CheckUtils.isEmpty(mDataList) || position == mDataList.size()) {
            holder.mIvDriveDetailsPic.setVisibility(isClickLock ? View.GONE : View.VISIBLE);    // 是否锁定样式
            holder.mIvDriveDetailsPic.setImageResource(R.drawable.drive_add_icon);
        } else {
            holder.mIvDriveDetailsPic.setVisibility(View.VISIBLE);
            GlideUtils.getInstance().setUrlImage(mContext, mDataList.get(position).getUrl(), holder.mIvDriveDetailsPic);
        }
        // 如果点击锁定样式，不可以删除照片，就不需要绑定点击事件
        if (!isClickLock) {
            holder.mIvDriveDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                    // Passes the position captured at bind time, not the holder's current adapter
                    // position.
                    mOnAddImages.onDeleteImages(position);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                    // The click counts as a photo click when there are photos and either four or
                    // more exist or this cell is not the add cell, or when the lock is set at
                    // click time; only the add cell with fewer than four photos falls through to
                    // onAddImages.
                    if (!CheckUtils.isEmpty(mDataList) && (mDataList.size() >= 4
                            || holder.getAdapterPosition() != mDataList.size()) || isClickLock) {
                        List<String> mImagePathList = new ArrayList<>();
                        // Collects the URLs of the photos, skipping any with an empty URL.
                        for (ImageBean item : mDataList) {
                            if (!CheckUtils.isEmpty(item.getUrl())) {
                                mImagePathList.add(item.getUrl());
                            }
                        }
                    } else {
                        mOnAddImages.onAddImages();
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        //如果当前列表中没有图片的话，会显示添加卡片，所以列表数量就会加1，如果超过3个的话，显示图片的数量就不变了
        int num;
        // Examples: 0 photos give 1 cell, 2 photos give 3, and 5 photos give 4, so the fifth photo
        // is not shown and there is no add cell.
        if (!CheckUtils.isEmpty(mDataList)) {
            if (mDataList.size() > 3) {
                num = 4;
            } else {
                num = mDataList.size() + 1;
            }
        } else {
            num = 1;
        }
        return num;
    }

    /**
     * Builds a shared-element pair from this cell's photo view under the name share and starts the
     * activity through startActivity.
     */
    private void transitionToActivity(Activity activity, Class activityClass, MyViewHolder holder,
                                      ActivitySample activitySample, int parameter1, List<String> parameter2) {
        Pair<View, String>[] participants = TransitionHelper.createSafeTransitionParticipants(activity,
                false, new Pair<>(holder.mIvDriveDetailsPic, "share"));
        startActivity(activity, activityClass, participants, activitySample, parameter1,
                parameter2);
    }

    /**
     * Start an activity with a shared element transition.
     */
    private void startActivity(Activity activity, Class activityClass,
                               Pair<View, String>[] sharedElements, ActivitySample activitySample,
                               int parameter1, List<String> parameter2) {
        // The extras carry the sample under sample, an int under parameter1 and the string list
        // under parameter2; because of the cast, parameter2 has to be an ArrayList at runtime or a
        // ClassCastException is thrown.
        Intent i = new Intent(activity, activityClass);

        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                activity, sharedElements);
        i.putExtra("sample", activitySample);
        i.putExtra("parameter1", parameter1);
        i.putStringArrayListExtra("parameter2", (ArrayList<String>) parameter2);
        activity.startActivity(i, options.toBundle());

    }


    static class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView mIvDriveDetailsPic;
        private ImageView mIvDriveDelete;

        public MyViewHolder(View itemView) {
            super(itemView);
            mIvDriveDetailsPic = (ImageView) itemView.findViewById(R.id.iv_drive_details_pic);      // 详情图片
            mIvDriveDelete = (ImageView) itemView.findViewById(R.id.iv_drive_delete);               // 删除图片
        }
    }

    /**
     * Callback the host implements to remove the photo at a position or to start adding photos.
     */
    public interface OnAddImages {
        void onDeleteImages(int position);

        void onAddImages();
    }
}
