/*
 * Callback set for a refresh layout: it gets the layout handle when a refresh or load-more starts,
 * and every header move with the same values RefreshHeader.onMoving receives.
 */
package cn.hs.com.wovencloud.widget.smartrefresh.listener;

import android.support.annotation.NonNull;

import cn.hs.com.wovencloud.widget.smartrefresh.api.RefreshHeader;
import cn.hs.com.wovencloud.widget.smartrefresh.api.RefreshItem;

/**
 * 刷新、加载更多和头部移动的监听
 */
public interface OnRefreshListener {

    void onRefresh(@NonNull RefreshItem refreshItem);

    void onLoadMore(@NonNull RefreshItem refreshItem);

    void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight);
}
