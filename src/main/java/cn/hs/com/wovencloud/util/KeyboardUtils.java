/*
 * Shows, hides and toggles the soft keyboard, and runs a comment-entry dialog for a list of circle
 * comments. inputComment reads the comment list from the target view's tag, picks a hint, records
 * the view's screen position and opens the dialog through showCommentDialog. About 300 ms after
 * the dialog is shown, it reports the input box position, and onLocated scrolls the RecyclerView
 * so the target view lines up with that box. Publishing appends a CircleComment to the tagged list
 * and calls the optional callback.
 */
package cn.hs.com.wovencloud.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.circle.activity.BusinessCircleDetailActivity;
import cn.hs.com.wovencloud.ui.circle.model.CircleComment;
import cn.hs.com.wovencloud.ui.circle.model.CircleUser;

import java.util.ArrayList;

public class KeyboardUtils {

    /**
     * Tag key under which callers must store an ArrayList<CircleComment> on the view before
     * inputComment runs, because the tag is cast to that type.
     */
    public static final int commentTagKey = -200162;

    /**
     * Shows the keyboard again for this view only if hiding reported that it was open; returns
     * false and shows nothing when it was not.
     */
    public static boolean reshowSoftInput(Context mContext, View view) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.hideSoftInputFromWindow(view.getWindowToken(), 0)) {
            imm.showSoftInput(view, 0);
            return true;
        }
        return false;
    }

    // 切换软键盘显示状态
    public static void toggleSoftInput2(Context mContext) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public static void showSoftInput2(Context mContext, View view) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, 0);
    }

    /**
     * Gives the view focus and sets the window's soft input mode to always visible; the keyboard
     * itself is left to the window to show.
     */
    public static void prepareInputView(Activity activity, View view) {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        activity.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    public static void hideSoftInput(Context mContext, View view) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private static KeyboardUtils instance;

    /**
     * Lazily created and not synchronized; the instance holds no state.
     */
    public static KeyboardUtils getInstance() {
        if (instance == null)
            instance = new KeyboardUtils();
        return instance;
    }

    /**
     * 隐藏 Activity 当前的软键盘
     */
    public void hideKeyboard(Activity activity) {
        // Falls back to the decor view when nothing has focus, so a window token is still
        // available for hiding.
        View view = activity.getCurrentFocus();
        if (view == null)
            view = activity.getWindow().getDecorView();
        hideSoftInput(activity, view);
    }

    public void hideSoftInput(Activity activity) {
        hideKeyboard(activity);
    }

    public static void inputComment(final Activity activity, final RecyclerView recyclerView, final View view, final CircleUser replyUser, final CommentCallback callback) {
        final ArrayList<CircleComment> comments = (ArrayList<CircleComment>) view.getTag(commentTagKey);
        String hintContent = "回复";
        if (replyUser != null) {
            // Replying to the current user gives the same generic hint as a null replyUser; any
            // other user named X gives "回复 X".
            if (replyUser.getId() == BusinessCircleDetailActivity.currentUser.getId()) {
                hintContent = "我也说一句";
            } else {
                hintContent += " " + replyUser.getName();
            }
        } else
            hintContent = "我也说一句";
        // Records the view's position before the dialog opens, and only when there is a list to
        // scroll.
        final int[] screenLocationCache = new int[2];
        if (recyclerView != null)
            view.getLocationOnScreen(screenLocationCache);
        showCommentDialog(activity, hintContent, new CommentDialogListener() {
            @Override
            public void onDismiss() {
            }

            @Override
            public void onPublish(Dialog dialog, EditText et, TextView btn) {
                String commentContent = et.getText().toString();
                // Whitespace-only text is rejected and the dialog stays open.
                if (commentContent.trim().equals("")) {
                    Toast.makeText(activity, "评论不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    // Disables the button before the comment is added and the dialog is dismissed,
                    // so further taps on it do nothing.
                    btn.setClickable(false);
                    CircleComment comment = new CircleComment();
                    comment.setUser(BusinessCircleDetailActivity.currentUser);
                    comment.setContent(commentContent);
                    comment.setToReplyUser(replyUser);
                    comments.add(comment);
                    if (callback != null) {
                        callback.onCommentAdded();
                    }
                    dialog.dismiss();
                    Toast.makeText(activity, "评论成功", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onLocated(int[] screenLocation) {
                if (recyclerView != null) {
                    int offset = 0;
                    // d aligns the view's top with the input box's top; the added height aligns
                    // its bottom instead. Example: view top 1200, box top 900, height 100 gives a
                    // scroll of 400, moving the view's bottom to 900.
                    if (view.getId() != R.id.commentTv) {
                        offset = view.getHeight();
                    }
                    int d = screenLocationCache[1] - screenLocation[1] + offset;
                    recyclerView.smoothScrollBy(0, d);
                }
            }
        });
    }

    /**
     * A class with an empty default, so callers override only what they need.
     */
    public static class CommentCallback {
        public void onCommentAdded() {
        }
    }

    private static Dialog showCommentDialog(Activity activity, CharSequence hint, final CommentDialogListener listener) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(R.layout.view_input_comment);
        // Only a tap on the container calls onDismiss; a back-press cancel closes the dialog
        // without it.
        dialog.findViewById(R.id.input_comment_dialog_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });
        final EditText et = (EditText) dialog.findViewById(R.id.input_comment);
        et.setHint(hint);
        final TextView btn = (TextView) dialog.findViewById(R.id.btn_publish_comment);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPublish(dialog, et, btn);
                }
            }
        });
        dialog.setCancelable(true);
        dialog.show();
        // The box position is read 300 ms after show() rather than right away, giving the dialog
        // time to lay out. The Handler uses the calling thread's looper, so this must run on a
        // looper thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    int[] screenLocation = new int[2];
                    dialog.findViewById(R.id.input_comment_container).getLocationOnScreen(screenLocation);
                    listener.onLocated(screenLocation);
                }
            }
        }, 300);
        return dialog;
    }


    /**
     * onPublish receives the dialog and its views, so the handler decides on validation, button
     * state and dismissal itself.
     */
    public interface CommentDialogListener {
        void onPublish(Dialog dialog, EditText et, TextView btn);

        void onDismiss();

        void onLocated(int[] screenLocation);
    }
}
