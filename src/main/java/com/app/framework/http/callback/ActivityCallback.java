/*
 * Alias of JsonCallback with no added behavior; an anonymous subclass's type argument still picks
 * the parsed result type.
 */
package com.app.framework.http.callback;

import android.content.Context;

/**
 * JsonCallback 的另一个名字，行为全部在 JsonCallback
 */
public class ActivityCallback<T> extends JsonCallback<T> {

    public ActivityCallback() {
    }

    public ActivityCallback(Context context) {
        super(context);
    }
}
