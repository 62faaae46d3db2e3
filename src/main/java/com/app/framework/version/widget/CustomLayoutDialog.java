/*
 * Dialog styled with the given theme, with the layout resource passed in as its content view.
 */
package com.app.framework.version.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * 使用自定义布局的更新提示框
 */
public class CustomLayoutDialog extends Dialog {

    public CustomLayoutDialog(Context context, int theme, int layoutId) {
        super(context, theme);
        setContentView(layoutId);
    }
}
