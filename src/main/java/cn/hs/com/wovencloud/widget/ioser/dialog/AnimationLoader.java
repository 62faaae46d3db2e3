/*
 * Static shortcut that loads an animation resource by id through AnimationUtils.
 */
package cn.hs.com.wovencloud.widget.ioser.dialog;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * 加载动画资源
 */
public class AnimationLoader {

    public static Animation loadAnimation(Context context, int id) {
        return AnimationUtils.loadAnimation(context, id);
    }
}
