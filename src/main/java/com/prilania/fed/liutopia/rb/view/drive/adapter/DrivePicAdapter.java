/*
 * Shows picture thumbnails plus a trailing add tile in a RecyclerView. The item count is the list
 * size plus one, capped at three, so with three or more pictures no add tile appears and pictures
 * past the third are not shown. Taps on the add tile and on delete buttons go to the OnAddImages
 * callback. Taps on a picture open ImagePagerActivity over all non-empty URLs, starting at the
 * tapped one. isClickLock hides the add and delete controls and turns add-tile taps into viewing.
 */
package com.prilania.fed.liutopia.rb.view.drive.adapter;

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
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.view.tools.ImagePagerActivity;
import com.prilania.fed.react.bean.ImageBean;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class DrivePicAdapter extends RecyclerView.Adapter<DrivePicAdapter.MyViewHolder> {
    private Context mContext;
    private boolean isClickLock = false;
    private List<ImageBean> mDataList;
    private OnAddImages mOnAddImages;

    /**
     * The context inflates rows and loads images, and it is cast to Activity when opening the
     * viewer, so picture taps need an Activity.
     */
    public DrivePicAdapter(Context context) {
        mContext = context;
        mDataList = new ArrayList<>();
    }

    public void setOnAddImages(OnAddImages onAddImages) {
        mOnAddImages = onAddImages;
    }

    public void setIsClickLock(boolean isClickLock) {
        this.isClickLock = isClickLock;
    }

    /**
     * Replaces the whole list; an empty argument just clears it, followed by a full refresh.
     */
    public void clearData(List<ImageBean> list) {
        if (!CheckUtils.isEmpty(mDataList)) {
            mDataList.clear();
        }
        if (!CheckUtils.isEmpty(list)) {
            mDataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends and notifies only the inserted range, which starts at the old size. Example: with 1
     * picture, adding 2 inserts positions 1 and 2.
     */
    public void addAllData(List<ImageBean> list) {
        if (CheckUtils.isEmpty(list)) {
            return;
        }
        mDataList.addAll(list);
        notifyItemRangeInserted(mDataList.size() - list.size(), list.size());
    }

    /**
     * 创建viewHolder
     *
     * @param viewGroup ViewGroup
     * @param i         int
     * @return MyViewHolder
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_drive_pic, viewGroup, false);
        return new MyViewHolder(inflate);
    }

    /**
     * 数据与控件绑定
     *
     * @param holder   MyViewHolder
     * @param position int
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // The add tile sits at index mDataList.size(), or is the only slot when the list is empty.
        // It shows the add icon unless locked and never shows a delete button.
        if (CheckUtils.isEmpty(mDataList) || position == mDataList.size()) {
            holder.mIvDriveDelete.setVisibility(View.GONE);
            holder.mIvDriveDetailsPic.setVisibility(isClickLock ? View.GONE : View.VISIBLE);
            holder.mIvDriveDetailsPic.setImageResource(R.drawable.drive_add_icon);
        } else {
            holder.mIvDriveDelete.setVisibility(isClickLock ? View.GONE : View.VISIBLE);
            holder.mIvDriveDetailsPic.setVisibility(View.VISIBLE);
            GlideUtils.getInstance().setUrlImage(mContext, mDataList.get(position).getUrl(), holder.mIvDriveDetailsPic);
        }

        // While locked no listener is attached here, and the branch above keeps the delete button
        // hidden.
        if (!isClickLock) {
            holder.mIvDriveDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                    mOnAddImages.onDeleteImages(position);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // An unlocked tap on the add tile asks for a new picture. The size-below-3 check
                // matches the count cap, since with 3 pictures there is no add tile. Every other
                // tap falls through to the viewer.
                if ((CheckUtils.isEmpty(mDataList) || (mDataList.size() < 3 && position == mDataList.size())) && !isClickLock) {
                    mOnAddImages.onAddImages();
                } else {
                    if (CheckUtils.isEmpty(mDataList)) {
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    List<String> list = new ArrayList<>();
                    for (ImageBean imageBean : mDataList) {
                        if (!CheckUtils.isEmpty(imageBean.getUrl())) {
                            list.add(imageBean.getUrl());
                        }
                    }
                    // A locked tap on the add tile has position equal to the size, so it opens the
                    // last picture instead. Example: with 2 pictures, a locked tap at index 2
                    // gives curPosition 1.
                    int curPosition = position == mDataList.size() ? position - 1 : position;
                    // Turns the row index into the viewer's page index by counting non-empty URLs
                    // before it, because empty ones were left out of list. Example: URLs [a,
                    // empty, c] with curPosition 2 give page 1.
                    int pagerPosition = 0;
                    for (int i = 0; i < curPosition; i++) {
                        if (!CheckUtils.isEmpty(mDataList.get(i).getUrl())) {
                            pagerPosition++;
                        }
                    }
                    String url = mDataList.get(curPosition).getUrl();
                    transitionToActivity((Activity) mContext, ImagePagerActivity.class, holder, new ActivitySample("", url, "", 0), pagerPosition, list);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * 总个数
     *
     * @return int
     */
    @Override
    public int getItemCount() {
        // Examples: no pictures gives 1 (the add tile alone), 2 pictures give 3 with the add tile
        // last, and 5 pictures give 3 with no add tile.
        return !CheckUtils.isEmpty(mDataList) ? (mDataList.size() > 2 ? 3 : mDataList.size() + 1) : 1;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView mIvDriveDetailsPic, mIvDriveDelete;

        public MyViewHolder(View itemView) {
            super(itemView);
            mIvDriveDetailsPic = itemView.findViewById(R.id.iv_drive_details_pic);
            mIvDriveDelete = itemView.findViewById(R.id.iv_drive_delete);
        }
    }

    /**
     * The tapped thumbnail becomes the shared element named share for the transition into the
     * viewer.
     */
    private void transitionToActivity(Activity activity, Class tagetActivity, MyViewHolder holder, ActivitySample activitySample, int position, List<String> urls) {
        startActivity(activity, tagetActivity, TransitionHelper.createSafeTransitionParticipants(activity, false, new Pair<View, String>(holder.mIvDriveDetailsPic, "share")), activitySample, position, urls);
    }

    /**
     * Puts the sample under sample, the page index under parameter1 and the URL list under
     * parameter2. The cast needs urls to be an ArrayList, which the only caller builds.
     */
    private void startActivity(Activity activity, Class tagetActivity, Pair<View, String>[] participants, ActivitySample activitySample, int position, List<String> urls) {
        Intent intent = new Intent(activity, tagetActivity);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, participants);
        intent.putExtra("sample", activitySample);
        intent.putExtra("parameter1", position);
        intent.putStringArrayListExtra("parameter2", (ArrayList<String>) urls);
        activity.startActivity(intent, options.toBundle());
    }

    /**
     * onDeleteImages receives the bound position, which is an index into the adapter's picture
     * list.
     */
    public interface OnAddImages {
        void onAddImages();

        void onDeleteImages(int position);
    }
}
