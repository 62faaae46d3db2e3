/*
 * A rejection-reason input dialog that inflates its own layout or takes one from the caller, sizes
 * it to 85% of the screen width, and reports button taps to an OnInputDialogClickListener. All
 * view binding happens in the constructor, so methods that touch the edit field can be called
 * before show(). The positive button checks the trimmed text and keeps the dialog open on bad
 * input; the negative button always closes it.
 */
package cn.hs.com.wovencloud.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.util.ToastUtils2;

import com.app.framework.widget.filter.EmojiInputFilter;
import com.app.framework.widget.watcher.LimitTextWatcher;

public class InputDialog extends Dialog implements View.OnClickListener {


    private View contentView;
    private LinearLayout contentLayout;
    private TextView titleView;
    private EditText messageEdit;
    private Button negButton, posButton;
    private Context context;
    private OnInputDialogClickListener listener;

    /**
     * 使用默认主题和默认布局创建弹窗
     */
    public InputDialog(Context context) {
        this(context, 0, null);
    }

    /**
     * 设置弹窗内容（自定义弹窗内容）
     *
     * @param themeResId  主题，为0时使用默认主题
     * @param contentView 弹窗布局，为null时使用默认布局
     */
    public InputDialog(Context context, int themeResId, View contentView) {
        // The steps below depend on their order: binding needs the content view set first, and
        // sizing and click wiring need the bound views.
        super(context, themeResId == 0 ? R.style.MyDialogStyle : themeResId);
        this.contentView = contentView;
        this.context = context;
        if (this.contentView == null) {
            this.contentView = View.inflate(this.context, R.layout.view_enter_edit, null);
        }
        initContentView();
        bindViews();
        setupLayoutParams();
        bindClickListeners();
    }

    /**
     * 把界面放入弹窗中
     */
    private void initContentView() {
        setContentView(contentView);
    }

    /**
     * 查找控件
     */
    private void bindViews() {
        contentLayout = (LinearLayout) contentView.findViewById(R.id.lLayout_bg);
        titleView = (TextView) contentView.findViewById(R.id.txt_title);
        messageEdit = (EditText) contentView.findViewById(R.id.et_msg);
        negButton = (Button) contentView.findViewById(R.id.btn_neg);
        posButton = (Button) contentView.findViewById(R.id.btn_pos);
    }

    /**
     * 弹窗宽度设为屏幕宽度的85%
     */
    private void setupLayoutParams() {
        // Example: on a 1080-pixel-wide screen the card gets (int)(1080 * 0.85) = 918 pixels and
        // wraps its height.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (getScreenWidth(context) * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT);
        contentLayout.setLayoutParams(params);
    }

    /**
     * 设置点击监听
     */
    private void bindClickListeners() {
        negButton.setOnClickListener(this);
        posButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_neg:
                if (listener != null) {
                    // Cancel passes the field's trimmed hint, not the typed text, and only when
                    // that hint is non-empty; the dialog closes either way.
                    String momId = messageEdit.getHint().toString().trim();
                    if (!momId.isEmpty()) {
                        listener.onNegativeClick(momId);
                    }
                }
                dismiss();
                break;

            case R.id.btn_pos:
                if (listener != null) {
                    // Example: "  ok  " trims to "ok" and is delivered; blank input or more than
                    // 30 characters shows a toast and the break skips dismiss so the user can
                    // edit. Without a listener no check is made and the dialog just closes.
                    String message = messageEdit.getText().toString().trim();
                    // 输入不合法时提示并保持弹窗
                    if (message.isEmpty()) {
                        ToastUtils2.showToast("请输入驳回理由");
                        break;
                    } else if (message.length() > 30) {
                        ToastUtils2.showToast("最多不能超过30个字");
                        break;
                    } else {
                        listener.onPositiveClick(message);
                    }
                }
                dismiss();
                break;

            default:
                break;
        }
    }

    /**
     * 设置确定、取消按钮的点击回调
     */
    public void setOnPosNegClickListener(OnInputDialogClickListener listener) {
        this.listener = listener;
    }

    /**
     * Each call adds another watcher, and setFilters replaces any filters on the field with the
     * emoji filter alone.
     */
    public void setMaxLength(int maxLength) {
        messageEdit.addTextChangedListener(new LimitTextWatcher(maxLength));
        InputFilter[] filters = {new EmojiInputFilter()};
        messageEdit.setFilters(filters);

    }

    /**
     * Like setMaxLength but leaves the field's filters unchanged; watchers added by repeated calls
     * all stay attached.
     */
    public void addLengthWatcher(int maxLength) {
        messageEdit.addTextChangedListener(new LimitTextWatcher(maxLength));
    }

    public interface OnInputDialogClickListener {
        void onPositiveClick(String content);

        void onNegativeClick(String content);
    }

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

}
