/*
 * Draws one row of a timeline: a marker drawable centred in the view, with a vertical line piece
 * above it and one below it. A list adapter gets a row type from getTimeLineViewType using the
 * position and the item count. It passes that type to initLine, which decides which line pieces
 * show, and sets the marker with setMarker. Each setter invalidates the view, so onDraw repaints
 * with the new state.
 */
package cn.hs.com.wovencloud.widget.timeline;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * 时间轴：中间一个节点图标，上下两段竖线；首项无上线，末项无下线
 */
public class TimelineView extends View {

    /**
     * Row types: initLine hides the top line for START, the bottom line for END, and both lines
     * for ONLY_ONE.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_START = 1;
    public static final int TYPE_END = 2;
    public static final int TYPE_ONLY_ONE = 3;

    private Drawable marker;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int markerSize;
    private boolean showStartLine = true;
    private boolean showEndLine = true;

    public TimelineView(Context context) {
        this(context, null);
    }

    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // The marker is a 16dp square, for example 32 px at density 2, and that size is used for
        // both measuring and drawing.
        markerSize = (int) (16 * density);
        linePaint.setColor(Color.parseColor("#DDDDDD"));
        linePaint.setStrokeWidth(2 * density);
    }

    /**
     * 根据位置和总数得到时间轴类型
     */
    public static int getTimeLineViewType(int position, int totalSize) {
        // The single-item case is checked first, so position 0 of a list of size 1 gives ONLY_ONE,
        // not START. For a size of 5, position 0 gives START, 4 gives END and 2 gives NORMAL.
        if (totalSize == 1) {
            return TYPE_ONLY_ONE;
        } else if (position == 0) {
            return TYPE_START;
        } else if (position == totalSize - 1) {
            return TYPE_END;
        }
        return TYPE_NORMAL;
    }

    public void initLine(int viewType) {
        showStartLine = viewType != TYPE_START && viewType != TYPE_ONLY_ONE;
        showEndLine = viewType != TYPE_END && viewType != TYPE_ONLY_ONE;
        invalidate();
    }

    public void setMarker(Drawable marker) {
        this.marker = marker;
        invalidate();
    }

    /**
     * 设置节点图标并着色
     */
    public void setMarker(Drawable marker, int color) {
        if (marker != null) {
            // mutate gives this drawable its own state, so the tint does not spread to other users
            // of the same drawable resource.
            marker = marker.mutate();
            marker.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
        setMarker(marker);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width covers the marker plus horizontal padding. The height asks only for the
        // marker, so the line length comes from whatever taller height the parent grants.
        int size = markerSize + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(markerSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float half = markerSize / 2f;
        if (showStartLine) {
            canvas.drawLine(cx, 0, cx, cy - half, linePaint);
        }
        if (showEndLine) {
            canvas.drawLine(cx, cy + half, cx, getHeight(), linePaint);
        }
        if (marker != null) {
            marker.setBounds((int) (cx - half), (int) (cy - half), (int) (cx + half), (int) (cy + half));
            marker.draw(canvas);
        }
    }
}
