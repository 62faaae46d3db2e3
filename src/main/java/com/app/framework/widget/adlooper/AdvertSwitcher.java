/*
 * Rotates adapter items through two reused child views. setAdapter binds item 0 into the visible
 * view and, when there are at least two items, adds a hidden second view. start schedules
 * switchTask every 3 s. Each showNext binds the next item into the hidden view, slides the old
 * view up and out while the new one slides up from below, then swaps the two references. Detaching
 * from the window pauses the schedule, and reattaching resumes it if switching is still set.
 */
package com.app.framework.widget.adlooper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

/**
 * 竖直滚动的广告条：每隔一段时间把下一条从下方滑入
 */
public class AdvertSwitcher extends FrameLayout
{
    private static final long INTERVAL = 3000;
    private static final long ANIM_DURATION = 500;

    private AdLooperAdapter adapter;
    // 两个条目 View 轮流显示
    private View currentView;
    private View nextView;
    private int position;
    /**
     * Set by start and cleared by stop; it survives detach so onAttachedToWindow knows to resume.
     */
    private boolean switching;

    private final Runnable switchTask = new Runnable()
    {
        @Override
        public void run()
        {
            showNext();
            // Reposts itself, so one post keeps the loop running until removeCallbacks.
            postDelayed(this, INTERVAL);
        }
    };

    public AdvertSwitcher(Context context)
    {
        super(context);
    }

    public AdvertSwitcher(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public AdvertSwitcher(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(AdLooperAdapter adapter)
    {
        // Stops the loop first so a pending switch never runs against the new adapter's views;
        // start must be called again afterwards.
        stop();
        removeAllViews();
        this.adapter = adapter;
        position = 0;
        currentView = null;
        nextView = null;
        if (adapter == null || adapter.getCount() == 0)
        {
            return;
        }
        currentView = adapter.getItemView();
        adapter.bindItemView(currentView, adapter.getItemAt(0));
        addView(currentView);
        if (adapter.getCount() > 1)
        {
            nextView = adapter.getItemView();
            nextView.setVisibility(GONE);
            addView(nextView);
        }
    }

    /**
     * 开始轮播，只有一条时不动
     */
    public void start()
    {
        // nextView is null when there is no adapter or fewer than two items, so start does nothing
        // until setAdapter provides at least two.
        if (switching || nextView == null)
        {
            return;
        }
        switching = true;
        postDelayed(switchTask, INTERVAL);
    }

    public void startSwitching()
    {
        start();
    }

    public void stop()
    {
        switching = false;
        removeCallbacks(switchTask);
    }

    public void stopSwitching()
    {
        stop();
    }

    private void showNext()
    {
        // Wraps around: with 3 items the positions go 1, 2, 0, 1.
        position = (position + 1) % adapter.getCount();
        adapter.bindItemView(nextView, adapter.getItemAt(position));

        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(ANIM_DURATION);
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(ANIM_DURATION);

        currentView.startAnimation(out);
        currentView.setVisibility(GONE);
        nextView.setVisibility(VISIBLE);
        nextView.startAnimation(in);

        // After the swap, currentView is the one now showing and nextView is the hidden one to
        // bind on the next tick.
        View shown = nextView;
        nextView = currentView;
        currentView = shown;
    }

    @Override
    protected void onDetachedFromWindow()
    {
        removeCallbacks(switchTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Detach removed the pending task, and reposting restarts the full interval; removing
        // first avoids a double schedule.
        if (switching)
        {
            removeCallbacks(switchTask);
            postDelayed(switchTask, INTERVAL);
        }
    }
}
