package com.prilania.fed.liutopia.rb.view.tools;

import android.app.Activity;
import android.app.SharedElementCallback;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.aaron.smartactivity.frescoimagegallery.ImageConst;

import java.util.List;
import java.util.Map;

/**
 * Keeps the shared-element return of the image pager pointing at the right picture: the pager
 * returns the index of its picture, and on re-entry the shared element is mapped to the view at
 * that index in the picture grid.
 */
public class ShareElementHelper {

    private RecyclerView mNineGridLayoutParent;
    private int mExitIndex = -1;

    public void setExitSharedElementCallback(Activity activity) {
        activity.setExitSharedElementCallback(new SharedElementCallback() {
            @Override
            public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
                if (mExitIndex < 0 || mNineGridLayoutParent == null || names.isEmpty()) {
                    return;
                }
                RecyclerView.LayoutManager layoutManager = mNineGridLayoutParent.getLayoutManager();
                View view = layoutManager == null ? null : layoutManager.findViewByPosition(mExitIndex);
                if (view != null) {
                    sharedElements.clear();
                    sharedElements.put(names.get(0), view);
                }
                mExitIndex = -1;
            }
        });
    }

    public void OnTransitionExitCallback(int resultCode, Intent data) {
        if (resultCode == ImageConst.KEY_SHARE_EXIT_RESULT_CODE && data != null) {
            mExitIndex = data.getIntExtra(ImageConst.KEY_SHARE_EXIT_INDEX, -1);
        }
    }

    public void setNineGridLayoutParent(RecyclerView recyclerView) {
        mNineGridLayoutParent = recyclerView;
    }
}
