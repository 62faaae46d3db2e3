/*
 * JsonCallback under another name; only the no-arg and context constructors exist, so showLoading
 * keeps its default of true.
 */
package com.app.framework.http.callback;

import android.content.Context;

/**
 * JsonCallback 的另一个名字，行为全部在 JsonCallback
 */
public class BaseActivityCallback<T> extends JsonCallback<T> {

    public BaseActivityCallback() {
    }

    public BaseActivityCallback(Context context) {
        super(context);
    }
}
