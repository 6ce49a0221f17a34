/*
 * Supplies the pages of a swipeable image gallery. Each page is a zoomable PhotoView filled
 * through Glide from one URL string in the given list. Tapping a page reports the click to the
 * tracking helper and asks the listener to finish. Pages that leave the pager are kept as weak
 * references and refilled for later positions instead of building new views. Each view handed out
 * is also recorded by position, so callers can reach the view shown for an index.
 */
package com.prilania.fed.liutopia.rb.view.tools.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.aaron.smartphotoview.PhotoView;
import com.prilania.fed.base.view.utils.GlideUtils;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

public class SamplePageAdapter extends PagerAdapter {
    private Context mContext;
    private ArrayList<String> mImageList;
    /**
     * Destroyed pages waiting for reuse, oldest first; weak references let the system reclaim them
     * if memory runs short.
     */
    private LinkedList<WeakReference<View>> recycledViews = new LinkedList<>();
    private OnImagePagerListener mOnImagePagerListener;

    public HashMap<Integer, WeakReference<View>> getImageViews() {
        return imageViews;
    }

    /**
     * Last view handed out for each position; an entry is overwritten when its position is rebuilt
     * and is not removed when the page is destroyed.
     */
    private HashMap<Integer, WeakReference<View>> imageViews;

    public SamplePageAdapter(Context context, ArrayList<String> list, OnImagePagerListener onImagePagerListener) {
        mContext = context;
        mImageList = list;
        mOnImagePagerListener = onImagePagerListener;
        imageViews = new HashMap<>();
    }

    @Override
    public int getCount() {
        return mImageList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View photoView;
        // Reuse a previously destroyed page view when one is available
        if (recycledViews != null && recycledViews.size() > 0) {
            // If the weak reference was already cleared, get() yields null and getShowImageView
            // builds a fresh view.
            photoView = getShowImageView((PhotoView) recycledViews.getFirst().get(), position);
            recycledViews.removeFirst();
        } else {
            photoView = getShowImageView(null, position);
        }

        imageViews.put(position, new WeakReference<>(photoView));
        container.addView(photoView);
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page object is the view itself, as returned by instantiateItem, so it is detached
        // from the container before being queued for reuse.
        View view = (View) object;
        container.removeView(view);
        if (object != null) {
            recycledViews.addLast(new WeakReference<>(view));
        }
    }

    /**
     * Builds a new PhotoView only when no recycled one is passed; either way the image for pos is
     * loaded and the click listener replaced, so a reused view shows its new position.
     */
    private View getShowImageView(PhotoView imageView, int pos) {
        PhotoView photoView;
        if (imageView == null) {
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            params1.setMargins(0, 0, 0, 100);
            photoView = new PhotoView(mContext);
            photoView.setTransitionName("TRANSITION_VIEW");
            photoView.enable();
            photoView.disableRotate();
            photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            photoView.setLayoutParams(params1);
        } else {
            photoView = imageView;
        }

        GlideUtils.getInstance().setUrlImage(mContext, mImageList.get(pos), photoView);
        // A tap calls the listener passed to the constructor, so a null listener throws here.
        photoView.setOnClickListener(v -> {
            FedDataAutoTrackHelper.fedTrackViewOnClick(v);
            mOnImagePagerListener.finishActivity();
        });

        return photoView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Holds because instantiateItem returns the page view itself as its key.
        return view == object;
    }

    public interface OnImagePagerListener {
        void finishActivity();
    }
}
