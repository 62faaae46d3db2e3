/*
 * Optional callbacks for TwinklingRefreshLayout. Both do nothing by default, so subclasses
 * override only what they need.
 */
package cn.hs.com.wovencloud.widget.refresh;

/**
 * TwinklingRefreshLayout 的刷新、加载更多回调
 */
public abstract class RefreshListener {

    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
