/*
 * Builds a bottom menu bar from an inflated layout, with a center button that swaps between an on
 * and an off image and six tool items that a Rebound spring chain slides into place. openMenu
 * plays a start sound, springs the items up from below and flips the center image to its off
 * state. Tapping an item shrinks every other item, runs a 300 ms animation on the tapped one and
 * only then calls that item's listener, while the center image flips back. The sound pool lives
 * from construction or attach until detach. isOpenFlag is set true by openMenu and false as the
 * other items finish shrinking.
 */
package cn.hs.com.wovencloud.widget;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.hs.com.wovencloud.R;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringChain;

import java.util.ArrayList;
import java.util.List;

public class MenuReboundBar extends RelativeLayout implements View.OnClickListener {


    private View rootView;
    private View menuLayout;
    private ImageView mainBarOnImage;
    private ImageView mainBarOffImage;
    private View firstToolBarLayout;
    private View secondToolBarLayout;
    private View thirdToolBarLayout;
    private View fourthToolBarLayout;
    private View fifthToolBarLayout;
    private View guideToolBarLayout;
    /**
     * Items in spring-chain order: index 0 is the guide item, which leads the chain when opening,
     * and index 3 is the third item, which leads it when closing. onClick also walks this list.
     */
    private List<View> toolBarViews = new ArrayList<>();

    private OnClickListener centerClickListener;
    private OnClickListener cancelListener;
    private OnClickListener gongjiListener;
    private OnClickListener hetongListener;
    private OnClickListener chanpinListener;
    private OnClickListener xuqiuListener;
    private OnClickListener kaidanListener;
    private OnClickListener guideListener;

    /**
     * Set true by openMenu, written directly by setOpen, and set back to false when each shrinking
     * item's animation ends.
     */
    private boolean isOpenFlag;
    /**
     * Created in initSoundAndListeners and released in onDetachedFromWindow, so it is null between
     * a detach and the next attach.
     */
    private SoundPool soundPool;
    private int startSoundId;
    private int endSoundId;

    public MenuReboundBar(Context context) {
        super(context);
        initViews(context);
    }

    public MenuReboundBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public MenuReboundBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    private void initViews(Context context) {
        // Inflating with this as the root attaches the layout's children to the bar and returns
        // the bar itself, so rootView is this view and its height is what the springs use.
        rootView = LayoutInflater.from(context).inflate(R.layout.menu_layout, this);
        menuLayout = rootView.findViewById(R.id.menu_layout);
        firstToolBarLayout = rootView.findViewById(R.id.main_tool_bar_layout_first);
        secondToolBarLayout = rootView.findViewById(R.id.main_tool_bar_layout_second);
        thirdToolBarLayout = rootView.findViewById(R.id.main_tool_bar_layout_third);
        fourthToolBarLayout = rootView.findViewById(R.id.main_tool_bar_layout_four);
        fifthToolBarLayout = rootView.findViewById(R.id.main_tool_bar_layout_five);
        guideToolBarLayout = rootView.findViewById(R.id.main_tool_bar_layout_guide);
        mainBarOnImage = (ImageView) rootView.findViewById(R.id.main_bar_on);
        mainBarOffImage = (ImageView) rootView.findViewById(R.id.main_bar_off);
        // The guide item goes first so that it is spring 0, the control spring for openWithSpring.
        toolBarViews.add(guideToolBarLayout);
        toolBarViews.add(firstToolBarLayout);
        toolBarViews.add(secondToolBarLayout);
        toolBarViews.add(thirdToolBarLayout);
        toolBarViews.add(fourthToolBarLayout);
        toolBarViews.add(fifthToolBarLayout);

        //解决android studio预览时异常
        if (!isInEditMode()) {
            // Because the pool is built here outside the editor preview, the first
            // onAttachedToWindow finds soundPool non-null and skips it.
            initSoundAndListeners();
            initExtras();
        }
    }

    /**
     * Sets the background of the on image, which is the one visible while the menu is not open; it
     * does not change its image source.
     */
    public void setCenterMainResId(int resId) {
        mainBarOnImage.setBackgroundResource(resId);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // soundPool is null here only after a detach released it, so re-attaching rebuilds it;
        // setting the click listeners again just replaces them with the same ones.
        if (!isInEditMode() && soundPool == null) {
            initSoundAndListeners();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Nulling the field after release is what lets onAttachedToWindow tell that the pool must
        // be rebuilt.
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
    }

    private void initSoundAndListeners() {
        // At most 10 sounds play at once on the system stream; each load returns the sound id that
        // play later takes.
        soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
        startSoundId = soundPool.load(getContext(), R.raw.button_voice, 1);
        endSoundId = soundPool.load(getContext(), R.raw.button_voice_end_01, 1);
        // All six items share this view as their listener, and onClick tells them apart by id.
        firstToolBarLayout.setOnClickListener(this); //第一个点击事件
        secondToolBarLayout.setOnClickListener(this); //第二个点击事件
        thirdToolBarLayout.setOnClickListener(this);
        fourthToolBarLayout.setOnClickListener(this);
        fifthToolBarLayout.setOnClickListener(this);
        guideToolBarLayout.setOnClickListener(this);
        // The center tap goes to whatever listener setListener stored, read at tap time, so it may
        // be set after construction.
        mainBarOnImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (centerClickListener != null) centerClickListener.onClick(v);
            }
        });
    }

    private void initExtras() {

    }


    @Override
    public void onClick(View v) {
        // The tapped item, matched by id, runs hideItemAnimated, whose end callback fires its
        // listener; every other item shrinks to nothing in 200 ms.
        for (int i = 0; i < toolBarViews.size(); i++) {
            View toolBarView = toolBarViews.get(i);
            if (v.getId() == toolBarView.getId()) {
                hideItemAnimated(toolBarView);
            } else {
                shrinkItem(toolBarView);
            }
        }
        // The center image flips back to its on state in parallel, over 300 ms.
        animateOffToOn();
    }

    public boolean isOpen() {
        return isOpenFlag;
    }

    /**
     * Writes the flag only; no animation runs and the center image is left as it is.
     */
    public void setOpen(boolean isOpen) {
        isOpenFlag = isOpen;
    }

    public void openWithSpring() {
        // Rebound takes tension and friction for the control spring (40, 6) and for the springs
        // that follow it (50, 7); each added spring's value is one item's Y offset in pixels.
        SpringChain springChain = SpringChain.create(
                40,
                6,
                50,
                7
        );
        for (int i = 0; i < toolBarViews.size(); i++) {
            final View view = toolBarViews.get(i);
            springChain.addSpring(
                    new SimpleSpringListener() {
                        @Override
                        public void onSpringActivate(Spring spring) {
                            super.onSpringActivate(spring);
                            // Items may be GONE after an earlier tap, so each becomes visible as
                            // soon as its spring starts moving.
                            view.setVisibility(VISIBLE);
                        }

                        @Override
                        public void onSpringUpdate(Spring spring) {
                            view.setTranslationY((float) spring.getCurrentValue());
                            // Scale grows with the offset. With a 600 px tall bar, an offset of
                            // 600 gives 1 + 2 * 600 / 600 = 3, an offset of 300 gives 2, and the
                            // resting offset 0 gives 1.
                            float scale = 1.0f + 2.0f * (float) spring.getCurrentValue() / (rootView.getHeight());
                            view.setScaleX(scale);
                            view.setScaleY(scale);
                        }
                    }
            );
        }

        // Every spring starts one bar height below its place, so every item begins off its final
        // position.
        List<Spring> springs = springChain.getAllSprings();
        for (int i = 0; i < springs.size(); i++) {
            Spring s = springs.get(i);
            s.setCurrentValue(rootView.getHeight());
        }
        // Moving spring 0, the guide item, to 0 drives it home, and the chain pulls each next
        // spring after its neighbour with a lag, giving a staggered rise. The bar must already be
        // laid out, since its height is both the start offset and the divisor above.
        springChain.setControlSpringIndex(0).getControlSpring().setEndValue(0);
    }

    public void closeWithSpring() {
        // Uses the same chain settings as openWithSpring, run the other way: springs start at
        // offset 0 and the control spring heads to one bar height.
        SpringChain springChain = SpringChain.create(
                40,
                6,
                50,
                7
        );
        for (int i = 0; i < toolBarViews.size(); i++) {
            final View view = toolBarViews.get(i);
            springChain.addSpring(
                    new SimpleSpringListener() {
                        @Override
                        public void onSpringUpdate(Spring spring) {
                            view.setTranslationY((float) spring.getCurrentValue());
                            // Scale shrinks as the item drops. With a 600 px bar, an offset of 150
                            // gives (600 - 300) / 600 = 0.5 and 300 gives 0. At offset 0 the
                            // update leaves the scale as it was.
                            if (spring.getCurrentValue() > 0) {
                                float scale = (rootView.getHeight() - 2.0f * (float) spring.getCurrentValue()) / (rootView.getHeight());
                                view.setScaleX(scale);
                                view.setScaleY(scale);
                            }
                        }
                    }
            );
        }

        List<Spring> springs = springChain.getAllSprings();
        for (int i = 0; i < springs.size(); i++) {
            Spring s = springs.get(i);
            s.setCurrentValue(0);
        }
        // Spring 3, the third item, leads, so the motion spreads from there toward both ends of
        // the list. Nothing here sets items GONE; they stay at their final offset.
        springChain.setControlSpringIndex(3).getControlSpring().setEndValue(rootView.getHeight());
    }

    public void resetMenu() {
        // Only flips the center image back to its on state; the items are left where they are.
        animateOffToOn();
    }

    public void openMenu() {
        // Plays the start sound once (loop 0) at full volume and normal rate, using the pool built
        // in initSoundAndListeners.
        soundPool.play(startSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
        openWithSpring();
        // The center image flips to off while the items spring in, and the flag is set at once
        // rather than when the springs settle.
        animateOnToOff();
        isOpenFlag = true;
    }

    private void animateOffToOn() {
        // A shared-interpolator set with no child animations acts as a 300 ms timer on the off
        // image. With fill-after off, the visibility swap in onAnimationEnd is what keeps the new
        // state.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setInterpolator(new AccelerateInterpolator());
        animationSet.setDuration(300);
        animationSet.setFillAfter(false);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mainBarOffImage.setVisibility(GONE);
                mainBarOnImage.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mainBarOffImage.startAnimation(animationSet);
    }

    private void animateOnToOff() {
        // Mirrors animateOffToOn: it times 300 ms on the on image, then shows the off image and
        // hides the on one.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setInterpolator(new AccelerateInterpolator());
        animationSet.setDuration(300);
        animationSet.setFillAfter(false);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mainBarOffImage.setVisibility(VISIBLE);
                mainBarOnImage.setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mainBarOnImage.startAnimation(animationSet);
    }

    /**
     * Times 300 ms on the tapped item, then hides it and only then calls its listener, so the
     * listener runs later than the other items' 200 ms shrink.
     */
    private void hideItemAnimated(final View toolBarView) {
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setInterpolator(new AccelerateInterpolator());
        animationSet.setDuration(300);
        animationSet.setFillAfter(false);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                toolBarView.setVisibility(GONE);
                dispatchItemClick(toolBarView);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        toolBarView.startAnimation(animationSet);
    }

    private void shrinkItem(final View toolBarView) {
        AnimationSet animationSet = new AnimationSet(true);
        // Scales from full size to 0 about the item's own center, at 0.5 of its width and height,
        // while alpha fades from 1 to 0.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0f, 1.0f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setInterpolator(new AccelerateInterpolator());
        animationSet.setDuration(200);
        animationSet.setFillAfter(false);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                toolBarView.setVisibility(GONE);
                // Each shrinking item clears the flag, so the menu counts as closed once the first
                // one finishes; after a tap, five items do this.
                isOpenFlag = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        toolBarView.startAnimation(animationSet);
    }

    private void dispatchItemClick(View toolBarView) {
        // Maps the item's layout id to its listener. A null listener makes the tap do nothing
        // after the animation, and an unknown id matches no case.
        switch (toolBarView.getId()) {
            case R.id.main_tool_bar_layout_first:
                if (gongjiListener != null) gongjiListener.onClick(toolBarView);
                break;
            case R.id.main_tool_bar_layout_four:
                if (xuqiuListener != null) xuqiuListener.onClick(toolBarView);
                break;
            case R.id.main_tool_bar_layout_second:
                if (hetongListener != null) hetongListener.onClick(toolBarView);
                break;
            case R.id.main_tool_bar_layout_third:
                if (chanpinListener != null) chanpinListener.onClick(toolBarView);
                break;
            case R.id.main_tool_bar_layout_five:
                if (kaidanListener != null) kaidanListener.onClick(toolBarView);
                break;
            case R.id.main_tool_bar_layout_guide:
                if (guideListener != null) guideListener.onClick(toolBarView);
                break;
        }
    }

    private Animation createRotateAnimation(float startDegree, float endDegree) {
        // Rotation about the view's own center, between the given angles in degrees.
        return new RotateAnimation(startDegree, endDegree, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    }

    /**
     * Listener for the center on image, called from the click handler set in
     * initSoundAndListeners.
     */
    public void setListener(OnClickListener listener) {
        centerClickListener = listener;
    }

    public void setCancelListener(OnClickListener listener) {
        cancelListener = listener;
    }

    /**
     * Listener for the first item, called by dispatchItemClick after that item's hide animation.
     */
    public void setGongjilistener(OnClickListener listener) {
        gongjiListener = listener;
    }

    /**
     * Listener for the second item, called after its hide animation.
     */
    public void setHetonglistener(OnClickListener listener) {
        hetongListener = listener;
    }

    /**
     * Listener for the third item, called after its hide animation.
     */
    public void setChanpinlistener(OnClickListener listener) {
        chanpinListener = listener;
    }

    /**
     * Listener for the fourth item, called after its hide animation.
     */
    public void setXuqiulistener(OnClickListener listener){
        xuqiuListener = listener;
    }

    /**
     * Listener for the fifth item, called after its hide animation.
     */
    public void setKaidanlistener(OnClickListener listener) {
        kaidanListener = listener;
    }

    /**
     * Listener for the guide item, called after its hide animation.
     */
    public void setGuidelistener(OnClickListener listener) {
        guideListener = listener;
    }
}
