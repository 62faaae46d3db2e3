/*
 * Final step of the phone change: the new number arrives from step two as the "mobile_phone"
 * extra, the user types the code sent to it, and the change is submitted. setupViews shows a
 * masked number and starts the resend button's countdown at once, because step two has just sent a
 * code. One listener class serves both buttons: resend calls getDefaultIconId, and submit posts
 * the user id, the number and the MD5 of the code. On success the new number and the returned user
 * id go into preferences, and steps one, two and this one are finished.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.BaseResponse;
import cn.hs.com.wovencloud.data.model.UserResponse;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.hs.com.wovencloud.widget.counttime.CountDownTimerButton;
import cn.hs.com.wovencloud.widget.ioser.toast.Toaster;

import com.app.framework.base.ActivityStack;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.base.AppContext;
import com.app.framework.http.callback.BeanCallback;
import com.app.framework.utils.Md5Utils;
import com.app.framework.utils.PreferenceHelper;

import okhttp3.Call;
import okhttp3.Response;

/**
 * description: 手机-3
 */
public class UpdatePhoneThreeActivity extends BaseSwipeBackActivity {
    @BindView(R.id.tvModifyPhoneTextHint)
    TextView tvModifyPhoneTextHint;
    @BindView(R.id.etVerifyPhone)
    EditText etVerifyPhone;
    @BindView(R.id.btnVerifyPhone)
    CountDownTimerButton btnVerifyPhone;
    @BindView(R.id.btnNextStepToComplete)
    Button btnNextStepToComplete;

    /**
     * The new number from the intent extra; it feeds the hint, the resend request, the update
     * request and the saved preferences.
     */
    private String mobilePhone;

    @Override
    protected int initContentView() {
        return R.layout.activity_update_phone_three;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarColor() {
        return false;
    }

    @Override
    protected void setToolBar(boolean returnable, String title) {
        super.setToolBar(returnable, "更改手机");
    }

    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {
        setupViews();
    }



    private void setupViews() {
        // The extra must be present and at least three characters long, otherwise substring
        // throws.
        mobilePhone = getIntent().getStringExtra("mobile_phone");
        // Only the first three digits stay visible, followed by eight asterisks regardless of the
        // real length; for example 13812345678 becomes 138********.
        String textHint = getString(R.string.string_modify_phone_hint_second_text, mobilePhone.substring(0, 3) + "********");
        SpannableStringBuilder builder = new SpannableStringBuilder(textHint);

        tvModifyPhoneTextHint.setText(builder);
        // Submit starts unclickable with the gray background until a code is typed.
        btnNextStepToComplete.setClickable(false);
        btnNextStepToComplete.setBackgroundResource(R.drawable.activity_button_gray_border);
        btnVerifyPhone.setStartCountDownText("已发送");
        btnVerifyPhone.setStartCountDownStateColor("#999999");
        // Counts down 60 000 ms in 1 000 ms ticks, that is 60 ticks, starting immediately since
        // step two has already sent a code.
        btnVerifyPhone.startCountDown(60*1000, 1000);
        etVerifyPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                etVerifyPhone.setSelection(s.length());
                // Any non-empty code makes submit clickable with the blue border; clearing the
                // field makes it unclickable and gray again.
                if (s.length() > 0) {
                    btnNextStepToComplete.setClickable(true);
                    btnNextStepToComplete.setBackgroundResource(R.drawable.activity_button_blue_border);
                } else {
                    btnNextStepToComplete.setClickable(false);
                    btnNextStepToComplete.setBackgroundResource(R.drawable.activity_button_gray_border);
                }
            }
        });
        // Both buttons get their own instance of the same listener class; the switch on the view
        // id picks the action.
        btnVerifyPhone.setOnClickListener(new ButtonClickListener());
        btnNextStepToComplete.setOnClickListener(new ButtonClickListener());
    }

    public class ButtonClickListener extends SafeClickListener {
        @Override
        protected void onSafeClick(View v) {
            switch (v.getId()) {
                case R.id.btnVerifyPhone:
                    getDefaultIconId();
                    break;
                case R.id.btnNextStepToComplete:
                    // Form post of the user id from preferences, the new number and the MD5 of the
                    // typed code; the raw code is not sent.
                    ApiRequests.postForm(ApiManager.getInstance().getUpdatePhoneUrl())
                            .params(ParamKeys.USER_ID, PreferenceHelper.getInstance(AppContext.getInstance()).getString(ParamKeys.USER_ID))
                            .params(ParamKeys.MOBILE_PHONE, mobilePhone)
                            .params("code", Md5Utils.md5(etVerifyPhone.getText().toString()))
                            .execute(new JsonCallback<UserResponse>(UpdatePhoneThreeActivity.this) {
                                @Override
                                protected void onSuccess(UserResponse userResponse, Call call) {
                                    // On a null response this callback does nothing, so the page
                                    // stays open with no message.
                                    if (userResponse != null) {
                                        Toaster.showSuccess(UpdatePhoneThreeActivity.this.getContext(), "手机号码修改成功");
                                        // Both the account and the mobile keys are set to the new
                                        // number, so step one's later password check sends it as
                                        // the account. The user id is replaced with the one
                                        // returned.
                                        PreferenceHelper.getInstance(UpdatePhoneThreeActivity.this).put(ParamKeys.ACCOUNT, mobilePhone);
                                        PreferenceHelper.getInstance(UpdatePhoneThreeActivity.this).put(ParamKeys.MOBILE_PHONE, mobilePhone);
                                        PreferenceHelper.getInstance(UpdatePhoneThreeActivity.this).put(ParamKeys.USER_ID, userResponse.getUser_id());
                                        // Asks ActivityStack to finish steps one and two and then
                                        // finishes this activity, closing the whole flow.
                                        ActivityStack.getInstance().finishActivity(UpdatePhoneOneActivity.class);
                                        ActivityStack.getInstance().finishActivity(UpdatePhoneTwoActivity.class);
                                        finish();
                                    }
                                }

                                @Override
                                protected void onError(int code, String msg, Call call) {
                                    // Both error paths fall back to JsonCallback's default
                                    // handling.
                                    super.onError(code, msg, call);
                                }

                                @Override
                                protected void onFailure(Call call, Response response, Exception e) {
                                    super.onFailure(call, response, e);
                                }
                            });
                    break;
            }
        }
    }

    /**
     * Resend posts the new number with type 4 to the send-code URL, the same request step two
     * makes. The countdown restarts only when returnState is 1; any other state shows the returned
     * data as a toast.
     */
    public void getDefaultIconId() {
        ApiRequests.post(ApiManager.getInstance().getSendCodeUrl())
                .params("mobile_no",mobilePhone)
                .params("type",4)
                .execute(new BeanCallback<BaseResponse>(this){

                    @Override
                    public void onSuccess(BaseResponse response, Call call, Response response1) {
                        if(response.getReturnState()==1){
                            btnVerifyPhone.setStartCountDownText("已发送");
                            btnVerifyPhone.setStartCountDownStateColor("#999999");
                            btnVerifyPhone.startCountDown(60*1000, 1000);

                        }else{
                            ToastUtils2.showMessage(response.getReturnData().toString());
                        }
                    }
                });
    }
}
