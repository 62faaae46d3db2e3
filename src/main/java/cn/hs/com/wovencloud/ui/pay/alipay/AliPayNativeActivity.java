/*
 * Shows an AdvancedWebView that loads the link given in the "payali_target_link" extra, which the
 * other screens here fill with alipayqr links. Lifecycle, activity-result and back events are
 * passed on to the web view, while its page callbacks are accepted and ignored.
 */
package cn.hs.com.wovencloud.ui.pay.alipay;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.widget.AdvancedWebView;
import cn.hs.com.wovencloud.widget.webview.ZWebView;

/**
 * 用来请求支付宝快捷接口的界面
 */

public class AliPayNativeActivity extends AppCompatActivity implements AdvancedWebView.Listener {

    private String targetLink = null;
    private AdvancedWebView webView;
    private LinearLayout contentLayout;
    private ZWebView zWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ali_pay_native);

        // Read before initWebView runs, because that method loads this value straight away.
        targetLink = getIntent().getStringExtra("payali_target_link");

        webView = (AdvancedWebView) findViewById(R.id.webview);

        initWebView();
    }

    private void initWebView() {
        // Registers this activity both as the web view's host and as the listener for its page
        // events.
        webView.setListener(this, this);
        webView.loadUrl(targetLink);
    }


    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    @SuppressLint("NewApi")
    protected void onPause() {
        // The web view is paused before the activity's own pause, and destroyed before
        // super.onDestroy.
        webView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        webView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Passing the result on lets the web view handle replies to screens it started, such as a
        // file chooser.
        webView.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        // AdvancedWebView.onBackPressed returns true when there is no page history left; only then
        // does the activity close, and otherwise the press moves the page back.
        if (webView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * Page, error, download and external-link events are accepted but get no response on this
     * screen.
     */
    @Override
    public void onPageStarted(String url, Bitmap favicon) {

    }

    @Override
    public void onPageFinished(String url) {

    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {

    }

    @Override
    public void onDownloadRequested(String url, String userAgent, String contentDisposition, long contentLength, String mimetype, String filename) {

    }

    @Override
    public void onExternalPageRequest(String url) {

    }
}
