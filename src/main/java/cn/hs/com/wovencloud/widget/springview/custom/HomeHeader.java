/*
 * Runs the animated pull-down header. createView inflates the layout, binds the background, car
 * and text views, and caches the screen width. onPull slides the car sideways in step with the
 * pull, and onSettle animates it out to half the screen width. onScrolled and onReset hide or show
 * an optional array of outside views given through setViews. createView must come before every
 * other hook, since they read context, screenWidth or the bound views.
 */
package cn.hs.com.wovencloud.widget.springview.custom;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hs.com.wovencloud.R;

import com.app.framework.utils.ScreenUtils2;
import com.app.framework.utils.ScreenUtils2;

public class HomeHeader extends DefaultSpringViewCallback {
    private Context context;
    @BindView(R.id.iv_bg)
    HomeHeaderLooperBgView ivBg;
    @BindView(R.id.iv_car)
    ImageView ivCar;
    @BindView(R.id.iv_font)
    ImageView ivFont;
    private View[] views;
    private static final int MIN_HEIGHT = 120;
    private static final int MAX_HEIGHT = 160 * 3;
    private int screenWidth = 0;

    public HomeHeader() {
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot true, inflate returns parent, so ButterKnife looks up the ids inside
        // parent.
        View view = inflater.inflate(R.layout.module_header_anim, parent, true);
        ButterKnife.bind(this, view);
        this.context = view.getContext();
        screenWidth = ScreenUtils2.getDisplayMetrics(context).widthPixels;
        return view;
    }

    //拉动,汽车动画
    @Override
    public void onPull(View header, int fraction) {
        int realHeight = ScreenUtils2.px2dip(context, fraction);
        int minHeight = MIN_HEIGHT;
        // Caps realHeight at MIN_HEIGHT, so realHeight - minHeight below is never positive.
        if (realHeight > MIN_HEIGHT) {
            realHeight = minHeight;
        }
        // Car travel per pixel of pull. For example, a 1080 px screen with dip2px(120) = 360 gives
        // 540 / 360 = 1.5.
        float ratio = screenWidth * 1f / 2 / ScreenUtils2.dip2px(context, MIN_HEIGHT);
        //根据比例计算要向右偏移的多少
        int offset = ScreenUtils2.dip2px(context, (realHeight - minHeight) * ratio);
        ivCar.setTranslationX(offset);
    }

    @Override
    public void onViewDetached(View header) {

    }

    @Override
    public int getMinHeight(View v) {
        return ScreenUtils2.dip2px(v.getContext(), MIN_HEIGHT);
    }

    @Override
    public int getMaxHeight(View v) {
        return ScreenUtils2.dip2px(v.getContext(), MAX_HEIGHT);
    }


    //车在松手的时候的动画
    @Override
    public void onSettle() {
        ObjectAnimator inAnimator = new ObjectAnimator();
        // Animates from 0 to screenWidth / 2 over 300 ms; the int division turns 1081 into 540.
        ObjectAnimator.ofFloat(ivCar, "translationX", new float[]{0, screenWidth / 2}).setDuration(300).start();
    }

    //滚动时隐藏关联的视图
    @Override
    public void onScrolled(int scrollY) {
        if (scrollY > 0) {
            setViewsVisibility(View.GONE);
        } else {
            setViewsVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onReset() {
        setViewsVisibility(View.VISIBLE);
    }

    private void setViewsVisibility(int visibility) {
        // Does nothing until setViews has supplied an array, and only touches views whose
        // visibility differs.
        if (views != null) {
            for (View view : views) {
                if (view.getVisibility() != visibility) {
                    view.setVisibility(visibility);
                }
            }
        }
    }

    public void setViews(View[] views) {
        this.views = views;
    }
}
