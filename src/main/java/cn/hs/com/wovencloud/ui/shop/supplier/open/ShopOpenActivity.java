/*
 * Collects what a seller needs to open a shop (name, phone, introduction, logo, up to nine shop
 * photos, an optional video, address, platform shops and main categories) and submits it in one
 * request. On start it loads the seller's existing details to prefill hints, logo and address.
 * Only after that succeeds does it load the category tree into a right-hand drawer, preselecting
 * the seller's current categories. Child screens and pickers report back through onActivityResult,
 * keyed by request code, into shared fields such as imagePath, shopIntro, addressPart1/2,
 * vendorShops and videoItem. Submitting validates those fields, uploads the photos, and sends the
 * open-shop request only from inside the upload callback. A video goes through a chain:
 * credentials, SDK upload, play-info lookup, cover upload, then preview.
 */
package cn.hs.com.wovencloud.ui.shop.supplier.open;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.ImageUploader;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.local.company.PlatformShop;
import cn.hs.com.wovencloud.data.local.seller.SellerInfo;
import cn.hs.com.wovencloud.data.model.BaseResponse;
import cn.hs.com.wovencloud.data.model.SellerTypeResponse;
import cn.hs.com.wovencloud.data.model.StsCredentials;
import cn.hs.com.wovencloud.data.model.VideoPlayResponse;
import cn.hs.com.wovencloud.ui.purchaser.setting.activity.EditAddressActivity;
import cn.hs.com.wovencloud.ui.purchaser.setting.activity.PlatformShopAddActivity;
import cn.hs.com.wovencloud.ui.purchaser.setting.model2.SellerDetail;
import cn.hs.com.wovencloud.ui.purchaser.ui.SideslipChoicesType;
import cn.hs.com.wovencloud.ui.shop.recorder.AliyunVideoRecorder;
import cn.hs.com.wovencloud.ui.shop.supplier.open.adapter.ShopPhotoAdapter;
import cn.hs.com.wovencloud.ui.supplier.setting.adapter.ItemCallback;
import cn.hs.com.wovencloud.ui.supplier.setting.db.label.Address;
import cn.hs.com.wovencloud.util.ImageUtils;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.hs.com.wovencloud.widget.CircleView;
import cn.hs.com.wovencloud.widget.ioser.dialog.AlertDialog2;

import com.alibaba.sdk.android.vod.upload.model.SvideoInfo;
import com.aliyun.common.utils.ToastUtil;
import com.aliyun.demo.importer.ComposeFactory;
import com.aliyun.demo.importer.MediaActivity;
import com.aliyun.qupai.editor.AliyunICompose;
import com.aliyun.struct.common.ScaleMode;
import com.aliyun.struct.common.VideoQuality;
import com.aliyun.struct.encoder.VideoCodecs;
import com.aliyun.struct.recorder.CameraType;
import com.aliyun.struct.recorder.FlashType;
import com.aliyun.struct.snap.AliyunSnapVideoParam;
import com.app.framework.common.AppContextHolder;
import com.app.framework.http.callback.BeanCallback;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.log.LogUtils;
import com.app.framework.base.ActivityStack;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.image.ImageLoader;
import com.app.framework.utils.log.LogUtils;
import com.app.framework.widget.photoPicker.PhotoPickerActivity;
import com.app.framework.widget.photoPicker.manager.PhotoPickerManager;
import com.app.framework.widget.popwindow.PopupMenu;
import com.app.framework.widget.popwindow.SelectAdapter;
import com.lzy.okgo.model.HttpParams;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Response;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import pub.devrel.easypermissions.AppSettingsDialog;

/**
 * The annotation makes the permissions library generate ShopOpenActivityPermissionsDispatcher,
 * which ViewClickListener and onRequestPermissionsResult call to reach onViewClicked only once
 * camera and storage access are granted.
 */
@RuntimePermissions
public class ShopOpenActivity extends BaseSwipeBackActivity {
    private static final String TAG = ShopOpenActivity.class.getSimpleName();

    /**
     * Request codes for child screens; onActivityResult pairs each with its own result code (100
     * for the address screen, 20 for the platform shop screen) rather than RESULT_OK.
     */
    private static final int REQUEST_EDIT_ADDRESS = 6;
    private static final int REQUEST_PLATFORM_SHOP_ADD = 7;
    private static final int REQUEST_VENDOR_SHOP = 8;
    @BindView(R.id.drawerLayoutShop)
    DrawerLayout drawerLayoutShop;
    @BindView(R.id.llCreateShopLogo)
    LinearLayout llCreateShopLogo; //店铺LOGO
    @BindView(R.id.llCreateShopIntro)
    LinearLayout llCreateShopIntro;// 店铺简介
    @BindView(R.id.llCreateManagementIndustry)
    LinearLayout llCreateManagementIndustry; //主营产品
    @BindView(R.id.llCreateCompanyAddress)
    LinearLayout llCreateCompanyAddress; //企业地址
    @BindView(R.id.llCreateShopPlatform)
    LinearLayout llCreateShopPlatform; //选择店铺平台

    @BindView(R.id.tvManagementIndustryTitle)
    TextView tvManagementIndustryTitle; //主营行业标题文字
    @BindView(R.id.llNavViewIndustry)
    LinearLayout llNavViewIndustry;
    @BindView(R.id.tvShopNameTitle)
    TextView tvShopNameTitle; //店铺名称标题文字
    @BindView(R.id.cvShopLogo)
    CircleView cvShopLogo; //店铺LOGO
    @BindView(R.id.tvShopIntroContent)
    TextView tvShopIntroContent; //店铺简介内容
    @BindView(R.id.tvShopNameIntroduction)
    TextView tvShopNameIntroduction; //店铺简介标题
    @BindView(R.id.tvShowManagementIndustryName)
    TextView tvShowManagementIndustryName; //显示已选主营产品
    @BindView(R.id.tvCompanyAddressName)
    TextView tvCompanyAddressName; //企业地址名
    /**
     * Created anew in showVideoPreview and attached to the player only by the handler once the
     * first-frame bitmap arrives, so the handler relies on showVideoPreview having run first.
     */
    private  TxVideoPlayerController videoController;
    @BindView(R.id.tvShopStoreImagePhotoAdd)
    TextView tvShopStoreImagePhotoAdd;// 店铺形象照添加
    @BindView(R.id.etShopName)
    EditText etShopName;
    @BindView(R.id.etShopPhone)
    EditText etShopPhone;
    @BindView(R.id.identityCommit)
    TextView identityCommit; //开店提交按钮
    @BindView(R.id.tvShopPlatformName)
    TextView tvShopPlatformName; //店铺平台
    @BindView(R.id.rvShopPicShowList)
    RecyclerView rvShopPicShowList; //图片显示列表
    @BindView(R.id.ivAddShopInfoPhoto)
    RelativeLayout ivAddShopInfoPhoto; //添加照片
    @BindView(R.id.ivAddShopInfoVideoArrow1)
    RelativeLayout ivAddShopInfoVideoArrow1; //添加店铺形象视频
    @BindView(R.id.rlShopVideoArea)
    RelativeLayout rlShopVideoArea;
    @BindView(R.id.nice_video_player)
    NiceVideoPlayer mNiceVideoPlayer;
    @BindView(R.id.tvDeleteImg)
    ImageView tvDeleteImg;

    /**
     * Holds the chosen shop photos; its item count drives the nine-photo limits in showPhotoPicker
     * and submit, and its getPhotos list is what submit uploads.
     */
    private ShopPhotoAdapter photoAdapter;
    /**
     * First seller detail from loadShopInfo; stays null until that request succeeds, which is why
     * the address click handler and showCategoryDrawer check it before use.
     */
    private SellerDetail shopInfo;
    private Address addressBean = new Address();
    /**
     * Filled only from a returned address bean in onActivityResult.
     */
    private String countryId;

    private String addressId;
    //图片上传后的链接地址
    private String imagePath;
    /**
     * Grows with every addPhotos call and is handed to the adapter alongside photoUrls.
     */
    private List<PhotoItem> photoItems = new ArrayList<>();
    /**
     * Prefilled from the server in loadShopInfo and then overwritten by the text watchers;
     * clearing the field sets it to null, which makes submit reject an empty name.
     */
    private String shopName;
    /**
     * Sent only when non-empty, so clearing the phone field leaves TEL_NO out of the open-shop
     * request.
     */
    private String shopPhone;
    /**
     * Set only from the introduction screen's result; submit refuses to proceed while it is empty.
     */
    private String shopIntro;
    /**
     * Comma-separated label ids, for example "3,9", set by the drawer preselection or the drawer
     * callback and reset to null when the user clears the selection.
     */
    private String categoryIds;
    private String tempPhotoPath;
    /**
     * Address halves kept separately so they can be sent as two parameters and passed back to the
     * address editor; the label shows them joined.
     */
    private String addressPart1;
    private String addressPart2;

    /**
     * Set only after both the video and its cover have uploaded; the delete button clears it, and
     * submit adds VIDEO_INFO only while it is non-null.
     */
    private VideoItem videoItem;
    /**
     * Local cover path returned by the video screens; uploadVideo hands it to the upload SDK and
     * uploadVideoThumbnail uploads the same file as the cover image.
     */
    private String videoThumbnail;


    /**
     * Platform shops passed to PlatformShopAddActivity and replaced wholesale by its result;
     * submit sends them as JSON when non-empty.
     */
    private List<PlatformShop> vendorShops = new ArrayList<>();
    /**
     * Path list given to the adapter; addPhotos swaps in the adapter's own list whenever the
     * adapter already has paths, before appending.
     */
    private List<String> photoUrls = new ArrayList<>();

    /**
     * Result of the play-info lookup; showVideoPreview reads the play URL of its first entry,
     * which onUploadSucceed checks exists before continuing.
     */
    private  VideoPlayResponse playInfoResponse;
    private String[] filterList;
    /**
     * Recorder settings, assigned right before each recording in startVideoRecord.
     */
    private int resolutionMode;
    private int ratioMode;
    private VideoQuality videoQuality;
    private VideoCodecs videoCodec=VideoCodecs.H264_HARDWARE;

    /**
     * Shown once upload credentials arrive and dismissed on each failure path of the cover upload
     * and the SDK upload, or at the end of showVideoPreview.
     */
    public AlertDialog2 loadingDialog;
    /**
     * True from a successful upload start until onUploadFailed; onStart and onStop use it to
     * resume or pause the SDK upload.
     */
    private boolean uploading;
    private AliyunICompose aliyunCompose;
    /**
     * onActivityResult treats this code and 499 the same way: both store the returned thumbnail
     * path and start uploadVideo.
     */
    private static final int REQUEST_VIDEO_RECORD = 299;


    /**
     * Ignores the supplied title and always passes an empty one to the base toolbar.
     */
    @Override
    protected void setToolBar(boolean showToolBarDivide, String title) {
        super.setToolBar(showToolBarDivide, "");
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_shop_open;
    }

    /**
     * Order matters: listeners and views are set up before loadShopInfo, whose callback writes
     * into those views and then chains loadCategories.
     */
    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {
        // Fetched here so onStart and onStop can resume or pause through it; uploadVideo fetches
        // it again before each upload.
        aliyunCompose = ComposeFactory.INSTANCE.getInstance();
        bindClickListeners();

        highlightTitles();
        setupViews();
        loadShopInfo();
    }

    /**
     * Uses the saved seller id as both the account id and the seller id. Error and failure
     * callbacks do nothing, so on failure the form stays blank and the category drawer is never
     * filled, because loadCategories runs only on success.
     */
    private void loadShopInfo() {
        ApiRequests.post(ApiManager.getInstance().sellerDetailUrl())
                .params(ParamKeys.ACCOUNT_ID, PreferenceHelper.getInstance(this).getString(ParamKeys.SELLER_ID))
                .params(ParamKeys.SELLER_ID, PreferenceHelper.getInstance(this).getString(ParamKeys.SELLER_ID))
                .execute(new JsonCallback<List<SellerDetail>>(this) {
                    @Override
                    protected void onError(int errorCode, String errorMessage, Call request) {

                    }

                    @Override
                    protected boolean showProgress() {
                        return false;
                    }

                    @Override
                    protected void onSuccess(List<SellerDetail> response, Call request) {
                        // Only the first element is used; an empty list would make get(0) throw.
                        shopInfo = response.get(0);

                        showLogo(shopInfo.getSmall_logo_url());
                        // Server name and phone become hints rather than text, but are still
                        // copied into shopName and shopPhone, so submit sends them unless the user
                        // types over them.
                        etShopName.setHint(shopInfo.getSeller_name());
                        etShopPhone.setHint(shopInfo.getTel_no());
                        shopName=shopInfo.getSeller_name();
                        shopPhone=shopInfo.getTel_no();

                        // Each server platform shop is copied into a PlatformShop and appended to
                        // vendorShops, so submit and the platform screen both see it.
                        if (shopInfo.getVendor_shop_info() != null && shopInfo.getVendor_shop_info().size() > 0) {
                            for (int i = 0; i < shopInfo.getVendor_shop_info().size(); i++) {
                                PlatformShop sellerInfo = new PlatformShop();
                                sellerInfo.setVendor_shop_url(shopInfo.getVendor_shop_info().get(i).getVendor_shop_url());
                                sellerInfo.setVendor_shop_name(shopInfo.getVendor_shop_info().get(i).getVendor_shop_name());
                                vendorShops.add(sellerInfo);
                            }

                            // The label shows only the URL of the first platform shop, however
                            // many exist.
                            tvShopPlatformName.setText(shopInfo.getVendor_shop_info().get(0).getVendor_shop_url());
                            tvShopPlatformName.setTextColor(ContextCompat.getColor(ShopOpenActivity.this,R.color.text_xx_color));
                        }

                        addressPart1 = shopInfo.getAddress_part1();
                        addressPart2 = shopInfo.getAddress_part2();
                        tvCompanyAddressName.setText(shopInfo.getAddress_part1()+shopInfo.getAddress_part2());
                        tvCompanyAddressName.setTextColor(ContextCompat.getColor(ShopOpenActivity.this,R.color.text_common_color));

                        // Categories load only after shopInfo is set, so showCategoryDrawer can
                        // mark the seller's existing categories as chosen.
                        loadCategories();
                    }

                    @Override
                    protected void onFailure(Call request, Response response, Exception e) {
                    }
                });
    }

    /**
     * Colours one character of each of four titles with red_7, sharing one span object. Indexes
     * are fixed: character 3 of the photo title and character 5 of the others. A title shorter
     * than the end index makes setSpan throw.
     */
    private void highlightTitles() {
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.red_7));
        SpannableStringBuilder style = new SpannableStringBuilder(tvShopStoreImagePhotoAdd.getText().toString());
        style.setSpan(colorSpan, 3, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvShopStoreImagePhotoAdd.setText(style);

        SpannableStringBuilder style2 = new SpannableStringBuilder(tvShopNameTitle.getText().toString());
        style2.setSpan(colorSpan, 5, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvShopNameTitle.setText(style2);

        SpannableStringBuilder style3 = new SpannableStringBuilder(tvShopNameIntroduction.getText().toString());
        style3.setSpan(colorSpan, 5, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvShopNameIntroduction.setText(style3);

        SpannableStringBuilder style4 = new SpannableStringBuilder(tvManagementIndustryTitle.getText().toString());
        style4.setSpan(colorSpan, 5, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvManagementIndustryTitle.setText(style4);

    }

    /**
     * The watchers mirror each field into its state field, turning an empty field into null so
     * later isEmpty checks treat it as absent.
     */
    private void setupViews() {
        //输入框内容变化时保存
        etShopName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    shopName = s.toString();
                } else {
                    shopName = null;
                }
            }
        });

        etShopPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    shopPhone = s.toString();
                } else {
                    shopPhone = null;
                }
            }
        });


        // Three-column grid; children created without layout params get match-parent width and
        // wrap-content height, so each cell fills its column.
        GridLayoutManager glm = new GridLayoutManager(this, 3) {
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT);
                return lp;
            }
        };
        rvShopPicShowList.setLayoutManager(glm);
        photoAdapter = new ShopPhotoAdapter(this);
        rvShopPicShowList.setAdapter(photoAdapter);
    }

    /**
     * Each view gets its own ViewClickListener, and all of them route into the one switch in
     * onSafeClick.
     */
    private void bindClickListeners() {
        identityCommit.setOnClickListener(new ViewClickListener());
        ivAddShopInfoPhoto.setOnClickListener(new ViewClickListener());
        ivAddShopInfoVideoArrow1.setOnClickListener(new ViewClickListener());
        llCreateShopLogo.setOnClickListener(new ViewClickListener());
        llCreateShopIntro.setOnClickListener(new ViewClickListener());
        llCreateManagementIndustry.setOnClickListener(new ViewClickListener());
        llCreateCompanyAddress.setOnClickListener(new ViewClickListener());
        llCreateShopPlatform.setOnClickListener(new ViewClickListener());

    }

    //提交动作
    private void submit() {
        // Both photo checks are skipped when the adapter or its path list is null; with ten paths
        // the first check passes and the second rejects.
        if (photoAdapter != null && photoAdapter.getPhotoPaths() != null && photoAdapter.getPhotoPaths().size() == 0) {
            ToastUtils2.show("");
            return;
        }
        if (photoAdapter != null && photoAdapter.getPhotoPaths() != null && photoAdapter.getPhotoPaths().size() > 0 && photoAdapter.getPhotoPaths().size() > 9) {
            ToastUtils2.show("最多只能选择9张图片");
            return;
        }

        if (TextUtils.isEmpty(shopName)) {
            ToastUtils2.show("");
            return;
        }

        if (TextUtils.isEmpty(shopIntro)) {
            ToastUtils2.show("");
            return;
        }
        if (TextUtils.isEmpty(categoryIds)) {
            ToastUtils2.show("");
            return;
        }
        // Hands the adapter's items to the upload; nothing is posted to the server until that
        // upload reports its URLs.
        uploadPhotos(photoAdapter.getPhotos());

    }

    /**
     * Closes the category drawer; the drawer callback calls it after every selection.
     */
    public void getDefaultIconId() {
        drawerLayoutShop.closeDrawer(Gravity.END);
    }

    /**
     * The drawer is locked closed against gestures in showCategoryDrawer, and a programmatic open
     * like this still works under that lock mode, so this is the only way it opens.
     */
    public void openDrawer() {
        drawerLayoutShop.openDrawer(Gravity.END);
    }

    /**
     * Reached only through the generated dispatcher after all three permissions are granted; it
     * opens the picker matching the clicked view, and other view ids fall through and do nothing.
     */
    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llCreateShopLogo:
                showLogoPicker(view);
                break;
            case R.id.ivAddShopInfoPhoto:
                showPhotoPicker(view);
                break;
            case R.id.ivAddShopInfoVideoArrow1:
                showVideoPicker(view);
                break;
        }
    }

    /**
     * Option 0 takes a photo with request code 65; option 1 opens the gallery with request code
     * 81.
     */
    private void showPhotoPicker(View view) {
        new PopupMenu(new String[]{"", "从手机相册中选择"},
                new SelectAdapter.OnSelectListener() {
                    @Override
                    public void onSelect(int position, String selectText) {
                        switch (position) {
                            case 0:
                                // Only the camera option checks the limit here; it refuses at
                                // exactly nine items.
                                if (photoAdapter.getItemCount() == 9) {
                                    ToastUtils2.show("最多选择9张图片");
                                    return;
                                }
                                PhotoPickerManager.getInstance()
                                        .takePhoto(65);
                                break;

                            case 1:
                                // The gallery is told how many more photos fit, for example four
                                // existing photos leave a maximum of five.
                                Intent intent = new Intent(mContext, PhotoPickerActivity.class)
                                        .putExtra("max", 9 - photoAdapter.getItemCount());
                                ((Activity) mContext).startActivityForResult(intent, 81);
                                break;
                        }
                    }
                }).show(view);
    }

    /**
     * Option 0 records a new video and option 1 imports one; onActivityResult handles both
     * outcomes the same way through videoThumbnail.
     */
    private void showVideoPicker(View view) {
        new PopupMenu(new String[]{"", "从手机相册中选择"},
                new SelectAdapter.OnSelectListener() {
                    @Override
                    public void onSelect(int position, String selectText) {
                        switch (position) {
                            case 0:
                                startVideoRecord();
                                break;
                            case 1:
                                openMediaPicker();
                                break;
                        }
                    }
                }).show(view);


    }

    private void openMediaPicker() {
        MediaActivity.startImport(this);
    }




    /**
     * Starts the recorder with fixed settings: back camera, flash off, beauty level 80, 25 frames
     * per second. Durations are in milliseconds, so 30 * 1000 is a 30-second recording cap and
     * 2000 a 2-second minimum.
     */
    private void startVideoRecord() {



            resolutionMode = 2;
            ratioMode = 0;
        videoQuality=VideoQuality.HD;

            // 启动录制界面，此处使用AliyunSnapVideoParam传参
            AliyunVideoRecorder.startRecord(
                    this,
                    new AliyunSnapVideoParam.Builder()
                            .setResolutionMode(resolutionMode)
                            .setRatioMode(ratioMode)
                            .setRecordMode(0)
                            .setFilterList(filterList)
                            .setBeautyLevel(80)
                            .setBeautyStatus(true)
                            .setCameraType(CameraType.BACK)
                            .setFlashType(FlashType.OFF)
                            .setNeedClip(false)
                            .setMaxDuration(30 * 1000)
                            .setMinDuration(2000)
                            .setVideoQuality(videoQuality)
                            .setGop(5)
                            .setVideoBitrate(0)
                            .setVideoCodec(videoCodec)
                            .setMinVideoDuration(4 * 1000)
                            .setMaxVideoDuration(29 * 1000)
                            .setMinCropDuration(3000)
                            .setFrameRate(25)
                            .setCropMode(ScaleMode.PS)
                            .build());



    }

    /**
     * Option 0 takes a logo photo with request code 33; option 1 opens the gallery with request
     * code 101. The settings dialog also uses 101, but onActivityResult acts on 101 only when the
     * result code is RESULT_CODE_PICKED.
     */
    private void showLogoPicker(View view) {
        new PopupMenu(new String[]{"", "从手机相册中选择"},
                new SelectAdapter.OnSelectListener() {
                    @Override
                    public void onSelect(int position, String selectText) {
                        switch (position) {
                            case 0:
                                PhotoPickerManager.getInstance()
                                        .takePhoto(33);
                                break;

                            case 1:
                                Intent intent = new Intent(ShopOpenActivity.this, PhotoPickerActivity.class);
                                intent.putExtra(PhotoPickerActivity.EXTRA_TAG, "tag");
                                startActivityForResult(intent, 101);
                                break;
                        }
                    }
                }).show(view);
    }

    /**
     * Records the path as the current logo and displays it; it serves both for the server URL at
     * load and for a freshly picked local file.
     */
    private void showLogo(String imagePath) {
        this.imagePath = imagePath;
        ImageLoader.getInstance().display(this, cvShopLogo, imagePath);
    }

    /**
     * Appends new paths to the adapter's current ones and refreshes it. For example, two existing
     * photos plus one camera shot pass three paths.
     */
    private void addPhotos(ArrayList<String> photos) {
        rvShopPicShowList.setVisibility(View.VISIBLE);
        //新增的图片的替换
        if (photoAdapter.getPhotoPaths() != null && photoAdapter.getPhotoPaths().size() > 0) {
            photoUrls = photoAdapter.getPhotoPaths();
        }
        // Java assertions are off unless enabled at run time, so a null list would fail at addAll
        // rather than here.
        assert photos != null;
        photoUrls.addAll(photos);
        for (int i = 0; i < photos.size(); i++) {
            // The photoItem field is reassigned to a fresh instance on each pass, so every added
            // path gets its own item.
            photoItem = new PhotoItem();
            photoItem.setUrl(photos.get(i));
            photoItems.add(photoItem);
        }

        LogUtils.debug("debug-----> 相册: " + AppContextHolder.toJson(photoItems));

        photoAdapter.refreshPhotoData(photoUrls, photoItems);
    }

    /**
     * Rebuilt from scratch in each photo-upload callback, then deduplicated before sending.
     */
    private List<ImageItem2> multiImages;
    private ImageItem2 imageItem =new ImageItem2();

    /**
     * Wraps the single path in a list and skips it when empty, then uploads without a dialog. On
     * success imagePath becomes the first returned URL. A null or empty result leaves the local
     * path in place, and that is what submit would then send.
     */
    private void uploadLogo(String imagePath) {
        List<File> imageFiles = new ArrayList<>();
        List<String> imageList=new ArrayList<>();
        imageList.add(imagePath);
        for (String path : imageList) {
            if (!TextUtils.isEmpty(path)) {
                imageFiles.add(new File(path));
            }
        }

        ImageUploader.getInstance().setShowDialog(false)
                .upload(new ImageUploader.UploadCallback() {
                    @Override
                    public void onUploaded(List<String> imagePaths) {
                        if (imagePaths == null || imagePaths.size() <= 0) {
                            return;
                        } else {
                            ShopOpenActivity.this.imagePath = imagePaths.get(0);

                        }

                    }
                }, imageFiles);
    }
    /**
     * Collects the items' paths, skips empty ones, and uploads the rest. If the uploader returns
     * no URLs the callback returns silently and no open-shop request is sent. Otherwise each URL
     * becomes an ImageItem2, and the optional parameters are added only when non-empty before the
     * request is posted.
     */
    private void uploadPhotos(final List<PhotoItem> photos) {
        List<File> imageFiles = new ArrayList<>();
        List<String> imageList=new ArrayList<>();

        for (int index = 0; index < photos.size(); index++) {
            imageList.add(photos.get(index).getUrl());
        }

        for (String path : imageList) {
            if (!TextUtils.isEmpty(path)) {
                imageFiles.add(new File(path));
            }
        }

        ImageUploader.getInstance().setShowDialog(false)
                .upload(new ImageUploader.UploadCallback() {
                    @Override
                    public void onUploaded(List<String> imagePaths) {
                        if (imagePaths == null || imagePaths.size() <= 0) {
                            return;
                        } else {
                            multiImages = new ArrayList<>();
                            //服务器多图片地址
                            for (int i = 0; i < imagePaths.size(); i++) {
                                imageItem = new ImageItem2();
                                imageItem.setMulti_url(imagePaths.get(i));
                                multiImages.add(imageItem);
                            }
                            //开店接口
                            HttpParams httpParams = new HttpParams();
                            if (!TextUtils.isEmpty(shopPhone)) {
                                httpParams.put(ParamKeys.TEL_NO, shopPhone);
                            }
                            if (!TextUtils.isEmpty(addressPart1)) {
                                httpParams.put(ParamKeys.ADDRESS_PART1, addressPart1);
                            }
                            if (!TextUtils.isEmpty(addressPart2)) {
                                httpParams.put(ParamKeys.ADDRESS_PART2, addressPart2);
                            }

                            if (!TextUtils.isEmpty(imagePath)) {
                                httpParams.put(ParamKeys.LOGO_URL, imagePath);
                            }

                            if (vendorShops != null && vendorShops.size() > 0) {
                                httpParams.put(ParamKeys.VENDOR_SHOP_INFO, AppContextHolder.toJson(vendorShops));
                            }
                            if (videoItem != null) {
                                httpParams.put(ParamKeys.VIDEO_INFO, AppContextHolder.toJson(videoItem));
                            }

                            // Deduplicates by URL, keeping first-seen order, before the list is
                            // serialised to JSON.
                            String multiJson = AppContextHolder.toJson(removeDuplicates(multiImages));
                            ApiRequests.post(ApiManager.getInstance().openShopUrl())
                                    .params(ParamKeys.SELLER_NAME, shopName)
                                    .params(ParamKeys.ACCOUNT_ID, PreferenceHelper.getInstance(ShopOpenActivity.this).getString(ParamKeys.SELLER_ID))
                                    .params(ParamKeys.SHOP_INTRO, shopIntro)
                                    .params(ParamKeys.CATE_IDS, categoryIds)
                                    .params(ParamKeys.MULTI_INFO, multiJson)
                                    .params(httpParams).execute(new BeanCallback<BaseResponse>(ShopOpenActivity.this) {
                                @Override
                                public void onSuccess(BaseResponse home, Call call, Response response) {
                                    // A return state of 1 records the shop as opened in
                                    // preferences and closes the screen; any other state is only
                                    // logged.
                                    if (home.getReturnState() == 1) {
                                        LogUtils.print("");

                                        PreferenceHelper.getInstance(getActivity()).putBoolean(ParamKeys.SHOP_OPENED, true);
                                        ShopOpenActivity.this.finish();
                                    } else {
                                        LogUtils.print("" + home.getReturnData().toString());
                                    }
                                }
                            });
                        }

                    }

                }, imageFiles);
    }

    /**
     * Works on the given list itself and returns it. A LinkedHashSet keeps the first occurrence of
     * each URL in order, using ImageItem2's equals, so [a, b, a] becomes [a, b].
     */
    public List<ImageItem2> removeDuplicates(List<ImageItem2> imageItem2s) {

        Set<ImageItem2> set = new LinkedHashSet<>(imageItem2s);
        imageItem2s.clear();
        imageItem2s.addAll(set);

        return imageItem2s;
    }

    /**
     * Passes grant results to the generated dispatcher, which either runs onViewClicked or calls
     * the denial handlers below.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ShopOpenActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Shown before a repeat request; the dialog lets the user proceed or cancel the pending
     * request.
     */
    @OnShowRationale({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onShowRationale(PermissionRequest request) {
        showRationaleDialog("使用此功能需要打开照相机的权限", request);
    }

    /**
     * After "never ask again" the user can only grant access in system settings, so this shows the
     * settings dialog with request code 101.
     */
    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onCameraPermissionDenied() {
        new AppSettingsDialog.Builder(this, "")
                .setTitle("")
                .setPositiveButton("")
                .setNegativeButton("", null)
                .setRequestCode(101)
                .build()
                .show();
    }

    /**
     * Despite its name, this runs when permission is denied, and it shows the same settings dialog
     * as the never-ask-again case.
     */
    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onCameraPermissionGranted() {
        new AppSettingsDialog.Builder(this, "")
                .setTitle("")
                .setPositiveButton("")
                .setNegativeButton("", null)
                .setRequestCode(101)
                .build()
                .show();
    }

    /**
     * Not cancelable, so the user must pick a button: positive calls proceed to request again,
     * negative calls cancel.
     */
    private void showRationaleDialog(String message, final PermissionRequest request) {
        new AlertDialog.Builder(this)
                .setPositiveButton("", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(@NonNull DialogInterface dialog, int which) {
                        request.proceed();
                    }
                })
                .setNegativeButton("", new DialogInterface.OnClickListener() {
                    public void onClick(@NonNull DialogInterface dialog, int which) {
                        request.cancel();
                    }
                })
                .setCancelable(false)
                .setMessage(message)
                .show();
    }

    private PhotoItem photoItem =new PhotoItem();

    /**
     * Each block is an independent if keyed by a request and result code pair, so only the
     * matching block acts on a given result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选择多个店铺
        if (requestCode == REQUEST_VENDOR_SHOP && resultCode == 20) {
            // Replaces vendorShops with the returned list; this block reads extras without a null
            // check on data.
            vendorShops = (List<PlatformShop>) data.getExtras().getSerializable("vendor_shop");
            List<SellerInfo.VendorShop> vendorShopInfo = new ArrayList<>();
            for (int i = 0; i < vendorShops.size(); i++) {
                SellerInfo.VendorShop shopInfo = new SellerInfo.VendorShop();
                shopInfo.setVendor_shop_name(vendorShops.get(i).getVendor_shop_name());
                shopInfo.setVendor_shop_url(vendorShops.get(i).getVendor_shop_url());
                vendorShopInfo.add(shopInfo);
            }
        }

        // 选择店铺地址
        if (requestCode == REQUEST_EDIT_ADDRESS && resultCode == 100) {
            // Ids are taken only when a bean comes back; the address halves are read from separate
            // extras in either case.
            addressBean = (Address) data.getSerializableExtra("addr_bean");
            if (addressBean != null) {
                countryId = addressBean.getCountry_id();
                addressId = addressBean.getAddress_id();
            }

            addressPart1 = data.getStringExtra("address_part1");
            addressPart2 = data.getStringExtra("address_part2");
            ActivityStack.getInstance().update(this);
            tvCompanyAddressName.setText(data.getStringExtra("address_part1")+data.getStringExtra("address_part2"));
            tvCompanyAddressName.setTextColor(ContextCompat.getColor(this,R.color.text_common_color));
        }

        // 拍摄LOGO
        if (requestCode == 33 && resultCode == RESULT_OK) {
            //获取本地图片路径
            imagePath = PhotoPickerManager.getInstance().getPhotoPath(); //原图
            // The local file is shown at once and then uploaded; the upload callback later swaps
            // imagePath to the server URL.
            showLogo(imagePath);
            uploadLogo(imagePath);
        }

        //相册选择LOGO
        if (requestCode == 101 && resultCode == PhotoPickerActivity.RESULT_CODE_PICKED) {
            //获取本地图片路径
            imagePath = data.getExtras().getString(PhotoPickerActivity.EXTRA_RESULT);//原图地址
            showLogo(imagePath);
            uploadLogo(imagePath);
        }
        // A camera shot for the shop photos; its single path is wrapped in a list so addPhotos
        // handles camera and gallery results alike.
        if (requestCode == 65 && resultCode == RESULT_OK) {
            //获取本地图片路径
            ArrayList<String> paths = new ArrayList<>();
            tempPhotoPath = PhotoPickerManager.getInstance().getPhotoPath(); //原图

            paths.add(tempPhotoPath);
            addPhotos(paths);
        }
        //相册多选图片
        if (requestCode == 81 && resultCode == PhotoPickerActivity.RESULT_CODE_PICKED) {
            //获取本地图片路径
            ArrayList<String> path = (ArrayList<String>) data.getExtras().getSerializable(PhotoPickerActivity.EXTRA_RESULT); //原图

            // Gallery results arrive as a list of paths, already limited by the maximum passed in
            // showPhotoPicker.
            addPhotos(path);
        }
        //店铺简介
        if (requestCode == 99 && resultCode == -1 && data != null) {
            String content = data.getStringExtra("save_shop_intro");
            shopIntro = data.getStringExtra("save_shop_intro");
            tvShopIntroContent.setText(content);
            tvShopIntroContent.setTextColor(ContextCompat.getColor(this,R.color.text_xx_color));
        }


        // Stores the returned cover path and starts the credential-then-upload chain.
        if (requestCode == REQUEST_VIDEO_RECORD && resultCode == RESULT_OK && data != null) {
            videoThumbnail = data.getStringExtra("video_thumbnail");

            uploadVideo();
        }
        if (requestCode == 499 && resultCode == RESULT_OK && data != null) {

            videoThumbnail = data.getStringExtra("video_thumbnail");

            uploadVideo();

        }

    }

    /**
     * Uploads the local cover file. On no URLs it dismisses the loading dialog and shows a failure
     * toast; otherwise it moves on to the preview. The videoUrl parameter receives the video id
     * from onUploadSucceed.
     */
    private void uploadVideoThumbnail( final String videoUrl){
        List<File> imageFiles = new ArrayList<>();
        File file = new File(videoThumbnail);
        imageFiles.add(file);
        ImageUploader.getInstance().setShowDialog(false)
                .upload(new ImageUploader.UploadCallback() {
                    @Override
                    public void onUploaded(List<String> imagePaths) {
                        if (imagePaths == null || imagePaths.size() <= 0) {
                            if (loadingDialog!=null) {
                                loadingDialog.dismiss();
                            }
                            ToastUtil.showToast(ShopOpenActivity.this, "视频上传失败");
                            return;
                        }
                        showVideoPreview(imagePaths,videoUrl);
                    }

                }, imageFiles);
    }

    /**
     * Builds videoItem from the video id and the first cover URL (this is what submit sends), then
     * sets up native playback of the first play URL. The controller and cover are attached later
     * by the handler.
     */
    private void showVideoPreview(List<String> imagePaths,String videoUrl) {

        rlShopVideoArea.setVisibility(View.VISIBLE);
        videoItem = new VideoItem();
        videoItem.setMulti_url(videoUrl);
        videoItem.setMulti_cover_url(imagePaths.get(0));

       final String playUrl =playInfoResponse.getPlayInfo().get(0).getPlayURL();

        // Releases any earlier player instance before this one is reconfigured, so a previous
        // video does not keep playing.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        mNiceVideoPlayer = (NiceVideoPlayer) findViewById(R.id.nice_video_player);
         mNiceVideoPlayer.setCurrentState(NiceVideoPlayer.STATE_IDLE);
        //设置视频的播放类型
        mNiceVideoPlayer.setPlayerType(NiceVideoPlayer.TYPE_NATIVE);
        mNiceVideoPlayer.setUp(playUrl, null);
        //创建一个控制器


       videoController = new TxVideoPlayerController(this);

        videoController.setTitle("");  // 设置视频标题
        videoController.setLenght(0);  // 设置视频时长


        //后台截取视频首帧作为封面
        new Thread( new Runnable() {
            public void run() {
                Bitmap bitmap=ImageUtils.extractVideoFrame(playUrl, 1);
                Message message = new Message();
                message.arg1 = 0;
                message.obj = bitmap;
                handler.sendMessage(message);
            }
        }).start();



        // Deleting clears videoItem so submit omits VIDEO_INFO, then stops playback and hides the
        // video area.
        tvDeleteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (videoItem!=null) {

                    videoItem = null;
                }
                NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                rlShopVideoArea.setVisibility(View.GONE);

            }
        });
        // The last step of a successful video chain, which ends the loading dialog shown in
        // uploadVideo.
        if (loadingDialog!=null) {
            loadingDialog.dismiss();
        }


    }

    /**
     * Created during activity construction on the main thread, so handleMessage runs there and can
     * touch views; branch 0 needs videoController from showVideoPreview.
     */
    Handler handler = new Handler() {
                                     public void handleMessage(android.os.Message msg) {
                                         switch (msg.arg1) {
                                             case 0: {
                                                 Bitmap bitmap = (Bitmap) msg.obj;
                                                 videoController.setImageBitmap(bitmap);
                                                 mNiceVideoPlayer.setController(videoController);

                                                 break;
                                             }

                                             default:
                                                 break;
                                         }
                                         super.handleMessage(msg);
                                     }
                                 };

    
    /**
     * Fetches temporary upload credentials, prepares the compose object, shows the loading dialog,
     * then starts the SDK upload. A negative return code shows a toast; otherwise uploading is
     * set. Request errors are ignored. onSTSTokenExpired calls this again to fetch fresh
     * credentials.
     */
    private void uploadVideo() {
        ApiRequests.post(ApiManager.getInstance().stsTokenUrl())
                .params(ParamKeys.USER_ID, PreferenceHelper.getInstance(this).getString(ParamKeys.USER_ID))
                .params(ParamKeys.ACCOUNT_ID, PreferenceHelper.getInstance(this).getString(ParamKeys.SELLER_ID))
                .execute(new JsonCallback<StsCredentials>(this) {

                    @Override
                    protected boolean showProgress() {
                        return false;
                    }

                    @Override
                    protected void onError(int errorCode, String errorMessage, Call request) {

                    }

                    @Override
                    protected void onSuccess(StsCredentials response, Call request) {
                        //构建ICompose
                        aliyunCompose = ComposeFactory.INSTANCE.getInstance();
                        //注册初始化，不能少～
                        aliyunCompose.init(ShopOpenActivity.this);

                        if (response != null) {


                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    loadingDialog = new AlertDialog2(ShopOpenActivity.this).setTitleText("");
                                    loadingDialog.show();

                                }
                            });


                            UUID.randomUUID().toString();
                            String videoTitle ="" ;
                            String desc	=	"";
                            SvideoInfo svideoInfo 	=	new SvideoInfo();
                            svideoInfo.setTitle(videoTitle);
                            svideoInfo.setDesc(desc);
                            // The SDK upload uses a fixed category id of 1 with an empty title and
                            // description.
                            svideoInfo.setCateId(1);
                           // Uses videoThumbnail, the path returned by the video screens, together
                           // with the credential fields; progress and results come back through
                           // uploadCallback.
                           int code =  aliyunCompose.uploadWithVideoAndImg(videoThumbnail, response.getAccessKeyId(), response.getAccessKeySecret(), response.getSecurityToken(), response.getExpiration(), svideoInfo, false, uploadCallback);
                            if(code < 0) {
                                runOnUiThread(new Runnable() {

                                    @Override
                                    public void run() {

                                        ToastUtil.showToast(ShopOpenActivity.this, "上传参数错误");

                                    }
                                });

                            } else {
                                uploading = true;
                            }
                        }
                    }

                    @Override
                    protected void onFailure(Call request, Response response, Exception e) {
                    }
                });

    }
    /**
     * SDK callbacks; each one that touches the UI or starts a request switches to the main thread
     * with runOnUiThread.
     */
    private final AliyunICompose.AliyunIUploadCallBack uploadCallback = new AliyunICompose.AliyunIUploadCallBack() {
        @Override
        public void onUploadSucceed(final String videoId, String imageUrl) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {



                    ApiRequests.post(ApiManager.getInstance().videoPlayInfoUrl())
                            .params(ParamKeys.USER_ID, PreferenceHelper.getInstance(ShopOpenActivity.this).getString(ParamKeys.USER_ID))
                            .params(ParamKeys.ACCOUNT_ID, PreferenceHelper.getInstance(ShopOpenActivity.this).getString(ParamKeys.SELLER_ID))
                            .params(ParamKeys.VIDEO_ID, videoId)
                            .execute(new JsonCallback<VideoPlayResponse>(ShopOpenActivity.this) {
                                @Override
                                protected void onError(int errorCode, String errorMessage, Call request) {

                                }

                                @Override
                                protected boolean showProgress() {
                                    return false;
                                }

                                @Override
                                protected void onSuccess(VideoPlayResponse response, Call request) {
                                    playInfoResponse = response;
                                    if (playInfoResponse!=null&&playInfoResponse.getPlayInfo()!=null&&playInfoResponse.getPlayInfo().size()>0) {

                                        uploadVideoThumbnail(videoId);
                                    }



                                }

                                @Override
                                protected void onFailure(Call request, Response response, Exception e) {
                                }
                            });
                }


            });



        }
        @Override
        public void onUploadFailed(String code, String msg) {
            Log.e("","onUploadFailed, errorCode:" + code + ", msg:" + msg);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    uploading = false;
                    if (loadingDialog!=null) {
                        loadingDialog.dismiss();
                    }
                    ToastUtil.showToast(ShopOpenActivity.this, "视频上传失败");
                }
            });
        }

        @Override
        public void onUploadProgress(final long uploaded, final long total) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Integer percentage, for example 512 of 2048 bytes gives 25; a total of zero
                    // would throw on division.
                    int percent = (int) (uploaded * 100 / total);


                }
            });
        }
        @Override
        public void onUploadRetry(String code, String msg) {
        }
        @Override
        public void onUploadRetryResume() {
        }
        // Calls uploadVideo, which requests new credentials and calls uploadWithVideoAndImg again.
        @Override
        public void onSTSTokenExpired() {
            //重新获取凭证，然后进行刷新
            uploadVideo();
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Resumes an upload paused by onStop, only while one is in progress.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (uploading) {
            aliyunCompose.resumeUpload();
        }
    }

    /**
     * Releases the player on every stop and pauses an in-progress upload until onStart.
     */
    @Override
    protected void onStop() {
        super.onStop();

        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();

        if (uploading) {
            aliyunCompose.pauseUpload();
        }
    }

    /**
     * Requests label type "1" with an empty seller id; only success builds the drawer, and errors
     * and failures leave it empty.
     */
    private void loadCategories() {
        ApiRequests.post(ApiManager.getInstance().categoryListUrl())
                .params(ParamKeys.SELLER_ID, "")
                .params(ParamKeys.LABEL_TYPE, "1")
                .execute(new JsonCallback<SellerTypeResponse>(this) {
                    @Override
                    protected void onError(int errorCode, String errorMessage, Call request) {
                    }

                    @Override
                    protected boolean showProgress() {
                        return false;
                    }

                    @Override
                    protected void onSuccess(SellerTypeResponse response, Call request) {
                        // 侧拉分类
                        showCategoryDrawer(response.getCate_info());
                    }

                    @Override
                    protected void onFailure(Call request, Response response, Exception e) {
                    }
                });

    }

    /**
     * Locks the drawer against gestures so only openDrawer shows it. It then marks each child
     * label whose id matches one of the seller's categories, collecting names and ids. For
     * example, matches Tea (3) and Silk (9) give "/Tea/Silk" and ",3,9", trimmed to "Tea/Silk" and
     * "3,9". Finally it adds the choice view to the drawer container.
     */
    private void showCategoryDrawer(List<SellerTypeResponse.LabelGroup> groups) {
        //禁止所有手势
        drawerLayoutShop.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
        drawerLayoutShop.setDrawerListener(new DrawerLayout.DrawerListener() {

            @Override
            public void onDrawerSlide(View view, float v) {

            }

            @Override
            public void onDrawerOpened(View view) {
                // Making the drawer clickable stops taps from reaching the form underneath it.
                view.setClickable(true);   //禁止点击穿透

            }

            @Override
            public void onDrawerClosed(View view) {


            }

            @Override
            public void onDrawerStateChanged(int i) {
            }
        });
        if (shopInfo != null && shopInfo.getCate_sys_info() != null && shopInfo.getCate_sys_info().size() > 0) {
            StringBuilder sb = new StringBuilder();
            StringBuilder categoryIdsSb = new StringBuilder();
            SellerDetail.CateInfo teInfo;
            for (int i = 0; i < groups.size(); i++) {

                for (int j = 0; j < groups.get(i).getChild_label_info().size(); j++){
                    for (int t = 0; t < shopInfo.getCate_sys_info().size(); t ++){
                        if (groups.get(i).getChild_label_info().get(j).getLabel_sys_id().equals(shopInfo.getCate_sys_info().get(t).getLabel_cate_id())) {
                            groups.get(i).getChild_label_info().get(j).setChoices(true);
                            teInfo = shopInfo.getCate_sys_info().get(t);
                            sb.append("/").append(teInfo.getCate_name());
                            categoryIdsSb.append(",").append(teInfo.getLabel_cate_id());
                        }

                    }

                }
            }
            // A slash exists only if at least one category matched; with none, categoryIds stays
            // null and submit will reject until the user picks one.
            if (sb.toString().contains("/")) {
                tvShowManagementIndustryName.setText(sb.toString().substring(1));
                categoryIds = categoryIdsSb.toString().substring(1);
                tvShowManagementIndustryName.setTextColor(ContextCompat.getColor(this, R.color.text_xx_color));


            }
        }



        // The callback gets ids in response[0] and comma-separated names in response[1]. An empty
        // id string clears the selection and restores the prompt text. Either way the drawer
        // closes afterwards.
        SideslipChoicesType choicesType = new SideslipChoicesType(getActivity(), groups, new ItemCallback<String[]>() {
            @Override
            public void onItem(String[] response, int position) {
                if (response!=null) {
                    if (TextUtils.isEmpty(response[0])) {
                        categoryIds = null;
                        tvShowManagementIndustryName.setText("请选择主营产品");
                        tvShowManagementIndustryName.setTextColor(ContextCompat.getColor(ShopOpenActivity.this,R.color.text_common_hint));

                    } else {
                        Log.i("itemClick", "itemClick: " + AppContextHolder.toJson(response[0]));

                        categoryIds = response[0];
                        tvShowManagementIndustryName.setText(response[1].replace(",", "/"));
                        tvShowManagementIndustryName.setTextColor(ContextCompat.getColor(ShopOpenActivity.this,R.color.text_xx_color));

                    }
                }

                getDefaultIconId();
            }
        });
        llNavViewIndustry.addView(choicesType);
    }

    /**
     * Consumes the back key in every case: it closes the drawer when its content is visible,
     * otherwise lets the video player handle back, and finishes only if the player does not.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //隐藏DrawerLayout中的EndLayout
            if (llNavViewIndustry.getVisibility() == View.VISIBLE) {
                drawerLayoutShop.closeDrawer(llNavViewIndustry);
                Log.d("ss", "隐藏滑动菜单");
            } else if (!NiceVideoPlayerManager.instance().onBackPressd()) {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Gives the video player first claim on back before normal handling.
     */
    @Override
    public void onBackPressed() {
        if (!NiceVideoPlayerManager.instance().onBackPressd()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }
    /**
     * Serialised to JSON as VIDEO_INFO; multi_url holds the video id and multi_cover_url the
     * uploaded cover URL, both set in showVideoPreview.
     */
    public class VideoItem implements Serializable {

        private String multi_url;
        private String multi_cover_url;



        public String getMulti_url() {
            return multi_url;
        }

        public void setMulti_url(String multi_url) {
            this.multi_url = multi_url;
        }

        public String getMulti_cover_url() {
            return multi_cover_url;
        }

        public void setMulti_cover_url(String multi_cover_url) {
            this.multi_cover_url = multi_cover_url;
        }
    }

    /**
     * Equality and hash use only multi_url, so the LinkedHashSet in removeDuplicates treats
     * same-URL items as one; two items with null URLs are also equal and both hash to 0.
     */
    public class ImageItem2 implements Serializable{

        private String multi_url;

        public String getMulti_url() {
            return multi_url;
        }

        public void setMulti_url(String multi_url) {
            this.multi_url = multi_url;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof ImageItem2 && TextUtils.equals(multi_url, ((ImageItem2) o).multi_url);
        }

        @Override
        public int hashCode() {
            return multi_url == null ? 0 : multi_url.hashCode();
        }

    }

    /**
     * Holds one local photo path; addPhotos creates these and uploadPhotos reads getUrl to build
     * the files to upload.
     */
    public class PhotoItem implements Serializable {

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }



    /**
     * The single click handler. Logo, photo and video views go through the generated permission
     * check; the introduction opens its editor with the current text under request code 99;
     * categories open the drawer; address and platform rows open their screens with current
     * values.
     */
    private class ViewClickListener extends SafeClickListener {
        @Override
        protected void onSafeClick(View view) {
            switch (view.getId()) {
                case R.id.identityCommit: //提交动作
                    submit();
                    break;

                case R.id.ivAddShopInfoPhoto:
                    ShopOpenActivityPermissionsDispatcher.onViewClickedWithPermissionCheck(ShopOpenActivity.this, view);
                    break;
                case R.id.ivAddShopInfoVideoArrow1:
                    ShopOpenActivityPermissionsDispatcher.onViewClickedWithPermissionCheck(ShopOpenActivity.this, view);
                    break;
                //店铺LOGO
                case R.id.llCreateShopLogo:
                    ShopOpenActivityPermissionsDispatcher.onViewClickedWithPermissionCheck(ShopOpenActivity.this, view);
                    break;
                //店铺简介
                case R.id.llCreateShopIntro:
                    startActivityForResult(new Intent(ShopOpenActivity.this, ShopEditIntroductionActivity.class).putExtra("intro_content", shopIntro), 99);
                    break;
                case R.id.llCreateManagementIndustry: //主营产品
                    //打开侧滑菜单
                    openDrawer();
                    break;
                // Each address half sent to the editor is the user's own value, or the loaded
                // seller's half when the user's is empty and shopInfo exists.
                case R.id.llCreateCompanyAddress:
                    //企业地址
                    startActivityForResult(new Intent(ShopOpenActivity.this, EditAddressActivity.class)
                                    .putExtra("edit_address_part1", TextUtils.isEmpty(addressPart1) && shopInfo != null ? shopInfo.getAddress_part1() : addressPart1)
                                    .putExtra("edit_address_part2", TextUtils.isEmpty(addressPart2) && shopInfo != null ? shopInfo.getAddress_part2() : addressPart2)
                            , REQUEST_EDIT_ADDRESS);
                    break;
                //添加店铺
                case R.id.llCreateShopPlatform:
                    // The current list is passed as a Serializable extra, and the screen's result
                    // replaces vendorShops under REQUEST_VENDOR_SHOP.
                    startActivityForResult(new Intent(ShopOpenActivity.this, PlatformShopAddActivity.class).putExtra("vendor_shop_skip", (Serializable) vendorShops), REQUEST_VENDOR_SHOP);

                    break;
            }
        }
    }


}
