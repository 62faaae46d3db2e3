/*
 * A verification-code button that, during a countdown, shows the remaining seconds, cannot be
 * clicked and may use a different text color. startCountDown saves the current text colors, then a
 * CountDownTimer updates the text on each tick. Both finishing and cancelling go through restore,
 * which puts the colors back and makes the button clickable again. Detaching from the window
 * cancels any running countdown.
 */
package cn.hs.com.wovencloud.widget.counttime;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * 获取验证码倒计时按钮：倒计时中显示剩余秒数且不可点，结束后显示设定的文字
 */
public class CountDownTimerButton extends AppCompatButton {

    private CountDownTimer timer;
    /**
     * Text shown when a countdown finishes.
     */
    private String startCountDownText = "获取验证码";
    private int countDownStateColor;
    private boolean hasStateColor;
    private ColorStateList normalColors;

    public CountDownTimerButton(Context context) {
        super(context);
    }

    public CountDownTimerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownTimerButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 倒计时结束后显示的文字
     */
    public void setStartCountDownText(String text) {
        this.startCountDownText = text;
    }

    /**
     * 倒计时中的文字颜色
     */
    public void setStartCountDownStateColor(int color) {
        this.countDownStateColor = color;
        this.hasStateColor = true;
    }

    public void startCountDown(long millisInFuture, long countDownInterval) {
        // Stops any running countdown first, so two timers never write the text. This also
        // restores the colors before they are saved again.
        cancelCountDown();
        normalColors = getTextColors();
        if (hasStateColor) {
            setTextColor(countDownStateColor);
        }
        setClickable(false);
        timer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up: 59001 ms left shows "60s", and 1000 ms shows "1s".
                setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // Clearing the field first means a later cancelCountDown finds no timer and does
                // nothing.
                timer = null;
                restore();
                setText(startCountDownText);
            }
        };
        timer.start();
    }

    public void cancelCountDown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
            restore();
        }
    }

    private void restore() {
        if (normalColors != null) {
            setTextColor(normalColors);
        }
        setClickable(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the ticks once the view leaves the window.
        cancelCountDown();
    }

    /**
     * 倒计时中的文字颜色，如 "#999999"
     */
    public void setStartCountDownStateColor(String color) {
        setStartCountDownStateColor(android.graphics.Color.parseColor(color));
    }
}
