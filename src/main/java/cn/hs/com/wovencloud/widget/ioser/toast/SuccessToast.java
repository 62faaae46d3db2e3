/*
 * Shows a success message in a long toast at the centre of the screen, using its own layout. The
 * root layout animates in over 250 ms and is hidden with the out animation one second later.
 */
package cn.hs.com.wovencloud.widget.ioser.toast;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationSet;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.widget.ioser.dialog.AnimationLoader;

public class SuccessToast extends Toast {
        private RelativeLayout rootLayout;
        private TextView messageView;
        private AnimationSet inAnimation;
        private AnimationSet outAnimation;
        private Context context;
        /**
         * Needs a looper on the constructing thread, which will also run the delayed hide.
         */
        private Handler handler = new Handler();

        public SuccessToast(Context context) {
            super(context);
            this.context = context;
            inAnimation = (AnimationSet) AnimationLoader.loadAnimation(this.context, R.anim.modal_in);
            outAnimation = (AnimationSet) AnimationLoader.loadAnimation(this.context, R.anim.modal_out);
            initView();
        }

        protected void initView() {
            View v = LayoutInflater.from(context).inflate(R.layout.ios_toast, null);
            rootLayout = (RelativeLayout) v.findViewById(R.id.rl_root);
            messageView = (TextView) v.findViewById(R.id.chapterName);

            setGravity(Gravity.CENTER, 0, 0);
            setDuration(Toast.LENGTH_LONG);
            setView(v);
        }

        public void showMessage(String message) {
            if (messageView != null) {
                // Here show comes before the text and animation are set. The view object is the
                // same one, so the new text still appears in the shown toast.
                show();
                messageView.setText(message);
                inAnimation.setDuration(250);
                rootLayout.setVisibility(View.VISIBLE);
                rootLayout.startAnimation(inAnimation);
                // The hide runs one second after this call whatever later calls do, so a quick
                // second message can be hidden by this runnable.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rootLayout.setVisibility(View.INVISIBLE);
                        rootLayout.startAnimation(outAnimation);
                    }
                }, 1000);
            }
        }
    }
