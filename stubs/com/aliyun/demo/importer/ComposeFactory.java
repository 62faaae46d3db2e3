// 替身：阿里云短视频 demo 的 ComposeFactory（INSTANCE.getInstance() 给出合成上传器）
package com.aliyun.demo.importer;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.sdk.android.vod.upload.model.SvideoInfo;
import com.aliyun.qupai.editor.AliyunICompose;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public enum ComposeFactory {
    INSTANCE;

    public AliyunICompose getInstance() {
        return new Compose();
    }

    /**
     * 没有 VOD 服务可传：把封面存进应用的 files/vod 下，以其内容的 MD5 为视频 id，回调 onUploadSucceed(id, 存好的封面地址)；
     * 参数不全返回 -1
     */
    private static class Compose implements AliyunICompose {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private File dir;

        @Override
        public void init(Context context) {
            dir = new File(context.getFilesDir(), "vod");
        }

        /**
         * Only the cover image is kept, and no video is sent; securityToken, expiredTime and
         * isTranscode are ignored, and onUploadProgress, onUploadRetry and onSTSTokenExpired are
         * never called, while the SDK uploads with the STS credentials and reports its progress
         * through these callbacks.
         */
        @Override
        public int uploadWithVideoAndImg(String imagePath, String accessKeyId, String accessKeySecret,
                                         String securityToken, String expiredTime, SvideoInfo svideoInfo,
                                         boolean isTranscode, final AliyunIUploadCallBack callback) {
            if (dir == null || TextUtils.isEmpty(imagePath) || !new File(imagePath).exists() || TextUtils.isEmpty(accessKeyId)
                    || TextUtils.isEmpty(accessKeySecret) || svideoInfo == null || callback == null) {
                return -1;
            }
            final String videoId;
            final File kept;
            try {
                videoId = store(new File(imagePath));
                kept = new File(dir, videoId + ".jpg");
            } catch (final IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onUploadFailed("UploadFailed", e.getMessage());
                    }
                });
                return 0;
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onUploadSucceed(videoId, Uri.fromFile(kept).toString());
                }
            });
            return 0;
        }

        /** 复制到 files/vod/<MD5>.jpg，返回 MD5 */
        private String store(File image) throws IOException {
            MessageDigest md5;
            try {
                md5 = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e) {
                throw new IOException(e);
            }
            dir.mkdirs();
            File part = new File(dir, image.getName() + ".part");
            InputStream in = new FileInputStream(image);
            OutputStream out = new FileOutputStream(part);
            try {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    md5.update(buffer, 0, n);
                    out.write(buffer, 0, n);
                }
            } finally {
                in.close();
                out.close();
            }
            String id = String.format("%032x", new BigInteger(1, md5.digest()));
            if (!part.renameTo(new File(dir, id + ".jpg"))) {
                part.delete();
                throw new IOException("cannot keep " + image);
            }
            return id;
        }

        /**
         * Pause and resume have empty bodies here, so calls to them change nothing, unlike the
         * SDK, which pauses and resumes the running upload.
         */
        @Override
        public void pauseUpload() {
        }

        @Override
        public void resumeUpload() {
        }
    }
}
