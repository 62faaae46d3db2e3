/*
 * Draws a random four-character code onto a 200 by 70 bitmap, varying each character's colour,
 * weight and skew, and adds crossing lines. It remembers the code, which getCode returns until the
 * next image is drawn. A single shared instance holds that code, so each createBitmap call
 * replaces it for every caller.
 */
package cn.hs.com.wovencloud.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * 本地图形验证码：createBitmap() 生成新验证码图片，getCode() 取其内容
 */
public class CaptchaManager {

    private static final char[] CHARS = "23456789abcdefghjkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ".toCharArray();
    private static final int WIDTH = 200;
    private static final int HEIGHT = 70;
    private static final int CODE_LENGTH = 4;
    private static final int LINE_COUNT = 4;
    private static final int FONT_SIZE = 50;

    private static CaptchaManager instance;

    private final Random random = new Random();
    private String code;

    public static CaptchaManager getInstance() {
        if (instance == null) {
            instance = new CaptchaManager();
        }
        return instance;
    }

    public Bitmap createBitmap() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < CODE_LENGTH; i++) {
            sb.append(CHARS[random.nextInt(CHARS.length)]);
        }
        code = sb.toString();

        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(238, 238, 238));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(FONT_SIZE);
        // Splits the width into five 40 px slots; character i is drawn at x = 40i + 20, that is at
        // 20, 60, 100 and 140.
        int step = WIDTH / (CODE_LENGTH + 1);
        for (int i = 0; i < CODE_LENGTH; i++) {
            paint.setColor(randomColor());
            paint.setFakeBoldText(random.nextBoolean());
            // The skew is one of -0.5, -0.4 … 0.5: nextInt(11) in tenths, minus 0.5.
            paint.setTextSkewX(random.nextInt(11) / 10f - 0.5f);
            // The baseline sits at 35 + 50/3, about 51.7 px, so the glyphs sit roughly at
            // mid-height.
            canvas.drawText(String.valueOf(code.charAt(i)), step * i + step / 2f, HEIGHT / 2f + FONT_SIZE / 3f, paint);
        }
        // 干扰线
        paint.setStrokeWidth(2);
        // Lines are drawn after the text, so they cross the characters.
        for (int i = 0; i < LINE_COUNT; i++) {
            paint.setColor(randomColor());
            canvas.drawLine(random.nextInt(WIDTH), random.nextInt(HEIGHT),
                    random.nextInt(WIDTH), random.nextInt(HEIGHT), paint);
        }
        return bitmap;
    }

    /**
     * 最近一次生成的验证码，未生成时为 null
     */
    public String getCode() {
        return code;
    }

    private int randomColor() {
        // Each channel stays below 160, keeping colours dark against the light grey background.
        return Color.rgb(random.nextInt(160), random.nextInt(160), random.nextInt(160));
    }
}
