/*
 * Draws a row of five stars with the first level of them filled, and when selection is enabled
 * turns a finger lift into a new level. setLevel clamps the value and invalidates. onDraw rebuilds
 * the single shared Path for each star just before drawing it. onTouchEvent maps the lift x
 * position to a star index, passes it through setLevel and then reports the clamped level to the
 * listener.
 */
package cn.hs.com.wovencloud.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 五星评分：画 5 颗星，前 level 颗点亮；可选时点击设置等级并回调
 */
public class StarView extends View {

    private static final int STAR_COUNT = 5;

    private final Paint onPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint offPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused for every star: buildStar resets it, so each star has to be drawn before the next one
     * is built.
     */
    private final Path starPath = new Path();
    /**
     * Number of filled stars, kept within 0..STAR_COUNT by setLevel.
     */
    private int level;
    private boolean canSelected;
    private ClickListener clickListener;

    public StarView(Context context) {
        this(context, null);
    }

    public StarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        onPaint.setColor(Color.parseColor("#FFB400"));
        offPaint.setColor(Color.parseColor("#DDDDDD"));
    }

    public void setCanSelected(boolean canSelected) {
        this.canSelected = canSelected;
    }

    public void setLevel(int level) {
        // Clamping example: 7 becomes 5 and -1 becomes 0, so onDraw never sees an out-of-range
        // count.
        this.level = Math.max(0, Math.min(STAR_COUNT, level));
        invalidate();
    }

    public int getLevel() {
        return level;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each star cell is 30dp square, so the desired size is five cells wide by one cell high
        // (150 by 30 px at density 1), which the parent's spec may override.
        int size = (int) (30 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * STAR_COUNT, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = 1f * getWidth() / STAR_COUNT;
        // The radius is 40% of the smaller of cell width and view height, so each star fits its
        // cell in both directions.
        float radius = Math.min(cell, getHeight()) * 0.4f;
        for (int i = 0; i < STAR_COUNT; i++) {
            buildStar(cell * i + cell / 2, getHeight() / 2f, radius);
            canvas.drawPath(starPath, i < level ? onPaint : offPaint);
        }
    }

    // 五角星：外点与内点交替
    private void buildStar(float cx, float cy, float radius) {
        starPath.reset();
        float inner = radius * 0.4f;
        for (int i = 0; i < 10; i++) {
            // Ten vertices 36 degrees apart, starting straight up at -90 degrees. Even ones sit on
            // the outer radius and odd ones on the inner radius, which is 40% of the outer one.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? radius : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When selection is off, touches get normal View handling and the level stays unchanged.
        if (!canSelected) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Example: width 150 gives 30 px cells, and x 70 gives 70/30 = 2, plus 1 = level 3. A
            // lift past the right edge is clamped to 5 by setLevel.
            int newLevel = (int) (event.getX() / (1f * getWidth() / STAR_COUNT)) + 1;
            setLevel(newLevel);
            if (clickListener != null) {
                clickListener.onClick(level);
            }
        }
        // Consumes every event of the gesture, including ACTION_DOWN, so that ACTION_UP is
        // delivered here.
        return true;
    }

    public interface ClickListener {

        void onClick(int level);
    }
}
