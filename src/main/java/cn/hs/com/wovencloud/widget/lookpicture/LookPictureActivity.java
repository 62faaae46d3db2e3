/*
 * Full-screen image viewer built in code, without a layout file. onCreate reads the image list
 * from whichever of three intent extras is present. It then builds a black FrameLayout holding a
 * ViewPager and a page counter at the bottom, and opens at the requested page. PictureAdapter
 * creates one ImageView per page and loads it through Glide. Every page change rewrites the
 * counter.
 */
package cn.hs.com.wovencloud.widget.lookpicture;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import cn.hs.com.wovencloud.data.api.ParamKeys;

/**
 * 查看大图：左右滑动浏览图片列表，底部显示“当前/总数”，点击图片关闭
 */
public class LookPictureActivity extends Activity {

    /**
     * Starts as an empty list, so the adapter and counter still work when no extra carries a list.
     */
    private List<String> images = new ArrayList<>();
    private TextView indicator;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 图片列表可能放在以下任一参数里
        List<String> list = getIntent().getStringArrayListExtra(ParamKeys.IMAGE_LIST);
        if (list == null) {
            list = getIntent().getStringArrayListExtra(ParamKeys.DATA);
        }
        // The serializable fallback needs a non-null extras bundle. Its cast to a list of strings
        // is unchecked.
        if (list == null && getIntent().getExtras() != null) {
            list = (List<String>) getIntent().getExtras().getSerializable(ParamKeys.PICTURE_LIST);
        }
        if (list != null) {
            images = list;
        }
        // Start page is 0 when the extra is absent.
        int position = getIntent().getIntExtra("position", 0);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager viewPager = new ViewPager(this);
        root.addView(viewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicator = new TextView(this);
        indicator.setTextColor(Color.WHITE);
        indicator.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // Converts 20 dp to pixels with the screen density.
        int margin = (int) (20 * getResources().getDisplayMetrics().density);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = margin;
        root.addView(indicator, lp);
        setContentView(root);

        viewPager.setAdapter(new PictureAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
        viewPager.setCurrentItem(position);
        // The counter is also set directly, because selecting the page the pager is already on
        // does not fire onPageSelected.
        updateIndicator(position);
    }

    private void updateIndicator(int position) {
        // Shows a one-based position, so position 0 of 5 images reads "1/5". An empty list shows
        // nothing.
        indicator.setText(images.isEmpty() ? "" : (position + 1) + "/" + images.size());
    }

    private class PictureAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page is keyed by the ImageView that instantiateItem returns.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(LookPictureActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Tapping any image closes the viewer.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            Glide.with(LookPictureActivity.this).load(images.get(position)).into(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view that the pager discards.
            container.removeView((View) object);
        }
    }
}
