// 替身：阿里云短视频 SDK 的 QupaiHttpFinal（SDK 内部网络层的初始化，这里没有网络层）
package com.aliyun.common.httpfinal;

public class QupaiHttpFinal {
    private static final QupaiHttpFinal INSTANCE = new QupaiHttpFinal();

    public static QupaiHttpFinal getInstance() {
        return INSTANCE;
    }

    public void initOkHttpFinal() {
    }
}
