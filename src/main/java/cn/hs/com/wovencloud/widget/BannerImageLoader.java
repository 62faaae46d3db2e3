/*
 * Plugs the app's image loader into a banner carousel and gives each page a zoomable PhotoView
 * that fills the carousel. The carousel asks createImageView for a page view, then calls
 * displayImage with the item, whose toString() becomes the image path.
 */
package cn.hs.com.wovencloud.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.app.framework.utils.image.ImageLoader;
import com.bm.library.PhotoView;

public class BannerImageLoader extends com.youth.banner.loader.ImageLoader {

    /**
     * 调用方传入所在页面；加载图片时使用 Banner 传来的 Context
     */
    public BannerImageLoader(Context context) {
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // A null path throws here.
        ImageLoader.getInstance().loadImage(context, imageView, path.toString());
    }

    @Override
    public ImageView createImageView(final Context context) {
        PhotoView view = new PhotoView(context);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
        view.enable();
        return view;
    }


}
