/*
 * Base DialogFragment that shows subclass content as a full-width sheet at the bottom of the
 * screen with rounded top corners. onCreateDialog drops the title bar, and onCreateView gives the
 * content from createView a white background. onStart, once the dialog window exists, applies the
 * outside-touch and back-key settings and sizes the window. The two setters take effect only if
 * called before the dialog starts.
 */
package cn.hs.com.wovencloud.widget.circledialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 底部圆角弹窗基类：子类在 createView 里给出内容
 */
public abstract class BaseCircleDialog extends DialogFragment {

    private boolean canceledOnTouchOutside = true;
    private boolean canceledBack = true;

    /**
     * Subclasses return the content view; any background it has is replaced here.
     */
    public abstract View createView(Context context, LayoutInflater inflater, ViewGroup container);

    /**
     * 点击弹窗外部是否关闭
     */
    public void setCanceledOnTouchOutside(boolean cancel) {
        canceledOnTouchOutside = cancel;
    }

    /**
     * 返回键是否关闭
     */
    public void setCanceledBack(boolean cancel) {
        canceledBack = cancel;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = createView(getContext(), inflater, container);
        float radius = 10 * getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        // Radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left, so only
        // the top corners are rounded.
        background.setCornerRadii(new float[]{radius, radius, radius, radius, 0, 0, 0, 0});
        view.setBackgroundDrawable(background);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        // Returning true consumes the back key and keeps the dialog open. Returning false leaves
        // default handling, which cancels it.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface d, int keyCode, KeyEvent event) {
                // 不允许返回键关闭时吃掉返回键
                return keyCode == KeyEvent.KEYCODE_BACK && !canceledBack;
            }
        });
        Window window = dialog.getWindow();
        if (window != null) {
            // An empty drawable replaces the default window background, so only the rounded
            // content is visible.
            window.setBackgroundDrawable(new GradientDrawable());
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Full width, height fitted to the content, with the window anchored to the bottom of
            // the screen.
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }
}
