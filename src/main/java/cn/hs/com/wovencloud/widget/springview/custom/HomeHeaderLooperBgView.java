/*
 * Draws an endlessly scrolling strip. The header_bg bitmap is scaled once to the content height.
 * Each frame then draws it twice side by side, shifted left by offset, advances offset by 2 px,
 * and calls invalidate to request the next frame.
 */
package cn.hs.com.wovencloud.widget.springview.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import cn.hs.com.wovencloud.R;

public class HomeHeaderLooperBgView extends View {
    private Paint paint;
    private Bitmap sourceBitmap;
    private Bitmap tiledBitmap;
    private int offset = 0;

    public HomeHeaderLooperBgView(Context context) {
        super(context);
        init(null, 0);
    }

    public HomeHeaderLooperBgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public HomeHeaderLooperBgView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        paint = new TextPaint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // Decoded in every constructor path; it is recycled after the first draw's scaling unless reused as is.
        sourceBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.header_bg);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        int paddingBottom = getPaddingBottom();


        int contentWidth = getWidth() - paddingLeft - paddingRight;
        int contentHeight = getHeight() - paddingTop - paddingBottom;

        // Scaling happens only on the first draw, and later size changes reuse the stored tile.
        // For example, a 300×100 source in 200 px of content gives ratio 2 and a 600 px wide tile.
        if (tiledBitmap == null) {
            float ratio = contentHeight * 1f / sourceBitmap.getHeight();
            Matrix matrix = new Matrix();
            matrix.postScale(ratio, ratio);
            tiledBitmap = Bitmap.createBitmap(
                    sourceBitmap, 0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight(),
                    matrix, true
            );
            // createBitmap can return the source itself, and in that case the source is still in
            // use and must not be recycled.
            if (tiledBitmap != sourceBitmap) {
                sourceBitmap.recycle();
            }
        }
        canvas.save();
        canvas.translate(-offset,0);
        canvas.drawBitmap(tiledBitmap, 0, 0, null);
        // The second copy begins at the end of the first, so it fills in behind as the first
        // slides out.
        canvas.drawBitmap(tiledBitmap,tiledBitmap.getWidth(),0,null);
        canvas.restore();
        offset +=2;
        // Wraps once offset passes the tile width. With a 600 px tile, offset runs 0, 2, … 600,
        // then 602 resets it to 0.
        if (offset > tiledBitmap.getWidth()) {
            offset = 0;
        }
        invalidate();
    }
}
