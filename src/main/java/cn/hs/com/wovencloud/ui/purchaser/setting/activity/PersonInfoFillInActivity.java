/*
 * Shows the signed-in user's profile as a form and submits it as an application to join a company.
 * On start it reads user_id and seller_id from the launching intent, fetches the profile with the
 * stored token and role, displays it and copies each value into the pending fields. Edit dialogs,
 * pickers and photo results overwrite both a label and its pending field. The commit button posts
 * those fields with the seller id; a non-null reply shows a confirmation that opens the company
 * switcher and closes this screen.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.common.LoadType;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.ImageUploader;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.IdentifyBarcode;
import cn.hs.com.wovencloud.ui.purchaser.setting.model2.UserProfile;
import cn.hs.com.wovencloud.widget.CircleView;
import cn.hs.com.wovencloud.widget.dialog.DialogManager;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.app.framework.utils.StringUtils;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.image.ImageLoader;
import com.app.framework.widget.photoPicker.PhotoPickerActivity;
import com.app.framework.widget.photoPicker.manager.PhotoPickerManager;
import com.app.framework.widget.popwindow.PopupMenu;
import com.app.framework.widget.popwindow.SelectAdapter;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class PersonInfoFillInActivity extends BaseSwipeBackActivity {
    private static final String TAG = PersonInfoFillInActivity.class.getSimpleName();

    /**
     * Read from the intent extras and sent as the seller id on commit; stays null when the screen
     * is opened without extras.
     */
    private String sellerId;
    private String userId;
    private UserProfile userInfo;

    /**
     * Pending values posted by commitInfo. showUserInfo seeds them, the edit handlers replace
     * them, and until the profile loads they are null.
     */
    private String logoUrl, userName, birthday, sex, mobileNo, emailAddress;

    // 必填项
    @BindView(R.id.tvRequiredName)
    TextView tvRequiredName;
    @BindView(R.id.tvRequiredSex)
    TextView tvRequiredSex;
    @BindView(R.id.tvRequiredPhone)
    TextView tvRequiredPhone;

    // 个人信息展示
    @BindView(R.id.ivFillInAvatar)
    CircleView ivFillInAvatar;
    @BindView(R.id.tvUserNameShow)
    TextView tvUserNameShow;
    @BindView(R.id.tvBirthdayShow)
    TextView tvBirthdayShow;
    @BindView(R.id.tvUserSexShow)
    TextView tvUserSexShow;
    @BindView(R.id.tvUserPhoneShow)
    TextView tvUserPhoneShow;
    @BindView(R.id.tvUserEmailShow)
    TextView tvUserEmailShow;

    @Override
    protected int initContentView() {
        return R.layout.activity_person_info_fill_in;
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
    protected void setToolBar(boolean title_visibility, String title_text) {
        // Ignores the caller's title text and always shows the join-company title, keeping only
        // the visibility flag.
        super.setToolBar(title_visibility, "申请加入公司");
    }

    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {
        // Extras may be absent, in which case both ids stay null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            userId = bundle.getString("user_id");
            sellerId = bundle.getString("seller_id");
        }

        loadData();

    }

    private void loadData() {
        requestUserInfo();
    }

    private void requestUserInfo() {
        // Token and role come from stored preferences; when no role is stored, DEFAULT_USER_ROLE
        // is sent.
        ApiRequests.getRequest(ApiManager.getInstance().getUserInfoUrl())
                .params(ParamKeys.USER_TOKEN, PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getString(ParamKeys.USER_TOKEN))
                .params(ParamKeys.USER_ROLE, PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getString(ParamKeys.USER_ROLE, ParamKeys.DEFAULT_USER_ROLE))
                .execute(new JsonCallback<UserProfile>(this) {

                    @Override
                    protected void onError(int code, String displayMessage, Call call) {

                    }

                    @Override
                    protected void onSuccess(UserProfile profile, Call call) {
                        // Kept in userInfo as well as displayed.
                        userInfo = profile;
                        showUserInfo(userInfo);
                    }

                    @Override
                    protected void onException(Call call, Response response, Exception e) {

                    }

                    // Returns false for the callback's shouldShowError hook. With both error
                    // handlers empty, a failed load leaves the labels as laid out and the pending
                    // fields null.
                    @Override
                    protected boolean shouldShowError() {
                        return false;
                    }
                });
    }

    /**
     * The sex code "1" displays as 男 and any other value as 女. The phone label shows the
     * formatPhone result.
     */
    private void showUserInfo(UserProfile userProfile) {
        // 展示个人信息
        // 头像
        ImageLoader.getInstance().displayImage(this, ivFillInAvatar, userProfile.getLogo_url());
        // 姓名
        tvUserNameShow.setText(userProfile.getUser_name());
        // 生日
        tvBirthdayShow.setText(userProfile.getBirthday());
        // 性别
        tvUserSexShow.setText(userProfile.getSex().equals("1") ? "男" : "女");
        // 电话
        tvUserPhoneShow.setText(StringUtils.formatPhone(userProfile.getMobile_no()));
        // 邮箱
        tvUserEmailShow.setText(userProfile.getEmail_address());

        // 提交至接口属性赋值初始化
        logoUrl = userProfile.getLogo_url();
        // These hold the raw values, not the display text: mobileNo keeps the unformatted number
        // even though the label shows the formatPhone result.
        userName = userProfile.getUser_name();
        birthday = userProfile.getBirthday();
        sex = userProfile.getSex();
        mobileNo = userProfile.getMobile_no();
        emailAddress = userProfile.getEmail_address();
    }

    // 标注必填项
    private void markRequiredFields() {
        // Each span is end-exclusive and covers one character: index 3 (the fourth) for name and
        // sex, index 4 (the fifth) for phone. A label shorter than that makes setSpan throw
        // IndexOutOfBoundsException.
        ForegroundColorSpan redSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.red_7));
        SpannableStringBuilder temp;

        temp = new SpannableStringBuilder(tvRequiredName.getText());
        temp.setSpan(redSpan, 3, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvRequiredName.setText(temp);

        temp = new SpannableStringBuilder(tvRequiredSex.getText());
        temp.setSpan(redSpan, 3, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvRequiredSex.setText(temp);

        temp = new SpannableStringBuilder(tvRequiredPhone.getText());
        temp.setSpan(redSpan, 4, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvRequiredPhone.setText(temp);
    }

    @OnClick({R.id.tvCommitInfo})
    void click(View view) {
        // Only tvCommitInfo is routed here by the binding.
        switch (view.getId()) {
            case R.id.tvCommitInfo:
                // 提交
                commitInfo();
                break;
        }
    }

    private void showEditEmailDialog() {
        new DialogManager().showInputDialog(new DialogManager.OnInputConfirmListener() {
            @Override
            public void onClick(String value) {
                tvUserEmailShow.setText(value);
                // The typed text is stored exactly as entered and shown unchanged.
                emailAddress = value;
            }
        }, "编辑邮箱");
    }

    private void showEditPhoneDialog() {
        new DialogManager().showInputDialog(new DialogManager.OnInputConfirmListener() {
            @Override
            public void onClick(String value) {
                tvUserPhoneShow.setText(StringUtils.formatPhone(value));
                // The label shows the formatted number while mobileNo keeps the raw input,
                // matching how showUserInfo seeds it.
                mobileNo = value;
            }
        }, "编辑手机号");
    }

    private void showSexPicker(View anchor) {
        new PopupMenu(new String[]{"男", "女"}, new SelectAdapter.OnSelectListener() {
            @Override
            public void onSelect(int position, String text) {
                tvUserSexShow.setText(text);
                // Maps the chosen label back to the code showUserInfo reads: 男 becomes "1" and 女
                // becomes "0".
                sex = text.equals("男") ? "1" : "0";
            }
        }).showAt(anchor);
    }

    private void showBirthdayPicker() {
        new TimePickerDialog.Builder()
                .setTitleStringId("选择日期")
                .setType(Type.YEAR_MONTH_DAY)
                .setThemeColor(getResources().getColor(R.color.colorPrimary))
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millSeconds) {
                        tvBirthdayShow.setText(StringUtils.formatDate(millSeconds));
                        // The same formatDate output is displayed and stored, so the submitted
                        // birthday matches what the user sees.
                        birthday = StringUtils.formatDate(millSeconds);
                    }
                })
                .setCyclic(false)
                .build()
                .show(getSupportFragmentManager(), "YEAR_MONTH_DAY");
    }

    private void showEditNameDialog() {
        new DialogManager().showInputDialog(new DialogManager.OnInputConfirmListener() {
            @Override
            public void onClick(String value) {
                tvUserNameShow.setText(value);
                userName = value;
            }
        }, "编辑姓名");
    }

    // 更换用户头像
    private void showAvatarPicker(View anchor) {
        new PopupMenu(new String[]{"拍照", "从手机相册中选择"}, new SelectAdapter.OnSelectListener() {
            @Override
            public void onSelect(int position, String text) {
                // Position 1 opens the gallery picker under REQUEST_CODE_PHOTO_PICKER. Position 0
                // calls takePhoto with 1, the value onActivityResult's camera branch matches as
                // the request code.
                if (position == 1) {
                    Intent intent = new Intent(PersonInfoFillInActivity.this, PhotoPickerActivity.class);
                    intent.putExtra(PhotoPickerActivity.EXTRA_TAG, "tag");
                    startActivityForResult(intent, LoadType.REQUEST_CODE_PHOTO_PICKER);
                } else {
                    PhotoPickerManager.getInstance().takePhoto(1);
                }
            }
        }).showAt(anchor);
    }

    /**
     * Posts whatever the pending fields hold at tap time; fields the user never edited carry the
     * values loaded from the profile.
     */
    private void commitInfo() {
        // 提交加入公司申请
        ApiRequests.postRequest(ApiManager.getInstance().getApplyJoinCompanyUrl())
                .params(ParamKeys.USER_TOKEN, PreferenceHelper.getInstance(this).getString(ParamKeys.USER_TOKEN))
                .params(ParamKeys.SELLER_ID, sellerId)
                .params("logo", logoUrl)
                .params("user_name",userName)
                .params("sex", sex)
                .params("birthday", birthday)
                .params("mobile_no", mobileNo)
                .params("email_address", emailAddress)
                .execute(new JsonCallback<IdentifyBarcode>(this) {
                    @Override
                    protected void onError(int code, String displayMessage, Call call) {

                    }

                    @Override
                    protected void onSuccess(IdentifyBarcode identifyBarcode, Call call) {
                        // Only a non-null reply shows the confirmation; a null body on success
                        // does nothing.
                        if (identifyBarcode != null) {
                            SweetAlertDialog sweet = new SweetAlertDialog(PersonInfoFillInActivity.this, 2);
                            sweet.setTitleText("申请提示");
                            sweet.setConfirmText("　　确　定　　");
                            sweet.setCancelText(null);
                            sweet.setContentText("您的申请已提交后台，敬请期待");
                            sweet.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog dialog) {
                                    dialog.dismiss();
                                    // The form is finished after opening the company switcher, so
                                    // pressing back does not return to it.
                                    startActivity(new Intent(PersonInfoFillInActivity.this, CompanySwitchActivity.class));
                                    finish();
                                }
                            }).show();
                        }
                    }

                    @Override
                    protected void onException(Call call, Response response, Exception e) {

                    }

                    @Override
                    protected boolean shouldShowError() {
                        return false;
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 相册图片
        if (requestCode == LoadType.REQUEST_CODE_PHOTO_PICKER && resultCode == PhotoPickerActivity.RESULT_CODE_PICKED) {
            logoUrl = data.getExtras().getString(PhotoPickerActivity.EXTRA_PHOTO_PATH);
            Log.i(TAG, "onActivityResult: " + logoUrl);

            ImageLoader.getInstance().displayImage(this, ivFillInAvatar, logoUrl);
        }

        // 照相图片
        if (requestCode == 1) {
            logoUrl = PhotoPickerManager.getInstance().getPhotoPath();
            ImageLoader.getInstance().displayImage(this, ivFillInAvatar, logoUrl);
        }
    }

    /**
     * Uploads only when logoChanged is true and the path does not contain "http", treating it as a
     * local file, then commits. For example, a local path "/sdcard/a.jpg" with logoChanged true is
     * uploaded first, while a value containing "http" commits at once.
     */
    private void uploadAvatarAndCommit(String filePath, boolean logoChanged) {
        if (logoChanged && !filePath.contains("http")) {
            List<File> files = new ArrayList<>();
            files.add(new File(filePath));
            ImageUploader.getInstance().upload(new ImageUploader.UploadCallback() {
                @Override
                public void onUploaded(List<String> urls) {
                    // Commits only when exactly one URL comes back, matching the single file sent;
                    // any other count ends without committing.
                    if (urls.size() == 1) {
                        commitInfo();
                    }
                }
            }, files);
        } else {
            commitInfo();
        }
    }
}
