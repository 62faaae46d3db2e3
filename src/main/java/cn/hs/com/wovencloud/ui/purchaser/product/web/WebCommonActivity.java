/*
 * Shows a web page in an AgentWeb view placed inside the container layout. The URL comes from the
 * "web_url" extra. When that extra is empty, it comes from an ad request, and the first returned
 * item's mobile_href is loaded. Until the page is built, agentWeb is null, and the key and
 * lifecycle forwards check for that. Page titles reported by the chrome callback become the
 * toolbar title.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.web;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.AdResponse;
import cn.hs.com.wovencloud.widget.webview.RefreshWebLayout;

import com.just.library.AgentWeb;
import com.just.library.ChromeClientCallbackManager;

import okhttp3.Call;
import okhttp3.Response;

public class WebCommonActivity extends BaseSwipeBackActivity {

    /**
     * Filled in by WebCommonActivity_ViewBinding. By default it is the parent that the AgentWeb
     * view is added to.
     */
    @BindView(R.id.container)
    LinearLayout mLinearLayout;

    /**
     * Stays null until getDefaultIconId builds it, which may happen after an asynchronous ad
     * response.
     */
    protected AgentWeb agentWeb;
    /**
     * Set either from the intent extra or from the ad response, and always set before
     * getDefaultIconId reads it.
     */
    protected String url;
    /**
     * Selects the ad location code used in requestUrl: 0 sends "1200_100_1", and any other value
     * sends "1200_100_2".
     */
    private int webType = 0;

    @Override
    protected int initContentView() {
        return R.layout.activity_web_common;
    }

    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {
        // A missing extra gives 0, which selects the first location code.
        webType = getIntent().getIntExtra("webType", 0);

        // Both a missing and an empty "web_url" fall back to the network request. In that case the
        // page is built only if the response holds a usable link.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("web_url"))) {
            url = getIntent().getStringExtra("web_url");
            getDefaultIconId();
        } else {
            requestUrl();
        }
    }

    /**
     * Builds the AgentWeb view under getAgentWebParent with MATCH_PARENT (-1, -1) size, the
     * default progress bar, strict security and a RefreshWebLayout. It attaches this class's
     * title, chrome and view clients and starts loading url. Each of the two URL paths calls it
     * once.
     */
    public void getDefaultIconId() {
        long startTime = System.currentTimeMillis();
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(getAgentWebParent(), new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()// 使用默认进度条
                .defaultProgressBarColor() // 使用默认进度条颜色
                .setReceivedTitleCallback(titleCallback)
                .setWebChromeClient(webChromeClient)
                .setWebViewClient(webViewClient)
                .setSecutityType(AgentWeb.SecurityType.strict)
                .setWebLayout(new RefreshWebLayout(WebCommonActivity.this))
                .createAgentWeb()
                .ready()
                .go(url);

        // Logs how many milliseconds the build and load call took.
        Log.i("Info", "init used time:" + (System.currentTimeMillis() - startTime));

        // The web lifecycle is resumed here because the page may be built after the activity's
        // onResume has run, when the URL arrives from the network. onResume below forwards
        // it only when the page already exists.
        if (null != agentWeb)
            agentWeb.getWebLifeCycle().onResume();
    }

    /**
     * Subclasses can override this to host the web view in a different container.
     */
    protected ViewGroup getAgentWebParent() {
        return mLinearLayout;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb gets keys first, so Back can step through web history. Before the page exists
        // super handles the key.
        return (null != agentWeb && agentWeb.handleKeyEvent(keyCode, event))
                || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // The web view is paused before the activity's own pause handling.
        if (null != agentWeb)
            agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != agentWeb)
            agentWeb.getWebLifeCycle().onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("Info", "result:" + requestCode + " result:" + resultCode);
        // Hands the result to AgentWeb so that a pending file chooser inside the page can receive
        // it.
        agentWeb.uploadFileResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != agentWeb)
            agentWeb.getWebLifeCycle().onDestroy();
    }

    /**
     * Link loading uses the default WebViewClient behaviour, and page starts are only logged.
     */
    private WebViewClient webViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.i("Info", "BaseWebActivity onPageStarted");
        }
    };

    /**
     * Only logs load progress. The visible progress bar comes from useDefaultIndicator.
     */
    private WebChromeClient webChromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            Log.i("Info", "progress:" + newProgress);
        }
    };

    /**
     * Every title the page reports is shown in the toolbar through setToolBar(true, title).
     */
    private ChromeClientCallbackManager.ReceivedTitleCallback titleCallback =
            new ChromeClientCallbackManager.ReceivedTitleCallback() {
                @Override
                public void onReceivedTitle(WebView view, String title) {
                    Log.d("bao", "title:" + title);
                    setToolBar(true, title);
                }
            };

    /**
     * Posts the account id, source "1" and status "1" to the ad URL. The two branches differ only
     * in the location code. No loading indicator is shown, and only the first returned item is
     * used.
     */
    private void requestUrl() {
        if (webType == 0) {
            ApiRequests.postRequest(ApiManager.getInstance().getAdUrl())
                    .params(ParamKeys.ACCOUNT_ID, ApiManager.getInstance().getAccountId())
                    .params(ParamKeys.SOURCE, "1")
                    .params(ParamKeys.STATUS, "1")
                    .params(ParamKeys.LOCATION_CODE, "1200_100_1")
                    .execute(new JsonCallback<AdResponse>(getActivity()) {
                        @Override
                        protected boolean showLoading() {
                            return false;
                        }

                        @Override
                        protected void onSuccess(AdResponse adResponse, Call call) {
                            // The page is built only when the item list is non-empty and the first
                            // item's mobile_href is non-empty. For example, an empty item list
                            // leaves url unset and no web view is created.
                            if (!adResponse.getHCB01().getItems().isEmpty()
                                    && !TextUtils.isEmpty(adResponse.getHCB01().getItems().get(0).getMobile_href())) {
                                url = adResponse.getHCB01().getItems().get(0).getMobile_href();
                                getDefaultIconId();
                            }
                        }

                        @Override
                        protected void onError(Call call, Response response, Exception e) {

                        }

                        @Override
                        protected void onFail(int code, String msg, Call call) {

                        }
                    });

        } else {
            ApiRequests.postRequest(ApiManager.getInstance().getAdUrl())
                    .params(ParamKeys.ACCOUNT_ID, ApiManager.getInstance().getAccountId())
                    .params(ParamKeys.SOURCE, "1")
                    .params(ParamKeys.STATUS, "1")
                    .params(ParamKeys.LOCATION_CODE, "1200_100_2")
                    .execute(new JsonCallback<AdResponse>(getActivity()) {
                        @Override
                        protected boolean showLoading() {
                            return false;
                        }

                        @Override
                        protected void onSuccess(AdResponse adResponse, Call call) {
                            // The same check as the first branch: an empty list or empty link
                            // loads nothing.
                            if (!adResponse.getHCB01().getItems().isEmpty()
                                    && !TextUtils.isEmpty(adResponse.getHCB01().getItems().get(0).getMobile_href())) {
                                url = adResponse.getHCB01().getItems().get(0).getMobile_href();
                                getDefaultIconId();
                            }
                        }

                        @Override
                        protected void onError(Call call, Response response, Exception e) {

                        }

                        @Override
                        protected void onFail(int code, String msg, Call call) {

                        }
                    });

        }
    }
}
