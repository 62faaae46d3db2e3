/*
 * Wraps a WebView and forwards page start, page finish, load errors, downloads and any link that
 * is not http or https to one Listener. It also lets a page's file input open the system content
 * picker. setListener must supply the host Activity before file choosing works. The Activity must
 * pass its onActivityResult into this view so that the pending ValueCallback gets answered.
 * onResume and onPause pair the WebView timers with the view's lifecycle, and onBackPressed walks
 * the page history before letting the Activity handle back.
 */
package cn.hs.com.wovencloud.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 带回调的 WebView：页面开始/结束/出错、下载、非 http 链接交给监听者；支持网页选文件上传
 */
public class AdvancedWebView extends WebView {

    /**
     * Tags the picker launch. onActivityResult ignores any result that carries a different request
     * code.
     */
    private static final int REQUEST_CODE_FILE_PICKER = 51426;

    /**
     * Used to launch the picker. While it is null, page file inputs are declined, because
     * onShowFileChooser returns false.
     */
    private Activity activity;
    private Listener listener;
    /**
     * Callback for the one picker request in flight. It is answered and cleared in
     * onActivityResult, or answered with null when a newer request replaces it.
     */
    private ValueCallback<Uri[]> fileCallback;

    public AdvancedWebView(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // JavaScript and DOM storage are switched on for every instance. This is not configurable
        // here.
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (listener != null) {
                    listener.onPageStarted(url, favicon);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (listener != null) {
                    listener.onPageFinished(url);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (listener != null) {
                    listener.onPageError(errorCode, description, failingUrl);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 非 http(s) 链接（如 alipayqr://）交给外部处理
                if (!URLUtil.isNetworkUrl(url)) {
                    if (listener != null) {
                        listener.onExternalPageRequest(url);
                    }
                    // Returning true stops the WebView from loading the URL itself. This happens
                    // even when no listener is set, so such links go nowhere in that case.
                    return true;
                }
                // Network URLs return false, so the WebView loads them in place.
                return false;
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                if (activity == null) {
                    return false;
                }
                // An older request that is still pending gets null, so the page's earlier file
                // input is released before the new callback replaces it.
                if (fileCallback != null) {
                    fileCallback.onReceiveValue(null);
                }
                fileCallback = filePathCallback;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                activity.startActivityForResult(Intent.createChooser(intent, "选择文件"), REQUEST_CODE_FILE_PICKER);
                // Returning true tells the WebView the callback will be answered later, through
                // onActivityResult.
                return true;
            }
        });
        setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                if (listener != null) {
                    // The file name is guessed from the URL, the Content-Disposition header and
                    // the MIME type. It is computed only when a listener exists.
                    String filename = URLUtil.guessFileName(url, contentDisposition, mimetype);
                    listener.onDownloadRequested(url, userAgent, contentDisposition, contentLength, mimetype, filename);
                }
            }
        });
    }

    public void setListener(Activity activity, Listener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onResume() {
        super.onResume();
        // WebView timers are shared by every WebView in the process, so resuming or pausing them
        // here affects all of them, not just this view.
        resumeTimers();
    }

    @Override
    public void onPause() {
        pauseTimers();
        super.onPause();
    }

    /**
     * The host should call this when finished. After destroy the view must not be used again.
     */
    public void onDestroy() {
        stopLoading();
        destroy();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != REQUEST_CODE_FILE_PICKER || fileCallback == null) {
            return;
        }
        Uri[] result = null;
        // Only a single URI from getData is returned. A cancelled pick, or a result with no data,
        // delivers null.
        if (resultCode == Activity.RESULT_OK && intent != null && intent.getData() != null) {
            result = new Uri[]{intent.getData()};
        }
        fileCallback.onReceiveValue(result);
        // Cleared so that a later result cannot answer the same callback twice.
        fileCallback = null;
    }

    /**
     * 能后退时先后退网页并返回 false；不能后退时返回 true，由 Activity 处理返回
     */
    public boolean onBackPressed() {
        if (canGoBack()) {
            goBack();
            return false;
        }
        return true;
    }

    /**
     * Implemented by the host. Each method is invoked only while a listener is set.
     */
    public interface Listener {

        void onPageStarted(String url, Bitmap favicon);

        void onPageFinished(String url);

        void onPageError(int errorCode, String description, String failingUrl);

        void onDownloadRequested(String url, String userAgent, String contentDisposition, long contentLength, String mimetype, String filename);

        void onExternalPageRequest(String url);
    }
}
