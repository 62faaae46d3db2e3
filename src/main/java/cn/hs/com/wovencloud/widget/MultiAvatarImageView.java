/*
 * Draws the view's normal image and then, in an offscreen layer, an avatar bitmap cut into
 * pie-shaped pieces of an oval that fills the view, in one of four arrangements picked by
 * avatarCount. Each piece is made by drawing a wedge with drawArc as a mask, then drawing the
 * bitmap over it with SRC_IN, which keeps the bitmap only where the wedge was painted. The
 * Xfermode is cleared before the next wedge, and restoring the layer puts the finished pieces onto
 * the view. The rects are allocated once in initPaintAndBitmap and refilled on every draw.
 */
package cn.hs.com.wovencloud.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import cn.hs.com.wovencloud.R;

/**
 * 关于MultiAvatarImageView的几点解释：

 1.一般情况下我们使用circleImageView时，只需要将无关区域以及背景处理成透明就可以了，比较简单
 但是本例中因为要绘制弧线甚至是绘制之后  再进行裁剪操作
 因此会比较麻烦，如果需要处理的话肯定要使用canvas.saveLayer()函数

 2.就拿本例子来说：画弧线  设置裁剪属性xfermode   画bitmap图片  取消裁剪  最终才画出一个弧线图形的透明图片

 3.对于那些不想让其作用于的paint对象  请setXfermode(null)
 */

public class MultiAvatarImageView extends AppCompatImageView {

    // 画笔对象
    private Paint paint;

    // 全图 绘制矩形区域  四点设定
    private RectF fullRect;
    /**
     * Destination rects in view pixels, one per piece; which ones are used depends on avatarCount.
     */
    private RectF segmentRect1;
    private RectF segmentRect2;
    private RectF segmentRect3;
    private RectF segmentRect4;

    // 画面中的bitmap图像 绘制矩形区域  四点设定
    private Rect bitmapRightRect;
    /**
     * bitmapRightRect covers the bitmap's right half and bitmapLeftRect its left half. The quarter
     * pieces pass null instead and draw the whole bitmap.
     */
    private Rect bitmapLeftRect;

    // 绘制的bitmap图像  即头像图片
    private Bitmap avatarBitmap;

    // 裁剪属性
    Xfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);


    /**
     * Picks the arrangement: 1 is a whole circle, 2 is two halves, 3 is a half plus two quarters
     * and 4 is four quarters. Any other value draws nothing over the image.
     */
    private int avatarCount = 2;

    public MultiAvatarImageView(Context context) {
        super(context);
        initPaintAndBitmap();
    }

    public MultiAvatarImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaintAndBitmap();
    }

    private void initPaintAndBitmap() {
        paint = new Paint();
        fullRect = new RectF();
        segmentRect1 = new RectF();
        segmentRect2 = new RectF();
        segmentRect3 = new RectF();
        segmentRect4 = new RectF();
        bitmapRightRect = new Rect();
        bitmapLeftRect = new Rect();
        // The colour only marks the mask. SRC_IN replaces each masked pixel with the bitmap, so
        // the green does not stay where the bitmap is drawn.
        paint.setColor(Color.GREEN);

        // 默认的头像
        avatarBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_icon);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The layer starts fully transparent, so each SRC_IN draw is limited to the wedge just
        // painted rather than to what super.onDraw drew. Null bounds make the layer span the whole
        // canvas.
        int sc = canvas.saveLayer(null, null, Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG | Canvas.FULL_COLOR_LAYER_SAVE_FLAG | Canvas.CLIP_TO_LAYER_SAVE_FLAG);

        fullRect.left = 0f;
        fullRect.top = 0f;
        fullRect.right = getWidth();
        fullRect.bottom = getHeight();
        // fullRect spans the whole view, so every wedge is cut from the oval inscribed in it,
        // which is a circle when the view is square.
        if (avatarCount == 1) {
            canvas.drawArc(fullRect, 0, 360, true, paint);
            paint.setXfermode(xfermode);
            canvas.drawBitmap(avatarBitmap, null, fullRect, paint);
            paint.setXfermode(null);
        } else if (avatarCount == 2) {
            // 右侧一半的头像
            segmentRect1.left = 0f;
            segmentRect1.top = 0f;
            // This is integer division, so a 101 px wide view splits at 50.
            segmentRect1.right = getWidth() / 2;
            segmentRect1.bottom = getHeight();

            // The source rect is in bitmap pixels, so its bottom takes the bitmap height.
            bitmapRightRect.left = avatarBitmap.getWidth() / 2;
            bitmapRightRect.top = 0;
            bitmapRightRect.right = avatarBitmap.getWidth();
            bitmapRightRect.bottom = avatarBitmap.getHeight();
            // Android angles start at 3 o'clock and run clockwise, so 90 to 270 is the left half,
            // and the bitmap's right half is stretched into it. For a 200x200 view and a 120x120
            // bitmap, source (60,0,120,120) goes into (0,0,100,200).
            canvas.drawArc(fullRect, 90, 180, true, paint);

            // The Xfermode is set only for the bitmap and cleared right after, because a wedge
            // drawn with SRC_IN would show only where the layer already had pixels.
            paint.setXfermode(xfermode);
            canvas.drawBitmap(avatarBitmap, bitmapRightRect, segmentRect1, paint);
            paint.setXfermode(null);

            // 左侧一半的头像
            segmentRect2.left = getWidth() / 2;
            segmentRect2.top = 0f;
            segmentRect2.right = getWidth();
            segmentRect2.bottom = getHeight();

            bitmapLeftRect.left = 0;
            bitmapLeftRect.top = 0;
            bitmapLeftRect.right = avatarBitmap.getWidth() / 2;
            bitmapLeftRect.bottom = avatarBitmap.getHeight();
            // 270 plus 180 sweeps from the top through the right to the bottom, giving the right
            // half, which receives the bitmap's left half.
            canvas.drawArc(fullRect, 270, 180, true, paint);

            paint.setXfermode(xfermode);
            canvas.drawBitmap(avatarBitmap, bitmapLeftRect, segmentRect2, paint);
            paint.setXfermode(null);
        } else if (avatarCount == 3) {
            // 右侧一半的头像
            segmentRect1.left = 0f;
            segmentRect1.top = 0f;
            segmentRect1.right = getWidth() / 2;
            segmentRect1.bottom = getHeight();

            bitmapRightRect.left = avatarBitmap.getWidth() / 2;
            bitmapRightRect.top = 0;
            bitmapRightRect.right = avatarBitmap.getWidth();
            bitmapRightRect.bottom = avatarBitmap.getHeight();
            canvas.drawArc(fullRect, 90, 180, true, paint);

            paint.setXfermode(xfermode);
            canvas.drawBitmap(avatarBitmap, bitmapRightRect, segmentRect1, paint);
            paint.setXfermode(null);

            // 右上侧 1/4 的头像
            segmentRect2.left = getWidth() / 2;
            segmentRect2.top = 0f;
            segmentRect2.right = getWidth();
            segmentRect2.bottom = getHeight() / 2;
            // 270 to 360 is the top-right quarter, and the null source rect scales the whole
            // bitmap into that quadrant.
            canvas.drawArc(fullRect, 270, 90, true, paint);
            paint.setXfermode(xfermode);
            canvas.drawBitmap(avatarBitmap, null, segmentRect2, paint);
            paint.setXfermode(null);

            // 右下侧 1/4 的头像
            segmentRect3.left = getWidth() / 2;
            segmentRect3.top = getHeight() / 2;
            segmentRect3.right = getWidth();
            segmentRect3.bottom = getHeight();
            // 0 to 90 is the bottom-right quarter.
            canvas.drawArc(fullRect, 0, 90, true, paint);
            paint.setXfermode(xfermode);
            canvas.drawBitmap(avatarBitmap, null, segmentRect3, paint);
            paint.setXfermode(null);
        } else if (avatarCount == 4) {
            // 左上侧 1/4 的头像
            segmentRect1.left = 0f;
            segmentRect1.top = 0f;
            segmentRect1.right = getWidth() / 2;
            segmentRect1.bottom = getHeight() / 2;
            // 180 to 270 is the top-left quarter.
            canvas.drawArc(fullRect, 180, 90, true, paint);
            paint.setXfermode(xfermode);
            canvas.drawBitmap(avatarBitmap, null, segmentRect1, paint);
            paint.setXfermode(null);

            // 右上侧 1/4 的头像
            segmentRect2.left = getWidth() / 2;
            segmentRect2.top = 0f;
            segmentRect2.right = getWidth();
            segmentRect2.bottom = getHeight() / 2;
            canvas.drawArc(fullRect, 270, 90, true, paint);
            paint.setXfermode(xfermode);
            canvas.drawBitmap(avatarBitmap, null, segmentRect2, paint);
            paint.setXfermode(null);

            // 左下侧 1/4 的头像
            segmentRect3.left = 0f;
            segmentRect3.top = getHeight() / 2;
            segmentRect3.right = getWidth() / 2;
            segmentRect3.bottom = getHeight();
            // 90 to 180 is the bottom-left quarter.
            canvas.drawArc(fullRect, 90, 90, true, paint);
            paint.setXfermode(xfermode);
            canvas.drawBitmap(avatarBitmap, null, segmentRect3, paint);
            paint.setXfermode(null);

            // 右下侧 1/4 的头像
            segmentRect4.left = getWidth() / 2;
            segmentRect4.top = getHeight() / 2;
            segmentRect4.right = getWidth();
            segmentRect4.bottom = getHeight();
            canvas.drawArc(fullRect, 0, 90, true, paint);
            paint.setXfermode(xfermode);
            canvas.drawBitmap(avatarBitmap, null, segmentRect4, paint);
            paint.setXfermode(null);
        }
        canvas.restoreToCount(sc);  //返回到之前的画布锁定的状态
    }

}
