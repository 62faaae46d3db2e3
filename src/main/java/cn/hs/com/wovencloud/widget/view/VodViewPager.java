/*
 * ViewPager that moves to the next page every three seconds while playing. setImageUrl stores the
 * URLs, and setupAdapter builds a VodPlayerAdapter from them and starts playback. pause and
 * detaching from the window cancel the pending turn, and release also drops the adapter.
 */
package cn.hs.com.wovencloud.widget.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品图片轮播：resume 时每 3 秒自动翻页，pause 停止，release 停止并清空
 */
public class VodViewPager extends ViewPager {

    private static final long INTERVAL = 3000;

    private List<String> imageUrls = new ArrayList<>();
    private boolean playing;
    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            // Ends the loop without rescheduling when paused, when there is no adapter, or when
            // there are fewer than two pages.
            if (!playing || getAdapter() == null || getAdapter().getCount() < 2) {
                return;
            }
            // Wraps from the last page back to the first; with 3 pages, page 2 goes to page 0.
            setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount());
            postDelayed(this, INTERVAL);
        }
    };

    public VodViewPager(Context context) {
        super(context);
    }

    public VodViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageUrl(List<String> urls) {
        // A null list becomes empty, so setupAdapter can always build an adapter, which then has
        // zero pages.
        imageUrls = urls == null ? new ArrayList<String>() : urls;
    }

    public void setupAdapter() {
        setAdapter(new VodPlayerAdapter(getContext(), imageUrls));
        resume();
    }

    public void resume() {
        // The playing guard stops repeated resume calls from queuing extra runnables that would
        // make pages turn faster.
        if (!playing) {
            playing = true;
            postDelayed(turnPage, INTERVAL);
        }
    }

    public void pause() {
        playing = false;
        removeCallbacks(turnPage);
    }

    public void release() {
        pause();
        setAdapter(null);
    }

    @Override
    protected void onDetachedFromWindow() {
        pause();
        super.onDetachedFromWindow();
    }
}
