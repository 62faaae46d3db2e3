/*
 * Serializable set of update options, passed through the Intent under KEY. Fields are set only
 * through Builder, whose setters write straight into one hidden instance; AllenChecker and
 * VersionDialogActivity read them.
 */
package com.app.framework.version.core;

import android.app.Service;

import java.io.Serializable;

/**
 * 版本更新参数
 */
public class VersionParams implements Serializable {

    /**
     * Extra name that AllenChecker writes the params under and VersionDialogActivity reads them
     * from.
     */
    public static final String KEY = "version_params";

    /**
     * 两次检查的最小间隔（秒）
     */
    private long pauseRequestTime;
    private Class<? extends Service> service;
    /**
     * 不弹提示框，直接下载
     */
    private boolean silentDownload;
    /**
     * When null, AllenChecker falls back to VersionDialogActivity itself.
     */
    private Class<? extends VersionDialogActivity> dialogActivityClass;
    /**
     * 已有下载好的 APK 时也重新下载
     */
    private boolean forceRedownload;
    private String downloadUrl;
    private String title;
    private String updateMsg;
    /**
     * 强制更新：提示框不能取消
     */
    private boolean forceUpdate;
    /**
     * 可以忽略这个版本
     */
    private boolean ignorable;

    /**
     * Private, so instances only come from Builder.
     */
    private VersionParams() {
    }

    public long getPauseRequestTime() {
        return pauseRequestTime;
    }

    public Class<? extends Service> getService() {
        return service;
    }

    public boolean isSilentDownload() {
        return silentDownload;
    }

    public Class<? extends VersionDialogActivity> getDialogActivityClass() {
        return dialogActivityClass;
    }

    public boolean isForceRedownload() {
        return forceRedownload;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdateMsg() {
        return updateMsg;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public boolean isIgnorable() {
        return ignorable;
    }

    /**
     * Each setter returns the builder for chaining; several pairs of setters write the same field.
     */
    public static class Builder {

        private final VersionParams params = new VersionParams();

        public Builder() {
        }

        /**
         * In seconds; AllenChecker multiplies by 1000, so 30 means 30000 ms between launches.
         */
        public Builder setPauseRequestTime(long seconds) {
            params.pauseRequestTime = seconds;
            return this;
        }


        public Builder setService(Class<? extends Service> service) {
            params.service = service;
            return this;
        }


        public Builder setSilentDownload(boolean silentDownload) {
            params.silentDownload = silentDownload;
            return this;
        }


        public Builder setCustomDownloadActivityClass(Class<? extends VersionDialogActivity> cls) {
            params.dialogActivityClass = cls;
            return this;
        }

        public Builder setDialogActivityClass(Class<? extends VersionDialogActivity> cls) {
            return setCustomDownloadActivityClass(cls);
        }


        /**
         * setOnlyDownload and setForceRedownload both set forceRedownload; whichever is called
         * last wins.
         */
        public Builder setOnlyDownload(boolean forceRedownload) {
            params.forceRedownload = forceRedownload;
            return this;
        }

        public Builder setForceRedownload(boolean forceRedownload) {
            return setOnlyDownload(forceRedownload);
        }


        public Builder setDownloadUrl(String url) {
            params.downloadUrl = url;
            return this;
        }


        public Builder setTitle(String title) {
            params.title = title;
            return this;
        }


        public Builder setUpdateMsg(String updateMsg) {
            params.updateMsg = updateMsg;
            return this;
        }


        public Builder setForceUpdate(boolean forceUpdate) {
            params.forceUpdate = forceUpdate;
            return this;
        }

        /**
         * Sets forceUpdate exactly as setForceUpdate does.
         */
        public Builder setShowDownloadingDialog(boolean forceUpdate) {
            return setForceUpdate(forceUpdate);
        }


        public Builder setIgnorable(boolean ignorable) {
            params.ignorable = ignorable;
            return this;
        }

        /**
         * Sets ignorable exactly as setIgnorable does.
         */
        public Builder setInstallDownloaded(boolean ignorable) {
            return setIgnorable(ignorable);
        }


        /**
         * Returns the builder's own instance, not a copy, so setter calls after build still change
         * the returned params; a builder should not be reused for a second set of params.
         */
        public VersionParams build() {
            return params;
        }

    }
}
