/*
 * WebView set up in its constructor with JavaScript and DOM storage turned on.
 */
package cn.hs.com.wovencloud.widget.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 开启 JS 与 DOM 存储、页面内跳转不离开本 WebView 的网页控件
 */
public class ZWebView extends WebView {

    public ZWebView(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public ZWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A default WebViewClient makes link navigation load inside this view instead of handing
        // the URL to another app.
        setWebViewClient(new WebViewClient());
    }
}
