/*
 * Shows the material images in a RecyclerView. Each URL is loaded with Glide into a bitmap that is
 * displayed and also saved as a local PNG named after its position, and the saved name is stored
 * per position. getPhotos returns those names only once every position has a name, otherwise null,
 * which SharePresenter's share methods turn into an error. The listener's onShowSuccess fires when
 * all positions are saved, and also on any save error. Tapping an image opens the image pager
 * route with its position and the full URL list.
 */
package com.prilania.fed.liutopia.rb.view.material.share.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.GlideUtils;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.view.material.share.utils.ShareBitmapUtils;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShareFeedImageAdapter extends RecyclerView.Adapter<ShareFeedImageAdapter.MyViewHolder> {

    private Context mContext;
    private List<String> mDataList;
    /**
     * A value of 0 selects the big item layout; any other value selects the small one.
     */
    private int mType;
    private OnShareFeedImageLitener mOnShareFeedImageLitener;
    /**
     * Counts positions holding a saved name; it only grows when a slot is filled for the first
     * time, so a position that is bound again is not counted twice.
     */
    private int mPhotoCount = 0;
    /**
     * Indexed by adapter position and sized once from the list given to the constructor.
     */
    private String[] mPhotoName;

    public ShareFeedImageAdapter(Context context, List<String> datas, int type) {
        this.mContext = context;
        this.mDataList = datas;
        this.mType = type;
        mPhotoName = new String[datas.size()];
    }

    public void setOnShareFeedImageLitener(OnShareFeedImageLitener onShareFeedImageLitener) {
        this.mOnShareFeedImageLitener = onShareFeedImageLitener;
    }

    public List<String> getPhotos() {
        // For example, with 3 images and 2 saved this returns null; once all 3 are saved it
        // returns a list view over the name array.
        return mPhotoCount == mDataList.size() ? Arrays.asList(mPhotoName) : null;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = null;
        if (mType == 0) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_material_feed_iamge_big, viewGroup, false);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_share_feed_iamge_small, viewGroup, false);
        }
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // This runs on every bind, so a row scrolled back into view is loaded and saved again,
        // under a name such as "0.png" for the first position.
        GlideUtils.getInstance().setImageIntoTarget(mContext, mDataList.get(position), new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                holder.mFeedImageIv.setImageBitmap(resource);
                ShareBitmapUtils.get().saveBitMap(resource, position + ".png", new ShareBitmapUtils.OnSaveStateListen() {
                    @Override
                    public void saveState(String photoName) {
                        if (!CheckUtils.isEmpty(photoName)) {
                            // Only a slot's first name raises the count; a later save for the same
                            // position just replaces the name.
                            if (mPhotoName[position] == null) {
                                mPhotoCount = mPhotoCount + 1;
                            }
                            mPhotoName[position] = photoName;
                        }
                        // Checked after every save callback, including one with an empty name; the
                        // listener is optional.
                        if (mPhotoCount == mDataList.size() && !CheckUtils.isEmpty(mOnShareFeedImageLitener)) {
                            mOnShareFeedImageLitener.onShowSuccess();
                        }
                    }

                    @Override
                    public void onError() {
                        // A failed save stops the saver's thread and still calls onShowSuccess, so
                        // the listener is told the same thing either way; getPhotos stays null
                        // unless every position was saved.
                        ShareBitmapUtils.get().closeThread();
                        if (!CheckUtils.isEmpty(mOnShareFeedImageLitener)) {
                            mOnShareFeedImageLitener.onShowSuccess();
                        }
                    }
                });
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {

            }
        });
        holder.mFeedImageIv.setOnClickListener(v -> {
            FedDataAutoTrackHelper.fedTrackViewOnClick(v);
            // The cast requires the data list to be an ArrayList at run time; any other List type
            // throws on tap.
            ARouter.getInstance().build("/rb/image/pager")
                    .withInt("parameter1", position)
                    .withStringArrayList("parameter2", (ArrayList<String>) mDataList)
                    .navigation();
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        return CheckUtils.isEmpty(mDataList) ? 0 : mDataList.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView mFeedImageIv;

        public MyViewHolder(View itemView) {
            super(itemView);
            mFeedImageIv = itemView.findViewById(R.id.item_material_feed_image_iv);
        }
    }

    public interface OnShareFeedImageLitener {
        void onShowSuccess();
    }
}
