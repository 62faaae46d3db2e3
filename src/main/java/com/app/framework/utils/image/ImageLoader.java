/*
 * Loads images into ImageViews with Glide, with variants for cropping, caching, circles, rounded
 * corners and fitting to a width, all behind one shared instance. Most loads take their
 * placeholder from placeholder(), which remembers what the view showed before its first load. A
 * recycled view therefore falls back to its layout image rather than a stale photo. The many
 * display and load names are aliases that lead to loadImage, loadAvatar or loadCircleImage.
 */
package com.app.framework.utils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;

import cn.hs.com.wovencloud.R;

/**
 * 图片加载（基于 Glide）
 */
public class ImageLoader {

    /**
     * Holds no state, so one eagerly created instance serves all callers, and getInstance returns
     * that same object.
     */
    public static final ImageLoader INSTANCE = new ImageLoader();

    /**
     * 圆角图片的圆角半径（dp）
     */
    private static final int ROUND_RADIUS_DP = 4;

    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    /**
     * 控件第一次加载前显示的图（布局里的占位图）：加载中、地址为空或没加载到时都显示它，不留空白
     */
    private static Drawable placeholder(ImageView imageView) {
        // The drawable is wrapped in an array so that even a null first drawable is stored;
        // storing null directly would leave the tag empty, and a later call would capture the
        // photo loaded in the meantime.
        if (imageView.getTag(R.id.image_placeholder) == null) {
            imageView.setTag(R.id.image_placeholder, new Drawable[]{imageView.getDrawable()});
        }
        // Later calls return that first drawable even when the view now shows a loaded image, such
        // as a list row reused for another item.
        return ((Drawable[]) imageView.getTag(R.id.image_placeholder))[0];
    }

    // ---------- 普通图片 ----------

    public void loadImage(Context context, ImageView imageView, String url) {
        // DiskCacheStrategy.ALL keeps both the source and the cropped result on disk, and
        // centerCrop fills the view and cuts off the overflow.
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().placeholder(placeholder(imageView)).into(imageView);
    }

    public void load(Context context, ImageView imageView, String url) {
        loadImage(context, imageView, url);
    }

    public void loadPicture(Context context, ImageView imageView, String url) {
        loadImage(context, imageView, url);
    }

    public void loadInto(Context context, ImageView imageView, String url) {
        loadImage(context, imageView, url);
    }

    public void displayImage(Context context, ImageView imageView, String url) {
        loadImage(context, imageView, url);
    }

    public void display(Context context, ImageView imageView, String url) {
        loadImage(context, imageView, url);
    }

    public void displayGoodsPic(Context context, ImageView imageView, String url) {
        loadImage(context, imageView, url);
    }

    public void displayCover(Context context, ImageView imageView, String url) {
        loadImage(context, imageView, url);
    }

    public void displayArticleImage(Context context, ImageView imageView, String url) {
        loadImage(context, imageView, url);
    }

    public void setHttpsImage(Context context, ImageView imageView, String url) {
        loadImage(context, imageView, url);
    }

    /**
     * 不裁剪，按 ImageView 的 scaleType 显示
     */
    public void displayPlain(Context context, ImageView imageView, String url) {
        // Uses default caching and no transformation, so the scaleType set on the view decides how
        // the image fits.
        Glide.with(context).load(url).placeholder(placeholder(imageView)).into(imageView);
    }

    /**
     * 本地文件路径，不做磁盘缓存
     */
    public void displayLocalImage(Context context, ImageView imageView, String path) {
        // The file is already on local storage, so it is not copied into Glide's disk cache, and
        // each load decodes the file again.
        Glide.with(context).load(path).diskCacheStrategy(DiskCacheStrategy.NONE).centerCrop().placeholder(placeholder(imageView)).into(imageView);
    }

    /**
     * 加载时显示默认底色
     */
    public void loadWithDefault(Context context, ImageView imageView, String url) {
        // Ignores the view's remembered placeholder and shows light gray both while loading and
        // when the load fails.
        Glide.with(context).load(url).placeholder(new ColorDrawable(Color.LTGRAY))
                .error(new ColorDrawable(Color.LTGRAY)).centerCrop().into(imageView);
    }

    // ---------- 头像、Logo（多为 CircleImageView，不能用渐变动画） ----------

    public void loadAvatar(Context context, ImageView imageView, String url) {
        // dontAnimate sets the image directly instead of cross-fading through a transition
        // drawable.
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().placeholder(placeholder(imageView)).into(imageView);
    }

    public void displayAvatar(Context context, ImageView imageView, String url) {
        loadAvatar(context, imageView, url);
    }

    public void loadLogo(Context context, ImageView imageView, String url) {
        loadAvatar(context, imageView, url);
    }

    public void displayLogo(Context context, ImageView imageView, String url) {
        loadAvatar(context, imageView, url);
    }

    // ---------- 圆形、圆角 ----------

    public void loadCircleImage(final Context context, final ImageView imageView, String url) {
        // asBitmap makes Glide deliver a Bitmap that setResource can wrap; centerCrop first crops
        // it to the view's size, so a square view gives a full circle.
        Glide.with(context).load(url).asBitmap().centerCrop().placeholder(placeholder(imageView)).into(new BitmapImageViewTarget(imageView) {
            @Override
            protected void setResource(Bitmap resource) {
                // Overriding setResource on a view target keeps the view bound to its request, so
                // a reused view cancels the old load while still showing the wrapped drawable.
                RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                // setCircular derives the radius from the bitmap's shorter side.
                drawable.setCircular(true);
                imageView.setImageDrawable(drawable);
            }
        });
    }

    public void displayCircle(Context context, ImageView imageView, String url) {
        loadCircleImage(context, imageView, url);
    }

    public void setCircleImg(Context context, ImageView imageView, String url) {
        loadCircleImage(context, imageView, url);
    }

    public void loadRoundImage(final Context context, final ImageView imageView, String url) {
        // The 4dp radius is converted to px once per call; at density 3 it becomes 12px.
        final float radius = ROUND_RADIUS_DP * context.getResources().getDisplayMetrics().density;
        Glide.with(context).load(url).asBitmap().centerCrop().placeholder(placeholder(imageView)).into(new BitmapImageViewTarget(imageView) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                drawable.setCornerRadius(radius);
                imageView.setImageDrawable(drawable);
            }
        });
    }

    // ---------- 按宽度等比缩放 ----------

    /**
     * 图片宽度铺满 width，高度按原图比例设置
     */
    public void loadImageWithWidth(Context context, final ImageView imageView, String url, final int width) {
        Glide.with(context).load(url).asBitmap().into(new ViewTarget<ImageView, Bitmap>(imageView) {
            @Override
            public void getSize(SizeReadyCallback cb) {
                // Reporting SIZE_ORIGINAL makes Glide decode at the full source size instead of
                // waiting for the view's measured size, which is not final until the height is set
                // below.
                cb.onSizeReady(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
            }

            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                ViewGroup.LayoutParams params = imageView.getLayoutParams();
                // If the view has no layout params, or the bitmap's width is 0, the size is left
                // alone and only the bitmap is set.
                if (params != null && resource.getWidth() > 0) {
                    params.width = width;
                    // Integer math keeps the source aspect ratio: width 1080 with an 800x600
                    // bitmap gives 1080 * 600 / 800 = 810.
                    params.height = width * resource.getHeight() / resource.getWidth();
                    imageView.setLayoutParams(params);
                }
                imageView.setImageBitmap(resource);
            }
        });
    }

    public void loadImage(Context context, ImageView imageView, String url, int width) {
        loadImageWithWidth(context, imageView, url, width);
    }
}
