/*
 * Draws a round, animated check box. onDraw paints a two-tone ring, a filled inner disc and a tick
 * whose drawn length is held in progress. onLayout derives the tick geometry from the view size.
 * updateChecked either snaps sweepAngle, alpha and progress to their end values or starts a
 * ValueAnimator that moves all three together. Clicks go through a listener installed in
 * initAttributes, which calls setChecked. Changes made through setChecked, toggle or
 * setCheckedInternal are reported to the OnCheckedChangeListener.
 */
package cn.hs.com.wovencloud.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Checkable;

import cn.hs.com.wovencloud.R;

public class ACheckBox extends View implements Checkable {


    /**
     * The sines of 27 and 63 degrees place the tick start relative to the ring radius in onLayout.
     */
    private final double sin27 = Math.sin(Math.toRadians(27));
    private final double sin63 = Math.sin(Math.toRadians(63));

    /**
     * The check and uncheck animations both last this many milliseconds. dpSize is the side length
     * in dp used when both measure specs are AT_MOST.
     */
    private final int animDuration = 300;
    private final int dpSize = 40;

    private Paint paint;

    private OnCheckedChangeListener listener;
    private RectF bounds;
    private RectF innerBounds;

    private Path tickPath;

    private boolean checked;

    private int size;
    private int strokeWidth;
    private int strokeColor;
    private int fillColor;
    /**
     * The alpha of the inner fill is 0 when unchecked and 0xff when checked, and the animations
     * step it between the two.
     */
    private int alpha = 0xff;

    /**
     * These are the tick geometry values in pixels, set in onLayout. inset and offsetX locate the
     * tick start, the corner is at (size*2/3 - offsetX, size*2/3), and span is the progress at
     * which the second stroke is fully drawn.
     */
    private float offsetX;
    private float midX;
    private float midY;
    private float span;
    private float inset;
    /**
     * sweepAngle is the length in degrees of the full-alpha ring arc: 360 when unchecked and 0
     * when checked.
     */
    private float sweepAngle;
    private float startOffset;

    private int radius;

    /**
     * progress is the length drawn along the tick, from 0 (hidden) to span + midX - inset (fully
     * checked).
     */
    private float progress;

    public ACheckBox(Context context) {
        this(context, null);
    }

    public ACheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.bounds = new RectF();
        this.innerBounds = new RectF();
        this.tickPath = new Path();

        // Before attributes are read, the stroke is 1 dp (converted to pixels in initAttributes)
        // and the fill is opaque white.
        this.strokeWidth = 1;
        this.strokeColor = 0x40;
        this.fillColor = 0xffffffff;

        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        boolean checked = this.checked;
        if (attrs != null) {
            // Attributes are read by index 0 to 3 of the ACheckBox styleable: stroke width, stroke
            // color, fill color and the initial checked state.
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ACheckBox);
            strokeWidth = (int) a.getDimension(0, dpToPx(strokeWidth));
            strokeColor = a.getColor(1, strokeColor);
            fillColor = a.getColor(2, 0xffffffff);
            checked = a.getBoolean(3, false);
            a.recycle();
        } else {
            strokeWidth = dpToPx(strokeWidth);
        }

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(strokeColor);

        // The listener is installed through super because this class's own setOnClickListener
        // ignores its argument, so clicks always toggle.
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setChecked(!ACheckBox.this.checked);
            }
        });
        // With invokeListener false, the state is set without animating or notifying. span, midX
        // and inset are still zero at this point, so onLayout recomputes progress.
        updateChecked(checked, false);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        int parentHeight = MeasureSpec.getSize(heightMeasureSpec);
        int width = parentWidth;
        int height = parentHeight;

        // The default size is used only when both specs are AT_MOST: 40 dp minus margins, squared
        // to the smaller side. At density 2 with 5px margins this gives 80 - 10 = 70 by 70. The
        // layout params must be MarginLayoutParams, or the cast throws.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST
                && MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) getLayoutParams();
            width = dpToPx(dpSize) - lp.leftMargin - lp.rightMargin;
            height = dpToPx(dpSize) - lp.bottomMargin - lp.topMargin;
            width = Math.min(width, height);
            height = width;
        }
        // Subtracting padding and taking the smaller side keeps the view square. With 4px padding
        // on each side, the 70px example becomes 62 by 62.
        int finalSize = Math.min(width - getPaddingLeft() - getPaddingRight(), height - getPaddingBottom()
                - getPaddingTop());
        setMeasuredDimension(finalSize, finalSize);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // For example, with size 80 and strokeWidth 2, radius is 38, offsetX about 18.61, inset
        // about 5.14, midX about 16.49, midY about 16.95 and span about 46.56. A full checked tick
        // then has progress of about 57.91.
        size = getWidth();

        int innerRadius = size / 2;
        radius = (size - strokeWidth * 2) / 2;

        // The ring uses bounds, which are inset by one stroke width. The fill uses innerBounds,
        // inset by a further half stroke using integer division.
        bounds.set(strokeWidth, strokeWidth, size - strokeWidth, size - strokeWidth);
        innerBounds.set(bounds);
        innerBounds.inset(strokeWidth / 2, strokeWidth / 2);

        offsetX = (float) (innerRadius - (radius * sin27 + (radius - radius * sin63)));
        inset = (float) (radius * (1 - sin63)) + strokeWidth / 2;
        startOffset = 0;
        midX = inset + (size * 2 / 3 - offsetX) * .33f;
        midY = startOffset + (size / 3 + offsetX) * .38f;
        span = size - (midX + midY);

        // The tick length is restored after every layout, so a checked state shows a full tick
        // without animating.
        progress = checked ? (span + midX - inset) : 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawRing(canvas);
        drawTick(canvas);
    }

    private void drawRing(Canvas canvas) {
        applyRingPaint();
        // Both arcs start at 202 degrees. The first sweeps sweepAngle at full alpha, and the
        // second sweeps the rest of the circle in the opposite direction at alpha 0x40, so
        // together they cover 360 degrees.
        canvas.drawArc(bounds, 202, sweepAngle, false, paint);

        applyInnerPaint();
        canvas.drawArc(bounds, 202, sweepAngle - 360, false, paint);

        applyFillPaint();
        // With FILL style, a 360-degree arc paints the whole inner disc in fillColor at the
        // current alpha.
        canvas.drawArc(innerBounds, 0, 360, false, paint);
    }

    private void drawTick(Canvas canvas) {
        if (progress == 0)
            return;
        applyStrokePaint();
        tickPath.reset();

        // Phase 1 draws only the first stroke, going down-right at 45 degrees from (inset, inset +
        // offsetX). In the size-80 example this phase lasts until progress reaches about 29.25,
        // where the stroke meets the corner.
        if (progress <= size * 2 / 3 - offsetX - inset) {
            tickPath.moveTo(inset, inset + offsetX);
            tickPath.lineTo(inset + progress, inset + offsetX + progress);
        } else if (progress <= span) {
            tickPath.moveTo(inset, inset + offsetX);
            tickPath.lineTo(size * 2 / 3 - offsetX, size * 2 / 3);
            tickPath.lineTo(inset + progress, size * 2 / 3 - (progress - (size * 2 / 3 - offsetX - inset)));
        } else {
            float overshoot = progress - span;
            tickPath.moveTo(inset + overshoot, inset + offsetX + overshoot);
            tickPath.lineTo(size * 2 / 3 - offsetX, size * 2 / 3);
            tickPath.lineTo(span + inset + overshoot, size * 2 / 3
                    - (overshoot + (span - (size * 2 / 3 - offsetX - inset))));
        }

        canvas.drawPath(tickPath, paint);
    }

    private void applyStrokePaint() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(strokeColor);
        paint.setAlpha(0xff);
    }

    private void applyRingPaint() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(strokeColor);
        paint.setAlpha(0xff);
    }

    private void applyInnerPaint() {
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(strokeColor);
        paint.setAlpha(0x40);
    }

    private void applyFillPaint() {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor);
        paint.setAlpha(alpha);
    }

    private void animateCheck() {
        ValueAnimator a = new ValueAnimator();

        // ratio is the animation fraction at which the tick reaches span, and the ring arc shrinks
        // from 360 to 0 over that fraction. In the size-80 example ratio is about 0.80, so at
        // fraction 0.40 the sweep is about 180 degrees.
        final float range = span + midX - inset;
        final float ratio = span / range;
        final float planRatio = 360 / ratio;
        a.setFloatValues(0f, 1f);
        a.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // getAnimatedFraction already applies the accelerate-decelerate interpolator, so
                // progress, sweep and alpha all follow the eased curve.
                float r = animation.getAnimatedFraction();
                progress = range * r;
                if (r <= ratio) {
                    sweepAngle = (int) ((ratio - r) * planRatio);
                } else {
                    sweepAngle = 0;
                }
                alpha = (int) (r * 255f);
                invalidate();
            }
        });
        a.setInterpolator(new AccelerateDecelerateInterpolator());
        a.setDuration(animDuration).start();
    }

    private void animateUncheck() {
        ValueAnimator a = new ValueAnimator();

        final float range = span + midX - inset;
        // Unchecking plays the tick backwards. The arc stays at 0 until the fraction passes ratio,
        // which is the share spent undoing the tail shortening, and then grows to 360. In the
        // example ratio is about 0.20.
        final float ratio = (midX - inset)/ range;
        final float planRatio = 360 / (1 - ratio);
        a.setFloatValues(0f, 1f);
        a.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float r = animation.getAnimatedFraction();
                float o = 1 - r;
                progress = range * o;
                if (r >= ratio) {
                    sweepAngle = (int) ((r - ratio) * planRatio);
                } else {
                    sweepAngle = 0;
                }

                alpha = (int) (o * 255f);
                invalidate();
            }
        });
        a.setInterpolator(new AccelerateDecelerateInterpolator());
        a.setDuration(animDuration).start();
    }

    private void animateToggle() {
        clearAnimation();
        // updateChecked has already stored the new value in checked, so this animates toward the
        // new state.
        if (checked) {
            animateCheck();
        } else {
            animateUncheck();
        }
    }

    /**
     * Clamps alpha to 0..255 and puts it in the top byte of color. For example, color 0xff112233
     * with alpha 0x80 gives 0x80112233.
     */
    private int withAlpha(int color, int alpha) {
        if (alpha < 0)
            alpha = 0;
        if (alpha > 255)
            alpha = 0xff;
        return (color & 0x00FFFFFF) | (alpha << 24);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        setCheckedInternal(checked, true);
    }

    public void toggle() {
        setChecked(!isChecked());
    }

    public void setCheckedInternal(boolean checked, boolean invokeListener) {
        // Setting the current value again does nothing: there is no animation and no callback.
        // invokeListener only chooses between an animated and an instant update, and the listener
        // is called on every change while one is set.
        if (checked != this.checked) {
            updateChecked(checked, invokeListener);
            if (listener != null)
                listener.onCheckedChanged(ACheckBox.this, this.checked);
        }
    }

    /**
     * This is left empty so callers cannot replace the internal click listener. To react to
     * clicks, use setOnCheckedChangeListener instead.
     */
    @Deprecated
    @Override
    public void setOnClickListener(View.OnClickListener l) {
    }

    private void updateChecked(boolean checked, boolean invokeListener) {
        this.checked = checked;
        if (invokeListener) {
            animateToggle();
        } else {
            // This snaps to the end values. Checked shows a full tick and an opaque fill with no
            // full-alpha arc, and unchecked shows the opposite.
            if (this.checked) {
                alpha = 0xff;
                sweepAngle = 0;
                progress = (span + midX - inset);
            } else {
                alpha = 0;
                sweepAngle = 360;
                progress = 0;
            }
            invalidate();
        }
    }

    private int dpToPx(int dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // The product is rounded to the nearest pixel: at 1.5, 40dp yields 60px.
        return (int) (density * dp + 0.5f);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        return super.onSaveInstanceState();
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(ACheckBox cb, boolean checked);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener l) {
        this.listener = l;
    }
}
