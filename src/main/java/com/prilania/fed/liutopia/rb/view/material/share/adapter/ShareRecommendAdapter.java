/*
 * A ViewPager adapter that shows one recommended text per page, each with a checkbox. Checked
 * states are kept in a SparseBooleanArray keyed by position, so they survive page views being
 * recycled. Every toggle is reported to the OnSelectRecommendListener with its position. Pages
 * removed in destroyItem are kept as weak references, and instantiateItem reuses the oldest one
 * before inflating a new view.
 */
package com.prilania.fed.liutopia.rb.view.material.share.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ShareRecommendAdapter extends PagerAdapter {

    /**
     * A pool of removed page views; weak references let the garbage collector reclaim them between
     * uses.
     */
    private List<WeakReference<RelativeLayout>> mViewList;
    private LayoutInflater mInflater = null;
    private Context mContext;
    private List<String> mDataList;
    private OnSelectRecommendListener mOnSelectRecommendListener;
    private ViewPager mPager;
    /**
     * Positions never toggled have no entry, and those fall back to the layout's default checked
     * state.
     */
    private final SparseBooleanArray mCheckedStates = new SparseBooleanArray();


    public ShareRecommendAdapter(Context context, List<String> datas, OnSelectRecommendListener onSelectRecommendListener) {
        this.mDataList = datas;
        this.mContext = context;
        this.mOnSelectRecommendListener = onSelectRecommendListener;
        mViewList = new ArrayList<>();
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return CheckUtils.isEmpty(mDataList) ? 0 : mDataList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = null;
        // The first container is cached, and every later page is added to it; the cast assumes it
        // is a ViewPager.
        if (mPager == null) {
            mPager = (ViewPager) container;
        }
        // Takes the head of the pool; if its reference has been cleared, initView receives null
        // and inflates a fresh view.
        if (mViewList.size() > 0) {
            if (mViewList.get(0)!= null) {
                view = initView(mViewList.get(0).get(), position);
                mViewList.remove(0);
            }
        } else {
            view = initView(null, position);
        }
        this.mPager.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        RelativeLayout view = (RelativeLayout) object;
        container.removeView(view);
        // The removed view goes back into the pool for the next instantiateItem.
        mViewList.add(new WeakReference<RelativeLayout>(view));
    }


    private View initView(RelativeLayout item, final int position) {
        ViewHolder holder;
        if (item == null) {
            item = (RelativeLayout) mInflater.inflate(R.layout.item_share_recommend, null);
            holder = new ViewHolder();

            holder.mTvTitle = item.findViewById(R.id.tv_recommend_desc);
            holder.mCbRecommend = item.findViewById(R.id.cb_recommend);
            // Captured once per inflated view as the fallback state for positions that were never
            // toggled.
            holder.mDefaultChecked = holder.mCbRecommend.isChecked();
            item.setTag(holder);

        } else {
            holder = (ViewHolder) item.getTag();
        }
        // Guards against positions beyond the list, leaving a recycled view's old text in place.
        if (mDataList != null && position < mDataList.size()) {
            String context = mDataList.get(position);
            holder.mTvTitle.setText(context);
        }
        // The old listener is removed before the state is restored, so restoring a recycled view
        // does not record a toggle for its previous position.
        holder.mCbRecommend.setOnCheckedChangeListener(null);
        holder.mCbRecommend.setChecked(mCheckedStates.get(position, holder.mDefaultChecked));
        // The lambda captures this position; binding the view again replaces it.
        holder.mCbRecommend.setOnCheckedChangeListener((buttonView, isChecked) -> {
            FedDataAutoTrackHelper.fedTrackViewOnClick(buttonView);
            mCheckedStates.put(position, isChecked);
            mOnSelectRecommendListener.onSelectRecommend(position, isChecked);
        });

        return item;
    }

    private class ViewHolder {
        TextView mTvTitle;
        CheckBox mCbRecommend;
        boolean mDefaultChecked;
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so identity is the match.
        return view == object;
    }

    public interface OnSelectRecommendListener {
        void onSelectRecommend(int position, boolean isSetText);
    }
}
