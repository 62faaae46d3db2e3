/*
 * A confirm/cancel dialog that keeps its message, title and button labels in fields and only
 * writes them into the views when onCreate inflates the common layout, which happens on the first
 * show. Taps on either button go through onClick to an optional OnConfirmClickListener that is
 * told which button was pressed.
 */
package cn.hs.com.wovencloud.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.hs.com.wovencloud.R;

public class ConfirmDialog extends Dialog implements View.OnClickListener {
    public ConfirmDialog(Context context) {
        super(context);
        this.context = context;
    }

    public ConfirmDialog(Context context, int themeResId, String message) {
        super(context, themeResId);
        this.context = context;
        this.message = message;
    }

    public ConfirmDialog(Context context, int theme, String message, OnConfirmClickListener listener) {
        super(context, theme);
        this.context = context;
        this.message = message;
        this.listener = listener;
    }

    protected ConfirmDialog(Context context, boolean cancelable,
                            DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    /**
     * These labels are read once in initViews, so setters called after the first show do not
     * change the visible text.
     */
    private String message;
    private String submitText;
    private String cancelText;
    private String titleText;

    private Context context;


    private OnConfirmClickListener listener;
    /**
     * These stay null until onCreate runs, so the getters below return null if called before
     * show().
     */
    private TextView contentView, titleView, submitView, cancelView;

    public ConfirmDialog setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public ConfirmDialog setSubmitText(String submitText) {
        this.submitText = submitText;
        return this;
    }

    public ConfirmDialog setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_commom);
        // Outside touches are ignored, so the buttons, or the back key while the dialog is
        // cancelable, are what close it.
        this.setCanceledOnTouchOutside(false);
        initViews();
    }

    public TextView getContentView() {
        return contentView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    private void initViews() {
        contentView = (TextView) findViewById(R.id.content);
        titleView = (TextView) findViewById(R.id.title);
        submitView = (TextView) findViewById(R.id.submit);
        submitView.setOnClickListener(this);
        cancelView = (TextView) findViewById(R.id.cancel);
        cancelView.setOnClickListener(this);
        contentView.setText(message);
        // A null or empty label keeps whatever text the layout already defines for that view.
        if (!TextUtils.isEmpty(submitText)) {
            submitView.setText(submitText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            cancelView.setText(cancelText);
        }
        if (!TextUtils.isEmpty(titleText)) {
            titleView.setText(titleText);
        }
    }

    public TextView getCancelView() {
        return cancelView;
    }

    /**
     * sure is true for the submit button and false for the cancel button.
     */
    public interface OnConfirmClickListener {
        void onClick(Dialog dialog, boolean sure);
    }

    @Override
    public void onClick(View v) {
        // 取消时由弹窗自行关闭，确定时由回调决定是否关闭
        if (v.getId() == R.id.cancel && listener != null) {
            listener.onClick(this, false);
            dismiss();
        }
        // With no listener neither button does anything and the dialog stays open; on submit the
        // listener receives the dialog itself and must dismiss it if it should close.
        if (v.getId() == R.id.submit && listener != null) {
            listener.onClick(this, true);
        }
    }
}
