/*
 * Builds and shows the app's shared dialogs from one lazily created instance: a free-text input
 * dialog, a rejection-reason InputDialog, confirm dialogs handed to ToastUtils2, and a prompt
 * built on ConfirmDialog. Two of them use the app's current context instead of one passed in.
 */
package cn.hs.com.wovencloud.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.util.ToastUtils2;

import com.app.framework.base.AppContext;
import com.app.framework.widget.filter.EmojiInputFilter;
import com.app.framework.widget.watcher.LimitTextWatcher;

public class DialogManager {

    public static DialogManager instance;

    /**
     * Created on the first call and reused afterwards; because the field is public, whatever is
     * stored in it is what every caller gets.
     */
    public static DialogManager getInstance() {
        if (instance == null) {
            instance = new DialogManager();
        }

        return instance;
    }

    /**
     * 显示输入dialog
     */
    public void showInputDialog(final OnInputConfirmListener listener, String title) {
        final EditText edt = new EditText(AppContext.getApp().getCurrentContext());
        // The watcher holds input to 16 characters, and setFilters replaces any existing filters
        // with the emoji filter alone.
        edt.addTextChangedListener(new LimitTextWatcher(16));
        InputFilter[] filters = {new EmojiInputFilter()};
        edt.setFilters(filters);

        final AlertDialog.Builder dialog = new AlertDialog.Builder(AppContext.getApp().getCurrentContext());
        dialog.setTitle(title)
                .setView(edt)
                .setNegativeButton("取消", null);

        // The text is passed untrimmed and may be empty; the null negative listener means cancel
        // just closes the dialog.
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onClick(edt.getText().toString());
            }
        });

        dialog.show();
    }

    /**
     * 显示输入驳回原因dialog
     */
    public void showReasonDialog(Context context, final InputDialog.OnInputDialogClickListener listener) {
        InputDialog inputDialog = new InputDialog(context);
        inputDialog.addLengthWatcher(30);
        // The listener is attached after show(), which works because it is only read when a button
        // is tapped.
        inputDialog.show();
        inputDialog.setOnPosNegClickListener(listener);
    }

    /**
     * 用于确定标准型对话框
     *
     * @param title   标题
     * @param content 提示内容
     */
    public void showConfirmDialog(Context context, String title, String content, ConfirmDialog.OnConfirmClickListener listener) {
        ToastUtils2.showConfirmDialog(context, title, content, listener);
    }

    /**
     * 用于确定标准型对话框
     *
     * @param title   标题
     * @param content 提示内容
     */
    public void showConfirmDialog(String title, String content, ConfirmDialog.OnConfirmClickListener listener) {
        ToastUtils2.showConfirmDialog(title, content, listener);
    }

    /**
     * 只有确定按钮、不可取消的提示框
     */
    public void showPromptDialog(String title, String content, ConfirmDialog.OnConfirmClickListener listener) {
        // show() must come before getCancelView(), since ConfirmDialog finds its views only in
        // onCreate; with cancel hidden and the dialog not cancelable, only submit remains, and
        // closing is left to the listener.
        ConfirmDialog inputDialog = new ConfirmDialog(Core.getApp().getCurrentContext(), R.style.dialog, content, listener);
        inputDialog.setTitleText(title);
        inputDialog.setCancelable(false);
        inputDialog.show();
        inputDialog.getCancelView().setVisibility(View.GONE);
    }

    public interface OnInputConfirmListener {
        void onClick(String etStr);
    }
}
