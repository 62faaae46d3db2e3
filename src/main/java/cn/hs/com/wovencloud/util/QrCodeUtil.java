/*
 * Renders text as a square QR code bitmap with ZXing and can draw a logo over its centre. The text
 * is first encoded into a bit matrix, then copied pixel by pixel into an ARGB bitmap, and the logo
 * is painted last onto that same bitmap. Encoding failures yield null instead of an exception.
 */
package cn.hs.com.wovencloud.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * 生成二维码图片，可在中间放 logo
 */
public class QrCodeUtil {

    /**
     * 生成 size x size 的二维码；logo 不为 null 时画在中间（边长为二维码的 1/5）；失败返回 null
     */
    public static Bitmap createQrCode(String text, int size, Bitmap logo) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // 有 logo 时用高容错，遮挡中间部分仍可识别
        hints.put(EncodeHintType.ERROR_CORRECTION, logo != null ? ErrorCorrectionLevel.H : ErrorCorrectionLevel.M);
        // Keeps the white border around the code one module wide.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, hints);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // Row-major index: pixel (x, y) is at y * size + x, e.g. (2, 1) in a 100-pixel
                // code is index 102.
                pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
        if (logo != null) {
            // Integer division, e.g. a 300-pixel code gets a 60-pixel logo at left and top 120,
            // spanning 120 to 180 so it stays centred; the logo is scaled into that square.
            int logoSize = size / 5;
            int left = (size - logoSize) / 2;
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(logo, null, new Rect(left, left, left + logoSize, left + logoSize), null);
        }
        return bitmap;
    }

    public static Bitmap createQrCodeWithLogo(String text, int size, Bitmap logo) {
        return createQrCode(text, size, logo);
    }
}
