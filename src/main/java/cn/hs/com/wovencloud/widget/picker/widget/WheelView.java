/*
 * Draws a vertical picker wheel over a PickerAdapter, sized to five item rows. A drag adds finger
 * movement to a pixel offset, and normalizeOffset turns each whole item of that offset into a
 * change of selectedItem, so the offset stays near half an item. On release, settle animates the
 * leftover offset back to zero and then, unless a new touch or setCurrentItem cancelled it,
 * reports the selected index and item to the OnItemPickListener. onDraw reads selectedItem and
 * offset on every frame, so each setter calls invalidate. With looping, indexes wrap modulo the
 * count; without it, drags stop at either end.
 */
package cn.hs.com.wovencloud.widget.picker.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import cn.hs.com.wovencloud.widget.picker.adapter.PickerAdapter;
import cn.hs.com.wovencloud.widget.picker.listener.OnItemPickListener;

/**
 * 滚轮选择器：上下拖动选择，停下后对齐到最近一项并回调；可循环滚动
 */
public class WheelView extends View {

    /**
     * Sets the default height in rows. onDraw also draws one row past each edge, which slides into
     * view while dragging.
     */
    private static final int VISIBLE_ITEMS = 5;

    private PickerAdapter adapter;
    private OnItemPickListener onItemPickListener;
    private boolean canLoop = true;
    private boolean fadeEnabled = true;

    /**
     * 当前选中项
     */
    public int selectedItem;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    /**
     * Row height in pixels: 40dp times screen density, fixed at construction. For example, density
     * 2 gives 80 px.
     */
    private final int itemHeight;
    // 拖动产生的偏移（像素），正数向下
    private float offset;
    /**
     * Y of the previous touch event, so each ACTION_MOVE adds only the movement since the last
     * event.
     */
    private float lastY;
    /**
     * The settle animation is kept so that a new touch or setCurrentItem can cancel it before it
     * writes offset again.
     */
    private ValueAnimator animator;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        itemHeight = (int) (40 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        linePaint.setColor(Color.parseColor("#DDDDDD"));
        linePaint.setStrokeWidth(density);
    }

    public void setAdapter(PickerAdapter adapter) {
        this.adapter = adapter;
        // Brings the existing selection into the new adapter's range. With a null or empty adapter
        // it becomes 0.
        selectedItem = clamp(selectedItem);
        invalidate();
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        invalidate();
    }

    /**
     * 上下两侧文字是否渐淡
     */
    public void setFadeEnabled(boolean fadeEnabled) {
        this.fadeEnabled = fadeEnabled;
        invalidate();
    }

    public void setCurrentItem(int index) {
        // Jumps without animation or a pick callback. A running settle is cancelled first;
        // otherwise it would keep overwriting offset and then report a pick.
        if (animator != null) {
            animator.cancel();
        }
        offset = 0;
        selectedItem = clamp(index);
        invalidate();
    }

    public void setOnItemPickListener(OnItemPickListener listener) {
        this.onItemPickListener = listener;
    }

    private int getCount() {
        return adapter == null ? 0 : adapter.getCount();
    }

    /**
     * Limits an index to 0..count-1 and returns 0 when there is no data. For example, with count
     * 10, index 12 gives 9 and index -3 gives 0.
     */
    private int clamp(int index) {
        int count = getCount();
        if (count == 0) {
            return 0;
        }
        return Math.max(0, Math.min(count - 1, index));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height defaults to five rows of itemHeight. Width comes only from the suggested minimum
        // and the parent's spec.
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getCount();
        float centerY = getHeight() / 2f;
        // Two lines, one item apart and centred vertically, mark the selection band. They are
        // drawn even when there is no data.
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        if (count == 0) {
            return;
        }
        // Brings selectedItem back into range in case the adapter's count shrank after it was set.
        selectedItem = clamp(selectedItem);
        // half is 3, so rows -3..+3 are drawn: the five visible rows plus one beyond each edge.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = selectedItem + i;
            if (canLoop) {
                // Wraps negative and overflowing indexes into range. For example, count 10,
                // selectedItem 1 and i -3 give index -2, and ((-2 % 10) + 10) % 10 = 8.
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                // Without looping, rows past either end stay blank.
                continue;
            }
            // The row centre is its slot relative to the middle, shifted by the drag offset.
            float y = centerY + i * itemHeight + offset;
            // distance is 0 at the centre and 1 at three rows away; it drives the fade.
            float distance = Math.abs(y - centerY) / (itemHeight * half);
            // Only the row within half an item of the centre gets the darker text colour.
            boolean center = Math.abs(y - centerY) < itemHeight / 2f;
            textPaint.setColor(center ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            if (fadeEnabled) {
                // setColor above resets alpha for each row, so with fading off the text stays
                // opaque. With fading on, alpha falls linearly but never below 20%: a row 1.5
                // items away has distance 0.5 and alpha 127.
                textPaint.setAlpha((int) (255 * Math.max(0.2f, 1 - distance)));
            }
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // Shifting the baseline by half of ascent plus descent centres the text vertically on
            // y.
            canvas.drawText(String.valueOf(adapter.getItem(index)), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no data, touches are ignored. This also keeps normalizeOffset from taking a modulo
        // by zero.
        if (getCount() == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new press cancels a running settle, which suppresses that settle's pick
                // callback. The offset stays where it stopped, so the drag continues from there.
                if (animator != null) {
                    animator.cancel();
                }
                lastY = event.getY();
                // Keeps a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                normalizeOffset();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settle();
                return true;
        }
        return super.onTouchEvent(event);
    }

    // 偏移超过一项时换成选中项的变化
    private void normalizeOffset() {
        // Dragging down past half a row selects the previous item and subtracts one row from
        // offset. For example, with itemHeight 80, offset 50 becomes -30 and selectedItem drops by
        // one; when looping, 0 wraps to count-1.
        int count = getCount();
        while (offset > itemHeight / 2f) {
            // Without looping, the first item cannot move further down, so offset is held at half
            // a row past the start.
            if (!canLoop && selectedItem == 0) {
                offset = Math.min(offset, itemHeight / 2f);
                break;
            }
            offset -= itemHeight;
            selectedItem = canLoop ? (selectedItem - 1 + count) % count : selectedItem - 1;
        }
        while (offset < -itemHeight / 2f) {
            // Mirror case: at the last item, offset is held at half a row past the end.
            if (!canLoop && selectedItem == count - 1) {
                offset = Math.max(offset, -itemHeight / 2f);
                break;
            }
            offset += itemHeight;
            selectedItem = canLoop ? (selectedItem + 1) % count : selectedItem + 1;
        }
    }

    private void settle() {
        // Only the leftover offset is animated, over 150 ms, because the selection already changed
        // during the drag. A tap without movement animates 0 to 0 and still reports the current
        // item.
        animator = ValueAnimator.ofFloat(offset, 0);
        animator.setDuration(150);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                offset = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            // Set when a touch or setCurrentItem cancels this run. Android calls onAnimationEnd
            // after onAnimationCancel, and this flag keeps that end from reporting a pick.
            private boolean canceled;

            @Override
            public void onAnimationCancel(android.animation.Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                // The count check covers an adapter that was emptied while the animation ran.
                if (!canceled && onItemPickListener != null && getCount() > 0) {
                    onItemPickListener.onItemPicked(selectedItem, adapter.getItem(selectedItem));
                }
            }
        });
        animator.start();
    }
}
