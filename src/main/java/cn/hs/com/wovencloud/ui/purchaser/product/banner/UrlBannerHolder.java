/*
 * Banner page holder for image URLs: createView makes one center-cropped ImageView, and updateView
 * has ImageLoader load the given URL into it. The view lives in a field, so each holder serves a
 * single page and updateView needs createView to have run on the same instance.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.app.framework.utils.image.ImageLoader;
import com.app.framework.widget.banner.holder.BannerHolder;

public class UrlBannerHolder implements BannerHolder<String> {

    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void updateView(Context context, int position, String data) {
        ImageLoader.getInstance().loadImage(context,imageView,data);
    }
}
