/*
 * Banner page holder for drawable resources: createView builds one ImageView stretched to fill the
 * page, and updateView sets the given resource id on it, so updateView needs createView to have
 * run first on the same holder.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.app.framework.widget.banner.holder.BannerHolder;

public class ResourceBannerHolder implements BannerHolder<Integer> {
    private ImageView imageView;
    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    @Override
    public void updateView(Context context, int position, Integer data) {
        imageView.setImageResource(data);
    }
}
