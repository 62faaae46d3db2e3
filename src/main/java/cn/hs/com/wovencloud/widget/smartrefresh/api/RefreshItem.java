package cn.hs.com.wovencloud.widget.smartrefresh.api;

import android.view.ViewGroup;

/**
 * 刷新布局对外的接口（回调里拿到的刷新布局）
 */
public interface RefreshItem {

    /**
     * 刷新布局本身
     */
    ViewGroup getLayout();

    /**
     * 结束加载更多
     */
    void finishLoadMore();
}
