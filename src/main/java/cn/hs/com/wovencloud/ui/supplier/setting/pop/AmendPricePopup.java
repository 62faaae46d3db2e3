/*
 * Builds a popup form in code with a title, three numeric inputs labelled with the unit and a
 * confirm button, and hands the three trimmed texts to an OnPriceSetListener. The constructor
 * captures the current activity, showAsDropDown builds the content on first use and then displays
 * it, and confirm reports the input, then dismisses. Later calls reuse the same views, so earlier
 * input stays in the fields.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.pop;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.app.framework.base.AppContext;

/**
 * 批量改价弹窗：价格、起订量、可供量（数量带单位）
 * show() 建好内容，由 showAsDropDown 显示
 */
public class AmendPricePopup extends PopupWindow {

    private Activity activity;
    private String unit;
    private OnPriceSetListener listener;
    private EditText priceET;
    private EditText moqET;
    private EditText stockET;

    /**
     * The same activity is the window's context and the one checked in showAsDropDown; a null unit
     * becomes empty, so hints read 起订量() rather than containing null.
     */
    public AmendPricePopup(String unit) {
        super(AppContext.getInstance().getCurrentActivity());
        activity = AppContext.getInstance().getCurrentActivity();
        this.unit = unit == null ? "" : unit;
    }

    /**
     * 输入法模式，如 PopupWindow.INPUT_METHOD_NEEDED
     */
    public void setMode(int mode) {
        setInputMethodMode(mode);
    }

    public void setOnPriceSetListener(OnPriceSetListener listener) {
        this.listener = listener;
    }

    public void show() {
        // Content is built only once; the guard keeps repeated showAsDropDown calls from replacing
        // the views and losing typed text.
        if (getContentView() != null) {
            return;
        }
        int padding = dp(15);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding);

        TextView titleTV = new TextView(activity);
        titleTV.setText("批量改价");
        titleTV.setTextSize(16);
        titleTV.setGravity(Gravity.CENTER);
        root.addView(titleTV);

        priceET = addInput(root, "价格", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        moqET = addInput(root, "起订量(" + unit + ")", InputType.TYPE_CLASS_NUMBER);
        stockET = addInput(root, "可供量(" + unit + ")", InputType.TYPE_CLASS_NUMBER);

        TextView confirmTV = new TextView(activity);
        confirmTV.setText("确定");
        confirmTV.setTextSize(16);
        confirmTV.setTextColor(Color.WHITE);
        confirmTV.setBackgroundColor(Color.parseColor("#FF6600"));
        confirmTV.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams confirmParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44));
        confirmParams.topMargin = padding;
        root.addView(confirmTV, confirmParams);
        confirmTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Values are trimmed text and may be empty, since the input types limit the
                    // keyboard but not an empty field; the listener must parse and check them.
                    listener.onPriceSet(priceET.getText().toString().trim(),
                            moqET.getText().toString().trim(), stockET.getText().toString().trim());
                }
                // The popup closes whether or not a listener is set.
                dismiss();
            }
        });

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the EditText fields get the keyboard, and the background drawable
        // together with outside touch lets a tap outside dismiss the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    private EditText addInput(LinearLayout root, String hint, int inputType) {
        EditText editText = new EditText(activity);
        editText.setHint("请输入" + hint);
        editText.setInputType(inputType);
        editText.setSingleLine(true);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = dp(10);
        root.addView(editText, params);
        return editText;
    }

    private int dp(int value) {
        // Converts dp to pixels rounded to nearest: 15 at density 1.5 gives 22.5 + 0.5 = 23.
        return (int) (value * activity.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void showAsDropDown(View anchor) {
        // A finishing activity can no longer host a new window, so the call does nothing then;
        // only this overload builds the content before showing.
        if (activity.isFinishing()) {
            return;
        }
        show();
        super.showAsDropDown(anchor);
    }
}
