/*
 * Pager adapter that shows one center-cropped image per URL, each page a new ImageView loaded
 * through Glide. The URLs are copied into the adapter's own list at construction, so later changes
 * to the caller's list do not change the page count. destroyItem removes any page view the pager
 * no longer keeps.
 */
package cn.hs.com.wovencloud.widget.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品图片轮播的页面：每页一张图片
 */
public class VodPlayerAdapter extends PagerAdapter {

    private final Context context;
    private final List<String> urls = new ArrayList<>();

    public VodPlayerAdapter(Context context, List<String> urls) {
        this.context = context;
        if (urls != null) {
            this.urls.addAll(urls);
        }
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object is its own ImageView, so an identity comparison matches a view to its
        // page.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The URL is looked up by position at creation time, and Glide fills the view
        // asynchronously after it is already attached.
        Glide.with(context).load(urls.get(position)).into(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
