// 替身：阿里云短视频 SDK 的 AliyunICompose（合成并上传视频）
package com.aliyun.qupai.editor;

import android.content.Context;

import com.alibaba.sdk.android.vod.upload.model.SvideoInfo;

public interface AliyunICompose {

    interface AliyunIUploadCallBack {
        void onUploadSucceed(String videoId, String imageUrl);

        void onUploadFailed(String code, String msg);

        void onUploadProgress(long uploadedSize, long totalSize);

        void onUploadRetry(String code, String msg);

        void onUploadRetryResume();

        void onSTSTokenExpired();
    }

    void init(Context context);

    int uploadWithVideoAndImg(String imagePath, String accessKeyId, String accessKeySecret, String securityToken,
                              String expiredTime, SvideoInfo svideoInfo, boolean isTranscode,
                              AliyunIUploadCallBack callback);

    void pauseUpload();

    void resumeUpload();
}
