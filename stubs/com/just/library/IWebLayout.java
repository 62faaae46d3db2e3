// 替身：AgentWeb 的 IWebLayout（自定义承载 WebView 的布局，如下拉刷新布局）
package com.just.library;

import android.view.ViewGroup;
import android.webkit.WebView;

public interface IWebLayout<T extends WebView, V extends ViewGroup> {
    V getLayout();

    T getWeb();
}
