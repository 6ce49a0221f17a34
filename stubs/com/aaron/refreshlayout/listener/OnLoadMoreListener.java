// Stand-in for the SmartRefreshLayout library (com.aaron.refreshlayout fork): pull-up listener.
package com.aaron.refreshlayout.listener;

import androidx.annotation.NonNull;

import com.aaron.refreshlayout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
