/*
 * Lists every image of one material and opens ImagePagerActivity on tap with a shared-element
 * transition from the tapped image. Unlike the feed grid, it shows all URLs with a single layout.
 * The click runs transitionToActivity, which pairs the tapped view with the name 'share'. It then
 * calls startActivity, which packs the sample, the tapped position and the full URL list into the
 * intent.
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

public class MaterialMediaAdapter extends RecyclerView.Adapter<MaterialMediaAdapter.MyViewHolder> {
    private Context mContext;
    private List<String> mDataList;

    public MaterialMediaAdapter(Context context, List<String> mDataList) {
        this.mContext = context;
        // The list is kept by reference, so callers that change it must notify the adapter
        // themselves.
        this.mDataList = mDataList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_material_details_media_iamge, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        GlideUtils.getInstance().setUrlImage(mContext, mDataList.get(position), holder.mImageView);
        holder.mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FedDataAutoTrackHelper.fedTrackViewOnClick(view);
                // mContext must be an Activity for this cast and for the scene-transition options.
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
        return CheckUtils.isEmpty(mDataList) ? 0 : mDataList.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView mImageView;

        public MyViewHolder(View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.item_material_media_image_iv);
        }
    }

    private void transitionToActivity(Activity context, Class<?> target, MyViewHolder viewHolder, ActivitySample sample, int position, List<String> mDataList) {
        startActivity(context, target, TransitionHelper.createSafeTransitionParticipants(context, false, new Pair<>(viewHolder.mImageView, "share")), sample, position, mDataList);
    }

    private void startActivity(Activity context, Class<?> target, Pair<View, String>[] pairs, ActivitySample sample, int position, List<String> mDataList) {
        Intent intent = new Intent(context, target);
        ActivityOptionsCompat compat = ActivityOptionsCompat
                .makeSceneTransitionAnimation(context, pairs);
        // The extras carry the sample built from the tapped URL, the tapped position under
        // parameter1 and the whole list under parameter2, so the pager can open at that image and
        // swipe through the rest.
        intent.putExtra("sample", sample);
        intent.putExtra("parameter1", position);
        // The raw cast requires the list to be an ArrayList at runtime.
        intent.putStringArrayListExtra("parameter2", (ArrayList) mDataList);
        context.startActivity(intent, compat.toBundle());
    }
}
