/*
 * Contract for one displayable state: show and hide, plus the root view and animations they rely
 * on.
 */
package cn.hs.com.wovencloud.base.me.state;

import android.view.View;
import android.view.animation.Animation;

public interface StateLayout {

    void show(boolean animation);

    void hide(boolean animation);

    void setRootView(View rootView);

    void setShowAnimation(Animation animation);

    void setHideAnimation(Animation animation);
}
