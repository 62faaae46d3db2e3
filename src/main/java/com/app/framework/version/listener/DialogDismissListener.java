/*
 * Notified whenever the update prompt or failure dialog of VersionDialogActivity is dismissed.
 */
package com.app.framework.version.listener;

import android.content.DialogInterface;

/**
 * 更新提示框关闭回调
 */
public interface DialogDismissListener {

    void onDialogDismiss(DialogInterface dialog);
}
