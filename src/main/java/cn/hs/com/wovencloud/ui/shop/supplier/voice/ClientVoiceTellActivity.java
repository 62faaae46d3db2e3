/*
 * Lets a user rate a shop with one to five stars, write a text review and attach photos, then
 * posts the review. initUiAndListener reads the ShopDetail passed in the intent, which later
 * supplies the avatar and the seller id. Photo picking goes through PhotoPermissionHelper, then a
 * camera or gallery popup, and the chosen paths come back through onActivityResult into the grid's
 * item list. Tapping the right toolbar title checks the text, uploads any grid images through
 * ImageUploader, writes the returned URLs as JSON into uploadParams, and submitComment posts
 * everything and closes the screen on success.
 */
package cn.hs.com.wovencloud.ui.shop.supplier.voice;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.ImageUploader;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.ShopDetail;
import cn.hs.com.wovencloud.ui.circle.article.AspirationPicInfo;
import cn.hs.com.wovencloud.ui.circle.model2.AspirationsRef;
import cn.hs.com.wovencloud.ui.circle.adapter.PublishedImageGridAdapter;
import cn.hs.com.wovencloud.util.KeyboardUtils;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.hs.com.wovencloud.widget.StarView;
import cn.hs.com.wovencloud.widget.ioser.toast.Toaster;

import com.app.framework.common.AppContextHolder;
import com.app.framework.utils.log.LogUtils;
import com.app.framework.utils.image.ImageLoader;
import com.app.framework.widget.watcher.LimitTextWatcher;
import com.app.framework.widget.photoPicker.PhotoPickerActivity;
import com.app.framework.widget.photoPicker.manager.PhotoPickerManager;
import com.app.framework.widget.popwindow.PopupMenu;
import com.app.framework.widget.popwindow.SelectAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import pub.devrel.easypermissions.AppSettingsDialog;

@RuntimePermissions
public class ClientVoiceTellActivity extends BaseSwipeBackActivity {

    @BindView(R.id.star_view)
    StarView mStarView;

    @BindView(R.id.tvStarText)
    TextView tvStarText;

    @BindView(R.id.etContentBody)
    EditText etContentBody;

    @BindView(R.id.tvCountEdit)
    TextView tvCountEdit;

    @BindView(R.id.gw)
    GridView gw;

    @BindView(R.id.ivShopAvatar)
    ImageView ivShopAvatar;

    /**
     * Backs the photo grid with photoItems as its list; its getImages() supplies the maps that
     * uploadImages turns into files.
     */
    private PublishedImageGridAdapter photoAdapter;

    /**
     * Local paths read from the grid's image maps in uploadImages; cleared at the start of each
     * upload.
     */
    private List<String> uploadedUrls = new ArrayList<>();

    /**
     * One File per entry of uploadedUrls, in the same order, handed to ImageUploader.
     */
    private List<File> imageFiles = new ArrayList<>();

    private List<AspirationPicInfo> picInfos;

    private AspirationPicInfo currentPic = null;

    /**
     * One map per chosen photo, keyed "path"; the adapter shares this list, so each change must be
     * followed by notifyDataSetChanged.
     */
    private List<Map<String, String>> photoItems;

    /**
     * Extra request params: set by submitImages, or null on the text-only path, where
     * submitComment sends only text, star and seller id.
     */
    private com.lzy.okgo.model.HttpParams uploadParams = null;

    /**
     * Latest editor text, set in afterTextChanged; stays null until the user types anything.
     */
    private String content;

    private ShopDetail shopInfo;

    @Override
    protected boolean isSetFilters() {
        return false;
    }

    @Override
    protected void setToolBar(boolean isShowHeaderTitle, String headerTitle, String rightTitle) {
        super.setToolBar(isShowHeaderTitle, "说说我的心声", "发布");
    }

    @Override
    protected String isShowHeaderTitle() {
        return "说说我的心声";
    }

    @Override
    protected String isSHowRightTitle() {
        return "发布";
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_client_voice_tell;
    }

    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {
        // Must be set before initViews and submitComment, which both dereference it without a null
        // check, so the caller has to pass this extra.
        shopInfo = (ShopDetail) getIntent().getSerializableExtra("shop_info_bean");

        setOnClickRightListener(new SubmitClickListener());

        initViews();
    }

    private void initViews() {

        // With no small logo, a fixed default image is shown instead.
        if (!TextUtils.isEmpty(shopInfo.getSmall_logo_url())) {
            ImageLoader.getInstance().displayImage(this, ivShopAvatar, shopInfo.getSmall_logo_url());
        } else {
            ImageLoader.getInstance().displayImage(this, ivShopAvatar, "http://www.mall.example/z_images/8e8d784dc5341b9d562ea26b68d63fd8");
        }

        // Starts at five stars, so a rating the user never touches is submitted as 5, matching the
        // initial label.
        mStarView.setCanSelected(true);
        mStarView.setLevel(5);
        tvStarText.setText("非常好");

        // Maps levels 1 to 5 to a label; any other level leaves the previous label in place.
        mStarView.setClickListener(level -> {
            switch (level) {
                case 1:
                    tvStarText.setText("非常差");
                    break;
                case 2:
                    tvStarText.setText("差");
                    break;
                case 3:
                    tvStarText.setText("一般");
                    break;
                case 4:
                    tvStarText.setText("好");
                    break;
                case 5:
                    tvStarText.setText("非常好");
                    break;
                default:
                    break;
            }
        });

        // 获取可输入文字数量
        String countEdit = getContext().getString(R.string.string_value_circle_article_count, 500);
        // Before any typing the counter shows the full 500.
        tvCountEdit.setText(countEdit);

        photoItems = new ArrayList<>();
        photoAdapter = new PublishedImageGridAdapter(photoItems, getContext());
        gw.setAdapter(photoAdapter);

        // Hides the keyboard, then runs the permission check, which on success opens the camera or
        // gallery popup anchored to the tapped cell.
        gw.setOnItemClickListener((parent, view, position, id) -> {
            KeyboardUtils.hideSoftInput(getContext(), etContentBody);
            PhotoPermissionHelper.checkAndPickPhoto(ClientVoiceTellActivity.this, view);
        });

        // 处理输入内容监听
        etContentBody.addTextChangedListener(new LimitTextWatcher(1000) {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);

                // 检查是否有空格
                if (s.toString().contains(" ")) {
                    // Removes every space by splitting and rejoining, e.g. "a b c" gives "abc".
                    // The setText below fires this watcher again, but the new text has no spaces,
                    // so it stops there; the cursor returns to start, where the edit began.
                    String[] str = s.toString().split(" ");
                    String str1 = "";
                    for (int i = 0; i < str.length; i++) {
                        str1 += str[i];
                    }
                    etContentBody.setText(str1);
                    etContentBody.setSelection(start);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                // Stored untrimmed; trimming happens only at submit time.
                content = editable.toString();
                // 计算字符还可以输入多少字
                int textCount = 500 - editable.length();

                // Worked example: 120 characters typed gives 500 - 120 = 380 in the counter.
                String countEdit = getContext().getString(R.string.string_value_circle_article_count, textCount);
                tvCountEdit.setText(countEdit);
            }
        });
    }

    /**
     * Only onRightForbiddenClick does the submit work; onRightClick is empty.
     */
    private class SubmitClickListener implements RightClickListener {

        @Override
        public void onRightClick() {

        }

        @Override
        public void onRightForbiddenClick() {
            // Null content (nothing ever typed) counts as empty, and text of only line breaks
            // trims to empty, so both get the prompt toast instead of a submit.
            String trim = content != null ? content.trim() : "";

            List<Map<String, String>> images = photoAdapter.getImages();
            if (TextUtils.isEmpty(trim)) {
                ToastUtils2.showToast("请输入想要评价的内容");
            } else {
                KeyboardUtils.hideSoftInput(ClientVoiceTellActivity.this, etContentBody);
                // Hides the keyboard and starts the chain that ends in submitComment.
                uploadImages(trim, images);
            }
        }
    }

    private void uploadImages(String content, List<Map<String, String>> images) {
        // With at least one image the upload comes first; otherwise the text is posted straight
        // away.
        if (images != null && images.size() > 0) {
            uploadedUrls.clear();
            imageFiles.clear();

            for (int i = 0; i < images.size(); i++) {
                // Every value of every map is taken as a path, not only the "path" key; two maps
                // each holding one path give two entries.
                for (String key : images.get(i).keySet()) {
                    uploadedUrls.add(images.get(i).get(key));
                }
            }

            LogUtils.log("upload image: " + AppContextHolder.toJson(uploadedUrls));

            for (int i = 0; i < uploadedUrls.size(); i++) {
                File file = new File(uploadedUrls.get(i));
                imageFiles.add(file);
            }

            // The review is posted only from onUploaded, with the server URLs in place of the
            // local paths.
            ImageUploader.getInstance().setShowLoading(true).upload(new ImageUploader.UploadCallback() {
                @Override
                public void onUploaded(List<String> imageUrls) {
                    submitImages(content, imageUrls);
                }
            }, imageFiles);
        } else {
            // Clears params left from an earlier submit, so old image info is not sent with a
            // text-only review.
            uploadParams = null;
            submitComment(content);
        }

    }

    private void submitImages(String content, List<String> imageUrls) {
        // A fresh list on each call, holding one AspirationPicInfo per returned URL, in order.
        picInfos = new ArrayList<>();

        if (imageUrls != null && imageUrls.size() > 0) {
            for (int i = 0; i < imageUrls.size(); i++) {
                currentPic = new AspirationPicInfo();
                currentPic.setImg_url(imageUrls.get(i));
                picInfos.add(currentPic);
            }
        }

        // Created even when imageUrls is null or empty, in which case the param holds the JSON of
        // an empty list.
        uploadParams = new com.lzy.okgo.model.HttpParams();
        Log.e("aspirations_pics_info: ", AppContextHolder.toJson(picInfos));
        uploadParams.put("aspirations_pics_info", AppContextHolder.toJson(picInfos));

        submitComment(content);
    }

    /**
     * Posts seller id, text, star level as a string (level 4 becomes "4") and uploadParams. On
     * success it toasts and finishes; onFailure and onError are left empty, so the screen stays
     * open.
     */
    private void submitComment(String content) {
        // 提交评价信息
        ApiRequests.postRequest(ApiManager.getInstance().getAspirationsUrl())
                .params(ParamKeys.SELLER_ID, shopInfo.getSeller_id())
                .params("aspirations_text", content)
                .params("aspirations_star", mStarView.getLevel() + "")
                .params(uploadParams)
                .execute(new JsonCallback<AspirationsRef>(getActivity()) {

                    @Override
                    protected void onFailure(int code, String mess, Call call) {

                    }

                    @Override
                    protected void onSuccess(AspirationsRef data, Call call) {
                        Toaster.showSeekBar(ClientVoiceTellActivity.this, "评价成功");
                        finish();
                    }

                    @Override
                    protected void onError(Call call, Response response, Exception e) {

                    }
                });
    }

    @Override
    protected boolean isNeedForbidClick() {
        return true;
    }

    /**
     * Reached only once all three permissions are held, via PhotoPermissionHelper. Popup position
     * 1 opens the gallery; any other position takes a photo.
     */
    @NeedsPermission({Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showPhotoPicker(View view) {
        // 选择相册、拍照
        new PopupMenu(new String[]{"拍照", "从手机相册中选择"}, new SelectAdapter.OnSelectListener() {
            @Override
            public void onSelect(int pos, String text) {
                if (pos == 1) {
                    // The gallery limit is 7 minus the adapter's count, e.g. 3 items leaves 4.
                    // Request code 49 is what onActivityResult checks for this branch.
                    Intent intent = new Intent(mContext, PhotoPickerActivity.class).putExtra("max", 7 - photoAdapter.getCount());
                    ((Activity) mContext).startActivityForResult(intent, 49);
                } else {
                    // The camera result is read in onActivityResult under request code 1, the same
                    // number passed here.
                    PhotoPickerManager.getInstance().takePhoto(1);
                }
            }
        }).show(view);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Starts empty; each matching branch fills it and hands it to addPhotos.
        ArrayList<String> photoPath = new ArrayList<>();
        // 49: 相册选择, 1: 拍照
        if (requestCode == 49 && resultCode == PhotoPickerActivity.RESULT_PICKED) {
            // The picker returns its paths as a serializable list under KEY_PHOTOS; data must be
            // non-null whenever the result is RESULT_PICKED.
            ArrayList<String> selectedList = (ArrayList<String>) data.getExtras().getSerializable(PhotoPickerActivity.KEY_PHOTOS);
            photoPath = selectedList;
            addPhotos(photoPath);
        }
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // The camera result carries no path, so it is read back from the PhotoPickerManager
            // singleton.
            photoPath.add(PhotoPickerManager.getInstance().getPhotoPath());
            addPhotos(photoPath);
        }
    }

    /**
     * Every path appended by addPhotos, in order.
     */
    private List<String> selectedPaths = new ArrayList<>();

    /**
     * Wraps each path in a map keyed "path", appends it to photoItems and selectedPaths, then
     * refreshes the adapter once for the whole batch.
     */
    public void addPhotos(ArrayList<String> photoPath) {
        for (int i = 0; i < photoPath.size(); i++) {
            Map<String, String> map = new HashMap<>();
            map.put("path", photoPath.get(i));
            photoItems.add(map);
            selectedPaths.add(photoPath.get(i));
        }
        Log.e("photoPath: ", AppContextHolder.toJson(photoItems));
        photoAdapter.notifyDataSetChanged();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The helper holds the pending request, so the result has to be forwarded to it for the
        // picker to open after a grant.
        PhotoPermissionHelper.handlePermissionResult(this, requestCode, grantResults);
    }

    /**
     * Called by PhotoPermissionHelper with its pending request; the dialog's buttons call proceed
     * or cancel on it.
     */
    @OnShowRationale({Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showRationale(PermissionRequest request) {
        // 向用户说明申请权限的原因
        showRationaleDialog("使用此功能需要打开相机和存储权限", request);

    }

    /**
     * Shown after a denial when a rationale may still be given, and when the rationale is
     * cancelled; offers to open the app settings, with request code 101.
     */
    @OnPermissionDenied({Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void getDefaultIconId() {
        // 权限被拒绝
        new AppSettingsDialog.Builder(this, "当前App需要申请相机和存储权限,需要打开设置页面么?")
                .setTitle("权限申请")
                .setPositiveButton("确认").setNegativeButton("取消", null)
                .setRequestCode(101)
                .build().show();

    }

    /**
     * Shown when the system will no longer prompt, so the settings page is the only route left;
     * the message is almost the same as the denied dialog's.
     */
    @OnNeverAskAgain({Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showDeniedDialog() {
        new AppSettingsDialog.Builder(this, "当前App需要申请相机及存储权限,需要打开设置页面么?")
                .setTitle("权限申请")
                .setPositiveButton("确认").setNegativeButton("取消", null)
                .setRequestCode(101)
                .build().show();

    }

    /**
     * Not cancelable, so the user must pick a button: confirm asks for the permissions again,
     * cancel goes to the denied dialog.
     */
    private void showRationaleDialog(String message, final PermissionRequest request) {
        new AlertDialog.Builder(this)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(@NonNull DialogInterface dialog, int which) {
                        request.proceed();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(@NonNull DialogInterface dialog, int which) {
                        request.cancel();
                    }
                })
                .setCancelable(false)
                .setMessage(message)
                .show();
    }

}
