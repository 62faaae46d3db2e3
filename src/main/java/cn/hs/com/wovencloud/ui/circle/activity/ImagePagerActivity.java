/*
 * Full-screen image viewer. A static launcher packs the URL list, the start index and an optional
 * thumbnail size into an Intent. onCreate then builds, in code and without a layout resource, a
 * black FrameLayout holding a ViewPager and a page counter at the bottom. The pager's adapter
 * creates one ImageView per page from the shared imgUrls list, and a page-change listener keeps
 * the counter in step. Tapping any image finishes the activity.
 */
package cn.hs.com.wovencloud.ui.circle.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.framework.utils.image.ImageLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 查看大图：左右滑动浏览，点击图片关闭
 */
public class ImagePagerActivity extends AppCompatActivity {
    public static final String INTENT_IMGURLS = "imgurls";
    public static final String INTENT_POSITION = "position";
    public static final String INTENT_IMAGESIZE = "imagesize";

    private ViewPager viewPager;
    private TextView indicatorText;
    private List<String> imgUrls = new ArrayList<>();

    /**
     * imgUrls must not be null. It is copied into an ArrayList because putStringArrayListExtra
     * accepts only that type. imageSize may be null and travels as a Serializable extra.
     */
    public static void startImagePagerActivity(Context context, List<String> imgUrls, int position, ImageSize imageSize) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putStringArrayListExtra(INTENT_IMGURLS, new ArrayList<>(imgUrls));
        intent.putExtra(INTENT_POSITION, position);
        intent.putExtra(INTENT_IMAGESIZE, imageSize);
        context.startActivity(intent);
    }

    /**
     * Does the same as startImagePagerActivity.
     */
    public static void launch(Context context, List<String> imgUrls, int position, ImageSize imageSize) {
        startImagePagerActivity(context, imgUrls, position, imageSize);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        viewPager = new ViewPager(this);
        root.addView(viewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicatorText = new TextView(this);
        indicatorText.setTextColor(Color.WHITE);
        FrameLayout.LayoutParams indicatorParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // Converts 24 dp to pixels. At density 2.0 the counter sits 48 px above the bottom edge.
        indicatorParams.bottomMargin = (int) (24 * getResources().getDisplayMetrics().density);
        root.addView(indicatorText, indicatorParams);
        setContentView(root);

        // Without this extra, imgUrls stays the empty list, so the pager shows no pages and the
        // counter is hidden.
        ArrayList<String> urls = getIntent().getStringArrayListExtra(INTENT_IMGURLS);
        if (urls != null) {
            imgUrls = urls;
        }
        final ImageSize imageSize = (ImageSize) getIntent().getSerializableExtra(INTENT_IMAGESIZE);
        int startPos = getIntent().getIntExtra(INTENT_POSITION, 0);

        // The adapter must be set before setCurrentItem, or the start position has no page to
        // select.
        viewPager.setAdapter(new ImageAdapter(imageSize));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        viewPager.setCurrentItem(startPos);
        // Called explicitly because the listener only fires when the page changes. The pager
        // already starts at 0, so a start position of 0 would otherwise leave the counter empty.
        showIndicator(startPos);
    }

    /**
     * 只有一张图时不显示页码
     */
    private void showIndicator(int position) {
        // Example: with 3 URLs and position 0 the counter reads "1/3". The position is zero-based,
        // hence the +1.
        if (imgUrls.size() > 1) {
            indicatorText.setVisibility(View.VISIBLE);
            indicatorText.setText((position + 1) + "/" + imgUrls.size());
        } else {
            indicatorText.setVisibility(View.GONE);
        }
    }

    private class ImageAdapter extends PagerAdapter {
        private ImageSize imageSize;

        ImageAdapter(ImageSize imageSize) {
            this.imageSize = imageSize;
        }

        @Override
        public int getCount() {
            // Reads the activity's imgUrls directly, so the list must not change while the pager
            // shows it unless the adapter is notified.
            return imgUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its ImageView itself, as returned by instantiateItem.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A new ImageView is built for every page and nothing is recycled. destroyItem removes
            // it from the container again.
            ImageView imageView = new ImageView(ImagePagerActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // 图片未加载出来前至少占缩略图大小
            if (imageSize != null) {
                imageView.setMinimumWidth(imageSize.getWidth());
                imageView.setMinimumHeight(imageSize.getHeight());
            }
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ImageLoader.getInstance().displayImage(ImagePagerActivity.this, imageView, imgUrls.get(position));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * 点击的缩略图尺寸
     */
    public static class ImageSize implements Serializable {
        private int width;
        private int height;

        public ImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
