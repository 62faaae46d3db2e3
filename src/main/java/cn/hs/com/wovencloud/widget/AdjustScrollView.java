/*
 * A ScrollView that passes each scroll offset change to an optional listener and can smoothly
 * scroll to the top or bottom end of its content.
 */
package cn.hs.com.wovencloud.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ScrollView;

public class AdjustScrollView extends ScrollView {

    public interface OnScrollListener{
        void onScrolled(int l, int t, int oldl, int oldt);
    }


    private OnScrollListener   listener;

    public AdjustScrollView(Context context) {
        super(context);
    }

    public AdjustScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdjustScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnScrollListener(final OnScrollListener   listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The listener is called after ScrollView has handled the change, and receives the new
        // offsets first and the previous ones second.
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onScrolled(l, t, oldl, oldt);
        }
    }

    /**
     * tempRect is the target viewport. For FOCUS_DOWN it ends at the last child's bottom plus the
     * bottom padding; otherwise it spans 0 to height. For example, with child bottom 2000, no
     * padding, height 800 and scrollY 300, the target is 1200 to 2000, the visible bottom is 1100
     * and the delta is 900.
     */
    public void scrollIntoView(int direction) {
        final boolean down = direction == View.FOCUS_DOWN;
        final int height = getHeight();
        tempRect.top = 0;
        tempRect.bottom = height;

        if (down) {
            int count = getChildCount();
            if (count > 0) {
                View view = getChildAt(count - 1);
                tempRect.bottom = view.getBottom() + getPaddingBottom();
                tempRect.top = tempRect.bottom - height;
            }
        }

        final int scrollYShown = getHeight() + getScrollY();
        final boolean up = direction == View.FOCUS_UP;

        if (tempRect.top < getScrollY() || tempRect.bottom > scrollYShown) {
            int delta = 0;
            // FOCUS_UP scrolls by -scrollY to reach the top. Every other direction uses the bottom
            // edge, and for directions other than down that also works out to -scrollY.
            if (up) {
                delta = tempRect.top - getScrollY();
            } else {
                delta = tempRect.bottom - scrollYShown;
            }
            Log.i("wokao", "delta=" + delta);
            smoothScrollBy(0, delta);
        }
    }

    /**
     * This scratch rectangle is overwritten on every scrollIntoView call.
     */
    private Rect tempRect = new Rect();

}
