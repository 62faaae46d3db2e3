/*
 * Second step of the phone change: the user types the new number, a verification code is requested
 * for it, and step three opens with that number once the server accepts. getDefaultIconId styles
 * the hint text and installs the button listener. submitNewPhone checks only that the field is not
 * empty before posting. This activity is not finished here; step three asks ActivityStack to
 * finish it after a successful update.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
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

import com.app.framework.http.callback.BeanCallback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * description: 手机-2
 */
public class UpdatePhoneTwoActivity extends BaseSwipeBackActivity {
    @BindView(R.id.tvModifyTextHint)
    TextView tvModifyTextHint;
    @BindView(R.id.tvPhoneValue)
    TextView tvPhoneValue;
    @BindView(R.id.etNewPhone)
    EditText etNewPhone;
    @BindView(R.id.btnNextStepToVerifyCode)
    Button btnNextStepToVerifyCode;

    @Override
    protected int initContentView() {
        return R.layout.activity_update_phone_two;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected void setToolBar(boolean returnable, String title) {
        super.setToolBar(returnable, "更改手机");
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
        String textHint = getString(R.string.string_modify_phone_hint_text);
        SpannableStringBuilder builder = new SpannableStringBuilder(textHint);
        // The first five characters of the hint take the common text colour.
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this,R.color.text_common_color)),0,5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A 32 px size covers the hint from its start through the last full-width colon; for
        // example, a colon at index 7 gives an end of 8. Without such a colon, lastIndexOf returns
        // -1, the end becomes 0 and the span is empty.
        builder.setSpan(new AbsoluteSizeSpan(32),0,textHint.lastIndexOf("：")+1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvModifyTextHint.setText(builder);
        btnNextStepToVerifyCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //发送访问
                submitNewPhone();
            }
        });
    }

    private void submitNewPhone(){
        // Final so the callback can pass this exact number on to step three.
        final String phone  = etNewPhone.getText().toString();
        // Only emptiness is checked; any other text is sent as typed.
        if(TextUtils.isEmpty(phone)){
            ToastUtils2.showMessage("请输入新手机号码");
        }else{
            ApiRequests.post(ApiManager.getInstance().getSendCodeUrl())
                    .params("mobile_no",phone)
                    .params("type",4)
                    .execute(new BeanCallback<BaseResponse>(this){

                        @Override
                        public void onSuccess(BaseResponse response, Call call, Response response1) {
                            // Only returnState 1 opens step three, with the number as the
                            // "mobile_phone" extra that step three requires. Any other state shows
                            // the returned data as a toast and stays here.
                            if(response.getReturnState()==1){
                                startActivity(new Intent(UpdatePhoneTwoActivity.this, UpdatePhoneThreeActivity.class).putExtra("mobile_phone",phone));

                            }else{
                                ToastUtils2.showMessage(response.getReturnData().toString());
                            }
                        }

                    });
        }
    }
}
