/*
 * Extends NestedScrollView to take over vertical drags past the touch slop from its children and
 * to report scrolling to two kinds of listener. A ScrollYListener gets the scroll offset on every
 * touch event and, after the finger lifts, from a 5 ms polling loop that runs until the offset
 * stops changing. A ScrollViewListener gets every scroll change, plus a direction event when a
 * single change exceeds the threshold.
 */
package cn.hs.com.wovencloud.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

/**
 * 上下滑动ScrollView
 *
 */
public class RecyclerScrollView extends NestedScrollView implements View.OnClickListener {
    public interface ScrollViewListener {
        void onScrollChanged2(RecyclerScrollView mScrollView, int l, int t, int oldl,
                              int oldt);
        void onScrollDirection(int scrollDirection);
    }

    public interface ScrollYListener {
        public void onScrollYChanged(int scrollY);
    }

    public ScrollViewListener scrollViewListener = null;

    /**
     * Scaled touch slop in pixels: the vertical travel needed before this view intercepts a
     * gesture.
     */
    private int touchSlop;
    private Context context;

    public static final int SCROLL_UP = 0x00000001;
    public static final int SCROLL_DOWN = 0x00000010;
    /**
     * Pixel change per onScrollChanged call; a change of 40 or less yields no direction event.
     */
    private static final int SCROLL_THRESHOLD = 40;

    private int downX;
    private int downY;

    public RecyclerScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public RecyclerScrollView(Context context) {
        this(context, null);
    }

    public RecyclerScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setScrollListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    /**
     * Writes the same field as setScrollListener, so whichever setter runs last wins.
     */
    public void setScrollViewListener(ScrollViewListener scrollViewListener){
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates, so the measured distance does not depend on which child
                // got the touch.
                downX = (int) ev.getRawX();
                downY = (int) ev.getRawY();
                break;

            case MotionEvent.ACTION_MOVE:
                int moveY = (int) ev.getRawY();
                // With a slop of 16, a press at y 300 and a move to 320 differ by 20, so the
                // gesture is intercepted and the children stop getting its moves.
                if (Math.abs(moveY - downY) > touchSlop) {
                    return true;
                }
        }
        return super.onInterceptTouchEvent(ev);
    }

    private ScrollYListener scrollYListener;

    @Override
    public void onClick(View v) {

    }

    public void setOnScrollListener(ScrollYListener scrollYListener) {
        this.scrollYListener = scrollYListener;
    }


    /**
     * Each message compares the offset with lastScrollY and reposts itself 5 ms later while the
     * view keeps moving. The listener is called on every pass, including the last, unchanged one.
     */
    private Handler scrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int scrollY = getScrollY();
            if (lastScrollY != scrollY) {
                lastScrollY = scrollY;
                scrollHandler.sendMessageDelayed(scrollHandler.obtainMessage(), 5);
            }
            if (scrollYListener != null) {
                scrollYListener.onScrollYChanged(scrollY);
            }
        };
    };

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (scrollYListener != null) {
            // Seeds lastScrollY so the first poll after release compares against the offset at
            // touch time.
            lastScrollY = getScrollY();
            scrollYListener.onScrollYChanged(lastScrollY);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
                // The view may keep flinging after release, so polling starts here.
                scrollHandler.sendMessageDelayed(scrollHandler.obtainMessage(), 5);
                break;
        }
        return super.onTouchEvent(ev);
    }

    private int lastScrollY;
    private ImageView imageView;

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);

        // A drop from 500 to 450 (50 > 40) reports SCROLL_DOWN; a drop from 500 to 470 reports
        // nothing.
        if ((oldy > y) && ((oldy - y) > SCROLL_THRESHOLD)) {
            if (null != scrollViewListener) {
                 scrollViewListener.onScrollDirection(SCROLL_DOWN);
            }

        } else if ((oldy < y) && ((y - oldy) > SCROLL_THRESHOLD)) {
                if (null != scrollViewListener) {
                     scrollViewListener.onScrollDirection(SCROLL_UP);
                }

        }

        // Runs on every change, whatever the threshold decides.
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged2(this, x, y, oldx, oldy);
        }
    }

}
