/*
 * Text view that strokes a right-pointing chevron near its right edge, in the current text color.
 * The constructor widens the right padding so the text stops before the chevron. onDraw draws the
 * text first and then the chevron over the reserved strip.
 */
package cn.hs.com.wovencloud.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 右侧带箭头的分类标签：文字后画一个向右的箭头
 */
public class RightArrowsView extends AppCompatTextView {

    private final Paint arrowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path arrowPath = new Path();
    private final int arrowWidth;

    public RightArrowsView(Context context) {
        this(context, null);
    }

    public RightArrowsView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public RightArrowsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        arrowWidth = (int) (8 * density);
        arrowPaint.setStyle(Paint.Style.STROKE);
        arrowPaint.setStrokeWidth(density);
        // Reserves two arrow widths (16dp) on the right so the text never runs under the chevron.
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight() + arrowWidth * 2, getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        arrowPaint.setColor(getCurrentTextColor());
        // The tip sits half an arrow width in from the right edge, and the two arms run back half
        // a width up and down. With an 8dp arrow that gives a 4dp-deep chevron centred vertically.
        float right = getWidth() - arrowWidth / 2f;
        float cy = getHeight() / 2f;
        float half = arrowWidth / 2f;
        arrowPath.reset();
        arrowPath.moveTo(right - half, cy - half);
        arrowPath.lineTo(right, cy);
        arrowPath.lineTo(right - half, cy + half);
        canvas.drawPath(arrowPath, arrowPaint);
    }
}
