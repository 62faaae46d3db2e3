/*
 * Despite its name, it adds nothing to JsonCallback; the dialog logic lives entirely in the
 * parent.
 */
package com.app.framework.http.callback;

import android.content.Context;

/**
 * JsonCallback 的另一个名字，行为全部在 JsonCallback
 */
public class DialogCallback<T> extends JsonCallback<T> {

    public DialogCallback() {
    }

    public DialogCallback(Context context) {
        super(context);
    }
}
