/*
 * A row that slides left to reveal buttons. Child 0 is measured to the full width and laid out
 * first, and the other visible children follow it beyond the right edge. The view's horizontal
 * scroll offset, kept between 0 and the total menu width, sets how much of the menu shows. Touch
 * handling decides when a horizontal swipe takes over, drags the offset directly, then snaps open
 * or closed with a Scroller that computeScroll advances. menuOpen holds the last requested state.
 */
package cn.hs.com.wovencloud.widget.swipemenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 左滑显示菜单的条目：第一个子 View 是内容，其余子 View 依次排在内容右侧作为菜单
 */
public class SwipeMenuItemLayout extends ViewGroup {

    /**
     * Drives the 250 ms open and close animation; computeScroll applies its position frame by
     * frame.
     */
    private final Scroller scroller;
    private final int touchSlop;
    private boolean menuOpen;
    private float downX;
    private float lastX;
    private float downY;
    private boolean dragging;
    private MenuStatusChangerListener menuStatusChangerListener;

    public SwipeMenuItemLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * This sum is the scroll offset at which the menu is fully shown. It is 0 before measuring or
     * when there are no menu children.
     */
    private int getMenuWidth() {
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            if (getChildAt(i).getVisibility() != GONE) {
                width += getChildAt(i).getMeasuredWidth();
            }
        }
        return width;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        if (getChildCount() > 0) {
            View content = getChildAt(0);
            // The content gets exactly the row width, and its height then fixes the height of
            // every menu child, so the buttons fill the row vertically.
            measureChild(content, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
            height = content.getMeasuredHeight();
        }
        int menuHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 1; i < getChildCount(); i++) {
            measureChild(getChildAt(i), MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), menuHeightSpec);
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Children sit in one row. With a 1080 px row and menus 200 and 160 px wide, the menus
            // land at 1080–1280 and 1280–1440, off screen until scrolled.
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
        // Runs on every layout, so an open menu also snaps to a new total width after its children
        // change.
        if (menuOpen && getScrollX() != getMenuWidth()) {
            // 无宽度时打开的菜单：其滚动以 0 为终点，停下它
            scroller.abortAnimation();
            scrollTo(getMenuWidth(), 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture clears the drag flag and stops any running snap, so the finger
                // takes over from the current offset.
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // The swipe is claimed only after horizontal travel passes the touch slop and
                // exceeds vertical travel, leaving vertical gestures to the parent. The parent is
                // then told not to intercept.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    // lastX restarts here so the first move in onTouchEvent does not jump by the
                    // slop distance.
                    lastX = ev.getX();
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                // 菜单打开时点内容区收起菜单
                if (menuOpen && ev.getX() < getWidth() - getMenuWidth()) {
                    setMenuOpen(false);
                    // Consuming the release keeps the tap from also reaching the content.
                    return true;
                }
                break;
        }
        // Once dragging is true, the rest of the gesture goes to onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // dx is positive for a leftward move, which raises the offset. The result is
                // clamped to 0..menu width; for example, offset 150 with a 200 px menu and dx 80
                // gives 200.
                float dx = lastX - ev.getX();
                lastX = ev.getX();
                int scrollX = (int) Math.max(0, Math.min(getMenuWidth(), getScrollX() + dx));
                scrollTo(scrollX, 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // 拉出一半以上则打开
                setMenuOpen(getScrollX() > getMenuWidth() / 2);
                return true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        // Copies the Scroller's current x into the scroll offset and requests another frame until
        // the animation ends.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidate();
        }
    }

    /**
     * 带动画打开/关闭菜单
     */
    public void setMenuOpen(boolean open) {
        // Starts from the current offset, so a half-dragged row continues from where the finger
        // left it; at 120 with a 200 px menu, opening scrolls by +80.
        int target = open ? getMenuWidth() : 0;
        scroller.startScroll(getScrollX(), 0, target - getScrollX(), 0, 250);
        invalidate();
        // The state and listener update at once, before the animation finishes.
        changeStatus(open);
    }

    /**
     * 不带动画直接打开/关闭菜单
     */
    public void setMenuOpenByNoScroll(boolean open) {
        // Unlike setMenuOpen, this does not notify the listener.
        scroller.abortAnimation();
        menuOpen = open;
        scrollTo(open ? getMenuWidth() : 0, 0);
    }

    private void changeStatus(boolean open) {
        // The listener fires only on a real change, so closing an already closed row stays silent.
        if (menuOpen != open) {
            menuOpen = open;
            if (menuStatusChangerListener != null) {
                menuStatusChangerListener.onMenuStatusChanged(open);
            }
        }
    }

    public void setMenuStatusChangerListener(MenuStatusChangerListener listener) {
        this.menuStatusChangerListener = listener;
    }

    public interface MenuStatusChangerListener {

        void onMenuStatusChanged(boolean isOpen);
    }
}
