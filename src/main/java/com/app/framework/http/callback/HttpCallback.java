/*
 * Alias of JsonCallback; without a context it neither shows the loading dialog nor toasts errors.
 */
package com.app.framework.http.callback;

import android.content.Context;

/**
 * JsonCallback 的另一个名字，行为全部在 JsonCallback
 */
public class HttpCallback<T> extends JsonCallback<T> {

    public HttpCallback() {
    }

    public HttpCallback(Context context) {
        super(context);
    }
}
