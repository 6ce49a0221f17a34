// Stand-in for the SmartRefreshLayout library (com.aaron.refreshlayout fork): pull-down listener.
package com.aaron.refreshlayout.listener;

import androidx.annotation.NonNull;

import com.aaron.refreshlayout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
