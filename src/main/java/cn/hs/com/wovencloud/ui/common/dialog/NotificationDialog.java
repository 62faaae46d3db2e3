/*
 * Shows a message in a translucent dialog. It closes on the close icon, on the back key, or on a
 * touch outside.
 */
package cn.hs.com.wovencloud.ui.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.hs.com.wovencloud.R;

import com.app.framework.base.AppContext;
import com.app.framework.utils.ScreenUtils2;

public class NotificationDialog extends Dialog implements View.OnClickListener {
    private String message;

    public NotificationDialog(Context context, String message) {
        super(context, R.style.CustomDialog);
        // Must be set before setupWindow, which copies it into the message view once.
        this.message = message;
        setupWindow();
    }

    // 返回键关闭弹窗，所有按键事件均被消费
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (NotificationDialog.this.isShowing()) {
                    NotificationDialog.this.dismiss();
                }
                break;
        }
        return true;
    }

    private void setupWindow() {
        setContentView(R.layout.dialog_notification_view);
        // The close icon is routed to onClick below, which dismisses the dialog.
        findViewById(R.id.ivCloseDialog).setOnClickListener(this);
        ((TextView) findViewById(R.id.tvNotificationMessage)).setText(message);
        // 点击外部区域是否消失
        Window window = this.getWindow();
        setCanceledOnTouchOutside(true);
        // 设置window属性
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        window.setGravity(81);
        // The y offset is 70 dp converted to pixels with the application context. alpha 0.85 makes
        // the whole window slightly see-through. The edited attributes take effect only once
        // passed back through setAttributes.
        lp.y = ScreenUtils2.dp2px(AppContext.getContext(), 70.0F);
        lp.alpha = 0.85f;
        this.getWindow().setAttributes(lp);
        setCancelable(true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivCloseDialog:
                // The isShowing check means a repeated tap after dismissal does nothing.
                if (NotificationDialog.this.isShowing()) {
                    NotificationDialog.this.dismiss();
                }
                break;
        }
    }
}
