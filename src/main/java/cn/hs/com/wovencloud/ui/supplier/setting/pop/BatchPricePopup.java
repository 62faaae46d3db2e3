/*
 * Popup that collects a unit price and a count, and hands both, trimmed, to a BatchPriceListener
 * through onConfirm. The constructor binds it to the current activity. setType and setListener
 * should come before init, which builds the views and window settings; show or showAt then
 * displays it at the bottom or as a drop-down. The confirm button always dismisses the popup,
 * whether or not a listener is set.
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
 * 批量设置价格与数量的弹窗
 * type 为 1 时第二项是可供量，否则是数量
 */
public class BatchPricePopup extends PopupWindow {

    private Activity activity;
    private int type;
    private BatchPriceListener listener;
    private EditText priceET;
    private EditText countET;

    /**
     * Both the popup and every view it builds use the activity that AppContext reports as current
     * at construction time.
     */
    public BatchPricePopup() {
        super(AppContext.getInstance().getCurrentActivity());
        activity = AppContext.getInstance().getCurrentActivity();
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setListener(BatchPriceListener listener) {
        this.listener = listener;
    }

    /**
     * Must run after setType, because the count hint is chosen here; changing type later does not
     * relabel the field. Calling it again builds a new content view and replaces both EditText
     * fields.
     */
    public void init() {
        int padding = dp(15);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding);

        TextView titleTV = new TextView(activity);
        titleTV.setText("批量设置");
        titleTV.setTextSize(16);
        titleTV.setGravity(Gravity.CENTER);
        root.addView(titleTV);

        priceET = addInput(root, "单价", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // The count field accepts whole numbers only, while the price field also allows a decimal
        // point.
        countET = addInput(root, type == 1 ? "可供量" : "数量", InputType.TYPE_CLASS_NUMBER);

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
                    // Values go through onConfirm and may be empty strings; nothing is parsed or
                    // validated here.
                    listener.onConfirm(priceET.getText().toString().trim(), countET.getText().toString().trim());
                }
                dismiss();
            }
        });

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // Colour 0 is fully transparent, so the white root view is the only visible surface.
        setBackgroundDrawable(new ColorDrawable(0));
        // Being focusable with INPUT_METHOD_NEEDED lets the edit fields receive the soft keyboard,
        // and ADJUST_RESIZE asks the layout to resize around it.
        setInputMethodMode(INPUT_METHOD_NEEDED);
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
        // Rounds half up: 15 dp at density 1.5 gives 22.5 + 0.5, truncated to 23 px; at density 3
        // it gives exactly 45.
        return (int) (value * activity.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 从窗口底部弹出
     */
    public void show(View parent) {
        // A finishing activity can no longer host the popup, so the call does nothing.
        if (activity.isFinishing()) {
            return;
        }
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 在 parent 下方弹出
     */
    public void showAt(View parent) {
        if (activity.isFinishing()) {
            return;
        }
        showAsDropDown(parent);
    }
}
