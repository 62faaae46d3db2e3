/*
 * Shows an image clipped to a circle. onSizeChanged rebuilds a circular path whenever the size
 * changes, and onDraw clips the canvas to that path around the normal image drawing.
 */
package cn.hs.com.wovencloud.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 圆形头像：把图片裁成圆形显示
 */
public class CircleView extends AppCompatImageView {

    /**
     * Reused across frames. It holds the circle only after the first onSizeChanged.
     */
    private final Path clipPath = new Path();

    public CircleView(Context context) {
        this(context, null);
    }

    public CircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // CENTER_CROP fills the whole bounds, so the circle is fully covered by the image.
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clipPath.reset();
        // The circle is centred, with a radius of half the shorter side. For example, a 100x80
        // view gets radius 40 at (50,40), so the margins along the longer side stay blank.
        clipPath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Saving and then restoring to this count keeps the clip limited to this draw, so the
        // parent's canvas is not left clipped.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
