/*
 * Lets a signed-in user change the password through three filtered input fields, a visibility
 * toggle for each, and a submit button that stays gray and unclickable until all three fields hold
 * text. initUiAndListener sets the initial button state and text watchers, then the input filters,
 * and finally attaches SubmitClickListener. On click, the listener copies the fields into
 * oldPassword, newPassword and confirmNewPassword and calls submitPasswordChange, which checks
 * them locally and only then posts the user id with MD5 hashes of the old and new passwords. A
 * successful reply updates the stored user id and password hash and closes the screen.
 */
package cn.hs.com.wovencloud.ui.common.account;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.response.UserBaseInfo;
import cn.hs.com.wovencloud.util.KeyboardUtils2;
import cn.hs.com.wovencloud.util.StringUtils;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.hs.com.wovencloud.widget.ioser.toast.Toaster;

import com.app.framework.base.AppContext;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.Md5Utils;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.widget.watcher.LimitTextWatcher;
import com.app.framework.widget.input.PasswordInputFilter;

import okhttp3.Call;
import okhttp3.Response;

/**
 *  1、当输入无效的时候按钮不可用，变灰
 *  2、有效输入时候按钮变色
 */
public class ModifyPasswordActivity extends BaseSwipeBackActivity{

    @BindView(R.id.etOldPassword)
    EditText etOldPassword;
    @BindView(R.id.etNewPassword)
    EditText etNewPassword;
    @BindView(R.id.etConfirmNewPassword)
    EditText etConfirmNewPassword;
    @BindView(R.id.cbEyeOldPassword)
    CheckBox cbEyeOldPassword;
    @BindView(R.id.cbEyeNewPassword)
    CheckBox cbEyeNewPassword;
    @BindView(R.id.cbEyeConfirmNewPassword)
    CheckBox cbEyeConfirmNewPassword;
    @BindView(R.id.btnModifyPassword)
    Button btnModifyPassword;
    /**
     * Filled from the edit texts only when the submit button is clicked; the request below reads
     * these fields rather than its parameters.
     */
    private String oldPassword;//旧密码
    private String newPassword;//新密码
    private String confirmNewPassword;//确认密码

    /**
     * These base-class hooks all answer false for this screen; what each one switches off is
     * decided in BaseSwipeBackActivity.
     */
    @Override
    protected boolean isNeedGotUserInfo() {
        return false;
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_modify_password;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarColor() {
        return false;
    }

    /**
     * Handles only the submit button's id; any other view passed in is ignored.
     */
    public class SubmitClickListener extends SafeClickListener{

        @Override
        protected void onSafeClick(View view) {
            switch (view.getId()) {
                case R.id.btnModifyPassword:
                    // Copied into the fields just before the call, so the fields and the arguments
                    // hold the same text when the request is built.
                    oldPassword = etOldPassword.getText().toString();
                    newPassword = etNewPassword.getText().toString();
                    confirmNewPassword = etConfirmNewPassword.getText().toString();
                    submitPasswordChange(oldPassword,newPassword,confirmNewPassword);
                    break;
            }
        }
    }

    /**
     * Ignores the title passed in and always uses this screen's fixed title, keeping the caller's
     * isShow.
     */
    @Override
    protected void setToolBar(boolean isShow, String title) {
        super.setToolBar(isShow,"修改密码");
    }

    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {
        // Runs first so the button starts gray and the watchers are in place before the filters
        // are set and the submit listener is attached.
        getDefaultIconId();
        // setFilters replaces any filters the field already had with a single PasswordInputFilter.
        etOldPassword.setFilters(new InputFilter[]{new PasswordInputFilter()});
        etNewPassword.setFilters(new InputFilter[]{new PasswordInputFilter()});
        etConfirmNewPassword.setFilters(new InputFilter[]{new PasswordInputFilter()});
    }

    /*
    设置按钮可点
     */
    private void getDefaultIconId(){
        // Starts disabled because all three fields are empty when the screen opens.
        btnModifyPassword.setClickable(false);
        btnModifyPassword.setBackgroundResource(R.drawable.activity_button_gray_border);
        // Each of the three watchers re-checks all three fields, so typing in or clearing any one
        // of them updates the button; e.g. "abc123", "" and "x" leave it gray, and filling the
        // empty one turns it blue and clickable.
        etOldPassword.addTextChangedListener(new LimitTextWatcher(20){
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Keeps the cursor at the end of the text after each change.
                etOldPassword.setSelection(s.length());

                String oldPwd = etOldPassword.getText().toString();
                String newPwd = etNewPassword.getText().toString();
                String confirmNewPwd = etConfirmNewPassword.getText().toString();
                if (oldPwd.equals("")||newPwd.equals("")||confirmNewPwd.equals("")){
                    btnModifyPassword.setClickable(false);
                    btnModifyPassword.setBackgroundResource(R.drawable.activity_button_gray_border);
                }else{
                    btnModifyPassword.setClickable(true);
                    btnModifyPassword.setBackgroundResource(R.drawable.activity_button_blue_border);
                }
            }
        });

        etNewPassword.addTextChangedListener(new LimitTextWatcher(20){
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                etNewPassword.setSelection(s.length());

                String oldPwd = etOldPassword.getText().toString();
                String newPwd = etNewPassword.getText().toString();
                String confirmNewPwd = etConfirmNewPassword.getText().toString();
                if (oldPwd.equals("")||newPwd.equals("")||confirmNewPwd.equals("")){
                    btnModifyPassword.setClickable(false);
                    btnModifyPassword.setBackgroundResource(R.drawable.activity_button_gray_border);
                }else{
                    btnModifyPassword.setClickable(true);
                    btnModifyPassword.setBackgroundResource(R.drawable.activity_button_blue_border);
                }
            }
        });

        etConfirmNewPassword.addTextChangedListener(new LimitTextWatcher(20){
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                etConfirmNewPassword.setSelection(s.length());

                String oldPwd = etOldPassword.getText().toString();
                String newPwd = etNewPassword.getText().toString();
                String confirmNewPwd = etConfirmNewPassword.getText().toString();
                if (oldPwd.equals("")||newPwd.equals("")||confirmNewPwd.equals("")){
                    btnModifyPassword.setClickable(false);
                    btnModifyPassword.setBackgroundResource(R.drawable.activity_button_gray_border);
                }else{
                    btnModifyPassword.setClickable(true);
                    btnModifyPassword.setBackgroundResource(R.drawable.activity_button_blue_border);
                }
            }
        });
        bindSubmitListener();
    }

    /*
    绑定提交返回的监听器
     */
    private void bindSubmitListener(){
        btnModifyPassword.setOnClickListener(new SubmitClickListener());
    }

    /**
     * Each eye checkbox toggles text visibility only in its own field, picked by the clicked
     * view's id.
     */
    @OnClick({R.id.cbEyeOldPassword, R.id.cbEyeNewPassword, R.id.cbEyeConfirmNewPassword})
    void click(View view){
        switch (view.getId()) {
            case R.id.cbEyeOldPassword:
                KeyboardUtils2.getInstance().togglePasswordVisibility(etOldPassword);
                break;
            case R.id.cbEyeNewPassword:
                KeyboardUtils2.getInstance().togglePasswordVisibility(etNewPassword);
                break;
            case R.id.cbEyeConfirmNewPassword:
                KeyboardUtils2.getInstance().togglePasswordVisibility(etConfirmNewPassword);
                break;
        }
    }

    /*
    提交修改密码的请求
     */
    private void submitPasswordChange(final String oldPassword, final String newPassword, final String confirmNewPassword){
        //判断输入内容是否符合规定
        if(!StringUtils.isPasswordLengthValid(oldPassword)){
            // The first failed check shows its tip and nothing is sent; the later checks are
            // skipped.
            ToastUtils2.showTip("旧密码长度需要6~20位");
        }else if(!StringUtils.isPasswordLengthValid(newPassword)){
            ToastUtils2.showTip("新密码长度需要6~20位");
        }else if(!StringUtils.isPasswordLengthValid(confirmNewPassword)){
            ToastUtils2.showTip("确认密码长度需要6~20位");
        }else if(oldPassword.equals(newPassword)){
            // Reached only when all three lengths pass; e.g. old and new both "abc123" stops here
            // with no request sent.
            ToastUtils2.showTip("请确保新旧密码不一致");
        }else if(!newPassword.equals(confirmNewPassword)){
            // e.g. new "abc1234" with confirm "abc1235" stops here; only when they match does the
            // request below go out.
            ToastUtils2.showTip("请确保新密码输入一致");
        }else{
            // Builds the request from the stored user id and the MD5 of the old and new password
            // fields; the confirm value is used only for the local checks and is never sent.
            ApiRequests.build(ApiManager.getInstance().modifyPasswordUrl())
                    .params("user_id",PreferenceHelper.getInstance(AppContext.getInstance()).getString(ParamKeys.USER_ID))
                    .params("password",Md5Utils.md5(this.oldPassword))
                    .params("new_password",Md5Utils.md5(this.newPassword))
                    .execute(new JsonCallback<UserBaseInfo>(this) {
                        @Override
                        protected void onFailure(int code, String msg, Call call) {
                            // Shows the message passed to onFailure; the inputs are left as typed
                            // so the user can retry.
                            ToastUtils2.showError(msg);
                        }

                        @Override
                        protected void onSuccess(UserBaseInfo bannerUserBaseInfo, Call call) {
                            // A null body is treated as a service error even though the call
                            // reported success, and the screen stays open.
                            if(bannerUserBaseInfo != null){
                                Toaster.showSuccess(ModifyPasswordActivity.this, "密码修改成功");
                                // Saves the user id from the reply and the hash of the new
                                // password so later reads of these preference keys see the changed
                                // credentials before the screen finishes.
                                PreferenceHelper.getInstance(AppContext.getInstance()).putString(ParamKeys.USER_ID,bannerUserBaseInfo.getUser_id());
                                PreferenceHelper.getInstance(AppContext.getInstance()).putString(ParamKeys.PASSWORD,Md5Utils.md5(ModifyPasswordActivity.this.newPassword));
                                finish();
                            }else{
                                ToastUtils2.showError("很抱歉, 服务信息异常,请稍候再试");
                            }
                        }

                        @Override
                        protected void onRequestError(Call call, Response response, Exception e) {

                        }
                    });
        }
    }
}
