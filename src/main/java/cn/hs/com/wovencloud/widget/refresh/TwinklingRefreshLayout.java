/*
 * Puts a different listener type and method names on top of SmartRefreshLayout.
 * setOnRefreshListener adapts a RefreshListener to SmartRefreshLayout's OnRefreshListener and
 * passes this layout in place of the RefreshItem. The start and finish methods forward to
 * autoRefresh, finishRefresh and finishLoadMore.
 */
package cn.hs.com.wovencloud.widget.refresh;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

import cn.hs.com.wovencloud.widget.smartrefresh.SmartRefreshLayout;
import cn.hs.com.wovencloud.widget.smartrefresh.api.RefreshHeader;
import cn.hs.com.wovencloud.widget.smartrefresh.api.RefreshItem;
import cn.hs.com.wovencloud.widget.smartrefresh.listener.OnRefreshListener;

/**
 * 下拉刷新、上拉加载布局（拖动与回弹由 SmartRefreshLayout 完成）
 */
public class TwinklingRefreshLayout extends SmartRefreshLayout {

    public TwinklingRefreshLayout(Context context) {
        super(context);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(final RefreshListener listener) {
        // Each call replaces the earlier listener, and header-movement events are dropped. With a
        // null listener, the failure shows only when a refresh or load fires.
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshItem refreshItem) {
                listener.onRefresh(TwinklingRefreshLayout.this);
            }

            @Override
            public void onLoadMore(@NonNull RefreshItem refreshItem) {
                listener.onLoadMore(TwinklingRefreshLayout.this);
            }

            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
            }
        });
    }

    public void startRefresh() {
        autoRefresh();
    }

    public void finishRefreshing() {
        finishRefresh();
    }

    public void finishLoadmore() {
        finishLoadMore();
    }
}
