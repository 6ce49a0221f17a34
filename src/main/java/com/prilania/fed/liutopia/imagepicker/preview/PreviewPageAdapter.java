/*
 * Feeds PreviewActivity's pager one fragment per MediaBean, built from the item's URL. VIDEO items
 * get VideoPreviewFragment and every other item gets ImagePreviewFragment. As a state adapter it
 * removes fragments that fall outside the pager's offscreen limit and saves their state.
 */
package com.prilania.fed.liutopia.imagepicker.preview;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * des 图片、视频预览Adapter
 */

public class PreviewPageAdapter extends FragmentStatePagerAdapter {
    /**
     * Starts empty so getCount is 0 before setData. setData stores the caller's list by reference.
     */
    private List<ImagePreview.MediaBean> mDatas = new ArrayList<>();

    public PreviewPageAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    public void setData(List<ImagePreview.MediaBean> datas) {
        // A null list is ignored and the previous data stays.
        if (datas == null) {
            return;
        }
        mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        ImagePreview.MediaBean bean = mDatas.get(position);
        // A null entry gets a blank Fragment, so the page count still matches the list size.
        if (bean == null) {
            return new Fragment();
        }
        // Any type other than VIDEO, including null, falls back to an image page.
        if (bean.getType() == ImagePreview.MediaType.VIDEO) {
            return VideoPreviewFragment.newInstance(bean.getUrl());
        } else {
            return ImagePreviewFragment.newInstance(bean.getUrl());
        }
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }
}
