/*
 * Draws an on/off switch as a rounded track with a circular thumb, and implements Checkable so
 * that clicks toggle it. The constructor installs a click listener that calls toggle, which goes
 * through setChecked. setChecked animates the shared progress field from its current value toward
 * 0 or 1. onDraw reads progress both to blend the track color from grey to green and to slide the
 * thumb. The listener hears the new state at once, before the animation ends.
 */
package cn.hs.com.wovencloud.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

/**
 * 开关按钮：圆角轨道加圆形滑块，点击切换并带动画
 */
public class SwitchButton extends View implements Checkable {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF trackRect = new RectF();
    private boolean checked;
    // 0 关，1 开
    private float progress;
    private ValueAnimator animator;
    private OnCheckedChangeListener onCheckedChangeListener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbPaint.setColor(Color.WHITE);
        setShadowEffect(true);
        setClickable(true);
        // The toggle behavior lives in this click listener, so a later setOnClickListener call on
        // the view would replace it.
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    /**
     * 滑块是否带阴影
     */
    public void setShadowEffect(boolean shadowEffect) {
        float density = getResources().getDisplayMetrics().density;
        if (shadowEffect) {
            // Shadow layers on shapes are drawn reliably only with software rendering, hence the
            // switch to a software layer.
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            // Blur of 2dp, offset 1dp downward, in black with alpha 0x33.
            thumbPaint.setShadowLayer(2 * density, 0, density, 0x33000000);
        } else {
            thumbPaint.clearShadowLayer();
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Desired size is 52dp by 30dp, subject to the parent's measure spec.
        setMeasuredDimension(resolveSize((int) (52 * density), widthMeasureSpec), resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float padding = 3 * getResources().getDisplayMetrics().density;
        trackRect.set(padding, padding, getWidth() - padding, getHeight() - padding);
        float radius = trackRect.height() / 2;
        trackPaint.setColor(blend(Color.parseColor("#DDDDDD"), Color.parseColor("#51D367"), progress));
        canvas.drawRoundRect(trackRect, radius, radius, trackPaint);
        // The thumb radius is the track's half-height minus half the padding, leaving a small gap
        // inside the track.
        float thumbRadius = radius - padding / 2;
        // The thumb center travels from left + radius at progress 0 to right - radius at progress
        // 1. A track 100 wide and 40 high moves the center over 60 px.
        float cx = trackRect.left + radius + (trackRect.width() - 2 * radius) * progress;
        canvas.drawCircle(cx, trackRect.centerY(), thumbRadius, thumbPaint);
    }

    private static int blend(int from, int to, float ratio) {
        // Linear interpolation per channel: ratio 0.5 between 0 and 200 gives 100. Color.rgb makes
        // the result opaque, so alpha is not blended.
        int r = (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * ratio);
        int g = (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * ratio);
        int b = (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * ratio);
        return Color.rgb(r, g, b);
    }

    @Override
    public void setChecked(boolean checked) {
        // Setting the same state does nothing, so there is no animation and no callback.
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        if (animator != null) {
            // Stops a running animation so two animators never write progress. The new one starts
            // from wherever progress stopped, so a quick double tap reverses smoothly.
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(progress, checked ? 1f : 0f);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
        if (onCheckedChangeListener != null) {
            // Fires immediately, while the thumb is still moving.
            onCheckedChangeListener.onCheckedChanged(this, checked);
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    public interface OnCheckedChangeListener {

        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }
}
