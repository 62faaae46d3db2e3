// 替身：AgentWeb 的 ChromeClientCallbackManager（收到网页标题的回调）
package com.just.library;

import android.webkit.WebView;

public class ChromeClientCallbackManager {

    public interface ReceivedTitleCallback {
        void onReceivedTitle(WebView view, String title);
    }
}
