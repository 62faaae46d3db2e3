/*
 * Builds one collage bitmap from up to nine images. GridLayout supplies a position and a square
 * size for each image, ThumbnailUtils scales and centre-crops each image to its cell, and
 * composeCells paints the images in turn onto a blank ARGB_8888 canvas of the requested size.
 * overlayBitmap recycles both of its inputs after drawing, so the thumbnails and each intermediate
 * canvas are freed as the composite grows.
 */
package cn.hs.com.wovencloud.util.collage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.media.ThumbnailUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import cn.hs.com.wovencloud.util.ImageUtils;

public class CollageBuilder {

    /**
     * Wraps ImageUtils.downloadBitmap for one string so the download can be submitted as a
     * Callable.
     */
    private static class ConvertTask implements Callable {

        private String text;

        public ConvertTask(String text) {
            this.text = text;
        }

        @Override
        public Object call() throws Exception {
            return ImageUtils.downloadBitmap(text);
        }

    }

    /**
     * create a collage with specific view size and collage items, arranged
     * as a grid.
     *
     * @param context
     * @param width   width of grid
     * @param height  height of grid
     * @param bitmaps bitmaps as collage items, up to 9 items
     * @return The result of Bitmap, as well as collage of collage items
     */
    public static Bitmap createCollage(Context context, int width, int height,
                                       Bitmap... bitmaps) {
        // Only 1 to 9 images are accepted; anything else returns null, since the grid layouts
        // cover at most nine cells.
        if (bitmaps == null || bitmaps.length == 0 || bitmaps.length > 9) {
            return null;
        }
        int bitmapNum = bitmaps.length;
        Bitmap result = null;

        // compute the display views in full collage
        List<CollageCell> cells = GridLayout.computeCells(width, height,
                bitmapNum);
        List<Bitmap> useBitmaps = new ArrayList<Bitmap>();
        for (int i = 0; i < bitmapNum; i++) {
            // The cell's float size is truncated to int for the thumbnail, so a 98.0 cell gives a
            // 98 by 98 crop.
            useBitmaps.add(ThumbnailUtils.extractThumbnail(bitmaps[i],
                    (int) cells.get(i).width, (int) cells.get(i).height));
        }

        // compose the collage according to layout
        result = composeCells(cells, useBitmaps, width, height);
        return result;
    }

    public static Bitmap createCollageFromStrings(Context context, int width,
                                                  int height, List<String> bitmaps) {
        // The same 1 to 9 limit as createCollage, checked on the list size.
        if (bitmaps == null || bitmaps.size() == 0 || bitmaps.size() > 9) {
            return null;
        }
        int bitmapNum = bitmaps.size();
        Bitmap result = null;

        // compute the display views in full collage
        List<CollageCell> cells = GridLayout.computeCells(width, height,
                bitmapNum);

        List<Bitmap> useBitmaps = new ArrayList<Bitmap>();

        List<Bitmap> loadedBitmaps = new ArrayList<Bitmap>();
        for (int i = 0; i < bitmapNum; i++) {
        }

        for (int i = 0; i < bitmapNum; i++) {
            useBitmaps
                    .add(ThumbnailUtils.extractThumbnail(loadedBitmaps.get(i),
                            (int) cells.get(i).width,
                            (int) cells.get(i).height));
        }

        // compose the collage according to layout
        result = composeCells(cells, useBitmaps, width, height);
        return result;
    }

    private static Bitmap composeCells(List<CollageCell> cells,
                                       List<Bitmap> useBitmaps, int width, int height) {
        // A freshly created ARGB_8888 bitmap starts transparent, so gaps and margins between cells
        // stay transparent.
        Bitmap bitmap = Bitmap
                .createBitmap(width, height, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < cells.size(); i++) {
            // Each pass replaces bitmap with a new copy holding one more cell. If any overlay
            // returns null, every later pass also gets null and the method returns null.
            bitmap = overlayBitmap(bitmap, useBitmaps.get(i), new PointF(cells
                    .get(i).x, cells.get(i).y));
        }
        return bitmap;
    }

    private static Bitmap overlayBitmap(Bitmap bmp1, Bitmap bmp2, PointF xy) {
        Bitmap result = null;
        // Null input returns null before anything is recycled.
        if (bmp1 == null || bmp2 == null || xy == null) {
            return null;
        }
        // A new bitmap the size of bmp1 is drawn into because both inputs are recycled below.
        result = Bitmap.createBitmap(bmp1.getWidth(), bmp1.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(bmp1, 0, 0, null);
        canvas.drawBitmap(bmp2, xy.x, xy.y, null);
        canvas.save(Canvas.ALL_SAVE_FLAG);
        canvas.restore();
        if (bmp1 != null) {
            // After this, neither bmp1 nor bmp2 may be drawn or read; in composeCells this frees
            // the previous canvas and the thumbnail just placed.
            bmp1.recycle();
        }
        if (bmp2 != null) {
            bmp2.recycle();
        }
        return result;
    }

}
