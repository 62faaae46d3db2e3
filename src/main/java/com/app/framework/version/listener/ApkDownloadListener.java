/*
 * Callbacks for the download's success, failure and whole-percent progress (0 to 100).
 */
package com.app.framework.version.listener;

import java.io.File;

/**
 * APK 下载回调
 */
public interface ApkDownloadListener {

    void onDownloadSuccess(File file);

    void onDownloadFailed();

    void onDownloadProgress(int progress);
}
