/*
 * Activity that asks the user to pick an image and reads a code from it, without using the camera.
 * onCreate opens the system content picker at once. onActivityResult decodes the chosen image with
 * zxing and returns the text along with a smaller copy of the image. It always finishes, so the
 * caller gets RESULT_OK only after a successful read.
 */
package cn.hs.com.zxinglib.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.InputStream;

/**
 * 扫描二维码：从图片中识别二维码，结果以 "qrcode_result"（文字）和 "qrcode_bitmap"（图片）返回给调用者
 */
public class CaptureActivity extends Activity {

    private static final int REQUEST_IMAGE = 1;

    /**
     * 返回给调用者的图片最长边（像素），避免超出跨进程传输的大小限制
     */
    private static final int RESULT_BITMAP_MAX_SIZE = 300;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        startActivityForResult(pick, REQUEST_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, a different request code or missing data skips decoding and just
        // finishes.
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                InputStream in = getContentResolver().openInputStream(data.getData());
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                in.close();
                String text = decode(bitmap);
                Intent result = new Intent();
                result.putExtra("qrcode_result", text);
                result.putExtra("qrcode_bitmap", scaleForResult(bitmap));
                setResult(RESULT_OK, result);
            } catch (Exception e) {
                Toast.makeText(this, "未识别到二维码", Toast.LENGTH_SHORT).show();
            }
        }
        finish();
    }

    private static Bitmap scaleForResult(Bitmap bitmap) {
        // The longest side decides the scale. For example, 1200x800 gives a scale of 0.25 and a
        // 300x200 copy, while images up to 300 px on their longest side are returned unchanged.
        int max = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (max <= RESULT_BITMAP_MAX_SIZE) {
            return bitmap;
        }
        float scale = (float) RESULT_BITMAP_MAX_SIZE / max;
        // Rounding can reach 0 for very thin images, so each side is kept at least 1 px.
        int w = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int h = Math.max(1, Math.round(bitmap.getHeight() * scale));
        return Bitmap.createScaledBitmap(bitmap, w, h, true);
    }

    /**
     * 用 zxing 识别图片中的二维码
     */
    public static String decode(Bitmap bitmap) throws NotFoundException {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        // Reads every ARGB pixel row by row, with a stride equal to the width, for zxing's
        // luminance source.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        // HybridBinarizer turns the luminance into black and white. MultiFormatReader tries the
        // formats it supports and throws NotFoundException when none matches.
        Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
        return result.getText();
    }
}
