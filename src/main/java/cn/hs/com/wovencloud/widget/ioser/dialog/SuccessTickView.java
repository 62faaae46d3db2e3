/*
 * Draws a success tick as two rounded bars on a canvas turned 45 degrees about the view centre: a
 * short horizontal bar and a long vertical bar that meet at a corner. playTickAnimation moves the
 * bar lengths and the mirrored flag through timed phases. draw reads them on each invalidate and
 * lays out the bars from the view size and the dp-based constants.
 */
package cn.hs.com.wovencloud.widget.ioser.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import cn.hs.com.wovencloud.R;

/**
 * 弹窗正确提示
 */
public class SuccessTickView extends View {
        private Paint paint;
        /**
         * -1 marks the density as not yet read. This field must stay declared above the dp fields,
         * so that it is already -1 when their initializers call dpToPx.
         */
        private float density = -1;
        private float longStrokeLength;
        private float shortStrokeLength;
        private float tickWidth;
        private float longStrokeMax;
        private final float strokeRadius = dpToPx(1.2f);
        private final float strokeWidth = dpToPx(3f);
        private final float shortLength = dpToPx(15f);
        private final float longLength = dpToPx(25f);
        private final float minShortLength = dpToPx(3.3f);
        private boolean mirrored;
        private Context context;

        public SuccessTickView(Context context) {
            super(context);
            this.context = context;
            initPaint();
        }

        public SuccessTickView(Context context, AttributeSet attrs) {
            super(context, attrs);
            this.context = context;
            initPaint();
        }

        private void initPaint() {
            paint = new Paint();
            paint.setColor(ContextCompat.getColor(context, R.color.success_stroke_color));
            longStrokeMax = longLength + dpToPx(6.7f);
            shortStrokeLength = shortLength;
            longStrokeLength = longLength;
            mirrored=false;
        }

        @Override
        public void draw(Canvas canvas) {
            super.draw(canvas);
            int w = getWidth();
            int h = getHeight();
            final int rotation = 45;
            canvas.rotate(rotation, w / 2, h / 2);
            final int baseX=(int)(w/1.2);
            final int baseY=(int)(h/1.4);

            // tickWidth is the x of the corner where the bars meet, and it is the animation's
            // target length for the short bar. For example, at density 2, shortLength is 30.5 and
            // strokeWidth is 6.5, so a view 120 px wide gives baseX 100 and tickWidth 70.75.
            tickWidth=( baseX+shortLength)/2+strokeWidth-1;
            RectF rect=new RectF();
            // When mirrored, the short bar grows rightward from the left edge. Otherwise it is
            // anchored at the corner and extends left by its length.
            if(mirrored){
                rect.left=0;
                rect.right = rect.left + shortStrokeLength;
                rect.top = (baseY+ longLength)/2;
                rect.bottom = rect.top + strokeWidth;
            }else{
                rect.right = (baseX+ shortLength)/2+strokeWidth-1;
                rect.left = rect.right - shortStrokeLength;
                rect.top = (baseY+ longLength)/2;
                rect.bottom = rect.top + strokeWidth;
            }

            canvas.drawRoundRect(rect, strokeRadius, strokeRadius, paint);


            rect = new RectF();
            // The long bar ends one pixel above the short bar's bottom edge and grows upward by
            // longStrokeLength.
            rect.bottom = (baseY+ longLength)/2+strokeWidth-1;
            rect.left =( baseX+ shortLength)/2;
            rect.right = rect.left + strokeWidth;
            rect.top = rect.bottom - longStrokeLength;
            canvas.drawRoundRect(rect, strokeRadius, strokeRadius, paint);
        }

    /**
     * 转换高分屏
     */
    public float dpToPx(float dp) {
            if (density == -1) {
                density = getResources().getDisplayMetrics().density;
            }
            // Adds half a pixel but still returns a float; for example, density 2 turns 3 dp into
            // 6.5.
            return (dp * density) + 0.5f;
        }

        /**
         * 播放动画效果
         */
        public void playTickAnimation() {
            // Both bars start at zero length, so nothing shows until interpolated time 0.54.
            shortStrokeLength = 0f;
            longStrokeLength = 0f;
            invalidate();
            Animation animation = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    super.applyTransformation(interpolatedTime, t);
                    // From 0.54 to 0.7, the short bar grows from the left up to tickWidth, and the
                    // long bar starts growing after 0.65.
                    if (0.54 < interpolatedTime && 0.7 >= interpolatedTime) {
                        mirrored = true;
                        shortStrokeLength = tickWidth * ((interpolatedTime - 0.54f) / 0.16f);
                        if (0.65 < interpolatedTime) {
                            longStrokeLength = longStrokeMax * ((interpolatedTime - 0.65f) / 0.19f);
                        }
                        invalidate();
                    } else if (0.7 < interpolatedTime && 0.84 >= interpolatedTime) {
                        mirrored = false;
                        // From 0.7 to 0.84, the short bar shrinks back toward the corner but never
                        // below minShortLength, while the long bar reaches longStrokeMax at 0.84.
                        // For example, t = 0.77 gives half of tickWidth and about 0.63 of
                        // longStrokeMax.
                        shortStrokeLength = tickWidth * (1 - (interpolatedTime - 0.7f) / 0.14f);
                        shortStrokeLength=shortStrokeLength<minShortLength?minShortLength:shortStrokeLength;
                        longStrokeLength = longStrokeMax * ((interpolatedTime - 0.65f) / 0.19f);
                        invalidate();
                    } else if (0.84 < interpolatedTime && 1 >= interpolatedTime) {
                        mirrored=false;
                        // From 0.84 to 1, the short bar eases from minShortLength back to
                        // shortLength and the long bar shrinks from longStrokeMax to longLength,
                        // which is the resting shape.
                        shortStrokeLength=minShortLength+(shortLength-minShortLength)*((interpolatedTime-0.84f)/0.16f);
                        longStrokeLength=longLength+(longStrokeMax-longLength)*(1-(interpolatedTime-0.84f)/0.16f);
                        invalidate();
                    }
                }
            };
            animation.setDuration(750);
            animation.setStartOffset(100);
            startAnimation(animation);
        }
}
