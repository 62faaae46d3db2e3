/*
 * Lets a user choose an avatar and enter a nickname. Tapping the avatar passes through a
 * permission check and then opens the system content picker. The chosen image is copied into the
 * cache directory and uploaded; the returned URL is submitted as the logo parameter and saved to
 * preferences, and the local copy is shown. Tapping commit trims and checks the nickname, submits
 * it, stores it under three preference keys, opens the main screen and closes this one. The two
 * flows are independent, so a nickname can be committed without any avatar.
 */
package cn.hs.com.wovencloud.ui.common.account;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.data.api.ApiManager2;
import cn.hs.com.wovencloud.data.api.ImageUploader;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.BaseResponse;
import cn.hs.com.wovencloud.ui.MainActivity;
import cn.hs.com.wovencloud.util.ToastUtils2;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.image.ImageLoader;
import okhttp3.Call;
import okhttp3.Response;
import permissions.dispatcher.GrantableRequest;

/**
 * 完善个人信息：头像和昵称，提交后进入主页
 */
public class ModifyUserInfoActivity extends BaseSwipeBackActivity {

    /**
     * Tags the picker request so that onActivityResult handles only its own result.
     */
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 101;

    @BindView(R.id.ivUserAvatar)
    ImageView ivUserAvatar;
    @BindView(R.id.etNickName)
    EditText etNickName;
    @BindView(R.id.btnCommitUserInfo)
    Button btnCommitUserInfo;

    @Override
    protected boolean isNeedGotUserInfo() {
        return false;
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_modify_user_info;
    }

    @Override
    protected void setToolBar(boolean isShow, String title) {
        // Ignores the title passed in and always uses this fixed title, while keeping the caller's
        // isShow.
        super.setToolBar(isShow, "完善信息");
    }

    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {
        // One SafeClickListener serves both views and chooses the action by view id.
        ClickHandler clickHandler = new ClickHandler();
        ivUserAvatar.setOnClickListener(clickHandler);
        btnCommitUserInfo.setOnClickListener(clickHandler);
    }

    private class ClickHandler extends SafeClickListener {
        @Override
        protected void onSafeClick(View view) {
            switch (view.getId()) {
                case R.id.ivUserAvatar:
                    // The picker is not opened here; the activity and the view are passed to
                    // ModifyUserInfoPermissions for the permission check.
                    ModifyUserInfoPermissions.showWithPermissionCheck(ModifyUserInfoActivity.this, view);
                    break;
                case R.id.btnCommitUserInfo:
                    // The nickname is trimmed first, so input made only of spaces counts as empty
                    // in commitNickName.
                    commitNickName(etNickName.getText().toString().trim());
                    break;
            }
        }
    }

    /**
     * Opens any app that can return content of an image MIME type; the result comes back in
     * onActivityResult under REQUEST_CODE_CHOOSE_PHOTO.
     */
    void choosePhoto(View view) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_CHOOSE_PHOTO);
    }

    void onChoosePhotoShowRationale(GrantableRequest request) {
        // Goes straight on to the system permission request without showing an explanation first.
        request.proceed();
    }

    void onChoosePhotoDenied() {
        // Only shows a toast, so the avatar stays unchanged and the user must tap again.
        ToastUtils2.showToast("没有权限，无法选择头像");
    }

    void onChoosePhotoNeverAskAgain() {
        // Tells the user to turn the storage and camera permissions on in settings, because the
        // app can no longer prompt for them.
        ToastUtils2.showToast("请在设置中打开存储和相机权限");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the request code and grant results on to ModifyUserInfoPermissions after the base
        // class has handled them.
        ModifyUserInfoPermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, a cancelled picker, and a result with no URI.
        if (requestCode == REQUEST_CODE_CHOOSE_PHOTO && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // The content URI is copied to a local file first because ImageUploader takes a list
            // of File objects.
            File file = copyToCache(data.getData());
            if (file != null) {
                uploadAvatar(file);
            }
        }
    }

    private File copyToCache(Uri uri) {
        // The millisecond timestamp gives each pick its own file name; the .jpg suffix is fixed
        // whatever image format was chosen.
        File file = new File(getCacheDir(), "avatar_" + System.currentTimeMillis() + ".jpg");
        try {
            InputStream in = getContentResolver().openInputStream(uri);
            OutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8192-byte chunks until read reports the end of the stream.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            in.close();
            out.close();
            return file;
        } catch (Exception e) {
            ToastUtils2.showToast("读取图片失败");
            return null;
        }
    }

    /**
     * 上传头像，成功后把地址提交给服务器并显示
     */
    private void uploadAvatar(final File file) {
        List<File> files = new ArrayList<>();
        files.add(file);
        ImageUploader.getInstance().upload(new ImageUploader.UploadCallback() {
            @Override
            public void onUploadSuccess(final List<String> urls) {
                // Only a result with exactly one URL goes on to be submitted; any other count ends
                // here with no message.
                if (urls.size() == 1) {
                    // Sends the URL under the LOGO_URL key. Preferences and the displayed image
                    // change only after this request succeeds.
                    ApiManager2.getInstance().submitParams(new JsonCallback<BaseResponse>(ModifyUserInfoActivity.this) {
                        @Override
                        public void onSuccess(BaseResponse baseResponse, Call call, Response response) {
                            // The same URL is stored under both LOGO_URL and USER_PORTRAIT, so
                            // code reading either key sees the new avatar.
                            PreferenceHelper.getInstance(ModifyUserInfoActivity.this).putString(ParamKeys.LOGO_URL, urls.get(0));
                            PreferenceHelper.getInstance(ModifyUserInfoActivity.this).putString(ParamKeys.USER_PORTRAIT, urls.get(0));
                            // Shows the cached local file rather than loading the uploaded URL.
                            ImageLoader.getInstance().display(ModifyUserInfoActivity.this, ivUserAvatar, file.getAbsolutePath());
                        }
                    }, ParamKeys.LOGO_URL, urls.get(0));
                }
            }
        }, files);
    }

    /**
     * 提交昵称，成功后进入主页
     */
    private void commitNickName(final String nickName) {
        // A nickname that is empty after trimming stops here with a toast and sends no request.
        if (TextUtils.isEmpty(nickName)) {
            ToastUtils2.showToast("请输入昵称");
            return;
        }
        // Sends the nickname under the ALIAS_NAME key; nothing is stored locally unless the server
        // call succeeds.
        ApiManager2.getInstance().submitParams(new JsonCallback<BaseResponse>(this) {
            @Override
            public void onSuccess(BaseResponse baseResponse, Call call, Response response) {
                // The same nickname is written to three preference keys so that code reading any
                // of them sees the new value.
                PreferenceHelper.getInstance(ModifyUserInfoActivity.this).putString(ParamKeys.ALIAS_NAME, nickName);
                PreferenceHelper.getInstance(ModifyUserInfoActivity.this).putString(ParamKeys.USER_ALIAS_NAME, nickName);
                PreferenceHelper.getInstance(ModifyUserInfoActivity.this).putString(ParamKeys.USER_NICK_NAME, nickName);
                // MainActivity gets is_modify_success set to true and is_tourist set to false.
                startActivity(new Intent(ModifyUserInfoActivity.this, MainActivity.class)
                        .putExtra("is_modify_success", true)
                        .putExtra("is_tourist", false));
                // Removes this page, so pressing back from the main screen does not come back to
                // it.
                finish();
            }
        }, ParamKeys.ALIAS_NAME, nickName);
    }
}
