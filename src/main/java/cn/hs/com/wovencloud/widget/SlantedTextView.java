/*
 * Corner badge that paints a diagonal band across the top-right square of the view. It writes the
 * view's text along that band at 45 degrees. onDraw never calls super, so only the band and the
 * rotated label appear, drawn with the view's text size.
 */
package cn.hs.com.wovencloud.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 角标：右上角画一条斜带，文字沿斜带 45° 显示
 */
public class SlantedTextView extends AppCompatTextView {

    private final Paint bandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path bandPath = new Path();

    public SlantedTextView(Context context) {
        this(context, null);
    }

    public SlantedTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public SlantedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bandPaint.setColor(Color.parseColor("#FB4846"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // The working area is a square whose side is the shorter dimension, anchored to the
        // top-right corner.
        int size = Math.min(w, h);
        // 斜带宽度为边长的三分之一
        float band = size / 3f;
        bandPath.reset();
        // The band is a four-sided shape running from the top edge to the right edge. For a 90x90
        // view, band is 30 and the corners are (0,0), (30,0), (90,60) and (90,90).
        bandPath.moveTo(w - size, 0);
        bandPath.lineTo(w - size + band, 0);
        bandPath.lineTo(w, size - band);
        bandPath.lineTo(w, size);
        bandPath.close();
        canvas.drawPath(bandPath, bandPaint);

        CharSequence text = getText();
        if (text != null && text.length() > 0) {
            textPaint.setTextSize(getTextSize());
            canvas.save();
            // The text centre is the square's centre moved a quarter band toward the top-right,
            // which puts it on the band's centre line. For a 90x90 view this is (52.5, 37.5).
            float cx = w - size / 2f + band / 4f;
            float cy = size / 2f - band / 4f;
            canvas.rotate(45, cx, cy);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // Moving the baseline by half of ascent plus descent centres the glyphs vertically on
            // cy.
            canvas.drawText(text.toString(), cx, cy - (fm.ascent + fm.descent) / 2, textPaint);
            canvas.restore();
        }
    }
}
