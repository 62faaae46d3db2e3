// 替身：阿里云短视频 SDK 的 VideoQuality（视频质量）
package com.aliyun.struct.common;

public enum VideoQuality {
    SSD, HD, SD, LD, PD, EPD
}
