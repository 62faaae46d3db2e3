/*
 * Builds a pull-to-refresh container and its WebView for the web library's IWebLayout contract,
 * and hands both out through getLayout and getWeb. Pulling down reloads the current page. The
 * refresh indicator then closes one second later, whether or not loading has finished.
 */
package cn.hs.com.wovencloud.widget.webview;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.just.library.IWebLayout;

import cn.hs.com.wovencloud.widget.smartrefresh.SmartRefreshLayout;
import cn.hs.com.wovencloud.widget.smartrefresh.api.RefreshHeader;
import cn.hs.com.wovencloud.widget.smartrefresh.api.RefreshItem;
import cn.hs.com.wovencloud.widget.smartrefresh.listener.OnRefreshListener;

/**
 * 可下拉刷新的网页布局：下拉时重新加载当前页面
 */
public class RefreshWebLayout implements IWebLayout<WebView, SmartRefreshLayout> {

    private final SmartRefreshLayout refreshLayout;
    private final WebView webView;

    public RefreshWebLayout(Activity activity) {
        refreshLayout = new SmartRefreshLayout(activity);
        webView = new WebView(activity);
        // The WebView fills the refresh container in both directions, so the pull gesture covers
        // the whole page.
        refreshLayout.addView(webView, new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Only pull-down is used; load-more is switched off, which matches the empty onLoadMore.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshItem refreshItem) {
                webView.reload();
                // finishRefresh runs after a fixed 1000 ms delay rather than when the page
                // finishes loading, so the indicator may close before or after the page appears.
                refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefresh();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore(@NonNull RefreshItem refreshItem) {
            }

            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
            }
        });
    }

    @Override
    public SmartRefreshLayout getLayout() {
        return refreshLayout;
    }

    @Override
    public WebView getWeb() {
        return webView;
    }
}
