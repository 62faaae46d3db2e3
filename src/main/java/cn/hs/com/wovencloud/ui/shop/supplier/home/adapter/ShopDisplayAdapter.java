/*
 * Pages a shop's media: an optional video page first, then one page per image URL. getCount and
 * hasVideo both treat a null or empty videoUrl as no video, and instantiateItem shifts image
 * positions by one when the video page exists. The video page only inflates its player layout and
 * hands its views to the InitializeListener, if one is set; this adapter starts no playback
 * itself. Each page object is its own view, which destroyItem removes from the container.
 */
package cn.hs.com.wovencloud.ui.shop.supplier.home.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.hs.com.wovencloud.R;

import com.app.framework.utils.image.ImageLoader;

import java.util.List;

/**
 * 商铺
 */

public class ShopDisplayAdapter extends PagerAdapter {
    private Context context;
    private String videoUrl;
    private List<String> imageUrls;
    /**
     * May be null; the video page is then still built, but its views are passed to no one.
     */
    private InitializeListener initializeListener;

    public ShopDisplayAdapter(Context context, String videoUrl, List<String> imageUrls, InitializeListener initializeListener) {
        this.context = context;
        this.videoUrl = videoUrl;
        this.imageUrls = imageUrls;
        this.initializeListener = initializeListener;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view;
        // With a video present, position 0 is the player page.
        if (hasVideo() && position == 0) {
            view = View.inflate(container.getContext(), R.layout.vod_shop_player_view, null);
            SurfaceView surfaceView = (SurfaceView) view.findViewById(R.id.surfaceView);
            TextView tv_time = (TextView) view.findViewById(R.id.mn_tv_time);
            ImageView iv_thumbnail = (ImageView) view.findViewById(R.id.iv_video_thumbnail);
            RelativeLayout rl_progress = (RelativeLayout) view.findViewById(R.id.mn_player_rl_progress);
            SeekBar ad_seekBar = (SeekBar) view.findViewById(R.id.mn_seekBar);
            ImageView iv_play_center = (ImageView) view.findViewById(R.id.mn_player_iv_play_center);
            TextView iv_video_info = (TextView) view.findViewById(R.id.tvError);
            TextView tv_running_time = (TextView) view.findViewById(R.id.mn_tv_time_running);
            // The listener receives the views before the page is added to the container.
            notifyInitialize(surfaceView, iv_thumbnail, tv_running_time, ad_seekBar, tv_time, iv_play_center, iv_video_info, rl_progress);
            container.addView(view);
        } else {
            view = View.inflate(container.getContext(), R.layout.imaget_view_item, null);
            ImageView imagetView = (ImageView) view.findViewById(R.id.imagetView);

            // Example: with a video and three images getCount is 4, and position 2 shows
            // imageUrls.get(1); without a video, position 2 shows imageUrls.get(2).
            ImageLoader.getInstance().display(context, imagetView, hasVideo() ? imageUrls.get(position - 1) : imageUrls.get(position));
            container.addView(view);
        }
        return view;
    }

    private void notifyInitialize(SurfaceView surfaceView, ImageView iv_thumbnail, TextView tv_running_time, SeekBar ad_seekBar,
                                  TextView tv_time, ImageView iv_play_center,
                                  TextView iv_video_info, RelativeLayout rl_progress) {
        if (null != initializeListener) {
            initializeListener.onInitialize(surfaceView, iv_thumbnail, tv_running_time, ad_seekBar, tv_time, iv_play_center, iv_video_info, rl_progress);
        }
    }

    @Override
    public int getCount() {
        int size = 0;
        // Counts one page for a video and one per image; a null image list adds none, so with a
        // video only position 0 can be requested.
        if (!TextUtils.isEmpty(videoUrl)) {
            size++;
        }

        if (imageUrls != null) size += imageUrls.size();
        return size;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewGroup) container).removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // instantiateItem returns the page view itself, so an identity comparison is enough.
        return arg0 == arg1;
    }

    public Boolean hasVideo() {
        return !TextUtils.isEmpty(videoUrl);
    }

    /**
     * Affects only video pages instantiated after this call; a page already built is not announced
     * again.
     */
    public void setInitializeListener(InitializeListener initializeListener) {
        this.initializeListener = initializeListener;
    }


    public interface InitializeListener {
        void onInitialize(SurfaceView surfaceView, ImageView iv_thumbnail, TextView tv_running_time, SeekBar ad_seekBar,
                          TextView tv_time, ImageView iv_play_center, TextView iv_video_info, RelativeLayout rl_progress);
    }
}
