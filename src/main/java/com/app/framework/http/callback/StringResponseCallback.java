/*
 * Fixes the type argument to String, so resolveType yields String and the raw body text is
 * delivered unparsed.
 */
package com.app.framework.http.callback;

import android.content.Context;

/**
 * 返回体原文（String）的 JsonCallback
 */
public class StringResponseCallback extends JsonCallback<String> {

    public StringResponseCallback(Context context, boolean showLoading) {
        super(context, showLoading);
    }
}
