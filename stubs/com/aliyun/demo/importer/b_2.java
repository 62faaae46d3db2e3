// 替身：阿里云短视频 demo 的 ComposeFactory（混淆名 com.aliyun.demo.importer.b，INSTANCE.getInstance() 给出合成上传器）
package com.aliyun.demo.importer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.sdk.android.vod.upload.model.SvideoInfo;
import com.aliyun.qupai.editor.AliyunICompose;

import java.io.File;

public enum b_2 {
    INSTANCE;

    public AliyunICompose getInstance() {
        return new Compose();
    }

    /** 没有 VOD 服务可传：参数不全返回 -1，否则异步报上传失败 */
    private static class Compose implements AliyunICompose {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void init(Context context) {
        }

        @Override
        public int uploadWithVideoAndImg(String imagePath, String accessKeyId, String accessKeySecret,
                                         String securityToken, String expiredTime, SvideoInfo svideoInfo,
                                         boolean isTranscode, final AliyunIUploadCallBack callback) {
            if (TextUtils.isEmpty(imagePath) || !new File(imagePath).exists() || TextUtils.isEmpty(accessKeyId)
                    || TextUtils.isEmpty(accessKeySecret) || svideoInfo == null || callback == null) {
                return -1;
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onUploadFailed("UploadServiceUnavailable", "no VOD upload service");
                }
            });
            return 0;
        }

        @Override
        public void pauseUpload() {
        }

        @Override
        public void resumeUpload() {
        }
    }
}
