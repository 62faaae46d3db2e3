/*
 * Gives static entry points for the custom toasts and the alert dialog. Each kind is cached in a
 * static field and created on first use. Every call except showToast goes through one shared 500
 * ms throttle, so calls of different kinds also suppress each other.
 */
package cn.hs.com.wovencloud.widget.ioser.toast;

import android.content.Context;
import android.widget.Toast;

import cn.hs.com.wovencloud.widget.ioser.dialog.AlertDialog2;

public class Toaster {
    public static SuccessToast successToast;
    public static SeekBarToast seekBarToast;
    public static ErrorToast errorToast;
    public static AlertDialog2 alertDialog;
    protected static long lastClickTime;

    public static void showToast(Context context,String text){
        Toast.makeText(context,text,Toast.LENGTH_SHORT).show();
    }

    public static void showSuccess(Context context, String text) {
        if (!isRepeatedClick()) {
            // The toast is created with the first context passed and then kept, and later contexts
            // are ignored.
            if (successToast == null) {
                successToast = new SuccessToast(context);
            }
            successToast.showMessage(text);
        }
    }

    public static void showAlert(Context context, String text) {
        if (!isRepeatedClick()) {
            // Contexts are compared by reference, so a call from another context builds a new
            // dialog.
            if (alertDialog == null || alertDialog.context != context) {
                // The text is applied only when the dialog is created, so a later call from the
                // same context shows the old title until dismissAlert clears the cached dialog.
                alertDialog= new AlertDialog2(context).setTitleText(text);
            }
            alertDialog.show();
        }
    }

    public static void dismissAlert() {
        if(alertDialog!=null){
         // Closes without the out animation, then drops the cache so that the next showAlert
         // builds a fresh dialog with its text.
         alertDialog.dismiss();
        }
        alertDialog=null;
    }

    public static void showSeekBar(Context context, String text) {
        if (!isRepeatedClick() ) {
            if (seekBarToast  == null) {
                seekBarToast  = new SeekBarToast(context);
            }
            seekBarToast.showMessage(text);
        }
    }

    public static void showError(Context context, String text) {
        if (!Toaster.isRepeatedClick()) {
            if (errorToast  == null) {
                errorToast  = new ErrorToast(context);
            }
            errorToast.showMessage(text);
        }
    }


    // 500ms 内的重复调用被忽略
    protected static boolean isRepeatedClick() {
        long time = System.currentTimeMillis();
        // lastClickTime starts at 0, so the first call passes. It is updated only on accepted
        // calls, so calls at 0, 400 and 800 ms are accepted, dropped and accepted.
        if (time - lastClickTime <500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
