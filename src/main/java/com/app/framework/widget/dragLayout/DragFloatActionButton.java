/*
 * ImageView that follows the finger once it moves past the system touch slop, stays inside its
 * parent, and on release slides horizontally to the nearer parent edge. A touch that never passes
 * the slop is delivered as a click through performClick. Moves are measured in raw screen
 * coordinates from the down event and added to the view's x and y at that moment.
 */
package com.app.framework.widget.dragLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

/**
 * 可拖动的悬浮按钮，松手后贴到最近的左右边；没拖动时按点击处理
 */
public class DragFloatActionButton extends ImageView
{
    private final int touchSlop;
    private float downRawX;
    private float downRawY;
    private float startX;
    private float startY;
    private boolean isDrag;

    public DragFloatActionButton(Context context)
    {
        this(context, null);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        View parent = (View) getParent();
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                isDrag = false;
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                startX = getX();
                startY = getY();
                setPressed(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                // Once dragging starts it stays on until the next down event, and the pressed look
                // is dropped.
                if (!isDrag && Math.hypot(dx, dy) > touchSlop)
                {
                    isDrag = true;
                    setPressed(false);
                }
                if (isDrag && parent != null)
                {
                    // 不拖出父布局
                    setX(Math.max(0, Math.min(startX + dx, parent.getWidth() - getWidth())));
                    // Each axis is clamped to 0 through parent size minus view size: in a 1080 px
                    // wide parent with a 120 px button, x stays within 0 to 960.
                    setY(Math.max(0, Math.min(startY + dy, parent.getHeight() - getHeight())));
                }
                return true;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                if (isDrag)
                {
                    if (parent != null)
                    {
                        // Compares the button's centre with the parent's centre: x 400 and width
                        // 120 give a centre of 460, less than 540 in a 1080 px parent, so it snaps
                        // to 0; otherwise it snaps to 960.
                        float targetX = getX() + getWidth() / 2f < parent.getWidth() / 2f
                                ? 0 : parent.getWidth() - getWidth();
                        animate().x(targetX).setDuration(200).start();
                    }
                }
                else
                {
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
