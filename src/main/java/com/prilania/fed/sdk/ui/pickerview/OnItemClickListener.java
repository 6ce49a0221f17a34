package com.prilania.fed.sdk.ui.pickerview;

import android.view.View;

/**
 * Tap on one row of a picker list.
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
