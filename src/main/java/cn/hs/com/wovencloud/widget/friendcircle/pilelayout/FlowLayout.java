package cn.hs.com.wovencloud.widget.friendcircle.pilelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import cn.hs.com.wovencloud.widget.CircleView;

/**
 * 头像堆叠布局：圆形头像从左到右依次排列，后一个压住前一个的一部分
 */
public class FlowLayout extends ViewGroup {

    private final List<String> urls = new ArrayList<>();
    private int avatarSize;
    private int pileWidth;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        avatarSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28, getResources().getDisplayMetrics());
        pileWidth = avatarSize / 3;
    }

    /**
     * 设置全部头像
     */
    public void setUrls(List<String> list, Context context) {
        urls.clear();
        if (list != null) {
            urls.addAll(list);
        }
        removeAllViews();
        for (String url : urls) {
            addAvatar(context, url);
        }
    }

    /**
     * 追加一个头像
     */
    public void setOneUrls(String url) {
        urls.add(url);
        addAvatar(getContext(), url);
    }

    private void addAvatar(Context context, String url) {
        CircleView avatar = new CircleView(context);
        addView(avatar, new LayoutParams(avatarSize, avatarSize));
        Glide.with(context).load(url).into(avatar);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int spec = MeasureSpec.makeMeasureSpec(avatarSize, MeasureSpec.EXACTLY);
        int width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(spec, spec);
            int next = i == 0 ? avatarSize : width + avatarSize - pileWidth;
            if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED && next > maxWidth) {
                break;
            }
            width = next;
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(avatarSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            if (left + avatarSize > maxRight) {
                // 放不下的头像不显示
                getChildAt(i).layout(0, 0, 0, 0);
                continue;
            }
            getChildAt(i).layout(left, top, left + avatarSize, top + avatarSize);
            left += avatarSize - pileWidth;
        }
    }
}
