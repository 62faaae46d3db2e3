/*
 * Closes the salesman list's open swipe menu when a new touch begins on some other row or on empty
 * space. On ACTION_DOWN it reads the open position from the adapter and maps the touch to a
 * position via the visible children's hit rects. If they differ, it closes the menu and
 * intercepts, so the child is not tapped. All remaining cases defer to RecyclerView's
 * interception.
 */
package cn.hs.com.wovencloud.widget.swipemenu;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.hs.com.wovencloud.ui.purchaser.setting.adapter.SwipeMenuSalesmanDeleteAdapter;

public class SwipeMenuDeleteRecyclerView extends RecyclerView {
    private Rect childHitRect;

    public SwipeMenuDeleteRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeMenuDeleteRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuDeleteRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Stops pointer splitting, so every finger in the gesture goes to the child the first
        // finger landed on.
        setMotionEventSplittingEnabled(false);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        int mX = (int) e.getX();
        int mY = (int) e.getY();
        int mAction = MotionEventCompat.getActionMasked(e);
        boolean isIntercept = false;
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Assumes a SwipeMenuSalesmanDeleteAdapter and a LinearLayoutManager; either cast
                // throws for anything else.
                SwipeMenuSalesmanDeleteAdapter adapter = (SwipeMenuSalesmanDeleteAdapter) getAdapter();
                int openPosition = adapter.findCheckedPosition();
                if (openPosition != -1) {
                    // at least have a menu opended.
                    int realPosition = -1;
                    int childCount = getChildCount();
                    LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
                    // Child index i maps to this value plus i. For example, first visible 10 and a
                    // hit on child 4 gives 14.
                    int firstCompletelyVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    // A single cached Rect is reused for every hit test.
                    Rect childHitRect = this.childHitRect;
                    if (childHitRect == null) {
                        this.childHitRect = childHitRect = new Rect();
                    }
                    // Scans the children backwards and lets each hit overwrite the last, so
                    // overlaps resolve to the lowest index. No hit keeps -1.
                    for (int i = childCount - 1; i >= 0; i--) {
                        View childAt = getChildAt(i);
                        if (childAt.getVisibility() != VISIBLE) {
                            continue;
                        }
                        childAt.getHitRect(childHitRect);
                        if (childHitRect.contains(mX, mY)) {
                            realPosition = firstCompletelyVisibleItemPosition + i;
                        }
                    }

                    // Touching the open row lets the event through. Any other spot, including -1,
                    // closes the menu and returns true so children miss the event.
                    if (realPosition != openPosition) {
                        adapter.closeOpenMenu();
                        isIntercept = true;
                    }
                }
                break;
            default:
                break;
        }
        if (!isIntercept) {
            isIntercept = super.onInterceptTouchEvent(e);
        }
        return isIntercept;
    }
}
