/*
 * Downloads an APK in the background and opens the system installer. onStartCommand reads the URL
 * from the VersionParams extra, picks a file in the app's download folder and reuses an existing
 * file when that is allowed. Otherwise it streams the response into a .tmp file, which is renamed
 * into place only after a full write. Each start stops itself with its own startId when done, and
 * onDestroy cancels the latest download.
 */
package cn.hs.com.wovencloud.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.support.v4.content.FileProvider;

import com.app.framework.version.core.VersionParams;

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

/**
 * 后台下载新版本 APK：下载地址取自 intent 里的 VersionParams，下载完成后打开安装界面
 */
public class UpdateApkService extends Service {

    /**
     * Only the most recent call is kept, so onDestroy can cancel just that one.
     */
    private Call downloadCall;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // A null intent or a missing extra ends this start at once.
        VersionParams params = intent == null ? null : (VersionParams) intent.getSerializableExtra(VersionParams.KEY);
        if (params == null || params.getDownloadUrl() == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        final File apkFile = getApkFile(params.getDownloadUrl());
        // Writing to a side file means a partial download never sits under the final name.
        final File tmpFile = new File(apkFile.getPath() + ".tmp");
        // 已下载过且不要求重新下载时直接安装（默认文件名无法区分版本，不复用）
        if (!params.isForceRedownload() && apkFile.exists() && !apkFile.getName().equals("update.apk")) {
            installApk(apkFile);
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        Request request = new Request.Builder().url(params.getDownloadUrl()).build();
        // enqueue runs the request on OkHttp's own threads, so the callbacks below run off the
        // main thread.
        downloadCall = new OkHttpClient().newCall(request);
        downloadCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                stopSelf(startId);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A non-2xx status is turned into an IOException so it takes the same cleanup
                    // path as a failed write.
                    if (!response.isSuccessful())
                        throw new IOException("HTTP " + response.code());
                    saveToFile(response.body().byteStream(), tmpFile);
                    // The old file is removed first so the rename does not collide with it.
                    apkFile.delete();
                    if (!tmpFile.renameTo(apkFile))
                        throw new IOException("rename failed: " + apkFile);
                    installApk(apkFile);
                } catch (IOException e) {
                    e.printStackTrace();
                    tmpFile.delete();
                    // Both files are removed so that a broken APK is never reused by the exists
                    // check above.
                    apkFile.delete();
                } finally {
                    response.close();
                    // stopSelf with this startId stops the service only if no newer start has
                    // arrived since.
                    stopSelf(startId);
                }
            }
        });
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (downloadCall != null)
            downloadCall.cancel();
        super.onDestroy();
    }

    private void saveToFile(InputStream in, File file) throws IOException {
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
        } finally {
            // Both streams are closed even if a read or write throws.
            out.close();
            in.close();
        }
    }

    /**
     * 打开系统的安装界面
     */
    private void installApk(File apkFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On Android N and later, a FileProvider content URI is used instead of a file URI;
            // its authority is the package name plus a string resource.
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
     * 保存位置：下载目录下，按 URL 的文件名
     */
    private File getApkFile(String downloadUrl) {
        // A path ending in /app/v2.apk gives v2.apk, while one ending in /download gives download,
        // which does not end in .apk, so update.apk is used.
        String name = Uri.parse(downloadUrl).getLastPathSegment();
        if (name == null || !name.endsWith(".apk"))
            name = "update.apk";
        return new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), name);
    }
}
