/*
 * Shows a modal dialog with a title. Its content view animates in when the dialog starts and
 * animates out before the window really closes. The listener on the out animation does the real
 * close, choosing cancel or dismiss from the flag that animateOut records, so cancel and
 * dismissWithAnimation only start the animation. The content view is looked up in onCreate, so the
 * animated paths need the dialog to have been created first.
 */
package cn.hs.com.wovencloud.widget.ioser.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;
import android.widget.TextView;

import cn.hs.com.wovencloud.R;

public class AlertDialog2 extends Dialog {
    private View contentView;
    private AnimationSet inAnimation;
    private AnimationSet outAnimation;
    private Animation fadeAnimation;
    private TextView titleView;


    private String title;
    /**
     * Set by animateOut just before the out animation starts, and read when it ends to choose
     * between the framework cancel and dismiss.
     */
    private boolean cancelRequested;
    public Context context;

    public AlertDialog2(Context context) {
        super(context, R.style.alert_dialog);
        this.context=context;
        // Being cancelable makes the back key go through the overridden cancel, so it animates out
        // too.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        inAnimation = (AnimationSet) AnimationLoader.loadAnimation(getContext(), R.anim.modal_in);
        outAnimation = (AnimationSet) AnimationLoader.loadAnimation(getContext(), R.anim.modal_out);
        outAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                contentView.setVisibility(View.INVISIBLE);
                // The close is posted instead of run inside the animation callback. It calls the
                // superclass directly, because the overridden cancel would start the out animation
                // again instead of closing.
                contentView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (cancelRequested) {
                            AlertDialog2.super.cancel();
                        } else {
                            AlertDialog2.super.dismiss();
                        }
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        //动画
        fadeAnimation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                // As interpolatedTime runs from 0 to 1 over 120 ms, the window alpha falls from 1
                // to 0; for example, 0.25 gives an alpha of 0.75.
                lp.alpha = 1.0f - interpolatedTime;
                getWindow().setAttributes(lp);
            }
        };
        fadeAnimation.setDuration(120);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this . setContentView(R.layout.ios_alert_dialog);
        contentView = getWindow().getDecorView().findViewById(android.R.id.content);
        titleView = (TextView) findViewById(R.id.title_text);

        // Applies a title that was set before the title view existed; a null title leaves the
        // layout's text as it is.
        setTitleText(title);
    }

    public String getTitleText() {
        return title;
    }

    public AlertDialog2 setTitleText(String text) {
        // The text is always stored, but it reaches the view only once onCreate has found it.
        // Returning this allows chaining from the constructor.
        title = text;
        if (titleView != null && title != null) {
            titleView.setText(title);
        }
        return this;
    }

    @Override
    protected void onStart() {
        contentView.setVisibility(View.VISIBLE);
        contentView.startAnimation(inAnimation);
    }

    @Override
    public void cancel() {
        animateOut(true);
    }

    public void dismissWithAnimation() {
        animateOut(false);
    }

    private void animateOut(boolean cancel) {
        cancelRequested = cancel;
        contentView.startAnimation(outAnimation);
    }



}
