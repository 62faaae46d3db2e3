/*
 * Spins a fixed spinner image in 30 degree steps while the view is attached. A runnable posts
 * itself again after each step, raising the rotation and redrawing, and onDraw applies that
 * rotation about the view's centre.
 */
package cn.hs.com.wovencloud.widget.ioser.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

import cn.hs.com.wovencloud.R;

public class SpinView extends ImageView implements AnimationSpeedSetter {
        private boolean spinning;
        private float rotation;
        private int animationDelay;//动画延迟
        private Runnable spinRunnable;

        public SpinView(Context context) {
            super(context);
            initSpin();
        }

        public SpinView(Context context, AttributeSet attrs) {
            super(context, attrs);
            initSpin();
        }

        private void initSpin() {
            setImageResource(R.mipmap.ioser_progress_spinner);
            // Integer division gives 83 ms per step, so twelve steps make one turn in about a
            // second.
            animationDelay = 1000 / 12;//默认运行强度
            spinRunnable = new Runnable() {
                @Override
                public void run() {
                    rotation += 30;
                    // Keeps the angle within 0 to 330; for example, 330 + 30 = 360 wraps to 0.
                    rotation = (rotation < 360 ? rotation : rotation - 360);
                    invalidate();
                    if (spinning) {
                        postDelayed(this, animationDelay);
                    }
                }
            };
        }





        @Override
        public void setAnimationSpeed(float scale) {
            // 1000 / 12 is the integer 83 before it is divided by scale, so a scale of 2 gives 41
            // ms per step, and a larger scale spins faster.
            animationDelay = (int) (1000 / 12 / scale);
        }


        @Override
        protected void onDraw(Canvas canvas) {
            canvas.rotate(rotation, getWidth() / 2, getHeight() / 2);//从中心点，开始唯转
            super.onDraw(canvas);
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            spinning = true;
            post(spinRunnable);

        }

        @Override
        protected void onDetachedFromWindow() {
            // Clearing the flag stops the runnable from posting itself again.
            spinning = false;
            super.onDetachedFromWindow();
        }
}
