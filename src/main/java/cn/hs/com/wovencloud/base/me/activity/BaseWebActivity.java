/*
 * Base web page. The inherited onCreate builds the title bar from getPageTitle() and runs
 * initUiAndListener. This onCreate then creates a WebView with JavaScript and DOM storage, adds it
 * to mLinearLayout and loads getUrl(). Both title-bar back and the hardware back key step back
 * through web history before leaving the page. The WebView is paused, resumed and destroyed along
 * with the activity.
 */
package cn.hs.com.wovencloud.base.me.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;

/**
 * 网页页面基类：标题取 getPageTitle()，地址取 getUrl()；
 * 店铺网页可只提供 getShopName()/getShopUrl()。网页放在 mLinearLayout 中，返回键先后退网页历史。
 */
public abstract class BaseWebActivity extends BaseSwipeBackActivity {

    protected LinearLayout mLinearLayout;

    protected WebView mWebView;

    @Override
    protected int initContentView() {
        return R.layout.activity_web_common;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No WebView is created when the page is finishing or the layout has no container, which
        // is why every other method checks mWebView for null.
        if (isFinishing() || mLinearLayout == null) {
            return;
        }
        mWebView = new WebView(this);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // 页面内的链接仍在本页打开
        mWebView.setWebViewClient(new WebViewClient());
        mLinearLayout.addView(mWebView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // A null url leaves the WebView blank. By default both the title and the url come from the
        // getShop methods, which return null.
        String url = getUrl();
        if (url != null) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    protected void setToolBar(boolean isShowBack, String title) {
        // The title argument is ignored, so the bar always shows getPageTitle(), including for the
        // empty-title call made by the inherited onCreate.
        super.setToolBar(isShowBack, getPageTitle());
    }

    /**
     * 标题栏返回：网页能后退时后退，否则关闭页面
     */
    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {
        // This runs before mWebView exists, so the listener checks it at click time instead.
        setNavBackListener(new NavBackListener() {
            @Override
            public void onNavBack() {
                if (mWebView != null && mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();
        }
    }

    @Override
    protected void onPause() {
        if (mWebView != null) {
            mWebView.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // The view is removed from its container before destroy so that the destroyed WebView
            // is no longer attached.
            mLinearLayout.removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    protected String getPageTitle() {
        return getShopName();
    }

    public String getUrl() {
        return getShopUrl();
    }

    protected String getShopName() {
        return null;
    }

    public String getShopUrl() {
        return null;
    }
}
