// 替身：阿里云短视频 SDK 的 CameraType（摄像头）
package com.aliyun.struct.recorder;

public enum CameraType {
    BACK, FRONT
}
