/*
 * Hosts an Activity's whole content view and lets ViewDragHelper drag it from an enabled screen
 * edge, finishing the Activity once the content is fully off screen. attachToActivity() moves the
 * decor view's first child into this layout and puts this layout in its place. Touches reach the
 * helper through onInterceptTouchEvent and onTouchEvent. The inner callback picks the edge being
 * tracked, clamps the content to that edge's axis, stores the offset for onLayout, and on release
 * settles the content fully out or back; computeScroll drives that animation. Listeners hear each
 * position change, each drag state change and the finish.
 */
package com.app.framework.widget.swipeback;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 滑动返回布局：从启用的边缘拖动内容，超过阈值松手即关闭 Activity
 */
public class SwipeBackLayout extends FrameLayout
{
    public static final int EDGE_LEFT = ViewDragHelper.EDGE_LEFT;
    public static final int EDGE_RIGHT = ViewDragHelper.EDGE_RIGHT;
    public static final int EDGE_BOTTOM = ViewDragHelper.EDGE_BOTTOM;
    public static final int EDGE_ALL = EDGE_LEFT | EDGE_RIGHT | EDGE_BOTTOM;

    // 拖过此比例松手即关闭
    private static final float SCROLL_THRESHOLD = 0.3f;

    private final ViewDragHelper mDragHelper;
    private final List<SwipeListener> mListeners = new ArrayList<>();
    private Activity mActivity;
    private View mContentView;
    private boolean mEnable = true;
    /**
     * Also reused as the drag range. For example, EDGE_LEFT|EDGE_BOTTOM is 1|8 = 9, which gives a
     * horizontal range of 1 and a vertical range of 8; an axis with no enabled edge gets 0.
     */
    private int mEdgeFlag;
    /**
     * The one edge the current drag started from, chosen in tryCaptureView; clamping, the percent
     * and the release target all branch on it.
     */
    private int mTrackingEdge;
    /**
     * How far the content has moved along the tracked axis, as a fraction of its width, or of its
     * height for the bottom edge, from 0 to 1.
     */
    private float mScrollPercent;
    /**
     * These hold the last offset reported by the helper, so a relayout in the middle of a drag
     * keeps the content where it was instead of snapping it back to 0,0.
     */
    private int mContentLeft;
    private int mContentTop;
    /**
     * True only while onLayout positions the content.
     */
    private boolean mInLayout;

    public SwipeBackLayout(Context context)
    {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        mDragHelper = ViewDragHelper.create(this, new ViewDragCallback());
        // Only the left edge can start a drag until this is called again.
        setEdgeTrackingEnabled(EDGE_LEFT);
    }

    /**
     * 启用的边缘，EDGE_LEFT / EDGE_RIGHT / EDGE_BOTTOM 的组合
     */
    public void setEdgeTrackingEnabled(int edgeFlags)
    {
        mEdgeFlag = edgeFlags;
        mDragHelper.setEdgeTrackingEnabled(edgeFlags);
    }

    public void setEnableGesture(boolean enable)
    {
        // Read on every touch event; while false, the helper receives no events at all.
        mEnable = enable;
    }

    public void addSwipeListener(SwipeListener listener)
    {
        // A listener added twice is called twice, and this class has no way to remove one.
        mListeners.add(listener);
    }

    /**
     * 把内容滑出屏幕并关闭 Activity
     */
    public void scrollToFinish()
    {
        // Forces the left-edge case, so the percent is measured by width and the slide ends at
        // left = width, which gives a percent of 1 and finishes the Activity. This needs
        // attachToActivity first, because mContentView is set there.
        mTrackingEdge = EDGE_LEFT;
        mDragHelper.smoothSlideViewTo(mContentView, mContentView.getWidth(), 0);
        // The redraw calls computeScroll, which steps the slide frame by frame.
        invalidate();
    }

    /**
     * 把 Activity 的内容放进本布局
     */
    public void attachToActivity(Activity activity)
    {
        mActivity = activity;
        // Reads the theme's windowBackground resource id; it is 0 when unset, and
        // setBackgroundResource(0) then removes the background.
        TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
        int background = a.getResourceId(0, 0);
        a.recycle();

        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        ViewGroup decorChild = (ViewGroup) decor.getChildAt(0);
        // The content takes over the window's background, which SwipeBackHelper.init cleared, so
        // the background slides along with the content.
        decorChild.setBackgroundResource(background);
        // The child must leave the decor first, because addView rejects a view that already has a
        // parent.
        decor.removeView(decorChild);
        addView(decorChild);
        mContentView = decorChild;
        // This layout now stands where the content was, as the decor's child wrapping all of it.
        decor.addView(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event)
    {
        // Returns true only once the helper decides a drag from an enabled edge has started; until
        // then, events pass on to the content.
        return mEnable && mDragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        if (!mEnable)
        {
            return false;
        }
        mDragHelper.processTouchEvent(event);
        // Consumes every event while enabled, so the helper receives the rest of the gesture.
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        // super.onLayout is skipped. The content is placed at its measured size at the stored drag
        // offset; for example, after a drag to left 300, a relayout keeps it at 300.
        mInLayout = true;
        if (mContentView != null)
        {
            mContentView.layout(mContentLeft, mContentTop,
                    mContentLeft + mContentView.getMeasuredWidth(), mContentTop + mContentView.getMeasuredHeight());
        }
        mInLayout = false;
    }

    @Override
    public void requestLayout()
    {
        // Layout requests raised while onLayout runs are dropped; any other request goes through
        // as normal.
        if (!mInLayout)
        {
            super.requestLayout();
        }
    }

    @Override
    public void computeScroll()
    {
        // Each call advances the settle animation one step and, through the callback, updates the
        // offset and percent; while more steps remain, another frame is requested.
        if (mDragHelper.continueSettling(true))
        {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /**
     * Keeps the drag on the content view: it captures only from enabled edges, clamps to a single
     * axis and reports progress to the listeners.
     */
    private class ViewDragCallback extends ViewDragHelper.Callback
    {

        @Override
        public boolean tryCaptureView(View view, int pointerId)
        {
            // Only the content view may be captured, and only when the pointer touched one of the
            // enabled edges.
            if (view != mContentView || !mDragHelper.isEdgeTouched(mEdgeFlag, pointerId))
            {
                return false;
            }
            // When several edges are touched at once, left wins over right; any case that is
            // neither left nor right is tracked as bottom.
            if (mDragHelper.isEdgeTouched(EDGE_LEFT, pointerId))
            {
                mTrackingEdge = EDGE_LEFT;
            }
            else if (mDragHelper.isEdgeTouched(EDGE_RIGHT, pointerId))
            {
                mTrackingEdge = EDGE_RIGHT;
            }
            else
            {
                mTrackingEdge = EDGE_BOTTOM;
            }
            return true;
        }

        @Override
        public int getViewHorizontalDragRange(View child)
        {
            return mEdgeFlag & (EDGE_LEFT | EDGE_RIGHT);
        }

        @Override
        public int getViewVerticalDragRange(View child)
        {
            return mEdgeFlag & EDGE_BOTTOM;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx)
        {
            if (mTrackingEdge == EDGE_LEFT)
            {
                // A left-edge drag keeps left between 0 and the width, so the content only moves
                // right. With a width of 1080, a proposed -50 gives 0 and a proposed 1200 gives
                // 1080.
                return Math.min(child.getWidth(), Math.max(left, 0));
            }
            if (mTrackingEdge == EDGE_RIGHT)
            {
                // A right-edge drag mirrors this, keeping left between -width and 0.
                return Math.min(0, Math.max(left, -child.getWidth()));
            }
            // The axis not being tracked is pinned at 0, so each drag moves along one axis only.
            return 0;
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy)
        {
            if (mTrackingEdge == EDGE_BOTTOM)
            {
                // A bottom-edge drag moves the content up, keeping top between -height and 0.
                return Math.min(0, Math.max(top, -child.getHeight()));
            }
            return 0;
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy)
        {
            if (mTrackingEdge == EDGE_BOTTOM)
            {
                // abs() is needed because right and bottom drags give negative offsets; for
                // example, a top of -960 on a 1920-high view gives 0.5.
                mScrollPercent = Math.abs((float) top / mContentView.getHeight());
            }
            else
            {
                mScrollPercent = Math.abs((float) left / mContentView.getWidth());
            }
            mContentLeft = left;
            mContentTop = top;
            invalidate();
            for (SwipeListener listener : mListeners)
            {
                listener.onScrolled(mDragHelper.getViewDragState(), mScrollPercent);
            }
            // A percent of 1 means the content is fully off screen. The isFinishing check keeps
            // the listeners and finish() from running again when later frames also report 1.
            if (mScrollPercent >= 1 && mActivity != null && !mActivity.isFinishing())
            {
                for (SwipeListener listener : mListeners)
                {
                    listener.onFinish();
                }
                mActivity.finish();
                // Turns off the closing animation, since the content has already slid away.
                mActivity.overridePendingTransition(0, 0);
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel)
        {
            int width = releasedChild.getWidth();
            int height = releasedChild.getHeight();
            int left = 0;
            int top = 0;
            if (mTrackingEdge == EDGE_LEFT)
            {
                // Any fling toward the open side closes and any fling back returns, whatever the
                // distance. With zero velocity, the content must be past 0.3 of its width:
                // released at 400 of 1080 (0.37) it settles at 1080, and at 300 (0.28) it goes
                // back to 0.
                left = xvel > 0 || (xvel == 0 && mScrollPercent > SCROLL_THRESHOLD) ? width : 0;
            }
            else if (mTrackingEdge == EDGE_RIGHT)
            {
                left = xvel < 0 || (xvel == 0 && mScrollPercent > SCROLL_THRESHOLD) ? -width : 0;
            }
            else
            {
                // For the bottom edge, an upward fling (negative yvel) or a distance past the
                // threshold settles the content at -height.
                top = yvel < 0 || (yvel == 0 && mScrollPercent > SCROLL_THRESHOLD) ? -height : 0;
            }
            // The settle is carried on by computeScroll; reaching the full width or height brings
            // the percent to 1, which finishes the Activity.
            mDragHelper.settleCapturedViewAt(left, top);
            invalidate();
        }

        @Override
        public void onViewDragStateChanged(int state)
        {
            for (SwipeListener listener : mListeners)
            {
                listener.onStateChanged(state);
            }
        }
    }

    /**
     * 滑动返回的监听
     */
    public interface SwipeListener
    {
        /**
         * Called on every position change, with the helper's drag state and the 0 to 1 fraction.
         */
        void onScrolled(int state, float scrollPercent);

        /**
         * Receives each drag state change from the helper as it comes.
         */
        void onStateChanged(int state);

        /**
         * Called once, just before the Activity finishes after a full swipe.
         */
        void onFinish();
    }
}
