/*
 * RecyclerView that adds pull-to-refresh and load-more by wrapping the caller's adapter. Position
 * 0 is always a refresh header and, while load-more is on, the last position is a loading footer,
 * so inner positions shift by one both ways. onTouchEvent feeds damped drags to the header while
 * it is attached at the top and starts a refresh on release. onScrollStateChanged calls onLoadMore
 * when scrolling stops near the end. The caller must answer with refreshComplete or
 * loadMoreComplete, since the header state and isLoadingData block further loads until then.
 */
package com.app.framework.widget.xrecyclerview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.List;

/**
 * 支持下拉刷新和上拉加载更多的 RecyclerView
 */
public class XRecyclerView extends RecyclerView
{
    /**
     * View types for the header and footer. onCreateViewHolder checks them before forwarding, so
     * the wrapped adapter must not use these two values for its own types.
     */
    private static final int TYPE_REFRESH_HEADER = 10000;
    private static final int TYPE_FOOTER = 10001;
    // 下拉阻尼
    private static final float DRAG_RATE = 3;

    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    /**
     * Set when onLoadMore is called and cleared only by loadMoreComplete; while it is set, no
     * further load-more is triggered.
     */
    private boolean isLoadingData = false;
    /**
     * Extra margin before the end of the list for triggering load-more; 1 by default.
     */
    private int limitNumberToCallLoadMore = 1;
    /**
     * Last raw Y of the current gesture, or -1 when no gesture is being tracked.
     */
    private float mLastY = -1;
    private ArrowRefreshHeader mRefreshHeader;
    private LoadingMoreFooter mFootView;
    private View mEmptyView;
    private WrapAdapter mWrapAdapter;
    private LoadingListener mLoadingListener;
    /**
     * Registered on the inner adapter; it forwards the inner adapter's changes to the wrapper with
     * the header offset and updates the empty view.
     */
    private final AdapterDataObserver mDataObserver = new DataObserver();
    /**
     * mSpanLookup is the wrapper installed on a grid manager, and mInnerSpanLookup is the lookup
     * it delegates to; keeping both stops the wrapper from being wrapped again.
     */
    private GridLayoutManager.SpanSizeLookup mSpanLookup;
    private GridLayoutManager.SpanSizeLookup mInnerSpanLookup;

    public XRecyclerView(Context context)
    {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        mRefreshHeader = new ArrowRefreshHeader(context);
        mFootView = new LoadingMoreFooter(context);
        // The footer starts collapsed, at height 0, until a load begins.
        mFootView.setState(LoadingMoreFooter.STATE_COMPLETE);
    }

    public void setLoadingListener(LoadingListener listener)
    {
        mLoadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled)
    {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled)
    {
        loadingMoreEnabled = enabled;
        if (!enabled)
        {
            mFootView.setState(LoadingMoreFooter.STATE_COMPLETE);
        }
        // The footer's presence changes getItemCount by one, so the whole list is rebound.
        if (mWrapAdapter != null)
        {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    public void setRefreshProgressStyle(int style)
    {
        mRefreshHeader.setProgressStyle(style);
    }

    public void setLoadingMoreProgressStyle(int style)
    {
        mFootView.setProgressStyle(style);
    }

    public void setArrowImageView(int resId)
    {
        mRefreshHeader.setArrowImageView(resId);
    }

    /**
     * 距离底部还剩几个 item 时触发加载更多
     */
    public void setLimitNumberToCallLoadMore(int limit)
    {
        limitNumberToCallLoadMore = limit;
    }

    public ArrowRefreshHeader getDefaultRefreshHeaderView()
    {
        return mRefreshHeader;
    }

    public LoadingMoreFooter getDefaultFootView()
    {
        return mFootView;
    }

    public void setEmptyView(View emptyView)
    {
        mEmptyView = emptyView;
        // Applies the empty-view visibility at once instead of waiting for the next data change;
        // this also rebinds the list.
        mDataObserver.onChanged();
    }

    /**
     * 主动刷新：显示刷新头并回调 onRefresh
     */
    public void refresh()
    {
        // Nothing happens without a listener or with pull-to-refresh off. Setting REFRESHING
        // animates the header open to its full height.
        if (pullRefreshEnabled && mLoadingListener != null)
        {
            mRefreshHeader.setState(ArrowRefreshHeader.STATE_REFRESHING);
            mLoadingListener.onRefresh();
        }
    }

    public void refreshComplete()
    {
        mRefreshHeader.refreshComplete();
    }

    public void loadMoreComplete()
    {
        // Clearing the flag re-enables the load-more check in onScrollStateChanged.
        isLoadingData = false;
        mFootView.setState(LoadingMoreFooter.STATE_COMPLETE);
    }

    @Override
    public void setAdapter(Adapter adapter)
    {
        if (mWrapAdapter != null)
        {
            // The observer sits on the old inner adapter, not on the wrapper, so it is removed
            // there before a new adapter is wrapped.
            mWrapAdapter.adapter.unregisterAdapterDataObserver(mDataObserver);
        }
        if (adapter == null)
        {
            mWrapAdapter = null;
            super.setAdapter(null);
            return;
        }
        mWrapAdapter = new WrapAdapter(adapter);
        super.setAdapter(mWrapAdapter);
        // Registered on the inner adapter; onChanged then syncs the empty view with its current
        // count.
        adapter.registerAdapterDataObserver(mDataObserver);
        mDataObserver.onChanged();
    }

    @Override
    public void setLayoutManager(LayoutManager layout)
    {
        super.setLayoutManager(layout);
        // A grid needs the span wrapper; if no adapter is set yet, onAttachedToRecyclerView
        // installs it later.
        if (mWrapAdapter != null)
        {
            mWrapAdapter.setSpanLookup(layout);
        }
    }

    @Override
    public void onScrollStateChanged(int state)
    {
        super.onScrollStateChanged(state);
        // Checking only at idle means a fling triggers at most one load, when it settles.
        if (state != SCROLL_STATE_IDLE || mLoadingListener == null || isLoadingData || !loadingMoreEnabled)
        {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager == null)
        {
            return;
        }
        int lastVisibleItemPosition;
        if (layoutManager instanceof LinearLayoutManager)
        {
            lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        else if (layoutManager instanceof StaggeredGridLayoutManager)
        {
            int[] into = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            // A staggered grid reports one last position per span; the largest is the furthest
            // item shown.
            lastVisibleItemPosition = into[0];
            for (int value : into)
            {
                if (value > lastVisibleItemPosition)
                {
                    lastVisibleItemPosition = value;
                }
            }
        }
        else
        {
            // Other layout managers never trigger load-more.
            return;
        }
        // This count includes the header and footer.
        int itemCount = layoutManager.getItemCount();
        // Example: 20 data items with load-more on give 22 positions (header 0, items 1–20, footer
        // 21). With limit 1, the load fires once position 20, the last data item, is visible. The
        // header must be NORMAL or RELEASE_TO_REFRESH, so no load starts during a refresh or its
        // done phase.
        if (layoutManager.getChildCount() > 0
                && lastVisibleItemPosition >= itemCount - 1 - limitNumberToCallLoadMore
                && itemCount >= layoutManager.getChildCount()
                && mRefreshHeader.getState() < ArrowRefreshHeader.STATE_REFRESHING)
        {
            isLoadingData = true;
            // Showing the footer changes its height from 0 to wrap content, so it appears below
            // the last item.
            mFootView.setState(LoadingMoreFooter.STATE_LOADING);
            mLoadingListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev)
    {
        // A gesture whose ACTION_DOWN was not seen here still gets a starting point from its first
        // event.
        if (mLastY == -1)
        {
            mLastY = ev.getRawY();
        }
        switch (ev.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                if (isOnTop() && pullRefreshEnabled)
                {
                    // Finger travel is divided by DRAG_RATE: a 90 px move grows the header by 30
                    // px. Upward moves shrink it while it is open.
                    mRefreshHeader.onMove(deltaY / DRAG_RATE);
                    if (mRefreshHeader.getVisibleHeight() > 0
                            && mRefreshHeader.getState() < ArrowRefreshHeader.STATE_REFRESHING)
                    {
                        // While the header is partly open and not yet refreshing, the move is kept
                        // from RecyclerView, so the list does not scroll under the pulled header.
                        return false;
                    }
                }
                break;
            // Every other action, including up and cancel, ends the gesture and resets mLastY.
            default:
                mLastY = -1;
                if (isOnTop() && pullRefreshEnabled)
                {
                    // releaseAction opens or collapses the header and reports whether the pull
                    // passed the threshold; onRefresh is called only then.
                    if (mRefreshHeader.releaseAction() && mLoadingListener != null)
                    {
                        mLoadingListener.onRefresh();
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    // 刷新头在屏幕上即为到顶
    private boolean isOnTop()
    {
        // Position 0 is the header, so having a parent means the header is currently a child of
        // the list, which is taken as being at the top.
        return mRefreshHeader.getParent() != null;
    }

    private class DataObserver extends AdapterDataObserver
    {
        @Override
        public void onChanged()
        {
            // The wrapper is rebound in full. The empty view then swaps with the list based on the
            // inner count, so an empty inner adapter hides the list itself.
            if (mWrapAdapter != null)
            {
                mWrapAdapter.notifyDataSetChanged();
            }
            if (mWrapAdapter != null && mEmptyView != null)
            {
                boolean empty = mWrapAdapter.adapter.getItemCount() == 0;
                mEmptyView.setVisibility(empty ? VISIBLE : GONE);
                XRecyclerView.this.setVisibility(empty ? GONE : VISIBLE);
            }
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount)
        {
            // Inner ranges move down one place for the header: 3 items inserted at 0 become
            // positions 1–3.
            mWrapAdapter.notifyItemRangeInserted(positionStart + 1, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount)
        {
            mWrapAdapter.notifyItemRangeChanged(positionStart + 1, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload)
        {
            mWrapAdapter.notifyItemRangeChanged(positionStart + 1, itemCount, payload);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount)
        {
            mWrapAdapter.notifyItemRangeRemoved(positionStart + 1, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount)
        {
            mWrapAdapter.notifyItemMoved(fromPosition + 1, toPosition + 1);
        }
    }

    /**
     * 在原 adapter 外包一层：第 0 项是刷新头，最后一项是加载更多尾
     */
    private class WrapAdapter extends Adapter<ViewHolder>
    {
        /**
         * The caller's adapter; every call that is not for the header or footer is forwarded with
         * position − 1.
         */
        private final Adapter adapter;

        WrapAdapter(Adapter adapter)
        {
            this.adapter = adapter;
        }

        private boolean isRefreshHeader(int position)
        {
            return position == 0;
        }

        private boolean isFooter(int position)
        {
            // Without load-more there is no footer, so the last position is an ordinary item.
            return loadingMoreEnabled && position == getItemCount() - 1;
        }

        void setSpanLookup(LayoutManager manager)
        {
            if (manager instanceof GridLayoutManager)
            {
                final GridLayoutManager gridManager = (GridLayoutManager) manager;
                final GridLayoutManager.SpanSizeLookup current = gridManager.getSpanSizeLookup();
                // If the installed lookup is already this wrapper, its stored inner lookup is
                // reused. This way repeated calls from setLayoutManager and
                // onAttachedToRecyclerView never stack offsets.
                final GridLayoutManager.SpanSizeLookup inner =
                        current != null && current == mSpanLookup ? mInnerSpanLookup : current;
                mInnerSpanLookup = inner;
                mSpanLookup = new GridLayoutManager.SpanSizeLookup()
                {
                    @Override
                    public int getSpanSize(int position)
                    {
                        if (isRefreshHeader(position) || isFooter(position))
                        {
                            // Header and footer take the whole row. With 3 spans, position 0 gets
                            // 3, and position 4 asks the inner lookup for position 3.
                            return gridManager.getSpanCount();
                        }
                        return inner.getSpanSize(position - 1);
                    }
                };
                gridManager.setSpanSizeLookup(mSpanLookup);
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            if (viewType == TYPE_REFRESH_HEADER)
            {
                // Header and footer are single instances owned by XRecyclerView, wrapped in
                // SimpleViewHolder so other callbacks can tell them apart.
                return new SimpleViewHolder(mRefreshHeader);
            }
            if (viewType == TYPE_FOOTER)
            {
                return new SimpleViewHolder(mFootView);
            }
            // Inner view types pass through unchanged from getItemViewType.
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position)
        {
            if (isRefreshHeader(position) || isFooter(position))
            {
                // Header and footer need no binding; their content is driven by setState.
                return;
            }
            adapter.onBindViewHolder(holder, position - 1);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads)
        {
            if (isRefreshHeader(position) || isFooter(position))
            {
                return;
            }
            adapter.onBindViewHolder(holder, position - 1, payloads);
        }

        @Override
        public int getItemCount()
        {
            // Inner count plus the header, plus the footer when load-more is on: 5 items give 7,
            // with the footer at 6.
            return adapter.getItemCount() + (loadingMoreEnabled ? 2 : 1);
        }

        @Override
        public int getItemViewType(int position)
        {
            if (isRefreshHeader(position))
            {
                return TYPE_REFRESH_HEADER;
            }
            if (isFooter(position))
            {
                return TYPE_FOOTER;
            }
            return adapter.getItemViewType(position - 1);
        }

        @Override
        public long getItemId(int position)
        {
            if (isRefreshHeader(position) || isFooter(position))
            {
                // Header and footer have no stable id; inner ids are passed through.
                return NO_ID;
            }
            return adapter.getItemId(position - 1);
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView)
        {
            super.onAttachedToRecyclerView(recyclerView);
            // Installs the span wrapper when this adapter attaches, which covers a grid manager
            // set before the adapter.
            setSpanLookup(recyclerView.getLayoutManager());
            adapter.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView)
        {
            adapter.onDetachedFromRecyclerView(recyclerView);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewAttachedToWindow(ViewHolder holder)
        {
            super.onViewAttachedToWindow(holder);
            // Header and footer span all columns of a staggered grid. They are not reported to the
            // inner adapter, which never created them.
            if (holder instanceof SimpleViewHolder)
            {
                ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
                if (lp instanceof StaggeredGridLayoutManager.LayoutParams)
                {
                    ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
                }
                return;
            }
            adapter.onViewAttachedToWindow(holder);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewDetachedFromWindow(ViewHolder holder)
        {
            // Same filter as attach: only holders made by the inner adapter reach it.
            if (!(holder instanceof SimpleViewHolder))
            {
                adapter.onViewDetachedFromWindow(holder);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewRecycled(ViewHolder holder)
        {
            if (!(holder instanceof SimpleViewHolder))
            {
                adapter.onViewRecycled(holder);
            }
        }
    }

    private static class SimpleViewHolder extends ViewHolder
    {
        SimpleViewHolder(View itemView)
        {
            super(itemView);
        }
    }

    private static int dp(Context context, float value)
    {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    /**
     * 下拉刷新头：箭头、进度、状态文字和上次刷新时间
     */
    public static class ArrowRefreshHeader extends LinearLayout
    {
        /**
         * States are ordered: values below STATE_REFRESHING mean the user is still pulling, and
         * callers compare with < and <=.
         */
        public static final int STATE_NORMAL = 0;
        public static final int STATE_RELEASE_TO_REFRESH = 1;
        public static final int STATE_REFRESHING = 2;
        public static final int STATE_DONE = 3;

        private LinearLayout mContainer;
        private ImageView mArrowImageView;
        private ProgressBar mProgressBar;
        private TextView mStatusTextView;
        private TextView mTimeTextView;
        private int mState = STATE_NORMAL;
        /**
         * Natural height of the content row, measured once in the constructor. It is both the pull
         * threshold for refreshing and the height held while refreshing.
         */
        private int mMeasuredHeight;
        private int mProgressStyle;
        /**
         * Time of the last completed refresh in milliseconds; 0 until refreshComplete runs.
         */
        private long lastRefreshTime = 0;

        public ArrowRefreshHeader(Context context)
        {
            super(context);
            setOrientation(VERTICAL);
            mContainer = new LinearLayout(context);
            mContainer.setOrientation(HORIZONTAL);
            mContainer.setGravity(Gravity.CENTER);
            int padding = dp(context, 10);
            mContainer.setPadding(0, padding, 0, padding);

            mArrowImageView = new ImageView(context);
            mArrowImageView.setImageResource(android.R.drawable.arrow_down_float);
            mContainer.addView(mArrowImageView);
            mProgressBar = new ProgressBar(context);
            mProgressBar.setVisibility(GONE);
            int size = dp(context, 24);
            mContainer.addView(mProgressBar, new LinearLayout.LayoutParams(size, size));

            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(VERTICAL);
            texts.setGravity(Gravity.CENTER_HORIZONTAL);
            texts.setPadding(dp(context, 12), 0, 0, 0);
            mStatusTextView = new TextView(context);
            mStatusTextView.setText("下拉刷新");
            texts.addView(mStatusTextView);
            mTimeTextView = new TextView(context);
            mTimeTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            mTimeTextView.setVisibility(GONE);
            texts.addView(mTimeTextView);
            mContainer.addView(texts);

            // The row starts at height 0. Its layout height is the visible height, and the header
            // wraps around it.
            addView(mContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            // Measuring the row directly with unspecified limits gives its full natural height,
            // even though its layout height is 0.
            mContainer.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            mMeasuredHeight = mContainer.getMeasuredHeight();
        }

        public void setRefreshTimeVisible(boolean visible)
        {
            mTimeTextView.setVisibility(visible ? VISIBLE : GONE);
        }

        public void setArrowImageView(int resId)
        {
            mArrowImageView.setImageResource(resId);
        }

        /**
         * 进度样式编号，这里都用系统 ProgressBar 显示
         */
        public void setProgressStyle(int style)
        {
            mProgressStyle = style;
        }

        public int getState()
        {
            return mState;
        }

        public void setState(int state)
        {
            // Repeated states are ignored, so the REFRESHING animation starts once per entry.
            if (state == mState)
            {
                return;
            }
            if (state == STATE_REFRESHING)
            {
                mArrowImageView.setVisibility(GONE);
                mProgressBar.setVisibility(VISIBLE);
                // Opens the header to its full natural height.
                smoothScrollTo(mMeasuredHeight);
            }
            else if (state == STATE_DONE)
            {
                mArrowImageView.setVisibility(GONE);
                mProgressBar.setVisibility(GONE);
            }
            else
            {
                mArrowImageView.setVisibility(VISIBLE);
                mProgressBar.setVisibility(GONE);
            }
            // The time line is refreshed on every state change.
            mTimeTextView.setText(friendlyTime(lastRefreshTime));
            switch (state)
            {
                case STATE_NORMAL:
                    mArrowImageView.setRotation(0);
                    mStatusTextView.setText("下拉刷新");
                    break;
                case STATE_RELEASE_TO_REFRESH:
                    mArrowImageView.setRotation(180);
                    mStatusTextView.setText("释放立即刷新");
                    break;
                case STATE_REFRESHING:
                    mStatusTextView.setText("正在刷新...");
                    break;
                case STATE_DONE:
                    mStatusTextView.setText("刷新完成");
                    break;
                default:
                    break;
            }
            mState = state;
        }

        public int getVisibleHeight()
        {
            // Reads the row's layout height, not its measured height, so it reflects
            // setVisibleHeight at once.
            return mContainer.getLayoutParams().height;
        }

        public void setVisibleHeight(int height)
        {
            // Negative heights are clamped to 0, so pushing up past closed just keeps the header
            // hidden.
            if (height < 0)
            {
                height = 0;
            }
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mContainer.getLayoutParams();
            lp.height = height;
            mContainer.setLayoutParams(lp);
        }

        public void onMove(float delta)
        {
            // Upward moves are ignored while the header is closed, so a normal upward scroll never
            // touches it.
            if (getVisibleHeight() > 0 || delta > 0)
            {
                setVisibleHeight((int) delta + getVisibleHeight());
                // Only the pulling states change with height. With a 120 px threshold, 100 px
                // visible plus 30 gives 130, which means RELEASE_TO_REFRESH. During refresh or
                // done, the height changes but the state does not.
                if (mState <= STATE_RELEASE_TO_REFRESH)
                {
                    setState(getVisibleHeight() > mMeasuredHeight ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL);
                }
            }
        }

        /**
         * 松手：超过头部高度则进入刷新，返回是否开始刷新
         */
        public boolean releaseAction()
        {
            boolean isOnRefresh = false;
            int height = getVisibleHeight();
            // Released at 130 px against a 120 px threshold from a pulling state, refreshing
            // starts and this returns true; at 100 px it returns false.
            if (height > mMeasuredHeight && mState < STATE_REFRESHING)
            {
                setState(STATE_REFRESHING);
                isOnRefresh = true;
            }
            // Settles at full height while refreshing; otherwise it collapses to 0.
            smoothScrollTo(mState == STATE_REFRESHING ? mMeasuredHeight : 0);
            return isOnRefresh;
        }

        public void refreshComplete()
        {
            lastRefreshTime = System.currentTimeMillis();
            setState(STATE_DONE);
            // The done text stays for 200 ms before the header collapses and returns to normal.
            postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    smoothScrollTo(0);
                    setState(STATE_NORMAL);
                }
            }, 200);
        }

        private void smoothScrollTo(int destHeight)
        {
            // Animates the row's layout height from its current value over 300 ms; each frame
            // re-applies it through setVisibleHeight.
            ValueAnimator animator = ValueAnimator.ofInt(getVisibleHeight(), destHeight);
            animator.setDuration(300);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
            {
                @Override
                public void onAnimationUpdate(ValueAnimator animation)
                {
                    setVisibleHeight((Integer) animation.getAnimatedValue());
                }
            });
            animator.start();
        }

        private static String friendlyTime(long time)
        {
            if (time == 0)
            {
                return "上次更新：从未";
            }
            // Age in whole seconds, grouped into minutes, hours or days: 150 s gives 2 minutes,
            // 7200 s gives 2 hours, 90000 s gives 1 day.
            long ct = (System.currentTimeMillis() - time) / 1000;
            if (ct < 60)
            {
                return "上次更新：刚刚";
            }
            if (ct < 3600)
            {
                return "上次更新：" + Math.max(ct / 60, 1) + "分钟前";
            }
            if (ct < 86400)
            {
                return "上次更新：" + ct / 3600 + "小时前";
            }
            return "上次更新：" + ct / 86400 + "天前";
        }
    }

    /**
     * 加载更多尾：进度和提示文字
     */
    public static class LoadingMoreFooter extends LinearLayout
    {
        /**
         * STATE_LOADING shows the footer; STATE_COMPLETE hides it with zero height.
         */
        public static final int STATE_LOADING = 0;
        public static final int STATE_COMPLETE = 1;

        private ProgressBar mProgressBar;
        private TextView mText;
        private int mProgressStyle;
        private String loadingHint = "正在加载...";
        private String loadingDoneHint = "加载完成";

        public LoadingMoreFooter(Context context)
        {
            super(context);
            setGravity(Gravity.CENTER);
            setOrientation(HORIZONTAL);
            int padding = dp(context, 10);
            setPadding(0, padding, 0, padding);
            // setState edits these layout params, so they are set before any setState call.
            setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            mProgressBar = new ProgressBar(context);
            int size = dp(context, 20);
            addView(mProgressBar, new LinearLayout.LayoutParams(size, size));
            mText = new TextView(context);
            mText.setText(loadingHint);
            mText.setPadding(dp(context, 8), 0, 0, 0);
            addView(mText);
        }

        public void setLoadingDoneHint(String hint)
        {
            loadingDoneHint = hint;
        }

        /**
         * 进度样式编号，这里都用系统 ProgressBar 显示
         */
        public void setProgressStyle(int style)
        {
            mProgressStyle = style;
        }

        public void setState(int state)
        {
            // RecyclerView 中 GONE 的 item 仍占位，高度一并设为 0
            ViewGroup.LayoutParams lp = getLayoutParams();
            if (state == STATE_LOADING)
            {
                mProgressBar.setVisibility(VISIBLE);
                mText.setText(loadingHint);
                setVisibility(VISIBLE);
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            else
            {
                mText.setText(loadingDoneHint);
                setVisibility(GONE);
                lp.height = 0;
            }
            setLayoutParams(lp);
        }
    }

    /**
     * 刷新/加载更多回调
     */
    public interface LoadingListener
    {
        /**
         * Called after a pull passes the threshold or from refresh(); the caller ends it with
         * refreshComplete.
         */
        void onRefresh();

        /**
         * Called once per load until loadMoreComplete is called.
         */
        void onLoadMore();
    }
}
