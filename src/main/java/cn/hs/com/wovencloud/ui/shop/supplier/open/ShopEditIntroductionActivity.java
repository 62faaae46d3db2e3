/*
 * Edits a shop introduction: the text arrives in the "intro_content" extra and is shown in an
 * input with a counter. On save, the trimmed text is returned under "save_shop_intro" with
 * RESULT_OK and the screen closes. initUiAndListener fills the input and attaches a watcher that
 * removes spaces, keeps editedContent in step with the input and refreshes the counter. The save
 * handler reads only editedContent, not the input view, so that field is the value that gets
 * saved.
 */
package cn.hs.com.wovencloud.ui.shop.supplier.open;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.util.KeyboardUtils;
import cn.hs.com.wovencloud.util.ToastUtils2;
import com.app.framework.widget.watcher.LimitTextWatcher;

/**
 * 店铺简介编辑
 */
public class ShopEditIntroductionActivity extends BaseSwipeBackActivity {
    @BindView(R.id.etContentBody)
    EditText etContentBody;
    @BindView(R.id.tvCountEdit)
    TextView tvCountEdit;
    /**
     * editedContent stays null until the input gains focus in the prefilled case or its text
     * changes. introContent keeps the unmodified extra.
     */
    private String editedContent, introContent;

    @Override
    protected void setToolBar(boolean isSHowBackImg, String titleContent, String rightContent) {
        super.setToolBar(isSHowBackImg, "\u5e97\u94fa\u7b80\u4ecb", "\u4fdd\u5b58");
    }

    @Override
    protected String isShowHeaderTitle() {
        return "\u5e97\u94fa\u7b80\u4ecb";
    }

    @Override
    protected String isSHowRightTitle() {
        return "\u4fdd\u5b58";
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_shop_edit_introduction;
    }

    @Override
    protected boolean isNeedForbidClick() {
        return true;
    }

    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {
        Intent intent = getIntent();
        introContent = intent.getStringExtra("intro_content");
        // Only a non-empty extra gets focus handling and the focus listener. Both null and "" take
        // the else branch with a zero count.
        if (!TextUtils.isEmpty(introContent)) {
            etContentBody.setText(introContent);
            etContentBody.setFocusable(true);
            etContentBody.setFocusableInTouchMode(true);
            etContentBody.requestFocus();
            // Only focus gains after this listener is attached copy the original text into
            // editedContent.
            etContentBody.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        editedContent = introContent;
                    }
                }
            });
            // The first counter shows the text length capped at 90: 120 characters shows 90, and
            // 40 shows 40.
            String rest = getContext().getString(R.string.string_value_shop_intro_count, introContent.length() < 90 ? introContent.length() : 90);
            tvCountEdit.setText(rest);
        } else {
            etContentBody.setText("");
            String rest = getContext().getString(R.string.string_value_shop_intro_count, 0);
            tvCountEdit.setText(rest);
        }
        // Save is routed through SaveClickListener, where only onRightForbiddenClick has a body.
        setOnClickRightListener(new SaveClickListener());
        etContentBody.addTextChangedListener(new LimitTextWatcher(180) {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The super calls run first, so LimitTextWatcher's own handling still applies
                // before spaces are stripped.
                super.onTextChanged(s, start, before, count);
                // 去掉输入内容中的空格
                if (s.toString().contains(" ")) {
                    // Splitting on the space and joining drops every space: "ab  c" gives ["ab",
                    // "", "c"] and then "abc". setText re-enters this watcher, but the new text
                    // has no spaces, so the recursion stops after one pass. The cursor is clamped
                    // to the shorter text.
                    String[] str = s.toString().split(" ");
                    String str1 = "";
                    for (int i = 0; i < str.length; i++) {
                        str1 += str[i];
                    }
                    etContentBody.setText(str1);
                    etContentBody.setSelection(Math.min(start, str1.length()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                editedContent = s.toString();
                // Counts the remaining characters against 90: 30 characters leaves 60. Past 90 the
                // value is negative and the label keeps its previous text.
                int rest = 90 - s.length();
                if (rest >= 0) {
                    String restShow = getContext().getString(R.string.string_value_shop_intro_count, rest);
                    tvCountEdit.setText(restShow);
                }
            }
        });
    }

    private class SaveClickListener implements RightClickListener {
        @Override
        public void onRightClick() {
        }

        @Override
        public void onRightForbiddenClick() {
            // A null editedContent is treated as empty. trim also removes leading and trailing
            // tabs and newlines, which the watcher leaves in place.
            String contentNew = "";
            if (editedContent != null) {
                contentNew = editedContent.trim();
            }
            // Empty or whitespace-only input shows a toast and the screen stays open.
            if (TextUtils.isEmpty(contentNew)) {
                ToastUtils2.show("\u8bf7\u8f93\u5165\u7f16\u8f91\u5185\u5bb9");
            } else {
                // The keyboard is hidden before the activity finishes.
                KeyboardUtils.hideSoftInput(ShopEditIntroductionActivity.this, etContentBody);
                saveIntroduction(contentNew);
            }
        }
    }

    private void saveIntroduction(String content) {
        // Hands the text back to the launching activity under "save_shop_intro", then closes.
        Intent intent = new Intent();
        intent.putExtra("save_shop_intro", content);
        setResult(RESULT_OK, intent);
        finish();
    }
}
