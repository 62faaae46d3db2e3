/*
 * Shows and edits the signed-in user's profile. Each resume and each pull-to-refresh fetches a
 * UserProfile into sellerInfo, writes a few values to PreferenceHelper and redraws every row
 * through refreshViews. Row taps go through one SafeClickListener subclass that opens pickers,
 * dialogs or other screens. Edits go to updateInfo, which submits one key/value pair and, on
 * success, caches it and sets the row text. The avatar path runs picker or camera, then
 * onActivityResult, uploadLogo and updateInfo with the uploaded URL, while the company rows depend
 * on companyFlag, which only refreshViews sets.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;
import cn.hs.com.wovencloud.base.PermissionCallback;
import cn.hs.com.wovencloud.base.common.LoadType;
import cn.hs.com.wovencloud.data.api.ApiManager2;
import cn.hs.com.wovencloud.data.api.ImageUploader;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.response.AuthResult;
import cn.hs.com.wovencloud.data.model.BaseResponse;
import cn.hs.com.wovencloud.ui.purchaser.setting.model2.UserProfile;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.hs.com.wovencloud.widget.CircleView;
import cn.hs.com.wovencloud.widget.dialog.DialogManager;
import cn.hs.com.wovencloud.widget.lookpicture.LookPictureActivity;
import cn.hs.com.wovencloud.widget.springview.SpringView;

import com.app.framework.listener.SafeClickListener;
import com.app.framework.http.callback.ResponseCallback;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.StringUtils;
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

public class PersonalInfoActivity extends BaseActivity {
    /**
     * These view fields are filled in by the PersonalInfoActivity_ViewBinding constructor and set
     * back to null by its unbind, so they are only usable between those two calls.
     */
    @BindView(R.id.personalPictureIV)
    CircleView personalPictureIV;
    @BindView(R.id.personalPictureLL)
    LinearLayout personalPictureLL;
    @BindView(R.id.personalAliasTV)
    TextView personalAliasTV;
    @BindView(R.id.personalAliasLL)
    LinearLayout personalAliasLL;
    @BindView(R.id.personalAuthenticationTV)
    TextView personalAuthenticationTV;
    @BindView(R.id.weixinAuthenticationStateTV)
    ImageView weixinAuthenticationStateTV;
    @BindView(R.id.personalAuthenticationStateTV)
    ImageView personalAuthenticationStateTV;
    @BindView(R.id.personalAuthenticationLL)
    LinearLayout personalAuthenticationLL;
    @BindView(R.id.personalUsernameTV)
    TextView personalUsernameTV;
    @BindView(R.id.personalUsernameLL)
    LinearLayout personalUsernameLL;
    @BindView(R.id.personalBirthdayTV)
    TextView personalBirthdayTV;
    @BindView(R.id.personalBirthdayLL)
    LinearLayout personalBirthdayLL;
    @BindView(R.id.personalSexTV)
    TextView personalSexTV;
    @BindView(R.id.personalSexLL)
    LinearLayout personalSexLL;
    @BindView(R.id.personalPhoneNumberTV)
    TextView personalPhoneNumberTV;
    @BindView(R.id.personalPhoneNumberLL)
    LinearLayout personalPhoneNumberLL;
    @BindView(R.id.personalEmailTV)
    TextView personalEmailTV;
    @BindView(R.id.personalEmailLL)
    LinearLayout personalEmailLL;
    @BindView(R.id.personalCompanyTV)
    TextView personalCompanyTV;
    @BindView(R.id.personalCompanyStateTV)
    TextView personalCompanyStateTV;
    @BindView(R.id.personalCompanyLL)
    LinearLayout personalCompanyLL;
    @BindView(R.id.personalCompanyCodeLL)
    LinearLayout personalCompanyCodeLL;
    @BindView(R.id.springView)
    SpringView springView;
    @BindView(R.id.ivCompanyQrCode)
    ImageView ivCompanyQrCode;

    /**
     * onActivityResult matches this together with IdentityAuthenticationActivity.resultCode before
     * it reads the AuthResult extra.
     */
    private static final int IDENTITY_REQUEST_CODE = 999;
    /**
     * Copy of the COMPANY_FLAG preference, set only in refreshViews; "1" shows the two company
     * rows and lets their taps act, and any other value hides them.
     */
    private String companyFlag;
    /**
     * Latest profile from loadPersonalInfo; it starts as an empty object, so handlers that read it
     * before the first response get an object rather than null.
     */
    private UserProfile sellerInfo = new UserProfile();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_info;
    }

    @Override
    public void initListener() {
        super.initListener();
        setTitle("个人信息");
        // Only the row is hidden; refreshViews still writes the member name into
        // personalUsernameTV.
        personalUsernameLL.setVisibility(View.GONE);
        // Pull is enabled at the top only, and onLoadMore below is left empty.
        springView.setGive(SpringView.Give.TOP);
        springView.setListener(new SpringView.OnSpringListener() {
            @Override
            public void onRefresh() {
                loadPersonalInfo();
                // Called right after the request starts, so the refresh indicator closes without
                // waiting for the response callback.
                springView.onFinish();
            }

            @Override
            public void onLoadMore() {
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Each view gets its own listener instance, but every instance switches on the clicked
        // view's id, so they all share one dispatch.
        personalPictureLL.setOnClickListener(new PersonalInfoClickListener());
        personalPictureIV.setOnClickListener(new PersonalInfoClickListener());
        personalAliasLL.setOnClickListener(new PersonalInfoClickListener());
        personalAuthenticationLL.setOnClickListener(new PersonalInfoClickListener());
        personalUsernameLL.setOnClickListener(new PersonalInfoClickListener());
        personalBirthdayLL.setOnClickListener(new PersonalInfoClickListener());
        personalSexLL.setOnClickListener(new PersonalInfoClickListener());
        personalPhoneNumberLL.setOnClickListener(new PersonalInfoClickListener());
        personalEmailLL.setOnClickListener(new PersonalInfoClickListener());
        personalCompanyLL.setOnClickListener(new PersonalInfoClickListener());
        personalCompanyCodeLL.setOnClickListener(new PersonalInfoClickListener());
    }

    /**
     * Uses the QR URL from the last loaded profile; before the first load it comes from the empty
     * initial profile.
     */
    private void openCompanyQrCode() {
        startActivity(new Intent(this, CompanyQrCodeActivity.class)
                .putExtra("company_qrcode_url", sellerInfo.getQr_code_url()));
    }

    /**
     * Fetches the profile again instead of using sellerInfo. A non-empty seller id stores flag
     * "1", the id under SELLER_ID and LOGIN_SELLER_ID, and the identify code, then opens
     * CompanyBelongActivity; an empty id stores "-1" and opens nothing. Failures and errors are
     * ignored.
     */
    private void checkCompanyBelong() {
        ApiManager2.getInstance().requestUserInfo(new JsonCallback<UserProfile>(getActivity()) {
            @Override
            protected boolean shouldShowLoading() {
                return false;
            }

            @Override
            protected void onFailure(int responseCode, String msg, Call call) {
            }

            @Override
            protected void onSuccess(UserProfile sellerInfo, Call call) {
                // The callback parameter shadows the field; the qualified
                // PersonalInfoActivity.this.sellerInfo below reads the profile already on screen,
                // not this response.
                if (!TextUtils.isEmpty(sellerInfo.getSeller_id())) {
                    PreferenceHelper.getInstance(getActivity()).putString(ParamKeys.COMPANY_FLAG, "1");
                    PreferenceHelper.getInstance(getActivity()).putString(ParamKeys.SELLER_ID, sellerInfo.getSeller_id());
                    PreferenceHelper.getInstance(getActivity()).putString(ParamKeys.LOGIN_SELLER_ID, sellerInfo.getSeller_id());

                    PreferenceHelper.getInstance(Core.getInstance().getAppContext()).putString("identify_code", sellerInfo.getIdentify_code());

                    // Individual accounts get the fixed title and no seller id; others get the
                    // shown profile's seller name (the fixed title when empty) and its seller id
                    // under "mSellerId".
                    if (sellerInfo.getIs_individual() == 1) {
                        startActivity(new Intent(getContext2(), CompanyBelongActivity.class)
                                .putExtra(ParamKeys.TITLE, "所属公司")
                                .putExtra(ParamKeys.IS_INDIVIDUAL, true));
                    } else {
                        // Title and seller id come from the profile already shown on this screen
                        startActivity(new Intent(getContext2(), CompanyBelongActivity.class)
                                .putExtra(ParamKeys.TITLE, !TextUtils.isEmpty(PersonalInfoActivity.this.sellerInfo.getSeller_name()) ? PersonalInfoActivity.this.sellerInfo.getSeller_name() : "所属公司")
                                .putExtra("mSellerId", "" + PersonalInfoActivity.this.sellerInfo.getSeller_id())
                                .putExtra(ParamKeys.IS_INDIVIDUAL, false));
                    }
                } else {
                    // refreshViews treats "-1" like any non-"1" value and hides both company rows.
                    PreferenceHelper.getInstance(getActivity()).putString(ParamKeys.COMPANY_FLAG, "-1");
                }
            }

            @Override
            protected void onError(Call call, Response response, Exception e) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery result: the chosen path comes from the EXTRA_RESULT string in the returned
        // extras.
        if (requestCode == LoadType.PICK_PHOTO && resultCode == PhotoPickerActivity.RESULT_CODE) {
            Bundle bundle = data.getExtras();
            String filePath = bundle.getString(PhotoPickerActivity.EXTRA_RESULT);
            Log.i(logTag, "onActivityResult: " + filePath);
            uploadLogo(filePath);
        }
        // Photo taken with the camera (request code 1)
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // The path is read from PhotoPickerManager rather than from data, and an empty path
            // skips the upload.
            String filePath = PhotoPickerManager.getInstance().getPhotoPath();
            if (!TextUtils.isEmpty(filePath))
                uploadLogo(filePath);
        }
        // Only the auth icon changes here; sellerInfo is untouched, and onResume, which runs after
        // this callback, reloads the profile and sets the icon again from its auth_status.
        if (requestCode == IDENTITY_REQUEST_CODE && resultCode == IdentityAuthenticationActivity.resultCode) {
            Bundle bundle = data.getExtras();

            AuthResult auth = (AuthResult) bundle.getSerializable(ParamKeys.AUTH_RESULT);
            assert auth != null;
            personalAuthenticationStateTV.setImageResource(auth.getIs_auth() == 1 ? R.drawable.icon_auth_shenfen : R.drawable.icon_auth_no);
        }
    }

    @Override
    protected void onResume() {
        // Reloading on every return makes edits made in the phone, email or identity screens
        // appear without handling their results.
        super.onResume();
        loadPersonalInfo();
    }

    /**
     * An inner class, so its cases can read sellerInfo and companyFlag and call the activity's
     * methods directly.
     */
    public class PersonalInfoClickListener extends SafeClickListener {
        @Override
        protected void onSingleClick(View v) {
            switch (v.getId()) {
                case R.id.personalPictureLL:
                    // Permission request 1001 gates the photo menu; only onGranted is overridden,
                    // so a denial shows nothing from here.
                    requestPermissions(1001, new PermissionCallback() {
                        @Override
                        public void onGranted() {
                            PopupMenu menu = new PopupMenu(new String[]{"拍照", "从手机相册中选择"}, new SelectAdapter.OnSelectListener() {
                                @Override
                                public void onSelect(int position, String text) {
                                    showLongToast("" + text);
                                    // Position 1 opens the gallery under LoadType.PICK_PHOTO;
                                    // position 0 opens the camera with request code 1; each has
                                    // its own branch in onActivityResult.
                                    if (position == 1) {
                                        Intent intent = new Intent(getActivity(), PhotoPickerActivity.class);
                                        intent.putExtra(PhotoPickerActivity.EXTRA_TAG, "tag");
                                        startActivityForResult(intent, LoadType.PICK_PHOTO);
                                    } else {
                                        PhotoPickerManager.getInstance().openCamera(1);
                                    }
                                }
                            });
                            menu.show(personalPictureLL);
                        }
                    });
                    break;
                case R.id.personalPictureIV:
                    List<String> result = new ArrayList<>();
                    // The large view needs the logo URL; with none it only shows a toast.
                    if (TextUtils.isEmpty(sellerInfo.getLogo_url())) {
                        ToastUtils2.showToast("未上传图片,无法查看大图");
                    } else {
                        result.add(sellerInfo.getLogo_url());
                        Intent imageIntent = new Intent(getActivity(), LookPictureActivity.class);
                        imageIntent.putStringArrayListExtra(ParamKeys.DATA, (ArrayList<String>) result);
                        startActivity(imageIntent);
                    }
                    break;
                case R.id.personalAliasLL:
                    new DialogManager().showInputDialog(new DialogManager.OnInputConfirmListener() {
                        @Override
                        public void onClick(String text) {
                            // The confirmed text goes to updateInfo, which writes it to the alias
                            // row and the ALIAS_NAME preference only after the server accepts it.
                            updateInfo(ParamKeys.ALIAS_NAME, text, personalAliasTV);
                        }
                    }, "编辑别名");
                    break;
                case R.id.personalAuthenticationLL:
                    Intent identityIntent = new Intent(getActivity(), IdentityAuthenticationActivity.class);
                    // The auth status is passed under the ParamKeys.AUTH_STATUS key, which the identity screen reads.
                    identityIntent.putExtra(ParamKeys.AUTH_STATUS, sellerInfo.getAuth_status());
                    startActivityForResult(identityIntent, IDENTITY_REQUEST_CODE);
                    break;
                case R.id.personalBirthdayLL:
                    // Opens the birthday date picker; the chosen date goes through updateInfo.
                    registerHomeWatcher();
                    break;
                case R.id.personalSexLL:
                    PopupMenu menu = new PopupMenu(new String[]{"男", "女"}, new SelectAdapter.OnSelectListener() {
                        @Override
                        public void onSelect(int position, String text) {
                            // Position 0 sends "1" and position 1 sends "0"; updateInfo and
                            // refreshViews map "1" back to the first label and any other value to
                            // the second.
                            if (position == 0) {
                                updateInfo(ParamKeys.SEX, "1", personalSexTV);
                            } else {
                                updateInfo(ParamKeys.SEX, "0", personalSexTV);
                            }
                        }
                    });
                    menu.show(v);
                    break;
                case R.id.personalPhoneNumberLL:
                    startActivity(new Intent(getActivity(), UpdatePhoneOneActivity.class));
                    break;
                case R.id.personalEmailLL:
                    startActivity(new Intent(PersonalInfoActivity.this, UpdateEmailOneActivity.class));
                    break;
                case R.id.personalCompanyLL:
                    // Relies on companyFlag from the last refreshViews rather than a fresh
                    // preference read.
                    if (companyFlag.equals("1")) {
                        checkCompanyBelong();
                    } else {
                        ToastUtils2.showNoCompanyTip(getActivity());
                    }
                    break;
                case R.id.personalCompanyCodeLL:
                    if (companyFlag.equals("1")) {
                        openCompanyQrCode();
                    } else {
                        ToastUtils2.showNoCompanyTip(getActivity());
                    }
                    break;
            }
        }
    }

    /**
     * Uploads the one picked file. Only when exactly one URL comes back is it saved through
     * updateInfo, with no TextView since the avatar is an image, and the local file shown in the
     * avatar at once. Only onUploadSuccess is overridden, so an upload failure changes nothing
     * here.
     */
    private void uploadLogo(final String filePath) {
        List<File> files = new ArrayList<>();
        files.add(new File(filePath));
        ImageUploader.getInstance().upload(new ImageUploader.UploadCallback() {
            @Override
            public void onUploadSuccess(List<String> urls) {
                if (urls.size() == 1) {
                    updateInfo(ParamKeys.LOGO_URL, urls.get(0), null);
                    if (!isFinishing() || PersonalInfoActivity.this != null)
                        ImageLoader.getInstance().display(PersonalInfoActivity.this, personalPictureIV, filePath);
                }
            }
        }, files);
    }

    /**
     * Submits one field by its ParamKeys name. On success LOGO_URL (also into sellerInfo), SEX,
     * ALIAS_NAME and EMAIL_ADDRESS are cached in preferences; other keys such as BIRTHDAY are not,
     * and sellerInfo keeps the old value until the next load. A non-null TextView then shows the
     * value. Only onSuccess is overridden, so a failed request leaves the screen as it was.
     */
    private void updateInfo(final String type, final String content, final TextView mTextView) {
        ApiManager2.getInstance().submitParams(new ResponseCallback<BaseResponse>(getActivity()) {
            @Override
            public void onSuccess(BaseResponse baseResponse, Call call, Response response) {
                if (type.equals(ParamKeys.LOGO_URL)) {
                    sellerInfo.setLogo_url(content);
                    PreferenceHelper.getInstance(getActivity()).putString(ParamKeys.LOGO_URL, content);
                } else if (type.equals(ParamKeys.MEMBER_NAME)) {
                    // not cached locally
                } else if (type.equals(ParamKeys.SEX)) {
                    PreferenceHelper.getInstance(getActivity()).putString(ParamKeys.SEX, content);
                } else if (type.equals(ParamKeys.ALIAS_NAME)) {
                    PreferenceHelper.getInstance(getActivity()).putString(ParamKeys.ALIAS_NAME, content);
                } else if (type.equals(ParamKeys.EMAIL_ADDRESS)) {
                    PreferenceHelper.getInstance(getActivity()).putString(ParamKeys.EMAIL_ADDRESS, content);
                }
                if (mTextView != null) {
                    // SEX is sent as a code, so the row shows the label: "1" gives the first label
                    // and anything else the second.
                    if (type.equals(ParamKeys.SEX)) {
                        mTextView.setText(content.equals("1") ? "男" : "女");
                    } else {
                        mTextView.setText(content);
                    }
                }
            }
        }, type, content);
    }

    public void registerHomeWatcher() {
        // Builds a year-month-day picker whose allowed range is the two constants, equal in size
        // and opposite in sign around time zero.
        TimePickerDialog mDialogYearMonthDay = new TimePickerDialog.Builder()
                .setTitleStringId("选择日期")
                .setType(Type.YEAR_MONTH_DAY)
                .setMinMillseconds(-2207520000000L)
                .setMaxMillseconds(2207520000000L)
                .setThemeColor(getResources().getColor(R.color.colorPrimary))
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        // The picked millis are formatted once by StringUtils.formatDate, so the
                        // server and the row get the same string.
                        updateInfo(ParamKeys.BIRTHDAY, StringUtils.formatDate(millseconds), personalBirthdayTV);
                    }
                })
                .setCyclic(false)
                .build();
        mDialogYearMonthDay.show(getSupportFragmentManager(), "YEAR_MONTH_DAY");
    }

    /**
     * Replaces sellerInfo with the response and stores its identify code. COMPANY_FLAG is set to
     * "1" for a non-empty seller id and otherwise left as it was. Failures and errors are ignored,
     * so the previous profile and views stay.
     */
    public void loadPersonalInfo() {
        ApiManager2.getInstance().requestUserInfo(new JsonCallback<UserProfile>(getActivity()) {
            @Override
            protected boolean shouldShowLoading() {
                return false;
            }

            @Override
            protected void onSuccess(UserProfile sellerInfo, Call call) {
                // The parameter shadows the field, hence the qualified assignment.
                PersonalInfoActivity.this.sellerInfo = sellerInfo;
                PreferenceHelper.getInstance(Core.getInstance().getAppContext()).putString("identify_code", sellerInfo.getIdentify_code());
                if (!TextUtils.isEmpty(sellerInfo.getSeller_id())) {
                    PreferenceHelper.getInstance(PersonalInfoActivity.this).putString(ParamKeys.COMPANY_FLAG, "1");
                }
                refreshViews();
            }

            @Override
            protected void onFailure(int responseCode, String msg, Call call) {
            }

            @Override
            protected void onError(Call call, Response response, Exception e) {
            }
        });
    }

    private void refreshViews() {
        // Reads the flag back from preferences, where loadPersonalInfo has just written "1" for
        // sellers; an empty value hides both company rows, like any value other than "1".
        companyFlag = PreferenceHelper.getInstance(this).getString(ParamKeys.COMPANY_FLAG);
        if (!TextUtils.isEmpty(companyFlag)) {
            if (companyFlag.equals("1")) {
                personalCompanyLL.setVisibility(View.VISIBLE);
                personalCompanyCodeLL.setVisibility(View.VISIBLE);
            } else {
                personalCompanyLL.setVisibility(View.GONE);
                personalCompanyCodeLL.setVisibility(View.GONE);
            }
        } else {
            personalCompanyLL.setVisibility(View.GONE);
            personalCompanyCodeLL.setVisibility(View.GONE);
        }
        if (!isFinishing() || this != null)
            ImageLoader.getInstance().display(this, personalPictureIV, sellerInfo.getLogo_url());

        personalAliasTV.setText(sellerInfo.getUser_alias_name());
        personalAuthenticationTV.setText(sellerInfo.getUser_name());
        personalUsernameTV.setText(sellerInfo.getMember_name());
        personalBirthdayTV.setText(sellerInfo.getBirthday());
        // Requires getSex to be non-null; any value other than "1" shows the second label.
        personalSexTV.setText(sellerInfo.getSex().equals("1") ? "男" : "女");
        // The raw mobile number is passed through StringUtils.formatMobile before display.
        personalPhoneNumberTV.setText(StringUtils.formatMobile(sellerInfo.getMobile_no()));
        personalEmailTV.setText(sellerInfo.getEmail_address());
        personalCompanyStateTV.setText(sellerInfo.getSeller_name());
        ImageLoader.getInstance().displayPlain(this, ivCompanyQrCode, sellerInfo.getQr_code_url());
        updateAuthStatusIcon();
    }

    /**
     * Maps 0, 1 and 2 to status labels and any other code to an empty string.
     */
    private String getAuditStatusText(int auditStatus) {
        return auditStatus == 0 ? "未审核" : auditStatus == 1 ? "通过审核" : auditStatus == 2 ? "驳回" : "";
    }

    /**
     * Maps 0, 1 and 2 to status labels and any other code to an empty string.
     */
    private String getAuthStatusText(int authStatus) {
        return authStatus == 0 ? "未认证" : authStatus == 1 ? "已认证" : authStatus == 2 ? "驳回" : "";
    }

    /**
     * Code 1 shows the verified icon and any other code the not-verified one, the same rule
     * onActivityResult applies to AuthResult.
     */
    private void updateAuthStatusIcon() {
        personalAuthenticationStateTV.setImageResource(sellerInfo.getAuth_status() == 1 ?
                R.drawable.icon_auth_shenfen : R.drawable.icon_auth_no);
    }
}
