/*
 * Shows one person's profile. When an application check id is present, it lets the reviewer
 * approve or reject a new-staff application; otherwise it offers a button to open a private chat
 * with that person. initUiAndListener picks the data source from whichever Intent extra is
 * present, loadStaffInfo fills the views from that object or from a network request, and click
 * dispatches the audit and contact buttons. submitAudit posts the decision and, on success, moves
 * to ColleagueMineActivity. The fields employeeUserId, applyCheckId, employeeInfo and staffDetail
 * are set during loading and read later by the click handlers.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.SimpleUserInfo;
import cn.hs.com.wovencloud.ui.im.base.IMHelper;
import cn.hs.com.wovencloud.ui.purchaser.setting.model2.CateSysItem;
import cn.hs.com.wovencloud.ui.purchaser.setting.model2.ColleagueInfo;
import cn.hs.com.wovencloud.ui.purchaser.setting.model2.EmployeeBean;
import cn.hs.com.wovencloud.ui.purchaser.setting.model2.StaffApplyInfo;
import cn.hs.com.wovencloud.ui.purchaser.setting.model2.UserProfile;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.hs.com.wovencloud.widget.CircleView;
import cn.hs.com.wovencloud.widget.InputDialog;

import com.app.framework.base.ActivityStack;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.image.ImageLoader;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 新员工信息界面
 * <p>
 * 同事  个人信息界面
 *
 */
public class StaffInfoActivity extends BaseSwipeBackActivity {

    @BindView(R.id.ivStaffAvatar)
    CircleView ivStaffAvatar;
    @BindView(R.id.tvStaffName)
    TextView tvStaffName;
    @BindView(R.id.tvStaffBirthday)
    TextView tvStaffBirthday;
    @BindView(R.id.personalBirthdayLL)
    LinearLayout personalBirthdayLL;
    @BindView(R.id.tvStaffSex)
    TextView tvStaffSex;
    @BindView(R.id.tvStaffMobilePhone)
    TextView tvStaffMobilePhone;
    @BindView(R.id.tvStaffEmailAddress)
    TextView tvStaffEmailAddress;
    @BindView(R.id.llClickArea)
    LinearLayout llClickArea;
    @BindView(R.id.tvContact2Staff)
    TextView tvContact2Staff;

    private StaffApplyInfo applyBean;
    private ColleagueInfo employeeInfo;
    /**
     * Filled only by the user-profile request in the simple_user_info case; the contact button
     * falls back to it for the chat id and name.
     */
    private UserProfile staffDetail;
    /**
     * Id of the person shown; it is sent with the employee-info and audit requests and preferred
     * over staffDetail when building the chat id.
     */
    private String employeeUserId;
    /**
     * Non-empty only in the application and employee_user_info cases; whether it is present
     * decides if the audit buttons or the contact button are shown.
     */
    private String applyCheckId;

    private SimpleUserInfo simpleUserInfo;

    @Override
    protected int initContentView() {
        return R.layout.activity_staff_info;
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
    protected void setToolBar(boolean showBack, String title) {
        super.setToolBar(showBack, "个人资料");
    }

    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {

        // The extras are checked in a fixed priority: an application record first, then
        // employeeInfoBean, then simple_user_info; the first one present wins.
        if (getIntent().getSerializableExtra(ParamKeys.STAFF_APPLY_INFO) != null) {
            applyBean = (StaffApplyInfo) getIntent().getSerializableExtra(ParamKeys.STAFF_APPLY_INFO);
            employeeUserId = applyBean.getEmployee_user_id();
            applyCheckId = applyBean.getApply_check_id();
        } else if (getIntent().getSerializableExtra("employeeInfoBean") != null) {
            employeeInfo = (ColleagueInfo) getIntent().getSerializableExtra("employeeInfoBean");
            employeeUserId = employeeInfo.getEmployee_user_id();
        } else if (getIntent().getSerializableExtra("simple_user_info") != null) {
            // Only the user id is known here; the profile is fetched in loadStaffInfo, and
            // employeeUserId stays null.
            simpleUserInfo = (SimpleUserInfo) getIntent().getSerializableExtra("simple_user_info");
        } else {
            // Reached when none of the earlier extras is present; this branch requires the caller
            // to pass employee_user_info and takes the check id from a separate apply_check_id
            // string extra.
            employeeInfo = (ColleagueInfo) getIntent().getSerializableExtra("employee_user_info");
            employeeUserId = employeeInfo.getEmployee_user_id();
            applyCheckId = getIntent().getStringExtra("apply_check_id");
        }

        // applyBean is null in every case except the first, so loadStaffInfo falls through to the
        // fields set above.
        loadStaffInfo(applyBean);

        // Example: opened from the application list, applyCheckId is the bean's id, so the approve
        // and reject area is shown and the contact button is hidden; opened with employeeInfoBean,
        // it is null and the reverse happens.
        if (TextUtils.isEmpty(applyCheckId)) {
            llClickArea.setVisibility(View.GONE);
            tvContact2Staff.setVisibility(View.VISIBLE);
        } else {
            llClickArea.setVisibility(View.VISIBLE);
            tvContact2Staff.setVisibility(View.GONE);
        }
    }

    /**
     * Chooses the first available source. The application record and the colleague record are
     * shown as they are, a simple_user_info triggers a user-profile request, and otherwise the
     * employee-info endpoint is queried by employeeUserId. Both requests update the views only in
     * their success callbacks; failures and errors leave the views empty.
     */
    private void loadStaffInfo(StaffApplyInfo applyInfo) {
        if (applyInfo != null) {
            showApplyDetail(applyInfo);
        } else if (employeeInfo != null) {
            ImageLoader.getInstance().displayImage(StaffInfoActivity.this, ivStaffAvatar, employeeInfo.getLogo_url());
            tvStaffName.setText(employeeInfo.getUser_name());
            // The colleague record is shown without a birthday, so both the value and its row are
            // hidden.
            tvStaffBirthday.setVisibility(View.GONE);
            personalBirthdayLL.setVisibility(View.GONE);
            // Sex code "1" shows 男; any other value shows 女.
            tvStaffSex.setText(employeeInfo.getSex().equals("1") ? "男" : "女");
            tvStaffMobilePhone.setText(employeeInfo.getMobile_no());
            tvStaffEmailAddress.setText(employeeInfo.getEmail_address());
        } else if (simpleUserInfo != null) {
            // The app environment read from preferences, with its default, is sent along with the
            // user id.
            ApiRequests.postPlain(ApiManager.getInstance().getUserInfoUrl())
                    .params(ParamKeys.USER_ID, simpleUserInfo.getUser_id())
                    .params(ParamKeys.APP_ENV, PreferenceHelper.getInstance(Core.getInstance().getContext()).getString(ParamKeys.APP_ENV, ParamKeys.DEFAULT_APP_ENV))
                    .execute(new JsonCallback<UserProfile>(this) {
                        @Override
                        protected void onSuccess(UserProfile userProfile, Call call) {
                            // Kept so the contact button can build the chat id and name from the
                            // fetched profile.
                            staffDetail = userProfile;
                            showStaffDetail(userProfile);
                        }

                        @Override
                        protected void onFailure(int i, String s, Call call) {

                        }

                        @Override
                        protected void onError(Call call, Response response, Exception e) {

                        }

                        @Override
                        protected boolean isShowLoading() {
                            return false;
                        }
                    });
        } else {
            ApiRequests.post(ApiManager.getInstance().getEmployeeInfoUrl())
                    .params("user_id", PreferenceHelper.getInstance(this).getString(ParamKeys.USER_ID))
                    .params("seller_id", PreferenceHelper.getInstance(this).getString(ParamKeys.SELLER_ID))
                    .params("employee_user_id", employeeUserId)
                    .execute(new JsonCallback<List<EmployeeBean>>(this) {
                        @Override
                        protected void onSuccess(List<EmployeeBean> employeeBeen, Call call) {
                            // Only the first returned employee is shown; a null or empty list
                            // leaves the views as they are.
                            if (employeeBeen != null && employeeBeen.size() > 0) {
                                showEmployeeDetail(employeeBeen.get(0));
                            }
                        }

                        @Override
                        protected void onFailure(int i, String s, Call call) {

                        }

                        @Override
                        protected void onError(Call call, Response response, Exception e) {

                        }

                        @Override
                        protected boolean isShowLoading() {
                            return false;
                        }
                    });
        }
    }

    /**
     * The only display path that fills in the birthday.
     */
    private void showStaffDetail(UserProfile userProfile) {
        ImageLoader.getInstance().displayImage(StaffInfoActivity.this, ivStaffAvatar, userProfile.getLogo_url());
        tvStaffName.setText(userProfile.getUser_name());
        tvStaffBirthday.setText(userProfile.getBirthday());
        tvStaffSex.setText(userProfile.getSex().equals("1") ? "男" : "女");
        tvStaffMobilePhone.setText(userProfile.getMobile_no());
        tvStaffEmailAddress.setText(userProfile.getEmail_address());
    }

    /**
     * Hides the birthday value but leaves personalBirthdayLL visible, unlike the colleague-record
     * branch.
     */
    private void showApplyDetail(StaffApplyInfo applyInfo) {
        ImageLoader.getInstance().displayImage(StaffInfoActivity.this, ivStaffAvatar, applyInfo.getLogo_url());
        tvStaffName.setText(applyInfo.getUser_name());
        tvStaffBirthday.setVisibility(View.GONE);
        tvStaffSex.setText(applyInfo.getSex().equals("1") ? "男" : "女");
        tvStaffMobilePhone.setText(applyInfo.getMobile_no());
        tvStaffEmailAddress.setText(applyInfo.getEmail_address());
    }

    private void showEmployeeDetail(EmployeeBean employeeBean) {
        ImageLoader.getInstance().displayImage(StaffInfoActivity.this, ivStaffAvatar, employeeBean.getLogo_url());
        tvStaffName.setText(employeeBean.getUser_name());
        tvStaffBirthday.setVisibility(View.GONE);
        tvStaffSex.setText(employeeBean.getSex().equals("1") ? "男" : "女");
        tvStaffMobilePhone.setText(employeeBean.getMobile_no());
        tvStaffEmailAddress.setText(employeeBean.getEmail_address());
    }

    /**
     * Single handler for the reject, approve and contact buttons, wired by
     * StaffInfoActivity_ViewBinding.
     */
    @OnClick({R.id.tvAuditDisallow, R.id.tvAuditAllow, R.id.tvContact2Staff})
    void click(View view) {
        switch (view.getId()) {
            case R.id.tvAuditDisallow: {
                // Reject asks for a reason of at most 20 characters before sending the decision;
                // cancel and the negative button do nothing.
                new InputDialog.InputDialogBuilder(this, R.style.Theme_AppCompat_Light_Dialog)
                        .setTitle("审核不通过")
                        .setDefaultText("")
                        .setMaxLength(20)
                        .setHint("请输入理由")
                        .setPositiveButton("确定", new InputDialog.ClickListener() {
                            @Override
                            public void onClick(CharSequence value) {
                                // The entered text, possibly empty, becomes the reason sent with
                                // check_status 2.
                                submitAudit(false, value.toString());
                            }
                        }).setNegativeButton("取消", new InputDialog.ClickListener() {
                    @Override
                    public void onClick(CharSequence value) {

                    }
                }).setOnCancelListener(new InputDialog.CancelListener() {
                    @Override
                    public void onCancel(CharSequence value) {

                    }
                }).setInputValidator(new InputDialog.InputValidator() {
                    @Override
                    public boolean validate(int which, CharSequence value) {
                        return "ADSADSA".equals(value) && which == DialogInterface.BUTTON_POSITIVE;
                    }
                }).show();

            }
            break;
            case R.id.tvAuditAllow:
                submitAudit(true, "");
                break;
            case R.id.tvContact2Staff:
                // Parsing throws NumberFormatException if the stored environment is not an integer
                // string.
                String env = PreferenceHelper.getInstance(this).getString(ParamKeys.APP_ENV, ParamKeys.DEFAULT_APP_ENV);
                int serverEnv = Integer.parseInt(env);
                // Example: env "800" gives "dev_", "6000" gives "prod_", and "3000" gives
                // "test_3000_", which is the only case that embeds the raw value.
                String envPrefix = serverEnv <= 1000
                        ? "dev_"
                        : serverEnv >= 5000
                        ? "prod_"
                        : "test_" + env + "_";
                // Leaves without opening a chat unless a fetched profile exists, or both an
                // employee id and a colleague record are present; this keeps the staffDetail reads
                // below from seeing null.
                if (staffDetail == null && (TextUtils.isEmpty(employeeUserId) || employeeInfo == null)) {
                    break;
                }
                // IM user id: environment prefix plus the staff's user id
                String imUserId = envPrefix + (TextUtils.isEmpty(employeeUserId) ? staffDetail.getUser_id() : employeeUserId);
                // The colleague record's name wins over the fetched profile's.
                String uname = employeeInfo != null ? employeeInfo.getUser_name() : staffDetail.getUser_name();
                IMHelper.getInstance().openPrivateChatWithUser(imUserId, uname);
                break;
        }
    }

    /**
     * 复核
     */
    private void submitAudit(boolean isSuccess, String reason) {
        // Both decisions post to the same apply-check endpoint with the current user, seller,
        // employeeUserId and applyCheckId; approval sends check_status 1, and rejection sends 2
        // plus the reason.
        if (isSuccess) {
            ApiRequests.post(ApiManager.getInstance().getApplyCheckUrl())
                    .params("user_id", PreferenceHelper.getInstance(this).getString(ParamKeys.USER_ID))
                    .params("seller_id", PreferenceHelper.getInstance(this).getString(ParamKeys.SELLER_ID))
                    .params("employee_user_id", employeeUserId)
                    .params("apply_check_id", applyCheckId)
                    .params("check_status", "1")
                    .execute(new JsonCallback<List<CateSysItem>>(this) {
                        @Override
                        protected void onSuccess(List<CateSysItem> cateSysItems, Call call) {
                            // Any ColleagueMineActivity already on the stack is finished first, so
                            // the one started next replaces it.
                            ActivityStack.getInstance().finishActivity(ColleagueMineActivity.class);
                            startActivity(new Intent(StaffInfoActivity.this, ColleagueMineActivity.class));
                            finish();
                        }

                        // Failures and errors are ignored, so the reviewer stays on this screen
                        // and can press again.
                        @Override
                        protected void onFailure(int i, String s, Call call) {

                        }

                        @Override
                        protected void onError(Call call, Response response, Exception e) {

                        }
                    });
        } else {
            // audit not pass
            ApiRequests.post(ApiManager.getInstance().getApplyCheckUrl())
                    .params("user_id", PreferenceHelper.getInstance(this).getString(ParamKeys.USER_ID))
                    .params("seller_id", PreferenceHelper.getInstance(this).getString(ParamKeys.SELLER_ID))
                    .params("employee_user_id", employeeUserId)
                    .params("apply_check_id", applyCheckId)
                    .params("check_status", "2")
                    .params("reason", reason)
                    .execute(new JsonCallback<List<CateSysItem>>(this) {
                        @Override
                        protected void onSuccess(List<CateSysItem> cateSysItems, Call call) {
                            ToastUtils2.show("审核不通过");
                            // Unlike approval, any existing ColleagueMineActivity is not finished
                            // before this start.
                            startActivity(new Intent(StaffInfoActivity.this, ColleagueMineActivity.class));
                            finish();
                        }

                        @Override
                        protected void onFailure(int i, String s, Call call) {

                        }

                        @Override
                        protected void onError(Call call, Response response, Exception e) {

                        }
                    });
        }

    }
}
