/*
 * Makes a CoordinatorLayout child follow one dependency view. As the dependency's tracked height,
 * width, X or Y moves from its first value toward a target, the child's translation, size, alpha,
 * background colour and rotation are interpolated by the same fraction, or an XML animation is
 * scrubbed to that point. The constructor reads every target from layout attributes, with
 * MAX_VALUE meaning unset. The first onDependentViewChanged captures baselines once. Each later
 * change, and each layout after that, recomputes the fraction in updateFromDependency and hands it
 * to applyProgress.
 */
package cn.hs.com.wovencloud.util.addressbook;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;

import cn.hs.com.wovencloud.R;

import java.util.List;

/**
 * Behavior will automatically be set per the values in attrs.
 */
public class SimpleViewBehavior extends CoordinatorLayout.Behavior<View> {

    /**
     * Sentinels for attributes left out of the layout; a real value equal to MAX_VALUE cannot be
     * told apart from unset.
     */
    private static final int NO_VALUE_INT = Integer.MAX_VALUE;
    private static final float NO_VALUE_FLOAT = Float.MAX_VALUE;
    // which property of the dependency drives the progress
    private static final int MODE_HEIGHT = 0;
    private static final int MODE_WIDTH = 1;
    private static final int MODE_X = 2;
    private static final int MODE_Y = 3;
    private int dependencyId = 0;
    /**
     * Which dependency property yields progress; Y when the attribute is absent.
     */
    private int mode = MODE_Y;
    private int targetX;
    private int targetY;
    private int targetWidth;
    private int targetHeight;
    private int translationXTarget;
    private int translationYTarget;
    /**
     * Target width and height in pixels, read as dimensions; applyProgress turns them into scale
     * factors by dividing by the captured size.
     */
    private int scaleXTarget;
    private int scaleYTarget;
    private int backgroundTargetColor;
    private float alphaTarget;
    private float rotationXTarget;
    private float rotationYTarget;
    private int animationResId;
    private boolean initialized;
    private int dependencyX;
    private int dependencyY;
    private int dependencyWidth;
    private int dependencyHeight;
    private int childX;
    private int childY;
    private int childWidth;
    private int childHeight;
    private float startAlpha;
    private int startBackgroundColor;
    private float startRotationX;
    private float startRotationY;
    private Animation transformAnimation;


    public SimpleViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SimpleViewBehavior);
        // The numeric indices are positions within the R.styleable.SimpleViewBehavior array, so
        // each must line up with that array's attribute order.
        dependencyId = a.getResourceId(0, dependencyId);
        mode = a.getInt(1, mode);
        targetX = a.getDimensionPixelOffset(2, NO_VALUE_INT);
        targetY = a.getDimensionPixelOffset(3, NO_VALUE_INT);
        targetWidth = a.getDimensionPixelOffset(4, NO_VALUE_INT);
        targetHeight = a.getDimensionPixelOffset(5, NO_VALUE_INT);
        translationXTarget = a.getDimensionPixelOffset(6, NO_VALUE_INT);
        translationYTarget = a.getDimensionPixelOffset(7, NO_VALUE_INT);
        scaleXTarget = a.getDimensionPixelOffset(8, NO_VALUE_INT);
        scaleYTarget = a.getDimensionPixelOffset(9, NO_VALUE_INT);
        backgroundTargetColor = a.getColor(10, NO_VALUE_INT);
        alphaTarget = a.getFloat(11, NO_VALUE_FLOAT);
        rotationXTarget = a.getFloat(12, NO_VALUE_FLOAT);
        rotationYTarget = a.getFloat(13, NO_VALUE_FLOAT);
        animationResId = a.getResourceId(14, animationResId);
        a.recycle();
    }

    /**
     * Store initial state on first onDependentViewChanged call
     */
    private void captureLayoutState(CoordinatorLayout parent, View child, View dependency) {
        // Runs once, guarded by initialized, so every baseline reflects the dependency and child
        // at the first dependency change.
        dependencyX = (int) dependency.getX();
        dependencyY = (int) dependency.getY();
        dependencyWidth = dependency.getWidth();
        dependencyHeight = dependency.getHeight();
        childX = (int) child.getX();
        childY = (int) child.getY();
        childWidth = child.getWidth();
        childHeight = child.getHeight();
        startAlpha = child.getAlpha();
        startRotationX = child.getRotationX();
        startRotationY = child.getRotationY();

        // With no Y target on an AppBarLayout, the target becomes its total scroll range; a bar at
        // Y 0 with range 200 reaches progress 1 at Y -200, since distances are taken as absolute
        // values.
        if (targetY == Integer.MAX_VALUE && dependency instanceof AppBarLayout) {
            targetY = ((AppBarLayout) dependency).getTotalScrollRange();
        }
        // Only a plain ColorDrawable gives a start colour; otherwise it stays 0 and colour
        // blending is skipped.
        if (child.getBackground() instanceof ColorDrawable) {
            startBackgroundColor = ((ColorDrawable) child.getBackground()).getColor();
        }

        if (animationResId != 0) {
            transformAnimation = AnimationUtils.loadAnimation(child.getContext(), animationResId);
            // Initializing with child and parent sizes lets the animation resolve relative values
            // before getTransformation samples it.
            transformAnimation.initialize(child.getWidth(), child.getHeight(), parent.getWidth(), parent.getHeight());
        }

        // When the parent fits system windows, the Y translation target is pushed down by the
        // status bar height.
        if (Build.VERSION.SDK_INT > 16 && parent.getFitsSystemWindows() && translationYTarget != Integer.MAX_VALUE) {
            translationYTarget += getStatusBarHeight(parent.getContext());
        }
        initialized = true;
    }

    /**
     * Decide if we should move because of this dependency.
     */
    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return (dependency.getId() == dependencyId);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        if (!initialized) {
            captureLayoutState(parent, child, dependency);
        }
        updateFromDependency(child, dependency);
        // Returning false tells CoordinatorLayout the behavior did not change the child's size or
        // position itself.
        return false;
    }

    @Override
    public boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        return super.onMeasureChild(parent, child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        // The default layout runs first; once baselines exist, progress is re-applied from the
        // first listed dependency.
        boolean handled = super.onLayoutChild(parent, child, layoutDirection);
        if (initialized) {
            List<View> dep = parent.getDependencies(child);
            updateFromDependency(child, dep.get(0));
        }
        return handled;
    }

    /**
     * Called automatically when dependency layout changes
     */
    public void updateFromDependency(View child, View dependency) {

        float start = 0;
        float end = 0;
        float offset = 0;
        // offset is the captured baseline, start the current value and end the target of the
        // chosen property.
        switch (mode) {
            case MODE_HEIGHT:
                offset = dependencyHeight;
                start = dependency.getHeight();
                end = targetHeight;
                break;
            case MODE_WIDTH:
                offset = dependencyWidth;
                start = dependency.getWidth();
                end = targetWidth;
                break;
            case MODE_X:
                offset = dependencyX;
                start = dependency.getX();
                end = targetX;
                break;
            case MODE_Y:
                offset = dependencyY;
                start = dependency.getY();
                end = targetY;
                break;
            default:
                end = NO_VALUE_INT;
                break;
        }


        float proportion;
        // An unset target also equals the sentinel after widening to float, so it gives progress 0
        // too.
        if (end == NO_VALUE_INT) {
            proportion = 0;
        } else {
            // Distance moved over total distance: in MODE_Y with captured Y 0, current Y -150 and
            // target 300, progress is 150 / 300 = 0.5. If end equals offset after movement, the
            // quotient is infinite and the clamp makes it 1.
            proportion = Math.abs(start - offset) / Math.abs(end - offset);
        }
        proportion = proportion > 1 ? 1.0f : proportion;
        applyProgress(child, proportion);
    }

    /**
     * Apply changes to target. Automatically called when dependency changes.
     * Override this method to make other kinds of changes based on layout.
     *
     * @param child
     * @param progress Amount of progress between original position of dependency and final position (0.0 to 1.0)
     */
    public void applyProgress(View child, float progress) {
        if (transformAnimation == null) {
            float x = 0;
            float y = 0;
            if (translationXTarget != NO_VALUE_INT) {
                // The X target is an absolute position: progress 0 leaves the child at its
                // captured X, 1 moves it by translationXTarget - childX.
                x = progress * (translationXTarget - childX);
            }
            if (translationYTarget != NO_VALUE_INT) {
                y = progress * (translationYTarget - childY);
            }
            if (scaleXTarget != NO_VALUE_INT || scaleYTarget != NO_VALUE_INT) {
                // An unset axis keeps its captured size.
                float sx = scaleXTarget != NO_VALUE_INT ? scaleXTarget : childWidth;
                float sy = scaleYTarget != NO_VALUE_INT ? scaleYTarget : childHeight;
                // For example captured width 100, target 50, progress 0.5: interpolated width 75,
                // scale 0.75.
                child.setScaleX(interpolateScale(childWidth, sx, progress));
                child.setScaleY(interpolateScale(childHeight, sy, progress));

                float tw = interpolate(childWidth, sx, progress);
                float th = interpolate(childHeight, sy, progress);
                // based on current size, not original size
                x -= (childWidth - tw) / 2;
                y -= (childHeight - th) / 2;
            }
            child.setTranslationX(x);
            child.setTranslationY(y);

            if (alphaTarget != NO_VALUE_FLOAT) {
                child.setAlpha(interpolate(startAlpha, alphaTarget, progress));
            }
            // Blending needs both a set target and a captured non-zero start colour.
            if (backgroundTargetColor != NO_VALUE_INT && startBackgroundColor != 0) {
                child.setBackgroundColor(blendColors(startBackgroundColor, backgroundTargetColor, progress));
            }

            if (rotationXTarget != NO_VALUE_FLOAT) {
                child.setRotationX(interpolate(startRotationX, rotationXTarget, progress));
            }

            if (rotationYTarget != NO_VALUE_FLOAT) {
                child.setRotationY(interpolate(startRotationY, rotationYTarget, progress));
            }
        } else {
            // Progress 0 to 1 maps onto 0 to 100 ms of the animation, which is limited to 100 ms;
            // the sampled frame is held by a zero-length fill-after animation.
            transformAnimation.setStartTime(0);
            transformAnimation.restrictDuration(100);
            Transformation transformation = new Transformation();
            transformAnimation.getTransformation((long) (progress * 100), transformation);
            child.startAnimation(new TransformAnimation(transformation));
        }
        child.requestLayout();
    }


    /**
     * Linear: interpolate(0.2, 1.0, 0.5) gives 0.6.
     */
    public static float interpolate(float start, float end, float progress) {
        return start + (end - start) * progress;
    }

    /**
     * Size ratio relative to start; start must be non-zero, so the child needs a measured size
     * when baselines are captured.
     */
    public static float interpolateScale(float start, float end, float progress) {
        return interpolate(start, end, progress) / start;
    }

    /**
     * Blends each ARGB byte linearly, truncating toward zero; black to white at 0.5 gives
     * 0xFF7F7F7F, since 255 * 0.5 truncates to 127.
     */
    public static int blendColors(int color1, int color2, float ratio) {
        int a0 = (color1 >> 24) & 0xff;
        int r0 = (color1 >> 16) & 0xff;
        int g0 = (color1 >> 8) & 0xff;
        int b0 = color1 & 0xff;

        int a1 = (color2 >> 24) & 0xff;
        int r1 = (color2 >> 16) & 0xff;
        int g1 = (color2 >> 8) & 0xff;
        int b1 = color2 & 0xff;

        int a = a0 + (int) ((a1 - a0) * ratio);
        int r = r0 + (int) ((r1 - r0) * ratio);
        int g = g0 + (int) ((g1 - g0) * ratio);
        int b = b0 + (int) ((b1 - b0) * ratio);

        return a << 24 | r << 16
                | g << 8 | b;
    }

    private static int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the platform status_bar_height dimension by name and returns 0 when the
        // resource is not found.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }


    /**
     * Zero-length, fill-after animation that composes the stored frame into each transformation,
     * so the child keeps the sampled frame until another animation replaces it.
     */
    private static class TransformAnimation extends Animation {
        private Transformation transformation;

        public TransformAnimation(Transformation transformation) {
            this.transformation = transformation;
            setDuration(0);
            setFillAfter(true);
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            t.compose(transformation);
            super.applyTransformation(interpolatedTime, t);
        }
    }
}
