/*
 * Adds pull-to-refresh and pull-to-load around one content child and an optional header child. All
 * movement is one signed offset, mSpinner. It is applied as translationY to the content and, when
 * positive, to the header, which sits just above the top edge. Dragging sets it directly at half
 * the finger distance, and animateSpinner moves it otherwise. On release, the offset decides
 * between opening the two-level view, refreshing, loading more or springing back. mRefreshing,
 * mLoading or mTwoLevelOpen then hold the offset open until finishRefresh, finishLoadMore or
 * finishTwoLevel animates it back to zero. A drag starts only when the content cannot scroll
 * further that way and no state is active.
 */
package cn.hs.com.wovencloud.widget.smartrefresh;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import cn.hs.com.wovencloud.widget.smartrefresh.api.RefreshHeader;
import cn.hs.com.wovencloud.widget.smartrefresh.api.RefreshItem;
import cn.hs.com.wovencloud.widget.smartrefresh.header.TwoLevelHeader;
import cn.hs.com.wovencloud.widget.smartrefresh.listener.OnRefreshListener;
import cn.hs.com.wovencloud.widget.smartrefresh.util.DensityUtil;

/**
 * 下拉刷新、上拉加载布局
 * 子控件：实现 RefreshHeader 的为头部（放在内容上方），其余第一个为内容
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshItem {

    // 拖动阻尼
    private static final float DRAG_RATE = 0.5f;
    // 最大拖动高度 = 头部高度 * 该比例
    private static final float MAX_DRAG_RATE = 2.5f;
    // 下拉到头部高度的该倍数时进入二楼
    private static final float FLOOR_RATE = 1.9f;
    /**
     * Duration in ms of every offset animation.
     */
    private static final int ANIM_DURATION = 250;

    /**
     * Header and content references are rebuilt by findChildren whenever the children change.
     */
    private View mHeaderView;
    private RefreshHeader mRefreshHeader;
    private View mContentView;

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    /**
     * Allows dragging even with refresh or load more turned off; the release then only springs
     * back.
     */
    private boolean mEnableOverScrollDrag = true;

    /**
     * While refreshing or loading, touches cannot start a drag and the offset stays parked until
     * the matching finish call.
     */
    private boolean mRefreshing;
    private boolean mLoading;
    /**
     * While the two-level view is open, the offset rests at the full layout height until
     * finishTwoLevel.
     */
    private boolean mTwoLevelOpen;

    private OnRefreshListener mRefreshListener;

    // 当前偏移：正数为下拉，负数为上拉
    private int mSpinner;
    /**
     * Used for thresholds until the header has been measured with a non-zero height.
     */
    private final int mDefaultHeaderHeight;
    /**
     * The pull-up distance that triggers load more, and where the offset parks while loading.
     */
    private final int mFooterHeight;
    /**
     * Minimum finger travel before a gesture counts as a drag.
     */
    private final int mTouchSlop;

    /**
     * Y at ACTION_DOWN; the slop test measures total travel from this point.
     */
    private float mTouchY;
    /**
     * Y of the last handled move. Drag steps are measured from here, so travel before the drag
     * began is not applied.
     */
    private float mLastY;
    private boolean mDragging;
    /**
     * Only one offset animation exists at a time; animateSpinner cancels the previous one.
     */
    private ValueAnimator mAnimator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDefaultHeaderHeight = DensityUtil.dp2px(100);
        mFooterHeight = DensityUtil.dp2px(60);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findChildren();
    }

    private void findChildren() {
        mHeaderView = null;
        mRefreshHeader = null;
        mContentView = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The first child implementing RefreshHeader becomes the header and the first other
            // child becomes the content. Any further children are only laid out at the top and
            // never moved.
            if (mRefreshHeader == null && child instanceof RefreshHeader) {
                mHeaderView = child;
                mRefreshHeader = (RefreshHeader) child;
            } else if (mContentView == null) {
                mContentView = child;
            }
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Keeps header and content references current as children are added at runtime.
        findChildren();
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        // Same upkeep when a child is removed.
        findChildren();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            width = Math.max(width, child.getMeasuredWidth());
            // All children set the width, but only the content sets the height; the header sits
            // outside the bounds above it.
            if (child == mContentView) {
                height = Math.max(height, child.getMeasuredHeight());
            }
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        if (mContentView != null && mContentView.getVisibility() != GONE) {
            mContentView.layout(left, top, left + mContentView.getMeasuredWidth(), top + mContentView.getMeasuredHeight());
        }
        if (mHeaderView != null && mHeaderView.getVisibility() != GONE) {
            // 头部在内容上方，随偏移下移
            int h = mHeaderView.getMeasuredHeight();
            // The header's bottom edge meets the content's top, so at offset 0 it lies above the
            // layout's top edge, and a positive offset slides both down together.
            mHeaderView.layout(left, top - h, left + mHeaderView.getMeasuredWidth(), top);
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mContentView && child != mHeaderView && child.getVisibility() != GONE) {
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            }
        }
        // Re-applies the offset and notifies the header again, because getHeaderHeight can change
        // once the header has been measured.
        applySpinner(mSpinner, false);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children default to filling the layout. measureChildWithMargins in onMeasure needs
        // MarginLayoutParams, and these overrides always supply them.
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    private int getHeaderHeight() {
        // A measured header height wins. Before measuring, or with no header, the 100dp default is
        // used.
        if (mHeaderView != null && mHeaderView.getMeasuredHeight() > 0) {
            return mHeaderView.getMeasuredHeight();
        }
        return mDefaultHeaderHeight;
    }

    private boolean isTwoLevelEnabled() {
        return mHeaderView instanceof TwoLevelHeader && ((TwoLevelHeader) mHeaderView).isEnableTwoLevel();
    }

    private boolean canContentScroll(int direction) {
        return mContentView != null && mContentView.canScrollVertically(direction);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mContentView == null) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = ev.getY();
                mLastY = mTouchY;
                mDragging = false;
                // A touch stops a spring-back in progress, but not the animation that parks a
                // refresh or load, which has to reach its resting offset.
                if (mAnimator != null && mAnimator.isRunning() && !mRefreshing && !mLoading) {
                    mAnimator.cancel();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mTouchY;
                // Drags are judged by total travel since the press. None starts while refreshing,
                // loading or with the two-level view open.
                if (Math.abs(dy) > mTouchSlop && !mRefreshing && !mLoading && !mTwoLevelOpen) {
                    // Pull down only when the content is at its top (it cannot scroll in direction
                    // -1); pull up only when it is at its bottom.
                    if (dy > 0 && canPullDown() && !canContentScroll(-1)) {
                        mDragging = true;
                    } else if (dy < 0 && canPullUp() && !canContentScroll(1)) {
                        mDragging = true;
                    }
                    // Once slop is passed, mLastY moves to this point, so the drag starts here
                    // instead of jumping by the slop distance.
                    mLastY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!mDragging) {
                    // A tap that interrupted a spring-back restarts it toward the rest position
                    // for the current state.
                    resumeSpinner();
                }
                mDragging = false;
                break;
        }
        // Intercepting only while dragging lets the content keep taps and its own scrolling.
        return mDragging;
    }

    // 按下时被打断的回弹动画，松手后继续
    private void resumeSpinner() {
        // The rest position is the full height while the two-level view is open, and 0 otherwise.
        int to = mTwoLevelOpen ? getHeight() : 0;
        if (!mRefreshing && !mLoading && mSpinner != to) {
            animateSpinner(to, null);
        }
    }

    private boolean canPullDown() {
        return mEnableRefresh || mEnableOverScrollDrag;
    }

    private boolean canPullUp() {
        return mEnableLoadMore || mEnableOverScrollDrag;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = ev.getY();
                mLastY = mTouchY;
                // Takes the gesture when no child took the press, provided there is content to
                // move.
                return mContentView != null;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    // Reuses the intercept checks to decide whether this move starts a drag.
                    onInterceptTouchEvent(ev);
                }
                if (!mDragging) {
                    return true;
                }
                // Dragging runs at half rate: a 40 px finger move changes the offset by 20 px.
                float dy = (ev.getY() - mLastY) * DRAG_RATE;
                mLastY = ev.getY();
                // The sum is truncated to int, so the fraction of each step is lost, not carried
                // over.
                int spinner = (int) (mSpinner + dy);
                // The offset is capped at 2.5 header heights in both directions; for example, a
                // 100 px header allows -250..250.
                int max = (int) (getHeaderHeight() * MAX_DRAG_RATE);
                // A direction that is turned off is clamped to 0, so a drag that reverses past the
                // start stops there.
                if (spinner > 0 && !canPullDown()) {
                    spinner = 0;
                } else if (spinner < 0 && !canPullUp()) {
                    spinner = 0;
                }
                spinner = Math.max(-max, Math.min(max, spinner));
                applySpinner(spinner, true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    onRelease();
                } else {
                    resumeSpinner();
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    // 松手：根据偏移决定刷新、进入二楼、加载更多或回弹
    private void onRelease() {
        int headerHeight = getHeaderHeight();
        if (mSpinner > 0) {
            // Opening the two-level view needs 1.9 header heights. With a 100 px header it opens
            // at 190, while 100..189 starts a normal refresh if refresh is enabled.
            if (isTwoLevelEnabled() && mSpinner >= headerHeight * FLOOR_RATE) {
                TwoLevelHeader header = (TwoLevelHeader) mHeaderView;
                // With no two-level listener the view opens. A listener that returns false cancels
                // the open, and the offset springs back.
                boolean open = header.getOnTwoLevelListener() == null || header.getOnTwoLevelListener().onTwoLevel(this);
                if (open) {
                    mTwoLevelOpen = true;
                    // Opens by moving the content down one full layout height.
                    animateSpinner(getHeight(), null);
                } else {
                    animateSpinner(0, null);
                }
            } else if (mEnableRefresh && mSpinner >= headerHeight) {
                startRefresh();
            } else {
                animateSpinner(0, null);
            }
        } else if (mSpinner < 0) {
            // Load more needs a pull of at least the footer height. The offset then parks at
            // exactly that height until finishLoadMore.
            if (mEnableLoadMore && -mSpinner >= mFooterHeight) {
                mLoading = true;
                animateSpinner(-mFooterHeight, null);
                if (mRefreshListener != null) {
                    mRefreshListener.onLoadMore(this);
                }
            } else {
                animateSpinner(0, null);
            }
        }
    }

    private void startRefresh() {
        mRefreshing = true;
        // Parks at exactly the header height, not at the released offset. The listener is notified
        // as the animation starts, not when it ends.
        animateSpinner(getHeaderHeight(), null);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void applySpinner(int spinner, boolean isDragging) {
        // The only writer of mSpinner: every drag step and animation frame goes through here.
        mSpinner = spinner;
        if (mContentView != null) {
            mContentView.setTranslationY(spinner);
        }
        if (mHeaderView != null) {
            // The header never moves up from its resting place, so pulling up leaves it hidden
            // above.
            mHeaderView.setTranslationY(Math.max(0, spinner));
        }
        int headerHeight = getHeaderHeight();
        // Only non-negative offsets reach the header and the listener. percent is the offset over
        // the header height; for example, 150 over 100 gives 1.5.
        if (spinner >= 0) {
            int max = (int) (headerHeight * MAX_DRAG_RATE);
            float percent = 1f * spinner / headerHeight;
            if (mRefreshHeader != null) {
                mRefreshHeader.onMoving(isDragging, percent, spinner, headerHeight, max);
            }
            if (mRefreshListener != null) {
                mRefreshListener.onHeaderMoving(mRefreshHeader, isDragging, percent, spinner, headerHeight, max);
            }
        }
    }

    private void animateSpinner(int to, final Runnable end) {
        if (mAnimator != null) {
            // Cancelling first stops the old animation writing mSpinner. The new one starts from
            // wherever the offset is now.
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(mSpinner, to);
        mAnimator.setDuration(ANIM_DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                applySpinner((Integer) animation.getAnimatedValue(), false);
            }
        });
        if (end != null) {
            mAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    end.run();
                }
            });
        }
        mAnimator.start();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
    }

    public void setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
    }

    /**
     * 刷新、加载更多关闭时是否还能越界拖动
     */
    public void setEnableOverScrollDrag(boolean enabled) {
        mEnableOverScrollDrag = enabled;
    }

    /**
     * 自动刷新：展开头部并回调 onRefresh
     */
    public void autoRefresh() {
        // Posted to the view's queue, so the refreshing and loading check happens when the
        // runnable runs, not at call time.
        post(new Runnable() {
            @Override
            public void run() {
                if (!mRefreshing && !mLoading) {
                    startRefresh();
                }
            }
        });
    }

    public void finishRefresh() {
        // Ignored when no refresh is active, so a late call cannot collapse a load or the
        // two-level view.
        if (mRefreshing) {
            mRefreshing = false;
            animateSpinner(0, null);
        }
    }

    @Override
    public void finishLoadMore() {
        if (mLoading) {
            mLoading = false;
            animateSpinner(0, null);
        }
    }

    /**
     * 关闭二楼
     */
    public void finishTwoLevel() {
        // Unlike the other finish methods, this one runs even when the two-level view is not open.
        mTwoLevelOpen = false;
        animateSpinner(0, null);
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops any animation so it no longer updates the detached view.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
    }
}
