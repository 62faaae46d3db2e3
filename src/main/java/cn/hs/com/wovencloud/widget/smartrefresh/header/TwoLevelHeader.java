/*
 * A frame used as a pull-down header. The refresh layout reports each move through onMoving, and
 * while stretching is on, the header scales vertically about its bottom edge once the pull goes
 * past its own height. It stores a two-level listener and an enable flag for callers to set and
 * read; this class never consults either. finishTwoLevel forwards to its parent only when that
 * parent is a SmartRefreshLayout.
 */
package cn.hs.com.wovencloud.widget.smartrefresh.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewParent;
import android.widget.FrameLayout;

import cn.hs.com.wovencloud.widget.smartrefresh.SmartRefreshLayout;
import cn.hs.com.wovencloud.widget.smartrefresh.api.HeaderStateListener;
import cn.hs.com.wovencloud.widget.smartrefresh.api.RefreshHeader;

/**
 * 二级刷新头部（二楼）：下拉足够远时回调 onTwoLevel
 */
public class TwoLevelHeader extends FrameLayout implements RefreshHeader {

    private HeaderStateListener mTwoLevelListener;
    /**
     * Defaults to true; this class only stores and returns it.
     */
    private boolean mEnableTwoLevel = true;
    // 下拉超过头部高度时是否拉伸头部
    private boolean mPullStretch = true;

    public TwoLevelHeader(Context context) {
        this(context, null);
    }

    public TwoLevelHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwoLevelHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnTwoLevelListener(HeaderStateListener listener) {
        mTwoLevelListener = listener;
    }

    public HeaderStateListener getOnTwoLevelListener() {
        return mTwoLevelListener;
    }

    public void setEnableTwoLevel(boolean enabled) {
        mEnableTwoLevel = enabled;
    }

    public boolean isEnableTwoLevel() {
        return mEnableTwoLevel;
    }

    public void setPullStretchEnabled(boolean enabled) {
        mPullStretch = enabled;
        // Turning stretching off resets any scale left from an earlier pull, because onMoving
        // stops touching the scale once the flag is false.
        if (!enabled) {
            setScaleY(1);
        }
    }

    /**
     * 关闭二楼，回到初始状态
     */
    public void finishTwoLevel() {
        // In any other parent the call does nothing.
        ViewParent parent = getParent();
        if (parent instanceof SmartRefreshLayout) {
            ((SmartRefreshLayout) parent).finishTwoLevel();
        }
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
        // A zero header height is skipped so the division below can never be by zero.
        if (mPullStretch && headerHeight > 0) {
            // 以底边为轴，按下拉距离拉伸
            setPivotY(headerHeight);
            // Scale never drops below 1. With headerHeight 200, an offset of 100 gives 0.5 and
            // stays at 1, while an offset of 300 gives 1.5.
            setScaleY(Math.max(1f, 1f * offset / headerHeight));
        }
    }
}
