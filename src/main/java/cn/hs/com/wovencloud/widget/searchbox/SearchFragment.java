/*
 * Builds in code a single-row dialog with a keyword field, a search button and a cancel button,
 * shown at the top of the screen. The keyboard's search action and the search button both call
 * search(). It trims the text, ignores empty input, passes the keyword to the listener if one is
 * set, and dismisses. etSearch is created in onCreateView, so search() works only once the view
 * exists. onStart then pins the window to the top at full width.
 */
package cn.hs.com.wovencloud.widget.searchbox;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.hs.com.wovencloud.widget.searchbox.listener.OnSearchClickListener;

/**
 * 顶部搜索框弹窗：输入关键字后点“搜索”或键盘搜索键回调并关闭，点“取消”关闭
 */
public class SearchFragment extends DialogFragment {

    private OnSearchClickListener onSearchClickListener;
    private EditText etSearch;

    /**
     * The listener lives only in a field, not in arguments, so it must be set on each instance.
     * When it is null, search still dismisses.
     */
    public static SearchFragment newInstance() {
        return new SearchFragment();
    }

    public void setOnSearchClickListener(OnSearchClickListener listener) {
        this.onSearchClickListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestWindowFeature must run before the dialog gets its content, so it is called here
        // as the dialog is created.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        float density = getResources().getDisplayMetrics().density;
        // 10dp in pixels, for example 20 px at density 2. It is used as the row padding and as the
        // gap before each button.
        int padding = (int) (10 * density);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding);

        etSearch = new EditText(getContext());
        etSearch.setHint("请输入关键字");
        etSearch.setSingleLine(true);
        // The keyboard shows a search key, and its action is handled below.
        etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etSearch.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other editor actions return false so that default handling continues.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        // Zero width with weight 1 gives the field all the space the two buttons leave.
        root.addView(etSearch, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        TextView tvSearch = createButton("搜索", padding);
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        root.addView(tvSearch);

        TextView tvCancel = createButton("取消", padding);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.addView(tvCancel);
        return root;
    }

    private TextView createButton(String text, int padding) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setTextColor(Color.parseColor("#333333"));
        // Only the left padding is set, to space each button from the view before it.
        button.setPadding(padding, 0, 0, 0);
        return button;
    }

    private void search() {
        // Trimming makes whitespace-only input count as empty, so the dialog stays open.
        String keyword = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        if (onSearchClickListener != null) {
            onSearchClickListener.onSearchClick(keyword);
        }
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Full width and top gravity turn the dialog into a bar across the top. The null checks
        // cover a fragment shown without a dialog.
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            window.setGravity(Gravity.TOP);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
    }
}
