/*
 * Runs the update flow. onCreate reads the VersionParams extra and either downloads at once
 * (silent mode) or shows the prompt. The prompt's update button, the failure dialog's retry and
 * silent mode all go through startDownload. It enqueues an OkHttp request, streams the body to a
 * temp file while posting progress to the loading dialog, then installs through an ACTION_VIEW
 * intent and finishes. The downloading flag, shared by the network callback and onDismiss, keeps
 * the activity alive while a download runs; any dismissal without one finishes it. Listeners are
 * read when their callback fires, so they must be set before that step.
 */
package com.app.framework.version.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.content.FileProvider;
import android.widget.ProgressBar;

import com.app.framework.utils.PreferenceHelper;
import com.app.framework.version.listener.ApkDownloadListener;
import com.app.framework.version.listener.CommitClickListener;
import com.app.framework.version.listener.DialogDismissListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import cn.hs.com.wovencloud.R;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 版本更新提示框和 APK 下载（OkHttp），子类可重写各个对话框
 */
public class VersionDialogActivity extends Activity implements DialogInterface.OnDismissListener {

    /**
     * Preference key holding a single ignored download URL; each new ignore overwrites the
     * previous one.
     */
    private static final String KEY_IGNORED_URL = "version_ignored_url";

    protected Dialog versionDialog;
    protected Dialog loadingDialog;
    private Dialog failDialog;
    private ProgressBar loadingProgressBar;

    private VersionParams versionParams;
    private ApkDownloadListener apkDownloadListener;
    private CommitClickListener commitClickListener;
    private DialogDismissListener dialogDismissListener;

    private Call downloadCall;
    /**
     * True from the start of a request until success or failure is handled on the UI thread;
     * onDismiss reads it to decide whether to finish.
     */
    private boolean downloading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        versionParams = (VersionParams) getIntent().getSerializableExtra(VersionParams.KEY);
        if (versionParams.isSilentDownload()) {
            startDownload();
        } else {
            showVersionDialog();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling makes OkHttp report a failure; postFailed then sees isFinishing and shows
        // nothing.
        if (downloadCall != null)
            downloadCall.cancel();
        super.onDestroy();
    }

    // ---------- 回调设置 ----------

    public void setApkDownloadListener(ApkDownloadListener listener) {
        this.apkDownloadListener = listener;
    }

    public void setCommitClickListener(CommitClickListener listener) {
        this.commitClickListener = listener;
    }

    public void setDialogDismissListener(DialogDismissListener listener) {
        this.dialogDismissListener = listener;
    }

    // ---------- 参数 ----------

    public String getVersionTitle() {
        return versionParams.getTitle();
    }

    public String getVersionMessage() {
        return versionParams.getUpdateMsg();
    }

    public VersionParams getVersionParams() {
        return versionParams;
    }

    // ---------- 对话框 ----------

    /**
     * 默认的更新提示框
     */
    public void showVersionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(getVersionTitle())
                .setMessage(getVersionMessage())
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startDownload();
                    }
                });
        // A forced update has no negative button and, below, is not cancelable, so only the update
        // button and the optional ignore button can close the prompt.
        if (!versionParams.isForceUpdate()) {
            // A null listener only dismisses the dialog, which then leads through onDismiss to
            // finish.
            builder.setNegativeButton("以后再说", null);
        }
        if (versionParams.isIgnorable()) {
            builder.setNeutralButton("忽略此版本", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Stores this URL so isIgnored blocks later checks for it; the dialog then
                    // dismisses and the activity finishes.
                    PreferenceHelper.getInstance(VersionDialogActivity.this)
                            .put(KEY_IGNORED_URL, versionParams.getDownloadUrl());
                }
            });
        }
        versionDialog = builder.create();
        versionDialog.setCancelable(!versionParams.isForceUpdate());
        versionDialog.setCanceledOnTouchOutside(false);
        // This activity's onDismiss decides whether to finish, whichever button or the back key
        // closed the prompt.
        versionDialog.setOnDismissListener(this);
        versionDialog.show();
    }

    /**
     * 下载进度框
     */
    public void showLoadingDialog(int progress) {
        // Built once and reused, so each progress update only moves the bar. It has no dismiss
        // listener, so closing it never finishes the activity by itself.
        if (loadingDialog == null) {
            loadingProgressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
            loadingProgressBar.setMax(100);
            // Converts 16 dp to pixels: at density 3.0 the padding is 48 px.
            int padding = (int) (16 * getResources().getDisplayMetrics().density);
            loadingProgressBar.setPadding(padding, padding, padding, padding);
            loadingDialog = new AlertDialog.Builder(this)
                    .setTitle("正在下载")
                    .setView(loadingProgressBar)
                    .create();
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        if (loadingProgressBar != null)
            loadingProgressBar.setProgress(progress);
        loadingDialog.show();
    }

    /**
     * 下载失败提示框：重试或关闭
     */
    public void showFailDialog() {
        // A new dialog is built on every failure. Retry calls startDownload again; cancel or back
        // dismisses it and lets onDismiss finish the activity.
        failDialog = new AlertDialog.Builder(this)
                .setTitle("下载失败")
                .setMessage("安装包下载失败，是否重试？")
                .setPositiveButton("重试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startDownload();
                    }
                })
                .setNegativeButton("取消", null)
                .create();
        failDialog.setCanceledOnTouchOutside(false);
        failDialog.setOnDismissListener(this);
        failDialog.show();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (dialogDismissListener != null)
            dialogDismissListener.onDialogDismiss(dialog);
        // 点“更新”时先关闭提示框再开始下载，等点击处理完再判断是否结束界面
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // After the update button, downloading is already true here, so the activity stays
                // for the download. After later, ignore, back or the fail dialog's cancel it is
                // false, and the activity finishes. On the reuse path finish was already called,
                // so isFinishing skips a second call.
                if (!downloading && !isFinishing())
                    finish();
            }
        });
    }

    // ---------- 下载 ----------

    /**
     * 下载 APK：已下载过且不要求重新下载时直接安装（默认文件名无法区分版本，不复用）
     */
    public void startDownload() {
        // Fires on every attempt, including silent start and retry, before the reuse check.
        if (commitClickListener != null)
            commitClickListener.onCommitClick();
        final File apkFile = getApkFile();
        // Example: if the URL path ends in app.apk and that file is already in the download
        // folder, it installs at once without network. forceRedownload, or the update.apk fallback
        // name, always fetches again.
        if (!versionParams.isForceRedownload() && apkFile.exists() && !apkFile.getName().equals("update.apk")) {
            onDownloadSuccess(apkFile);
            return;
        }
        downloading = true;
        showLoadingDialog(0);
        Request request = new Request.Builder().url(versionParams.getDownloadUrl()).build();
        // A new client per download; the call is kept so onDestroy can cancel it.
        downloadCall = new OkHttpClient().newCall(request);
        downloadCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Runs on an OkHttp thread, so postFailed moves failure handling to the UI thread.
                postFailed();
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A non-2xx status becomes an IOException, so it takes the same
                    // delete-and-fail path as a broken stream.
                    if (!response.isSuccessful())
                        throw new IOException("HTTP " + response.code());
                    saveToFile(response.body(), apkFile);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onDownloadSuccess(apkFile);
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                    apkFile.delete();
                    postFailed();
                } finally {
                    // Closing the response in finally releases it on both success and failure.
                    response.close();
                }
            }
        });
    }

    /**
     * Copies the body in 8 KB chunks into file.tmp and renames it to file only after the whole
     * stream is written. An interrupted download therefore never leaves a file under the final
     * name for startDownload to reuse.
     */
    private void saveToFile(ResponseBody body, File file) throws IOException {
        long total = body.contentLength();
        long done = 0;
        int lastProgress = -1;
        byte[] buffer = new byte[8192];
        InputStream in = body.byteStream();
        File tmp = new File(file.getPath() + ".tmp");
        OutputStream out = new FileOutputStream(tmp);
        try {
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                done += len;
                if (total > 0) {
                    // Multiplies in long before the cast: 8192 of 1000000 bytes gives 0, 500000
                    // gives 50. The check below posts one UI update per whole percent, at most
                    // 101. When the length is unknown (total <= 0), no progress is shown.
                    final int progress = (int) (done * 100 / total);
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showLoadingDialog(progress);
                                if (apkDownloadListener != null)
                                    apkDownloadListener.onDownloadProgress(progress);
                            }
                        });
                    }
                }
            }
            out.flush();
        } finally {
            out.close();
            in.close();
        }
        // renameTo reports failure by returning false, so it is raised here as an IOException to
        // reach the caller's fail path.
        if (!tmp.renameTo(file))
            throw new IOException("rename failed");
    }

    /**
     * Always runs on the UI thread. downloading is cleared first; dialogs are skipped once the
     * activity is finishing, for example after onDestroy cancelled the call.
     */
    private void postFailed() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                downloading = false;
                if (isFinishing())
                    return;
                if (loadingDialog != null)
                    loadingDialog.dismiss();
                if (apkDownloadListener != null)
                    apkDownloadListener.onDownloadFailed();
                showFailDialog();
            }
        });
    }

    /**
     * Reached on the UI thread, from the network callback or directly from startDownload's reuse
     * path. finish follows the install intent, so this screen closes while the installer opens.
     */
    private void onDownloadSuccess(File apkFile) {
        downloading = false;
        if (loadingDialog != null)
            loadingDialog.dismiss();
        if (apkDownloadListener != null)
            apkDownloadListener.onDownloadSuccess(apkFile);
        installApk(apkFile);
        finish();
    }

    private void installApk(File apkFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 与应用清单中声明的 FileProvider 一致
            uri = FileProvider.getUriForFile(this, getPackageName() + getString(R.string.rc_authorities_fileprovider), apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apkFile);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * 下载保存的文件：下载目录下，按 URL 的文件名
     */
    private File getApkFile() {
        // Uses the URL's last path segment, without the query: a path ending in /files/app-2.apk
        // gives app-2.apk, and one ending in /download gives update.apk. The file goes in the
        // app's external Downloads folder.
        String name = Uri.parse(versionParams.getDownloadUrl()).getLastPathSegment();
        if (name == null || !name.endsWith(".apk"))
            name = "update.apk";
        return new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), name);
    }

    /**
     * 这个版本（下载地址）是否已被用户忽略
     */
    static boolean isIgnored(Context context, String downloadUrl) {
        // Package-private check for AllenChecker. A null URL is never ignored, and only an exact
        // match with the single stored URL counts.
        return downloadUrl != null
                && downloadUrl.equals(PreferenceHelper.getInstance(context).getString(KEY_IGNORED_URL));
    }
}
