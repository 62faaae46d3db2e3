/*
 * Builds a one-shot animation that pops a view up and then flies it toward a target point while it
 * shrinks and fades. The caller passes two [x, y] positions. During the first 350 ms the view
 * grows to 1.5× about its centre. From 350 ms to 1050 ms it shrinks to 0.2×, moves by the
 * difference between the two positions and fades to 0.8 alpha.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.dialog;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

public class ItemFlyAnimation extends AnimationSet {

    public ItemFlyAnimation(int[] fromLocation, int[] toLocation) {
        // Passing false lets each child keep its own interpolator instead of sharing the set's.
        super(false);//动画集合
        //缩放动画
        ScaleAnimation giveScaleAnimationUp = new ScaleAnimation(1.0f, 1.5f, 1.0f, 1.5f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);//float fromX, float toX, float fromY, float toY, int pivotXType, float pivotXValue, int pivotYType, float pivotYValue
        giveScaleAnimationUp.setInterpolator(new AccelerateDecelerateInterpolator());
        giveScaleAnimationUp.setDuration(350);

        ScaleAnimation giveScaleAnimationDown = new ScaleAnimation(1.0F, 0.2F, 1.0F, 0.2f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        giveScaleAnimationDown.setInterpolator(new AccelerateDecelerateInterpolator());
        //缩小
        giveScaleAnimationDown.setDuration(700);//动画时间
        // The 350 ms offset makes the shrink begin exactly when the grow phase ends.
        giveScaleAnimationDown.setStartOffset(350);

        //位移动画
        int deltaX = toLocation[0] - fromLocation[0];
        int deltaY = toLocation[1] - fromLocation[1];
        // X moves linearly while Y eases in and out, so the view follows a bent path rather than a
        // straight line.
        TranslateAnimation trasX = new TranslateAnimation(0,//x轴方向移动的像素数
                deltaX, 0, 0);
        trasX.setInterpolator(new LinearInterpolator());
        trasX.setRepeatCount(0);
        trasX.setDuration(700);//动画时间
        trasX.setStartOffset(350);

        TranslateAnimation trasY = new TranslateAnimation(0, 0, 0, deltaY);
        trasY.setInterpolator(new AccelerateDecelerateInterpolator());
        trasY.setRepeatCount(0);
        trasY.setDuration(700);
        trasY.setStartOffset(350);

        //透明度
        AlphaAnimation alphaAni = new AlphaAnimation(1, 0.8f);
        alphaAni.setDuration(700);
        alphaAni.setStartOffset(350);

        // With fillAfter false, the view returns to its original state once the animation ends.
        this.setFillAfter(false);
        this.addAnimation(giveScaleAnimationUp);
        this.addAnimation(giveScaleAnimationDown);
        this.addAnimation(trasX);
        this.addAnimation(trasY);
        this.addAnimation(alphaAni);
    }
}
