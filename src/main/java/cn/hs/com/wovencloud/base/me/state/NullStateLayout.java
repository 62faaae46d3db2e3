/*
 * No-op state used as ProgressFragment's starting currentState, so the first show call has
 * something to hide. Every method, including the setters, does nothing.
 */
package cn.hs.com.wovencloud.base.me.state;

import android.view.View;
import android.view.animation.Animation;

public class NullStateLayout extends AbstractStateLayout {
    @Override
    public void show(boolean animation) {
    }

    @Override
    public void hide(boolean animation) {
    }

    @Override
    public void setRootView(View rootView) {
    }

    @Override
    public void setShowAnimation(Animation animation) {
    }

    @Override
    public void setHideAnimation(Animation animation) {
    }
}
