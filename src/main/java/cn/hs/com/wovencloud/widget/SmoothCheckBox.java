/*
 * Round check box that draws a ring and, as progress goes from 0 to 1, a fill growing from the
 * centre and a tick fading in. setChecked is the single entry point: it stores the state, animates
 * progress toward the target and notifies the listener. Clicks reach it through toggle. Drawing
 * reads only progress, so the picture lags the checked flag for the length of the animation.
 */
package cn.hs.com.wovencloud.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

/**
 * 圆形勾选框：选中时填充圆并画勾，切换时带动画；点击切换（setClickable(false) 后由外部控制）
 */
public class SmoothCheckBox extends View implements Checkable {

    /**
     * Animation length in milliseconds. It stays the same however far progress has to move.
     */
    private static final int ANIM_DURATION = 200;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path tickPath = new Path();

    private boolean checked;
    // 0 未选中，1 选中
    private float progress;
    /**
     * Kept so that a new state change can cancel the running animation.
     */
    private ValueAnimator animator;
    /**
     * Called on every real state change, whether it came from a click or from code.
     */
    private OnCheckedChangeListener listener;

    public SmoothCheckBox(Context context) {
        this(context, null);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(density);
        ringPaint.setColor(Color.parseColor("#DFDFDF"));
        fillPaint.setColor(Color.parseColor("#FB4846"));
        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setStrokeCap(Paint.Cap.ROUND);
        tickPaint.setStrokeWidth(2 * density);
        tickPaint.setColor(Color.WHITE);
        setClickable(true);
        // The toggle is installed through super.setOnClickListener. A caller calling
        // setOnClickListener later replaces it, because that method is not overridden here.
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default size is a 22dp square. For example, density 2 gives 44px, which resolveSize
        // keeps unless the parent forces or caps it.
        int size = (int) (22 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The radius is inset by the full stroke width from the shorter half-side.
        float radius = Math.min(cx, cy) - ringPaint.getStrokeWidth();
        canvas.drawCircle(cx, cy, radius, ringPaint);
        // At progress 0 only the ring is drawn.
        if (progress > 0) {
            canvas.drawCircle(cx, cy, radius * progress, fillPaint);
            tickPath.reset();
            // The tick points scale with the radius, so the tick keeps its shape at any size.
            tickPath.moveTo(cx - radius * 0.45f, cy);
            tickPath.lineTo(cx - radius * 0.1f, cy + radius * 0.35f);
            tickPath.lineTo(cx + radius * 0.5f, cy - radius * 0.3f);
            // Tick alpha follows progress. For example, progress 0.5 gives alpha 127.
            tickPaint.setAlpha((int) (255 * progress));
            canvas.drawPath(tickPath, tickPaint);
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        // Setting the same state again is ignored, so it starts no animation and fires no
        // callback.
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        animateTo(checked ? 1f : 0f);
        if (listener != null) {
            // The listener fires right away, before the animation finishes.
            listener.onCheckedChanged(this, checked);
        }
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    private void animateTo(float target) {
        if (animator != null) {
            animator.cancel();
        }
        // The animation starts from the current progress, so a reversal partway through continues
        // from the drawn state. For example, unchecking at 0.6 animates from 0.6 to 0 over the
        // full 200 ms.
        animator = ValueAnimator.ofFloat(progress, target);
        animator.setDuration(ANIM_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame stores the animated value and redraws. onDraw uses that value for the
                // fill radius and the tick alpha.
                progress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public interface OnCheckedChangeListener {

        void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked);
    }
}
