/*
 * Same behavior as JsonCallback; subclass it with a concrete type argument so responses parse into
 * that type.
 */
package com.app.framework.http.callback;

import android.content.Context;

/**
 * JsonCallback 的另一个名字，行为全部在 JsonCallback
 */
public class BeanCallback<T> extends JsonCallback<T> {

    public BeanCallback() {
    }

    public BeanCallback(Context context) {
        super(context);
    }
}
