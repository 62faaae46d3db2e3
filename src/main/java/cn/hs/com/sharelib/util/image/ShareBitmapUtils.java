/*
 * Encodes a bitmap as PNG bytes for sharing, and can recycle the bitmap afterwards.
 */
package cn.hs.com.sharelib.util.image;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * 分享用的图片工具
 */
public class ShareBitmapUtils {

    /**
     * 把图片压成 PNG 字节，recycle 为 true 时随后回收图片
     */
    public static byte[] toByteArray(Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect. The bytes are written before
        // any recycling, so the stream already holds them.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        if (recycle) {
            bitmap.recycle();
        }
        return out.toByteArray();
    }
}
