/*
 * Wraps an AlertDialog whose positive or negative button shows a seconds countdown in its label
 * and, when the count runs out, clicks itself if enabled or else becomes enabled. Call order
 * matters: set the buttons, then show(), then startCountdown(), since the button views are fetched
 * from the shown dialog. Ticks are messages on one Handler, one chain per button, each
 * decrementing its own counter field; dismissing the dialog drops every pending tick.
 */
package cn.hs.com.wovencloud.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;

public class CountdownDialog {
    private static final int MSG_POSITIVE_COUNTDOWN = 1;
    private static final int MSG_NEGATIVE_COUNTDOWN = 2;

    private Button positiveButton = null;
    private Button negativeButton = null;
    private int positiveCountdown = 0;
    private int negativeCountdown = 0;
    private AlertDialog dialog = null;
    private Context context = null;
    /**
     * Created during construction with no Looper argument, so the constructing thread must have a
     * Looper, and every tick runs on that thread.
     */
    private Handler countdownHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_POSITIVE_COUNTDOWN:
                    // With 3 seconds, the first tick comes after 200 ms and sets the count to 2
                    // with label "(2s)", the next sets 1 with "(1s)", the next sets 0, and one
                    // second later the zero branch acts.
                    if (positiveCountdown > 0) {
                        positiveCountdown--;
                        if (positiveButton != null) {
                            String text = (String) positiveButton.getText();
                            positiveButton.setText(appendCountdown(text, positiveCountdown));
                        }
                        countdownHandler.sendEmptyMessageDelayed(MSG_POSITIVE_COUNTDOWN, 1000);
                    } else {
                        // An enabled button is clicked, running its listener; a disabled one is
                        // only enabled, and no further ticks are sent either way.
                        if (positiveButton != null) {
                            if (positiveButton.isEnabled()) {
                                positiveButton.performClick();
                            } else {
                                positiveButton.setEnabled(true);
                            }
                        }
                    }
                    break;
                case MSG_NEGATIVE_COUNTDOWN:
                    // Same countdown as the positive branch, for the negative button.
                    if (negativeCountdown > 0){
                        negativeCountdown--;
                        if (negativeButton != null){
                            String text = (String) negativeButton.getText();
                            negativeButton.setText(appendCountdown(text, negativeCountdown));
                        }
                        countdownHandler.sendEmptyMessageDelayed(MSG_NEGATIVE_COUNTDOWN, 1000);
                    }else{
                        if (negativeButton != null) {
                            if (negativeButton.isEnabled()) {
                                negativeButton.performClick();
                            } else {
                                negativeButton.setEnabled(true);
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    public CountdownDialog(Context context){
        this.context = context;
        dialog = new AlertDialog.Builder(this.context).create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                // A null token removes all pending messages, stopping both countdowns at once.
                countdownHandler.removeCallbacksAndMessages(null);
            }
        });
    }

    public void setMessage(String message){
        dialog.setMessage(message);
    }

    public void setTitleResId(int titleId){
        dialog.setTitle(titleId);
    }

    public void setTitle(String title){
        dialog.setTitle(title);
    }

    public void show(){
        dialog.show();
    }

    /**
     * seconds only sets the first label; the count itself starts in startCountdown, so pass the
     * same number to both.
     */
    public void setPositiveButton(String positiveText, DialogInterface.OnClickListener listener
                                    , int seconds){
        String text = appendCountdown(positiveText, seconds);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, text, listener);
    }

    public void setNegativeButton(String negText, DialogInterface.OnClickListener listener
                                    , int seconds){
        String text = appendCountdown(negText, seconds);
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, text, listener);
    }

    /**
     * Needs a shown dialog, as getButton returns the button views only then. Non-positive seconds,
     * or a which other than positive or negative, do nothing. defaultEnable false keeps the button
     * unclickable until the count ends. Calling again for a button already counting starts a
     * second tick chain.
     */
    public void startCountdown(int which, int second, boolean defaultEnable){
        if (second > 0){
            if (which == DialogInterface.BUTTON_POSITIVE){
                positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                positiveButton.setEnabled(defaultEnable);
                positiveCountdown = second;
                countdownHandler.sendEmptyMessageDelayed(MSG_POSITIVE_COUNTDOWN, 200);
            }else if (which == DialogInterface.BUTTON_NEGATIVE){
                negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                negativeButton.setEnabled(defaultEnable);
                negativeCountdown = second;
                countdownHandler.sendEmptyMessageDelayed(MSG_NEGATIVE_COUNTDOWN, 200);
            }
        }
    }

    // Replaces any "(...)" suffix with the remaining seconds
    private String appendCountdown(String desc, int time){
        String text = desc;
        // Examples: ("OK", 5) gives "OK(5s)" and ("OK(5s)", 4) gives "OK(4s)"; null, empty text or
        // time 0 return desc unchanged, and a "(" at index 0 gets the suffix appended rather than
        // replaced.
        if(text != null && text.length() > 0 && time > 0){
            int index = text.indexOf("(");
            if (index > 0){
                String value = text.substring(0, index);
                text = value + "(" + time + "s)";
            }else{
                text += ("(" + time + "s)");
            }
        }
        return text;
    }

}
