/*
 * Pure alias of JsonCallback; parsing, dialog handling and error toasts all come from the parent
 * class.
 */
package com.app.framework.http.callback;

import android.content.Context;

/**
 * JsonCallback 的另一个名字，行为全部在 JsonCallback
 */
public class BaseCallback<T> extends JsonCallback<T> {

    public BaseCallback() {
    }

    public BaseCallback(Context context) {
        super(context);
    }
}
