/*
 * Fills the photo grid nested inside one feed row and opens a full-screen pager when a thumbnail
 * is tapped. The layout is chosen once from mType for all items, and at most three URLs are shown.
 * A tap runs transitionToActivity, which builds the shared-element pair for the tapped image. It
 * then calls startActivity, which passes the tapped position and the full URL list to
 * ImagePagerActivity.
 */
package com.prilania.fed.liutopia.rb.view.material.adapter;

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
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class MaterialFeedImageAdapter extends RecyclerView.Adapter<MaterialFeedImageAdapter.MyViewHolder> {
    private Context mContext;
    private List<String> mDataList;
    /**
     * 0 inflates the large-tile layout and any other value the small one; MaterialFeedAdapter
     * passes 1 when a material has more than two photos.
     */
    private int mType;
    private OnSelectBigImage mOnSelectBigImage;
    private RecyclerView mRecyclerView;

    public void setRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    public MaterialFeedImageAdapter(Context context, List<String> dataList, int type, OnSelectBigImage onSelectBigImage) {
        this.mContext = context;
        this.mDataList = dataList;
        this.mType = type;
        this.mOnSelectBigImage = onSelectBigImage;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View view = mType == 0 ? LayoutInflater.from(mContext).inflate(R.layout.item_material_feed_iamge_big, parent, false)
                : LayoutInflater.from(mContext).inflate(R.layout.item_material_feed_iamge_small, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        GlideUtils.getInstance().setUrlImage(mContext, mDataList.get(position), holder.mFeedImageIv);
        holder.mFeedImageIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FedDataAutoTrackHelper.fedTrackViewOnClick(view);
                // mContext must be an Activity, both for this cast and for building the
                // scene-transition options.
                transitionToActivity((Activity) mContext, ImagePagerActivity.class, holder, new ActivitySample(
                        ""
                        , mDataList.get(position)
                        , ""
                        , 0), position, mDataList);

            }
        });
    }


    @Override
    public int getItemCount() {
        // Caps the grid at three thumbnails, e.g. nine URLs show three; the pager still receives
        // the full list on tap.
        return CheckUtils.isEmpty(mDataList) ? 0 : mDataList.size() > 3 ? 3 : mDataList.size();
    }

    private void transitionToActivity(Activity context, Class<?> target, MyViewHolder viewHolder, ActivitySample sample, int position, List<String> mDataList) {
        // The tapped ImageView becomes the shared element under the transition name 'share'.
        startActivity(context, target, TransitionHelper.createSafeTransitionParticipants(context, false, new Pair<>(viewHolder.mFeedImageIv, "share")), sample, position, mDataList);
    }

    private void startActivity(Activity context, Class<?> target, Pair<View, String>[] pairs, ActivitySample sample, int position, List<String> mDataList) {
        Intent intent = new Intent(context, target);
        ActivityOptionsCompat compat = ActivityOptionsCompat
                .makeSceneTransitionAnimation(context, pairs);
        intent.putExtra("sample", sample);
        intent.putExtra("parameter1", position);
        // The cast requires the list passed in to be an ArrayList at runtime; the full list is
        // sent, not only the thumbnails shown.
        intent.putStringArrayListExtra("parameter2", (ArrayList) mDataList);
        context.startActivity(intent, compat.toBundle());
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView mFeedImageIv;

        public MyViewHolder(View itemView) {
            super(itemView);
            mFeedImageIv = itemView.findViewById(R.id.item_material_feed_image_iv);
        }
    }

    /**
     * Callback for selecting a large image, given its position, the URL list, the view to animate
     * from and the list's RecyclerView.
     */
    public interface OnSelectBigImage {
        /**
         * 大图点击
         */
        void onSelect(int position, List<String> configs, View shareView, RecyclerView mRecyclerView);

    }
}
