/*
 * Encodes a Bitmap into PNG bytes held in memory.
 */
package com.app.framework.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Bitmap 工具
 */
public class BitmapUtils {

    /**
     * 压缩成 PNG 字节数组，needRecycle 为 true 时回收原图
     */
    public static byte[] toByteArray(Bitmap bitmap, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality of 100 is ignored; compression must happen before the
        // recycle, because a recycled bitmap can no longer be drawn.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle)
            bitmap.recycle();
        return output.toByteArray();
    }
}
