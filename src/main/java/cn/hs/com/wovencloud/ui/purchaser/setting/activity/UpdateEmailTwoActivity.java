/*
 * Second step of changing the account email: the user types the new address, and the screen asks
 * the server to send a code to it. initUiAndListener calls getDefaultIconId, which styles the
 * hint, wires the field's watcher and attaches the click listener. A click calls
 * checkEmailAndProceed, which posts the address with type 6 to the send-code URL. When the reply's
 * return state is 1, it opens UpdateEmailThreeActivity with the address as the email_address
 * extra.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.model.BaseResponse;
import cn.hs.com.wovencloud.util.ToastUtils2;

import com.app.framework.listener.SafeClickListener;
import com.app.framework.http.callback.BeanCallback;
import com.app.framework.widget.watcher.LimitTextWatcher;
import com.lzy.okgo.request.PostRequest;

import okhttp3.Call;
import okhttp3.Response;

//更改邮箱第2步 输入邮箱地址
public class UpdateEmailTwoActivity extends BaseSwipeBackActivity {
    @BindView(R.id.tvModifyTextHint)
    TextView tvModifyTextHint;
    @BindView(R.id.etLoginEmail)
    EditText etLoginEmail;
    @BindView(R.id.btnNextStepToVerifyCode)
    Button btnNextStepToVerifyCode;

    @Override
    protected int initContentView() {
        return R.layout.activity_update_email_two;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected void setToolBar(boolean showBack, String title) {
        super.setToolBar(showBack, "更改邮箱");
    }

    @Override
    protected boolean isApplyStatusBarColor() {
        return false;
    }

    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {
        getDefaultIconId();
    }

    private void getDefaultIconId() {
        // The first five characters of the hint get the common text color, and the text up to and
        // including the last full-width colon is sized to 32 pixels; for example, a colon at index
        // 6 gives a size span over 0 to 7.
        String modifyEmailHintMsg = getString(R.string.string_modify_email_hint_text);
        SpannableStringBuilder builder = new SpannableStringBuilder(modifyEmailHintMsg);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_common_color));
        builder.setSpan(colorSpan, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(32);
        builder.setSpan(sizeSpan, 0, modifyEmailHintMsg.lastIndexOf("：") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvModifyTextHint.setText(builder);

        // The button starts gray and unclickable, and the watcher below toggles it as the field
        // fills or empties.
        btnNextStepToVerifyCode.setClickable(false);
        btnNextStepToVerifyCode.setBackgroundResource(R.drawable.activity_button_gray_border);
        //邮箱地址
        etLoginEmail.addTextChangedListener(
                new LimitTextWatcher(50, "邮箱") {
                    @Override
                    public void afterTextChanged(Editable s) {
                        // LimitTextWatcher is constructed with 50 and a label, and super runs its
                        // own handling before the button state changes.
                        super.afterTextChanged(s);
                        if (s.length() > 0) {
                            btnNextStepToVerifyCode.setClickable(true);
                            btnNextStepToVerifyCode.setBackgroundResource(R.drawable.activity_button_blue_border);
                        } else {
                            btnNextStepToVerifyCode.setClickable(false);
                            btnNextStepToVerifyCode.setBackgroundResource(R.drawable.activity_button_gray_border);
                        }
                    }
                });

        btnNextStepToVerifyCode.setOnClickListener(new ButtonClickListener());
    }

    /**
     * 向新邮箱发送验证码，成功后进入下一步
     */
    private void checkEmailAndProceed() {

        // Reads the address straight from the field at click time, and the same field is read
        // again when the reply arrives to build the intent.
        PostRequest request = ApiRequests.postRequest(ApiManager.getInstance().getSendEmailCodeUrl())
                .params("email_address", etLoginEmail.getText().toString())
                .params("type", 6);
        request.execute(new BeanCallback<BaseResponse>(this) {
            @Override
            public void onSuccess(BaseResponse bean, Call call, Response response) {
                // Only a return state of 1 advances; otherwise the returned data is shown as a
                // toast and the user stays on this step.
                if (bean.getReturnState() == 1)
                    startActivity(new Intent(UpdateEmailTwoActivity.this, UpdateEmailThreeActivity.class)
                            .putExtra("email_address", etLoginEmail.getText().toString()));
                else {
                    ToastUtils2.showMessage(bean.getReturnData().toString());
                }
            }
        });
    }

    /**
     * Attached only to the next button, so it does not check the view id.
     */
    private class ButtonClickListener extends SafeClickListener {
        @Override
        protected void onSafeClick(View v) {
            checkEmailAndProceed();
        }
    }
}
