package com.prilania.fed.liutopia.rb.view.widget.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps around the cells of the two-column grid of highest medals: space (in dp) on every side.
 */
public class MedalMaxItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace;

    public MedalMaxItemDecoration(Context context, int spaceDp) {
        mSpace = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spaceDp,
                context.getResources().getDisplayMetrics());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(mSpace, mSpace, mSpace, mSpace);
    }
}
