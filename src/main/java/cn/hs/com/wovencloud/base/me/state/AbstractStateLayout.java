/*
 * Shared base for the state objects. show and hide look up one child of the root view by id and
 * change its visibility, optionally running the shared fade animation. setRootView and the
 * animation setters must be called before show or hide.
 */
package cn.hs.com.wovencloud.base.me.state;

import android.view.View;
import android.view.animation.Animation;

public abstract class AbstractStateLayout implements StateLayout {
    protected View rootView;
    protected Animation showAnimation;
    protected Animation hideAnimation;

    protected void showChild(int id, boolean animation) {
        View child = rootView.findViewById(id);
        if (animation) {
            // reset lets one Animation instance, shared by all states, restart from its beginning
            // each time it is used.
            showAnimation.reset();
            child.startAnimation(showAnimation);
        } else {
            // Cancels any fade still running, so the visibility change takes effect immediately.
            child.clearAnimation();
        }
        child.setVisibility(View.VISIBLE);
    }

    protected void hideChild(int id, boolean animation) {
        View child = rootView.findViewById(id);
        if (animation) {
            hideAnimation.reset();
            child.startAnimation(hideAnimation);
        } else {
            child.clearAnimation();
        }
        child.setVisibility(View.GONE);
    }

    @Override
    public void setRootView(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public void setShowAnimation(Animation animation) {
        this.showAnimation = animation;
    }

    @Override
    public void setHideAnimation(Animation animation) {
        this.hideAnimation = animation;
    }
}
