// 替身：阿里云短视频 SDK 的 VideoCodecs（编码器）
package com.aliyun.struct.encoder;

public enum VideoCodecs {
    H264_HARDWARE, H264_SOFT_OPENH264, H264_SOFT_FFMPEG
}
