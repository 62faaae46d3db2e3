/*
 * Lets a view change how fast its animation runs by a scale factor.
 */
package cn.hs.com.wovencloud.widget.ioser.dialog;

public interface AnimationSpeedSetter {
        void setAnimationSpeed(float scale);
}
