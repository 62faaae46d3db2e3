/*
 * A SmartRefreshLayout with a smaller surface. setGive maps one direction choice onto the refresh
 * and load-more switches, setListener adapts a two-method listener onto OnRefreshListener, and
 * onFinish ends both operations together. The adapter drops header movement.
 */
package cn.hs.com.wovencloud.widget.springview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

import cn.hs.com.wovencloud.widget.smartrefresh.SmartRefreshLayout;
import cn.hs.com.wovencloud.widget.smartrefresh.api.RefreshHeader;
import cn.hs.com.wovencloud.widget.smartrefresh.api.RefreshItem;
import cn.hs.com.wovencloud.widget.smartrefresh.listener.OnRefreshListener;

/**
 * 弹性拉动布局：下拉刷新、上拉加载（拖动与回弹由 SmartRefreshLayout 完成）
 */
public class SpringView extends SmartRefreshLayout {

    /**
     * 允许拉动的方向
     */
    public enum Give {
        BOTH, TOP, BOTTOM, NONE
    }

    public SpringView(Context context) {
        super(context);
    }

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGive(Give give) {
        // TOP or BOTH enables pull-down refresh, BOTTOM or BOTH enables pull-up load, and NONE
        // disables both. Over-scroll dragging is turned off in every case.
        setEnableRefresh(give == Give.BOTH || give == Give.TOP);
        setEnableLoadMore(give == Give.BOTH || give == Give.BOTTOM);
        setEnableOverScrollDrag(false);
    }

    public void setListener(final OnSpringListener listener) {
        // Replaces any OnRefreshListener set before and does not pass the RefreshItem on. A null
        // listener throws on the first refresh or load callback.
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshItem refreshItem) {
                listener.onRefresh();
            }

            @Override
            public void onLoadMore(@NonNull RefreshItem refreshItem) {
                listener.onLoadMore();
            }

            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
            }
        });
    }

    /**
     * 结束刷新和加载，回到原位
     */
    public void onFinish() {
        // Both are called every time, so whichever operation is running ends without tracking
        // which one started.
        finishRefresh();
        finishLoadMore();
    }

    public void finishRefreshAndLoadMore() {
        // Same as onFinish.
        onFinish();
    }

    public interface OnSpringListener {

        void onRefresh();

        void onLoadMore();
    }
}
