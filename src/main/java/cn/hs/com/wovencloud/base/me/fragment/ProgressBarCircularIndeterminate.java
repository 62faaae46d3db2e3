/*
 * Custom RelativeLayout that draws an indeterminate circular progress animation and redraws itself
 * on every frame, because onDraw ends by invalidating. Drawing runs in two stages that share the
 * radius and loop fields. drawFill first grows a translucent disc, then clears a growing hole
 * until a thin ring is left. Once ringLoops is positive, drawRing also draws a rotating arc that
 * lengthens and shortens. The color passed to setBackgroundColor becomes the drawing color, while
 * the real background stays transparent.
 */
package cn.hs.com.wovencloud.base.me.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import cn.hs.com.wovencloud.util.DimensionUtils;

/**
 * Android Material Design 缓冲动画
 */
public class ProgressBarCircularIndeterminate extends RelativeLayout {

    /**
     * Namespace used by setAttributes to read the standard background attribute.
     */
    private final static String ANDROID_NAMESPACE = "http://schemas.android.com/apk/res/android";

    /**
     * Drawing color that setEnabled(false) applies.
     */
    final int disabledColor = Color.parseColor("#E2E2E2");
    boolean animating = false;
    boolean filled = false;
    /**
     * Counts frames drawn while the hole sits at its ring-width limit. Any positive value turns on
     * drawRing, and 50 lets the hole grow to the edge.
     */
    int ringLoops = 0;
    /**
     * Radii in pixels, each grown by one per frame in drawFill.
     */
    float fillRadius = 0.0f;
    float holeRadius = 0.0f;
    int enabledColor;
    int color = Color.parseColor("#1E88E5");

    /**
     * Arc start and length in degrees. sweepBase is where the current grow-then-shrink cycle
     * began.
     */
    int sweepStart = 0;
    int sweepLength = 1;
    int sweepBase = 0;

    /**
     * Cumulative canvas rotation, advanced 4 degrees per frame.
     */
    int rotationAngle = 0;

    public ProgressBarCircularIndeterminate(Context context) {
        this(context, null);
    }

    public ProgressBarCircularIndeterminate(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressBarCircularIndeterminate(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setAttributes(attrs);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        // super.setEnabled runs first, so the overridden setBackgroundColor sees the new state and
        // does not store the gray in enabledColor.
        if (enabled) {
            setBackgroundColor(enabledColor);
        } else {
            setBackgroundColor(disabledColor);
        }

        invalidate();
    }

    @Override
    protected void onAnimationStart() {
        super.onAnimationStart();
        animating = true;
    }

    @Override
    protected void onAnimationEnd() {
        super.onAnimationEnd();
        animating = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (animating) {
            invalidate();
        }

        if (!filled) {
            drawFill(canvas);
        }

        if (ringLoops > 0) {
            drawRing(canvas);
        }
        // Requests the next frame on every draw, which keeps the animation running continuously.
        invalidate();
    }

    private void drawRing(Canvas canvas) {
        // Example: starting at length 1, the arc grows 6 degrees per frame and reaches 295 in
        // frame 49, which passes 290 and starts the shrink in that same frame. The head then
        // advances 6 while the length drops 6 per frame. After 49 such frames, start is 294 and
        // length is 1, which is past base plus 290, so a new cycle begins from 294.
        if (sweepStart == sweepBase)
            sweepLength += 6;

        if (sweepLength > 290 || sweepStart > sweepBase) {
            sweepStart += 6;
            sweepLength -= 6;
        }

        if (sweepStart > sweepBase + 290) {
            sweepStart = sweepBase = sweepStart;
            sweepLength = 1;
        }

        rotationAngle += 4;
        // Rotate starting angle
        canvas.rotate(rotationAngle, this.getWidth() / 2, this.getHeight() / 2);

        // The arc is drawn as a pie slice into an offscreen bitmap. A circle 4dp smaller than the
        // view is then cleared from it, leaving a 4dp-wide band.
        Bitmap bitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        // Create an empty bitmap to mask the canvas

        Canvas maskCanvas = new Canvas(bitmap);

        // Draw our larger circle
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        maskCanvas.drawArc(new RectF(0, 0, getWidth(), getHeight()), sweepStart, sweepLength, true, paint);

        // Erase smaller circle
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        maskCanvas.drawCircle(getWidth() / 2, getHeight() / 2, getWidth() / 2 - DimensionUtils.dpToPx(4, getResources()), paint);

        //Draw resulting bitmap onto fill canvas
        canvas.drawBitmap(bitmap, 0, 0, new Paint());
    }

    private void drawFill(Canvas canvas) {
        // Stage one: the translucent disc grows one pixel per frame until its radius reaches half
        // the width (integer division).
        if (fillRadius < this.getWidth() / 2) {
            Paint backPaint = new Paint();
            backPaint.setAntiAlias(true);
            backPaint.setColor(getTranslucentColor());
            fillRadius = fillRadius >= this.getWidth() / 2 ? this.getWidth() / 2.0f : fillRadius + 1;
            canvas.drawCircle(this.getWidth() / 2, this.getHeight() / 2, fillRadius, backPaint);
        } else {
            // Stage two: a full translucent disc is drawn with a cleared hole, so the disc thins
            // to a ring.
            Bitmap bitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
            // Create an empty bitmap to mask the canvas

            Canvas maskCanvas = new Canvas(bitmap);
            // Draw first circle
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(getTranslucentColor());
            maskCanvas.drawCircle(this.getWidth() / 2, this.getHeight() / 2, this.getHeight() / 2, paint);
            // Paint that erases the inner circle
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

            // Before 50 loops the hole stops 4dp short of the edge, leaving a translucent ring
            // under the arc; after that it grows to the edge. Example with width 200px and 4dp as
            // 8px: the hole stops at 92, waits 50 frames, then reaches 100 eight frames later.
            if (ringLoops >= 50) {
                holeRadius = holeRadius >= this.getWidth() / 2 ? this.getWidth() / 2.0f : holeRadius + 1;
            } else {
                holeRadius = holeRadius >= this.getWidth() / 2 - DimensionUtils.dpToPx(4, getResources()) ? this.getWidth() / 2.0f - DimensionUtils.dpToPx(4, getResources()) : holeRadius + 1;
            }
            //Draw smaller circle
            maskCanvas.drawCircle(this.getWidth() / 2, this.getHeight() / 2, holeRadius, paint);
            //Draw resulting bitmap onto fill canvas
            canvas.drawBitmap(bitmap, 0, 0, new Paint());

            if (holeRadius >= this.getWidth() / 2 - DimensionUtils.dpToPx(4, getResources())) {
                ringLoops++;
            }
            // Once the hole reaches the edge, filled stops drawFill from running again; only
            // drawRing draws after that.
            if (holeRadius >= this.getWidth() / 2) {
                filled = true;
            }
        }
    }

    private int getTranslucentColor() {
        // Keeps the RGB bytes and forces alpha 128, so #1E88E5 becomes a half-transparent version
        // of the same color.
        int r = (color >> 16) & 0xFF;
        int g = (color >> 8) & 0xFF;
        int b = (color) & 0xFF;
        return Color.argb(128, r, g, b);
    }

    private void setAttributes(AttributeSet attrs) {
        this.setMinimumWidth(DimensionUtils.dpToPx(32, getResources()));
        this.setMinimumHeight(DimensionUtils.dpToPx(32, getResources()));

        final int defaultColor = Color.parseColor("#1E88E5");
        int colorId = -1;
        int colorValue = -1;

        // The background resolves in this order: a resource reference, then a literal color
        // integer, then the default. Each one goes through the overridden setBackgroundColor.
        colorId = attrs == null ? -1 : attrs.getAttributeResourceValue(ANDROID_NAMESPACE, "background", -1);
        if (colorId != -1) {
            setBackgroundColor(ContextCompat.getColor(getContext(), colorId));
        } else {
            colorValue = attrs == null ? -1 : attrs.getAttributeIntValue(ANDROID_NAMESPACE, "background", -1);
            if (colorValue != -1) {
                setBackgroundColor(colorValue);
            } else {
                setBackgroundColor(defaultColor);
            }
        }
        this.setMinimumHeight(DimensionUtils.dpToPx(3, getResources()));
    }

    @Override
    public void setBackgroundColor(int color) {
        // The real background is set transparent every time, and the requested color only feeds
        // drawing. enabledColor is updated only while enabled, so setEnabled(true) can restore it.
        super.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
        if (this.isEnabled()) {
            this.enabledColor = color;
        }
        this.color = color;
    }
}
