/*
 * Invoked each time VersionDialogActivity starts a download attempt, including silent downloads
 * and retries.
 */
package com.app.framework.version.listener;

/**
 * 更新提示框“确认更新”回调
 */
public interface CommitClickListener {

    void onCommitClick();
}
