/*
 * Switches an EditText between masked and plain password display and raises the soft keyboard on
 * it. The toggle methods are instance methods reached through the lazily created shared instance,
 * and every alias routes to the one toggle. showSoftInput is static and needs no instance.
 */
package cn.hs.com.wovencloud.util;

import android.content.Context;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 密码明文/密文切换与弹出软键盘
 */
public class KeyboardUtils2 {

    /**
     * Created on the first getInstance call and then reused; the class keeps no other state.
     */
    private static KeyboardUtils2 instance;

    public static KeyboardUtils2 getInstance() {
        if (instance == null) {
            instance = new KeyboardUtils2();
        }
        return instance;
    }

    /**
     * 密文时改为明文，明文时改为密文，光标保持在末尾
     */
    public void togglePasswordVisibility(EditText editText) {
        // Any transformation that is not a PasswordTransformationMethod, including none at all,
        // counts as plain, so the next call masks the text.
        if (editText.getTransformationMethod() instanceof PasswordTransformationMethod) {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Puts the cursor after the last character, e.g. position 6 for a six-character password,
        // so further typing appends; an empty field gives position 0.
        editText.setSelection(editText.getText().length());
    }

    public void togglePasswordVisible(EditText editText) {
        togglePasswordVisibility(editText);
    }

    public void switchPasswordVisibility(EditText editText) {
        togglePasswordVisibility(editText);
    }

    public void togglePassword(EditText editText) {
        togglePasswordVisibility(editText);
    }

    public static void showSoftInput(final EditText editText) {
        // Focusability is forced on first because requestFocus does not give focus to a view that
        // cannot take it.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        // 等窗口显示后再取焦点、弹出键盘
        editText.post(new Runnable() {
            @Override
            public void run() {
                editText.requestFocus();
                InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // If the service lookup returns null, focus is still taken but no keyboard
                // appears.
                if (imm != null) {
                    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
    }
}
