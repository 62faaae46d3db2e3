/*
 * Shows and submits a personal ID verification form with a name, an ID number, and front and back
 * card photos. On start it locks the form and loads the saved record from the server. Each saved
 * photo goes into authInfoList as a SellerAuth tagged "1" (front) or "2" (back). Photos picked
 * later stay as local paths until confirm. uploadAndSubmit then merges the new uploads with the
 * saved entries, and submitIdentity posts the result and updates the UI, preferences and caller
 * result.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;
import cn.hs.com.wovencloud.base.PermissionCallback;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiManager2;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.DataCallback;
import cn.hs.com.wovencloud.data.api.ImageUploader;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.response.AuthResult;
import cn.hs.com.wovencloud.ui.purchaser.setting.model.AuthDetail;
import cn.hs.com.wovencloud.ui.purchaser.setting.model2.SellerAuth;
import cn.hs.com.wovencloud.ui.purchaser.setting.model2.UserAuthInfo;
import cn.hs.com.wovencloud.util.StringUtils;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.app.framework.common.AppContextHolder;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.image.ImageLoader;
import com.app.framework.widget.watcher.LimitTextWatcher;
import com.app.framework.widget.photoPicker.PhotoPickerActivity;
import com.app.framework.widget.photoPicker.manager.PhotoPickerManager;
import com.app.framework.widget.popwindow.PopupMenu;
import com.app.framework.widget.popwindow.SelectAdapter;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 个人身份证认证界面
 */

public class IdentityAuthenticationActivity extends BaseActivity {


    /**
     * ButterKnife binds these views from the layout that getLayoutId returns, so they are only
     * usable after BaseActivity has bound the view.
     */
    @BindView(R.id.identityNameET)
    EditText identityNameET;
    @BindView(R.id.identityNumberET)
    EditText identityNumberET;
    @BindView(R.id.identityFrontPapersIV)
    ImageView identityFrontPapersIV;
    @BindView(R.id.identityFrontPapersRemoveIV)
    ImageView identityFrontPapersRemoveIV;
    @BindView(R.id.identityReversePapersIV)
    ImageView identityReversePapersIV;
    @BindView(R.id.identityReversePapersRemoveIV)
    ImageView identityReversePapersRemoveIV;
    @BindView(R.id.identityConfirm)
    TextView identityConfirm;

    /**
     * The three reason views stay hidden until registerHomeWatcher finds a rejection reason.
     * submitIdentity hides all three again after any successful submit.
     */
    @BindView(R.id.reason_desc)
    TextView reason_desc;
    @BindView(R.id.tvRejectedReasonPositive)
    TextView tvRejectedReasonPositive;
    @BindView(R.id.tvRejectedReasonReverse)
    TextView tvRejectedReasonReverse;


    /**
     * Local file paths of photos picked in this session. Null means that side has no new photo, so
     * uploadAndSubmit falls back to the saved entry in authInfoList.
     */
    private String frontImagePath;
    private String reverseImagePath;
    /**
     * Taken from the AUTH_STATUS extra, with -1 when it is absent. It only picks the title and
     * whether the name length limit is applied.
     */
    private int authType;

    /**
     * Request codes for the album picker. The camera path uses 1101 (front) and 1102 (back), which
     * onActivityResult matches separately.
     */
    private int frontRequestCode = 1001;
    private int reverseRequestCode = 1002;
    /**
     * Counts how many times a non-approved result dialog was dismissed. submitIdentity reads it
     * before the dialog for the current result is shown.
     */
    private int rejectCount = 0;

    /**
     * Filled from the two inputs on confirm and copied into the request in uploadAndSubmit.
     */
    private String idNumber;
    private String realName;

    /**
     * Result code passed to setResult with the AuthResult extra on every successful submit.
     */
    public static int resultCode = 103;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_identity_authentication;
    }

    /**
     * Reads the auth type, locks the form, wires the click listeners, and starts loading the saved
     * record. The server response decides whether the form gets unlocked.
     */
    @Override
    public void initListener() {
        super.initListener();
        authType = getIntent().getIntExtra(ParamKeys.AUTH_STATUS, -1);
        // Start locked so nothing can be edited before registerHomeWatcher knows the current
        // review status.
        setEditable(false);
        if (authType == 1) {
            setTitle("认证信息");
        } else {
            setTitle("身份认证");
            // Caps the name at 15 characters, except when authType is 1, where the screen only
            // shows the record.
            identityNameET.addTextChangedListener(new LimitTextWatcher(15));
        }


        registerHomeWatcher();
        identityFrontPapersIV.setOnClickListener(new PhotoClickListener());
        identityReversePapersIV.setOnClickListener(new PhotoClickListener());
        // The confirm button shares the photo listener, which dispatches on the clicked view's id.
        identityConfirm.setOnClickListener(new PhotoClickListener());

    }

    /**
     * Toggles the remove icons, photo clicks and both text inputs together. requestFocus runs for
     * the name first and the number second, so the number input ends up with focus when it can
     * take it.
     */
    private void setEditable(Boolean flag) {
        identityFrontPapersRemoveIV.setVisibility(flag ? View.VISIBLE : View.GONE);
        identityReversePapersRemoveIV.setVisibility(flag ? View.VISIBLE : View.GONE);
        identityFrontPapersRemoveIV.setClickable(flag);
        identityReversePapersRemoveIV.setClickable(flag);
        identityReversePapersIV.setClickable(flag);
        identityFrontPapersIV.setClickable(flag);
        identityNameET.setEnabled(flag);
        identityNameET.setFocusable(flag);
        identityNameET.requestFocus();
        identityNameET.setFocusableInTouchMode(flag);
        identityNumberET.setEnabled(flag);
        identityNumberET.setFocusable(flag);
        identityNumberET.requestFocus();
        identityNumberET.setFocusableInTouchMode(flag);

    }


    /**
     * Remove buttons clear the preview, the local path and the saved entry for that side.
     * Afterwards that side has no photo from either source, and the user must pick a new one
     * before submitting.
     */
    @Override
    public void initData() {
        super.initData();
        identityFrontPapersRemoveIV.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                identityFrontPapersIV.setImageResource(R.drawable.img_upload);
                frontImagePath = null;
                removeStoredSide("1");

            }
        });
        identityReversePapersRemoveIV.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                identityReversePapersIV.setImageResource(R.drawable.img_upload);
                reverseImagePath = null;
                removeStoredSide("2");
            }
        });
    }

    /**
     * Removes the first entry whose type matches ("1" front, "2" back). The loop returns right
     * after remove, so shifted indices are never read and at most one entry goes.
     */
    private void removeStoredSide(String type) {
        for (int i = 0; i < authInfoList.size(); i++) {
            if (type.equals(authInfoList.get(i).getAuth_content_type_item())) {
                authInfoList.remove(i);
                return;
            }
        }
    }


    /**
     * Handles taps on both photo views and the confirm button. Photo taps ask for permissions
     * first, then offer camera or album.
     */
    public class PhotoClickListener extends SafeClickListener {

        @Override
        protected void onSafeClick(View v) {
            switch (v.getId()) {
                case R.id.identityFrontPapersIV:
                    requestPermissions(frontRequestCode, new PermissionCallback() {
                        @Override
                        public void onGranted() {
                            new PopupMenu(new String[]{"拍照", "从相册中选择"}
                                    , new SelectAdapter.OnSelectListener() {
                                @Override
                                public void onSelect(int which, String item) {
                                    // Index 1 is the album choice, which opens the picker for a
                                    // result. Index 0 opens the camera with 1101, whose photo path
                                    // onActivityResult reads from PhotoPickerManager.
                                    if (which == 1) {

                                        Intent intent = new Intent(getActivity(), PhotoPickerActivity.class);
                                        intent.putExtra(PhotoPickerActivity.KEY_TAG, "tag");
                                        startActivityForResult(intent, frontRequestCode);
                                    } else {
                                        PhotoPickerManager.getInstance().openCamera(1101);
                                    }
                                }
                            }).show(v);
                        }
                    });


                    break;
                case R.id.identityReversePapersIV:

                    requestPermissions(frontRequestCode, new PermissionCallback() {
                        @Override
                        public void onGranted() {
                            new PopupMenu(new String[]{"拍照", "从相册中选择"}
                                    , new SelectAdapter.OnSelectListener() {
                                @Override
                                public void onSelect(int which, String item) {
                                    if (which == 1) {

                                        Intent intent = new Intent(getActivity(), PhotoPickerActivity.class);
                                        intent.putExtra(PhotoPickerActivity.KEY_TAG, "tag");
                                        startActivityForResult(intent, reverseRequestCode);
                                    } else {
                                        // Camera request code for the back side, matched by the
                                        // 1102 branch in onActivityResult.
                                        PhotoPickerManager.getInstance().openCamera(1102);
                                    }
                                }
                            }).show(v);
                        }
                    });


                    break;
                case R.id.identityConfirm:
                    // Only name and number are checked here. Photo completeness is decided in
                    // uploadAndSubmit from the new files and the saved entries.
                    idNumber = identityNumberET.getText().toString().trim();
                    realName = identityNameET.getText().toString().trim();
                    if (TextUtils.isEmpty(realName)) {
                        ToastUtils2.showToast("姓名不能为空");
                        return;
                    }
                    if (TextUtils.isEmpty(idNumber)) {
                        ToastUtils2.showToast("身份证不能为空");
                        return;
                    }

                    uploadAndSubmit();
                    break;
            }
        }
    }

    /**
     * Builds the request from the inputs, saved preferences, new photo files and saved entries. It
     * uploads files when needed and hands the merged list to submitIdentity. For example, with no
     * new files and two saved entries, it submits the saved list as is. With one saved entry it
     * stops with "证件照不全". With none it submits without auth_info.
     */
    private void uploadAndSubmit() {
        final UserAuthInfo userAuth = new UserAuthInfo();
        userAuth.setUser_name(realName);
        userAuth.setUser_ID_number(idNumber);
        userAuth.setMobile(PreferenceHelper.getInstance(getContext2()).getString(ParamKeys.MOBILE_NO));
        userAuth.setCreate_seller_id(PreferenceHelper.getInstance(getContext2()).getString(ParamKeys.CREATE_SELLER_ID) + "");
        // Front is added before back, so when both are new the upload URLs come back in the same
        // order at index 0 and 1.
        final List<File> files = new ArrayList<>();
        if (frontImagePath != null) {
            files.add(new File(frontImagePath));
        }
        if (reverseImagePath != null) {
            files.add(new File(reverseImagePath));
        }

        if (files.size() == 0) {
            if (authInfoList.size() == 2) {
                userAuth.setAuth_info(authInfoList);
                submitIdentity(userAuth);
                return;
            } else if (authInfoList.size() == 1) {
                ToastUtils2.showToast("证件照不全");
                return;
            } else if (authInfoList.size() == 0) {
                submitIdentity(userAuth);
                return;
            }
        }
        // A single new photo with nothing saved means one side is missing. The message is shown
        // and no upload happens.
        if (files.size() == 1 && authInfoList.size() == 0) {
            ToastUtils2.showToast("证件照不全");
            return;
        } else {
            // Uploads the new files and continues in the callback with their URLs, which are
            // matched to sides by list position.
            ImageUploader.getInstance().upload(new ImageUploader.UploadCallback() {
                @Override
                public void onUploaded(List<String> list) {
                    ArrayList<SellerAuth> authList = new ArrayList<>();
                    // Builds a fresh list when nothing is saved or both sides are new. For
                    // example, files [front, back] give URLs u0 and u1, tagged "1" and "2". The
                    // saved entries are not used here.
                    if (authInfoList.size() == 0 || files.size() == 2) {
                        for (int i = 0; i < list.size(); i++) {
                            SellerAuth sellerAuth = new SellerAuth();
                            sellerAuth.setAuth_file_url(list.get(i));
                            if (i == 0) {
                                sellerAuth.setAuth_content_type_item("1");
                            }
                            if (i == 1) {
                                sellerAuth.setAuth_content_type_item("2");
                            }
                            authList.add(sellerAuth);
                        }
                        userAuth.setAuth_info(authList);
                    } else {
                        // Exactly one new photo alongside saved entries. With one saved entry (the
                        // other side was removed), a new entry is appended for this side. With two
                        // saved entries, the URL of the entry whose tag matches is overwritten.
                        // For example, saved [2, 1] plus a new front photo updates index 1.
                        if (!TextUtils.isEmpty(frontImagePath) && list.size() == 1) {
                            if (authInfoList.size() == 1) {
                                SellerAuth sellerAuth = new SellerAuth();
                                sellerAuth.setAuth_file_url(list.get(0));
                                sellerAuth.setAuth_content_type_item("1");
                                authInfoList.add(sellerAuth);
                            } else {
                                if (authInfoList.get(0).getAuth_content_type_item().equals("1")) {
                                    authInfoList.get(0).setAuth_file_url(list.get(0));
                                } else {
                                    authInfoList.get(1).setAuth_file_url(list.get(0));
                                }
                            }
                        }
                        // Same merge for the back side. Only one of the two paths is set when a
                        // single file was uploaded, so at most one of these blocks changes the
                        // list.
                        if (!TextUtils.isEmpty(reverseImagePath) && list.size() == 1) {
                            if (authInfoList.size() == 1) {
                                SellerAuth sellerAuth = new SellerAuth();
                                sellerAuth.setAuth_file_url(list.get(0));
                                sellerAuth.setAuth_content_type_item("2");
                                authInfoList.add(sellerAuth);
                            } else {
                                if (authInfoList.get(0).getAuth_content_type_item().equals("2")) {
                                    authInfoList.get(0).setAuth_file_url(list.get(0));
                                } else {
                                    authInfoList.get(1).setAuth_file_url(list.get(0));
                                }
                            }
                        }
                        // Sends the merged list itself, so authInfoList now also holds the new
                        // URLs for any later resubmit.
                        userAuth.setAuth_info(authInfoList);
                    }

                    Log.i(logTag, "succeed: " + userAuth.toString());
                    submitIdentity(userAuth);
                }
            }, files);
        }

    }

    /**
     * Posts the request. On success it always returns the result to the caller and shows an
     * approved or not-approved dialog. It also locks the form when the result is approved or when
     * rejectCount is above 3.
     */
    private void submitIdentity(UserAuthInfo userAuth) {
        ApiManager2.getInstance().submitUserAuth(new JsonCallback<AuthResult>(getActivity()) {
            @Override
            protected void onSuccess(final AuthResult result, Call call) {
                reason_desc.setVisibility(View.GONE);
                tvRejectedReasonPositive.setVisibility(View.GONE);
                tvRejectedReasonReverse.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra(ParamKeys.AUTH_RESULT, result);
                // Set before any branch, so the caller receives the latest AuthResult even if the
                // user leaves without closing the dialog.
                setResult(resultCode, intent);

                // Approved: stores status "1", saves the returned seller id under both seller id
                // keys, and hides the confirm button.
                if (result.getIs_auth() == 1) {
                    PreferenceHelper.getInstance(IdentityAuthenticationActivity.this).put(ParamKeys.AUTH_STATUS, "1");

                    PreferenceHelper.getInstance(Core.getInstance()).put(ParamKeys.SELLER_ID, result.getSeller_id());
                    PreferenceHelper.getInstance(Core.getInstance()).put(ParamKeys.CREATE_SELLER_ID, result.getSeller_id());
                    setEditable(false);
                    identityConfirm.setClickable(false);
                    identityConfirm.setBackgroundColor(Color.GRAY);
                    identityConfirm.setVisibility(View.GONE);
                } else if (rejectCount > 3) {
                    PreferenceHelper.getInstance(IdentityAuthenticationActivity.this).put(ParamKeys.AUTH_STATUS, "0");
                    setEditable(false);
                    identityConfirm.setClickable(false);
                    identityConfirm.setText("审核中");
                    identityConfirm.setTextColor(ContextCompat.getColor(IdentityAuthenticationActivity.this, R.color.text_common_color));
                    identityConfirm.setBackgroundColor(ContextCompat.getColor(IdentityAuthenticationActivity.this, R.color.xx_gray));
                }

                // Dialog type 2 is used for approved and 3 otherwise, matching the two message
                // texts.
                ToastUtils2.showDialog(new WeakReference<Activity>(IdentityAuthenticationActivity.this), "提示", result.getIs_auth() == 1 ? "身份证审核通过" : "身份证审核未通过", null, "　确　定　", result.getIs_auth() == 1 ? 2 : 3, new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        // Approved: opens the subscription screen with is_from_identify set and
                        // closes this one.
                        if (result.getIs_auth() == 1) {
                            startActivity(new Intent(IdentityAuthenticationActivity.this, MessageSubscribeSActivity.class).putExtra("is_from_identify", true));
                            finish();
                        } else {
                            // Not approved: counts the rejection and reopens the form and the red
                            // submit button for another try.
                            rejectCount++;
                            setEditable(true);
                            identityConfirm.setClickable(true);
                            identityConfirm.setText("提交");
                            identityConfirm.setTextColor(ContextCompat.getColor(IdentityAuthenticationActivity.this, R.color.white));
                            identityConfirm.setBackgroundColor(ContextCompat.getColor(IdentityAuthenticationActivity.this, R.color.red_7));
                        }
                    }
                });
            }

            @Override
            protected void onError(int code, String message, Call call) {

            }

            @Override
            protected void onFailure(Call call, Response response, Exception e) {

            }

            // Returning false means this callback shows no loading indicator during the submit.
            @Override
            protected boolean showLoading() {
                return false;
            }
        }, userAuth);
    }

    /**
     * Album results give the path in the extras under KEY_PHOTO_PATH. Camera results (1101 front,
     * 1102 back, with RESULT_OK) read it from PhotoPickerManager. Each one sets the matching path
     * and preview.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == frontRequestCode && resultCode == PhotoPickerActivity.RESULT_CODE_PICKED) {
            frontImagePath = data.getExtras().getString(PhotoPickerActivity.KEY_PHOTO_PATH);
            if (frontImagePath != null) {
                ImageLoader.getInstance().load(IdentityAuthenticationActivity.this, identityFrontPapersIV, frontImagePath);
            }
        }
        // Camera photo for the front side. The path comes from the manager, not from the returned
        // intent.
        if (requestCode == 1101 && resultCode == Activity.RESULT_OK) {
            frontImagePath = PhotoPickerManager.getInstance().getPhotoPath();
            ImageLoader.getInstance().load(IdentityAuthenticationActivity.this, identityFrontPapersIV, frontImagePath);
        }
        if (requestCode == reverseRequestCode && resultCode == PhotoPickerActivity.RESULT_CODE_PICKED) {
            reverseImagePath = data.getExtras().getString(PhotoPickerActivity.KEY_PHOTO_PATH);
            Log.i(logTag, "onActivityResult: " + reverseImagePath);
            if (reverseImagePath != null) {
                ImageLoader.getInstance().load(IdentityAuthenticationActivity.this, identityReversePapersIV, reverseImagePath);
            }
        }

        if (requestCode == 1102 && resultCode == Activity.RESULT_OK) {
            reverseImagePath = PhotoPickerManager.getInstance().getPhotoPath();
            if (reverseImagePath != null) {
                ImageLoader.getInstance().load(IdentityAuthenticationActivity.this, identityReversePapersIV, reverseImagePath);
            }
        }
    }

    /**
     * Loads the saved identity record. It rebuilds authInfoList and the previews from it, shows
     * per-side and overall rejection reasons, and sets editability and the button by status.
     */
    public void registerHomeWatcher() {
        ApiRequests.request(ApiManager.getInstance().getIdentityInfoUrl())
                .execute(new DataCallback<AuthDetail>(getActivity()) {
                    @Override
                    protected void onError(int code, String message, Call call) {

                    }

                    @Override
                    protected void onSuccess(AuthDetail result, Call call) {
                        identityNameET.setText(result.getUser_name());
                        Log.i(logTag, "onExecuteSuccess: " + AppContextHolder.toJson(result));

                        // Cleared first so a repeated load does not duplicate saved entries.
                        authInfoList.clear();
                        if (result.getAuth_info() != null) {
                            // Stores the server status as a string under AUTH_STATUS, the same key
                            // submitIdentity writes.
                            PreferenceHelper.getInstance(getContext2()).put(ParamKeys.AUTH_STATUS, result.getStatus() + "");
                            for (int i = 0; i < result.getAuth_info().size(); i++) {

                                // Any tag other than "1" is treated as the back side and stored as
                                // "2".
                                if (result.getAuth_info().get(i).getAuth_content_type_item().equals("1")) {
                                    SellerAuth sellerAuth = new SellerAuth();
                                    sellerAuth.setAuth_content_type_item("1");
                                    sellerAuth.setAuth_file_url(result.getAuth_info().get(i).getAuth_file_url());
                                    authInfoList.add(sellerAuth);
                                    ImageLoader.getInstance().load(IdentityAuthenticationActivity.this, identityFrontPapersIV, result.getAuth_info().get(i).getAuth_file_url());
                                    if (!TextUtils.isEmpty(result.getAuth_info().get(i).getReason())) {
                                        tvRejectedReasonPositive.setVisibility(View.VISIBLE);
                                        String content = getString(R.string.string_value_reject_reason_identify, result.getAuth_info().get(i).getReason());
                                        tvRejectedReasonPositive.setText(content);
                                    }
                                } else {
                                    ImageLoader.getInstance().load(IdentityAuthenticationActivity.this, identityReversePapersIV, result.getAuth_info().get(i).getAuth_file_url());
                                    SellerAuth sellerAuth = new SellerAuth();
                                    sellerAuth.setAuth_content_type_item("2");
                                    sellerAuth.setAuth_file_url(result.getAuth_info().get(i).getAuth_file_url());
                                    authInfoList.add(sellerAuth);
                                    if (!TextUtils.isEmpty(result.getAuth_info().get(i).getReason())) {
                                        tvRejectedReasonReverse.setVisibility(View.VISIBLE);
                                        String content = getString(R.string.string_value_reject_reason_identify, result.getAuth_info().get(i).getReason());
                                        tvRejectedReasonReverse.setText(content);
                                    }
                                }

                            }
                            identityConfirm.setVisibility(View.VISIBLE);

                            // Status 1 locks the form, masks the ID number and hides confirm.
                            // Status 2 reopens it with the reason. Status 0 shows the disabled
                            // "审核中" button. Other values keep the locked form with a visible
                            // button.
                            if (result.getStatus() == 1) {
                                setEditable(false);
                                identityNumberET.setText(StringUtils.maskIdCard(result.getIdentity_card()));
                                identityConfirm.setVisibility(View.GONE);
                            } else if (result.getStatus() == 2) {
                                setEditable(true);
                                identityNumberET.setText(result.getIdentity_card());
                                identityConfirm.setVisibility(View.VISIBLE);
                                if (!TextUtils.isEmpty((result.getReason_desc()))) {
                                    reason_desc.setVisibility(View.VISIBLE);
                                    reason_desc.setText("驳回原因:\n" + result.getReason_desc());
                                }
                            } else if (result.getStatus() == 0) {
                                identityNumberET.setText(result.getIdentity_card());
                                setEditable(false);
                                identityConfirm.setVisibility(View.VISIBLE);
                                identityConfirm.setClickable(false);
                                identityConfirm.setText("审核中");
                                identityConfirm.setTextColor(ContextCompat.getColor(IdentityAuthenticationActivity.this, R.color.text_common_color));
                                identityConfirm.setBackgroundColor(ContextCompat.getColor(IdentityAuthenticationActivity.this, R.color.xx_gray1));
                            }
                        } else {
                            setEditable(true);
                        }
                    }

                    @Override
                    protected void onFailure(Call call, Response response, Exception e) {

                    }
                });
    }

    /**
     * Saved side entries holding server URLs, tagged "1" or "2". registerHomeWatcher fills it, the
     * remove buttons trim it, and uploadAndSubmit appends to it or updates it. Its order follows
     * the server response, not front first.
     */
    ArrayList<SellerAuth> authInfoList = new ArrayList<>();

}
