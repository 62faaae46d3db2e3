/*
 * Watches each touch gesture without consuming it, so scrolling, clicks and drag handling keep
 * working. The down event fixes the start point, time and item. The up event decides whether the
 * gesture was a quick, mostly horizontal leftward swipe.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * 可左滑删除条目的 RecyclerView：在长按时间内把条目向左滑过其宽度的三分之一，回调 onRemove。
 * 长按之后的移动交给拖动排序，不算删除。
 */
public class SwipeRecyclerView extends RecyclerView {

    private RightClickListener rightClickListener;
    private float downX;
    private float downY;
    private long downTime;
    /**
     * Item under the finger at the down event; cleared on up and on cancel so a later gesture
     * never reuses it.
     */
    private View downChild;

    public SwipeRecyclerView(Context context) {
        super(context);
    }

    public SwipeRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setRightClickListener(RightClickListener rightClickListener) {
        this.rightClickListener = rightClickListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                downTime = ev.getEventTime();
                downChild = findChildViewUnder(downX, downY);
                break;
            case MotionEvent.ACTION_UP:
                checkSwipe(ev);
                downChild = null;
                break;
            // A cancelled gesture, such as one taken over by a parent, is dropped without a check.
            case MotionEvent.ACTION_CANCEL:
                downChild = null;
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void checkSwipe(MotionEvent ev) {
        if (rightClickListener == null || downChild == null) {
            return;
        }
        // Elapsed time uses event timestamps, so it measures the gesture itself.
        if (ev.getEventTime() - downTime >= ViewConfiguration.getLongPressTimeout()) {
            return;
        }
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        // The swipe must go left, travel more than a third of the item width and more than twice
        // its vertical travel. With width 300, dx -120 and dy 40 it passes; with dy 70 it fails,
        // since 120 is not above 140.
        if (dx < 0 && -dx > downChild.getWidth() / 3f && Math.abs(dx) > Math.abs(dy) * 2) {
            int position = getChildAdapterPosition(downChild);
            if (position != NO_POSITION) {
                // obj is always an empty string from this view.
                rightClickListener.onRemove(position, "");
            }
        }
    }

    /**
     * 删除条目的回调
     */
    public interface RightClickListener {
        void onRemove(int position, String obj);
    }
}
