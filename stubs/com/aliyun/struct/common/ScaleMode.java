// 替身：阿里云短视频 SDK 的 ScaleMode（裁剪模式）
package com.aliyun.struct.common;

public enum ScaleMode {
    PS, LB
}
