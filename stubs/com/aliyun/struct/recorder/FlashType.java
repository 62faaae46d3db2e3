// 替身：阿里云短视频 SDK 的 FlashType（闪光灯）
package com.aliyun.struct.recorder;

public enum FlashType {
    ON, OFF, AUTO, TORCH
}
