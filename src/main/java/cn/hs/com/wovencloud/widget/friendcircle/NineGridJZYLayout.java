package cn.hs.com.wovencloud.widget.friendcircle;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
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

import cn.hs.com.wovencloud.ui.circle.model2.CircleVideo;

/**
 * 九宫格图片：1 张大图，4 张两列，其余三列；不显示全部时最多 9 张，最后一张显示剩余张数
 */
public class NineGridJZYLayout extends ViewGroup {

    private static final int MAX_COUNT = 9;

    protected List<String> urlList = new ArrayList<>();
    private boolean isShowAll = false;
    private int spacing;
    private int columns;
    private int rows;
    private int singleWidth;

    public NineGridJZYLayout(Context context) {
        this(context, null);
    }

    public NineGridJZYLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
    }

    public void setIsShowAll(boolean isShowAll) {
        this.isShowAll = isShowAll;
    }

    public void setUrlList(List<String> urls) {
        urlList.clear();
        if (urls != null) {
            urlList.addAll(urls);
        }
        refreshViews();
    }

    public void setUrlResourceList(List<CircleVideo> resources) {
        List<String> urls = new ArrayList<>();
        if (resources != null) {
            for (CircleVideo resource : resources) {
                urls.add(resource.getResource_url());
            }
        }
        setUrlList(urls);
    }

    private void refreshViews() {
        removeAllViews();
        int size = urlList.size();
        int count = isShowAll ? size : Math.min(size, MAX_COUNT);
        columns = count == 1 ? 1 : (count == 2 || count == 4 ? 2 : 3);
        rows = count == 0 ? 0 : (count + columns - 1) / columns;
        for (int i = 0; i < count; i++) {
            FrameLayout cell = new FrameLayout(getContext());
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setBackgroundColor(Color.parseColor("#F0F0F0"));
            cell.addView(imageView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            Glide.with(getContext()).load(urlList.get(i)).into(imageView);
            if (!isShowAll && i == MAX_COUNT - 1 && size > MAX_COUNT) {
                // 最后一格显示剩余数量
                TextView more = new TextView(getContext());
                more.setBackgroundColor(0x66000000);
                more.setTextColor(Color.WHITE);
                more.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                more.setGravity(Gravity.CENTER);
                more.setText("+" + (size - MAX_COUNT));
                cell.addView(more, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
            onCellCreated(cell, i);
            addView(cell);
        }
        requestLayout();
    }

    /**
     * 子类可给每格加点击
     */
    protected void onCellCreated(View cell, int position) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        if (count == 0 || width <= 0) {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), getPaddingTop() + getPaddingBottom());
            return;
        }
        // 单张图占三分之二宽度，其余按三列计算格子大小
        singleWidth = count == 1 ? width * 2 / 3 : (width - spacing * 2) / 3;
        int spec = MeasureSpec.makeMeasureSpec(singleWidth, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(spec, spec);
        }
        int height = rows * singleWidth + (rows - 1) * spacing + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            int row = i / columns;
            int column = i % columns;
            int left = getPaddingLeft() + column * (singleWidth + spacing);
            int top = getPaddingTop() + row * (singleWidth + spacing);
            getChildAt(i).layout(left, top, left + singleWidth, top + singleWidth);
        }
    }
}
