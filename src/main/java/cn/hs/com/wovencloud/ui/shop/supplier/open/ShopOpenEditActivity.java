/*
 * Lets a seller edit an existing shop. It loads the shop's current name, phone, description,
 * categories, address, photos and video from the server, lets the user change each of them, and
 * posts the result as one edit request. Loading runs as two callback chains started together in
 * initUiAndListener: seller info, then the category list for the right-hand drawer; and shop info,
 * then shop detail, which binds the media views. Photos and the logo are uploaded through
 * ImageUploader, while a recorded or imported video goes through an Aliyun compose upload
 * authorised by freshly fetched STS credentials. saveShop reads the shared fields these callbacks
 * write, so the request reflects whichever callbacks have completed by submit time.
 */
package cn.hs.com.wovencloud.ui.shop.supplier.open;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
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
import cn.hs.com.wovencloud.data.model.ShopDetail;
import cn.hs.com.wovencloud.data.model.ShopInfo;
import cn.hs.com.wovencloud.data.model.StsCredentials;
import cn.hs.com.wovencloud.data.model.VideoPlayResponse;
import cn.hs.com.wovencloud.ui.purchaser.setting.activity.EditAddressActivity;
import cn.hs.com.wovencloud.ui.purchaser.setting.activity.PlatformShopAddActivity;
import cn.hs.com.wovencloud.ui.purchaser.setting.model2.SellerDetail;
import cn.hs.com.wovencloud.ui.purchaser.ui.SideslipChoicesType;
import cn.hs.com.wovencloud.ui.shop.recorder.AliyunVideoRecorder;
import cn.hs.com.wovencloud.ui.shop.supplier.open.adapter.ShopPhotoEditAdapter;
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
import com.app.framework.http.callback.ResultCallback;
import com.app.framework.common.AppContextHolder;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.log.LogUtils;
import com.app.framework.base.ActivityStack;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.ScreenUtils2;
import com.app.framework.utils.image.ImageLoader;
import com.app.framework.utils.log.LogUtils;
import com.app.framework.widget.photoPicker.PhotoPickerActivity;
import com.app.framework.widget.photoPicker.manager.PhotoPickerManager;
import com.app.framework.widget.popwindow.PopupMenu;
import com.app.framework.widget.popwindow.SelectAdapter;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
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
 * The PermissionsDispatcher annotations on the methods below declare which code needs the camera
 * and storage permissions, and what runs on rationale, denial or never-ask-again. Clicks and
 * permission results pass through ShopOpenEditPermissionHelper.
 */
@RuntimePermissions
public class ShopOpenEditActivity extends BaseSwipeBackActivity {

    private static final String TAG = "ShopOpenEditActivity";

    /**
     * Play info returned for the last uploaded video. showUploadedVideo reads the first entry's
     * play URL from it, and it is used only after onUploadSucceed has checked that this list is
     * non-empty.
     */
    private VideoPlayResponse videoPlayInfo;
    /**
     * Local thumbnail path taken from a video result in onActivityResult. It is passed to the
     * compose upload, and it is uploaded again afterwards as the cover image.
     */
    private String videoThumbnailPath;
    /**
     * URL the player streams and frames are extracted from. It is either the first existing
     * video's url from shop detail or the play URL of a newly uploaded video.
     */
    private String videoUrl;


    @BindView(R.id.identityCommit)
    TextView identityCommit;//提交
    @BindView(R.id.ivAddShopInfoPhoto)
    RelativeLayout ivAddShopInfoPhoto;//店面照片

    @BindView(R.id.ivAddShopInfoVideoArrow1)
    RelativeLayout ivAddShopInfoVideoArrow1;//店面视频

    @BindView(R.id.cvShopLogo)
    CircleView cvShopLogo;

    @BindView(R.id.drawerLayoutShop)
    DrawerLayout drawerLayoutShop;

    @BindView(R.id.etShopPhone)
    EditText etShopPhone;

    @BindView(R.id.etShopName)
    EditText etShopName;

    @BindView(R.id.llCreateShopLogo)
    LinearLayout llCreateShopLogo;//店铺logo
    @BindView(R.id.llCreateShopIntro)
    LinearLayout llCreateShopIntro;//店铺介绍
    @BindView(R.id.llCreateManagementIndustry)
    LinearLayout llCreateManagementIndustry;//主营产业
    @BindView(R.id.llCreateCompanyAddress)
    LinearLayout llCreateCompanyAddress;//公司地址
    @BindView(R.id.llCreateShopPlatform)
    LinearLayout llCreateShopPlatform;//店铺平台

    @BindView(R.id.llNavViewIndustry)
    LinearLayout llNavViewIndustry;

    @BindView(R.id.tvShopStoreImagePhotoAdd)
    TextView tvShopStoreImagePhotoAdd;//店面图片
    @BindView(R.id.tvShopNameTitle)
    TextView tvShopNameTitle;//店铺名字
    @BindView(R.id.tvShopNameIntroduction)
    TextView tvShopNameIntroduction;//店铺介绍
    @BindView(R.id.tvManagementIndustryTitle)
    TextView tvManagementIndustryTitle;//公司主营
    @BindView(R.id.tvCompanyAddressName)
    TextView tvCompanyAddressName;//公司地址
    @BindView(R.id.tvShopPlatformName)
    TextView tvShopPlatformName;
    @BindView(R.id.tvShopIntroContent)
    TextView tvShopIntroContent;

    @BindView(R.id.tvShowManagementIndustryName)
    TextView tvShowManagementIndustryName;
    @BindView(R.id.rlShopVideoArea)
    RelativeLayout rlShopVideoArea;

    @BindView(R.id.tvDeleteImg)
    ImageView tvDeleteImg;
    @BindView(R.id.nice_video_player)
    NiceVideoPlayer mNiceVideoPlayer;

    /**
     * Controller built anew every time a video is set up. thumbnailHandler gives it a frame bitmap
     * and then attaches it to the player.
     */
    private TxVideoPlayerController playerController;


    @BindView(R.id.rvShopPicShowList)
    RecyclerView rvShopPicShowList;

    /**
     * Request code checked in onActivityResult for a video result. A result under code 499 is
     * handled the same way.
     */
    private static final int REQUEST_VIDEO = 299;
    private static final int REQUEST_VIDEO_EXTRA = 399;
    /**
     * Request code for the address editor; its result is accepted only together with result code
     * 100.
     */
    private static final int REQUEST_ADDRESS = 6;
    /**
     * shopName and shopPhone follow the edit boxes through the watchers added in bindShopDetail
     * and become null when a box is emptied. shopIntro changes only from loaded data or from the
     * introduction editor's result.
     */
    private String shopName;
    private String shopIntro;
    /**
     * Path of the last camera photo, read from PhotoPickerManager when request 65 returns.
     */
    private String photoPath;
    private String shopPhone;
    private static final int REQUEST_CODE_SPARE = 7;
    /**
     * Request code for the platform-shop editor; its result is accepted only together with result
     * code 20.
     */
    private static final int REQUEST_PLATFORM = 8;
    /**
     * Vendor shops sent as VENDOR_SHOP_INFO JSON. The list is filled from seller info on load and
     * replaced wholesale by the platform editor's result.
     */
    private List<PlatformShop> vendorShops = new ArrayList();
    /**
     * First seller record from loadVendorShops. bindShopDetail falls back to its address when the
     * shop has no first address part, and it stays null until that request succeeds.
     */
    private SellerDetail platformShop;
    private Address addressBean = new Address();
    /**
     * Adapter for the photo grid, created in bindShopDetail. Validation and the photo picker read
     * their photo counts from it, so they depend on shop detail having loaded.
     */
    private ShopPhotoEditAdapter photoAdapter;
    /**
     * Logo URL sent as SMALL_LOGO_URL. It starts as the shop's current small logo and is replaced
     * only once uploadLogo's callback returns a cloud URL.
     */
    private String logoUrl;

    /**
     * picUrls and photoItems hold the same photos in two forms, plain strings and PhotoItem
     * objects, and are passed to the adapter together.
     */
    private List<String> picUrls = new ArrayList<>();
    /**
     * Picture entries for PICS_INFO; the list is rebuilt at the start of each saveShop call.
     */
    private List<ImageItem2> imageItems = new ArrayList<>();
    /**
     * Newly uploaded video, serialised as VIDEO_INFO. Its multi_url holds the upload's video id,
     * and the delete button of an uploaded video sets it to null.
     */
    private VideoItem videoItem = new VideoItem();
    private List<PhotoItem> photoItems = new ArrayList<>();
    /**
     * Comma-separated category ids sent as LABEL_CATE_IDS. A null or empty value blocks submission
     * in validateAndSubmit.
     */
    private String categoryIds;
    /**
     * Builders used in loadShopInfo to join the shop's category names with "/" and their ids with
     * ",".
     */
    private StringBuilder categoryNames = new StringBuilder();
    private StringBuilder categoryIdBuilder = new StringBuilder();

    /**
     * countryId and addressId come from shop info and are overwritten by the address editor's
     * result. addressPart1 and addressPart2 are the address values saveShop sends.
     */
    private String countryId;
    private String addressId;
    private String addressPart1;
    private String addressPart2;
    /**
     * Result of loadShopInfo. bindShopDetail reads it without a null check, relying on
     * loadShopDetail being started only after this field has been assigned.
     */
    private ShopInfo shopInfo;
    private ShopDetail shopDetail;

    private boolean destroyed = false;


    // 分辨率
    private int resolutionMode;
    // 比例
    private int ratioMode;
    // 视频质量
    private VideoQuality videoQuality;

    // 滤镜列表
    private String[] filterList;

    // loading框
    public AlertDialog2 loadingDialog;

    // AliyunICompose实例对象
    private AliyunICompose compose;
    /**
     * Set once compose accepts an upload and cleared when the upload fails. onStop pauses and
     * onStart resumes the upload only while it is set, and it is set only after compose has been
     * created.
     */
    private boolean uploadStarted;

    @Override
    protected void setToolBar(boolean showBack, String title) {
        // Discards the title argument and forwards only showBack to the parent, with a fixed
        // title.
        super.setToolBar(showBack, "");
    }

    // 在主线程把取到的视频缩略图设置给播放器控制器
    Handler thumbnailHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Background threads post a message with arg1 0 carrying the extracted frame; only
            // that case is handled. The call to setController here is the only place
            // playerController is attached to the player. The Handler is built with the
            // no-argument constructor while the activity is constructed, so it runs on the main
            // thread's looper.
            switch (msg.arg1) {
                case 0:
                    Bitmap bitmap = (Bitmap) msg.obj;
                    playerController.setImageBitmap(bitmap);
                    mNiceVideoPlayer.setController(playerController);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Wrapper for one photo url. It is handed to the adapter together with picUrls and read back
     * by saveShop through getPhotos.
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
     * One PICS_INFO entry. Equality and hash depend only on multi_url, so removeDuplicateImages
     * can drop repeated urls.
     */
    public class ImageItem2 implements Serializable {
        private String multi_url;

        public String getMulti_url() {
            return multi_url;
        }

        public void setMulti_url(String multi_url) {
            this.multi_url = multi_url;
        }

        @Override
        public boolean equals(Object o) {
            // TextUtils.equals treats two null urls as equal, which matches the zero hash given
            // for null below.
            return o instanceof ImageItem2 && TextUtils.equals(multi_url, ((ImageItem2) o).multi_url);
        }

        @Override
        public int hashCode() {
            return multi_url == null ? 0 : multi_url.hashCode();
        }
    }

    /**
     * VIDEO_INFO entry pairing a video id or url with an optional cover url.
     */
    public class VideoItem implements Serializable {
        private String multi_cover_url;
        private String multi_url;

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

    private ImageItem2 imageItem = new ImageItem2();
    private PhotoItem photoItem = new PhotoItem();

    private VideoCodecs videoCodec = VideoCodecs.H264_HARDWARE;

    /**
     * Receives events from the compose upload. Success leads to play info, then the cover upload,
     * then the video shown on screen. Failure resets uploadStarted and closes the loading dialog,
     * and an expired token restarts the whole upload with new credentials.
     */
    private final AliyunICompose.AliyunIUploadCallBack uploadCallback = new AliyunICompose.AliyunIUploadCallBack() {

        @Override
        public void onUploadSucceed(final String videoId, final String imageUrl) {
            // Result handling moves onto the UI thread because the following steps touch views and
            // start a request.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // Asks the server for the play info of the just-uploaded videoId. The cover is
                    // uploaded only when at least one play entry comes back, since
                    // showUploadedVideo reads the first entry.
                    ApiRequests.postRequest(ApiManager.getInstance().getVideoPlayInfoUrl())
                            .params(ParamKeys.USER_ID, PreferenceHelper.getInstance(ShopOpenEditActivity.this).getString(ParamKeys.USER_ID))
                            .params(ParamKeys.SELLER_ID, PreferenceHelper.getInstance(ShopOpenEditActivity.this).getString(ParamKeys.SELLER_ID))
                            .params(ParamKeys.VIDEO_ID, videoId)
                            .execute(new JsonCallback<VideoPlayResponse>(ShopOpenEditActivity.this) {


                                @Override
                                protected void onFailure(int errorCode, String errorMsg, Call call) {

                                }

                                @Override
                                protected void onSuccess(VideoPlayResponse response, Call call) {

                                    videoPlayInfo = response;
                                    if (videoPlayInfo != null && videoPlayInfo.getPlayInfo() != null && videoPlayInfo.getPlayInfo().size() > 0) {
                                        uploadCoverAndShow(videoId);
                                    }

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
            });

        }

        @Override
        public void onUploadFailed(String code, String message) {
            Log.e("", "onUploadFailed, errorCode:" + code + ", msg:" + message);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    uploadStarted = false;
                    if (loadingDialog != null)
                        loadingDialog.dismiss();
                    ToastUtil.showToast(ShopOpenEditActivity.this, "视频上传失败");
                }
            });
        }

        @Override
        public void onUploadProgress(final long uploadedSize, final long totalSize) {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int progress = (int) (uploadedSize * 100 / totalSize);

                }
            });
        }

        @Override
        public void onUploadRetry(String code, String message) {
        }

        @Override
        public void onUploadRetryResume() {
        }

        @Override
        public void onSTSTokenExpired() {
            // Fetches new STS credentials and starts a fresh upload through startVideoUpload
            // instead of refreshing the running one.
            startVideoUpload();
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int initContentView() {
        return R.layout.activity_shop_open_edit;
    }


    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {
        // Both load chains start here and can complete in either order. buildCategoryDrawer checks
        // shopInfo for null because the seller chain may finish before shop info arrives.
        bindClickListeners();
        highlightLabels();
        loadVendorShops();
        loadShopInfo();

    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Loads the shop's base fields, using the seller id from the launching intent as SHOP_ID. It
     * fills the name, phone and introduction views, and on success it chains loadShopDetail.
     */
    private void loadShopInfo() {
        ApiRequests.postRequest(ApiManager.getInstance().getShopInfoUrl())
                .params(ParamKeys.SHOP_ID, getIntent().getStringExtra(ParamKeys.SELLER_ID))
                .execute(new JsonCallback<ShopInfo>(this) {

                    @Override
                    protected void onFailure(int errorCode, String errorMsg, Call call) {

                    }

                    @Override
                    protected void onSuccess(ShopInfo info, Call call) {
                        shopInfo = info;
                        shopIntro = info.getShop_description();
                        shopPhone = info.getTel_no();
                        etShopPhone.setText(shopPhone);
                        etShopPhone.setTextColor(ContextCompat.getColor(ShopOpenEditActivity.this, R.color.text_xx_color));
                        tvShopIntroContent.setText(info.getShop_description());
                        tvShopIntroContent.setTextColor(ContextCompat.getColor(ShopOpenEditActivity.this, R.color.text_xx_color));
                        etShopName.setText(info.getShop_name());
                        shopName = info.getShop_name();
                        logoUrl = info.getSmall_logo_url();
                        // Flattens every child category across all groups. For children with ids
                        // 12 and 15 and names A and B, the loop yields "12,15," and "A/B/", and
                        // the trailing separator is cut below to give "12,15" and "A/B".
                        for (int i = 0; i < info.getCate_sys_info().size(); i++) {
                            for (int j = 0; j < info.getCate_sys_info().get(i).getChild_label_info().size(); j++) {
                                categoryNames.append(info.getCate_sys_info().get(i).getChild_label_info().get(j).getCate_name()).append("/");
                                categoryIdBuilder.append(info.getCate_sys_info().get(i).getChild_label_info().get(j).getLabel_cate_id()).append(",");
                            }
                        }
                        // Skipped when the shop has no categories, which leaves categoryIds null,
                        // so submission is refused until a category is chosen.
                        if (categoryIdBuilder.length() > 0) {
                            categoryIds = categoryIdBuilder.substring(0, categoryIdBuilder.length() - 1);
                            tvShowManagementIndustryName.setText(categoryNames.substring(0, categoryNames.length() - 1));
                            tvShowManagementIndustryName.setTextColor(ContextCompat.getColor(ShopOpenEditActivity.this, R.color.text_xx_color));
                        }
                        // Shop detail is requested only at this point so that bindShopDetail finds
                        // shopInfo already set.
                        loadShopDetail();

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


    /**
     * Loads photos, video and logo for the same shop id and the current user type, then binds them
     * through bindShopDetail.
     */
    private void loadShopDetail() {
        ApiRequests.postRequest(ApiManager.getInstance().getShopDetailUrl())
                .params(ParamKeys.SHOP_ID, getIntent().getStringExtra(ParamKeys.SELLER_ID))
                .params(ParamKeys.USER_TYPE, ApiManager.getInstance().getUserType())
                .execute(new JsonCallback<ShopDetail>(this) {
                    @Override
                    protected void onFailure(int errorCode, String errorMsg, Call call) {

                    }


                    @Override
                    protected void onSuccess(ShopDetail detail, Call call) {

                        shopDetail = detail;
                        bindShopDetail();

                        // bindShopDetail sets videoUrl only when the shop has a video, so this
                        // extracts a frame for it on a background thread. It runs whether or not
                        // bindShopDetail already chose a network cover, and each frame delivered
                        // to thumbnailHandler replaces the controller's image and attaches the
                        // controller.
                        if (!TextUtils.isEmpty(videoUrl)) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    Bitmap bitmap = ImageUtils.extractVideoFrame(videoUrl, 1);

                                    Message msg = new Message();
                                    msg.arg1 = 0;
                                    msg.obj = bitmap;
                                    thumbnailHandler.sendMessage(msg);
                                }
                            }).start();
                        }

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

    /**
     * Binds the loaded logo, edit watchers, video area, photo grid and address. It needs both
     * shopDetail and shopInfo to be set.
     */
    private void bindShopDetail() {

        ImageLoader.getInstance().load(this, cvShopLogo, shopDetail.getSmall_logo_url());

        // These watchers are added after loadShopInfo has set the initial text, so they track only
        // later edits. An emptied box sets its field to null, and validateAndSubmit rejects a null
        // name.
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


        // Three-column grid whose default item params fill the cell width and wrap the height.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };

        // Only the first entry of video_info is shown, and saveShop later uses the same entry as
        // its fallback video.
        if (shopDetail.getVideo_info() != null && shopDetail.getVideo_info().size() > 0) {

            rlShopVideoArea.setVisibility(View.VISIBLE);
            videoUrl = shopDetail.getVideo_info().get(0).getMulti_url();
            // Any player held by the manager is released before this view is set up for the new
            // URL.
            NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
            mNiceVideoPlayer = (NiceVideoPlayer) findViewById(R.id.nice_video_player);
            mNiceVideoPlayer.setPlayerType(NiceVideoPlayer.TYPE_NATIVE);
            mNiceVideoPlayer.setUp(videoUrl, null);
            playerController = new TxVideoPlayerController(this);
            playerController.setTitle("");
            playerController.setLenght(0);

            // With a cover URL, the controller loads that image from the network. Without one, a
            // frame is extracted off the main thread and delivered through thumbnailHandler.
            if (!TextUtils.isEmpty(shopDetail.getVideo_info().get(0).getMulti_cover_url())) {
                playerController.setImageNetBitmap(new TxVideoPlayerController.ImageNetBitmapLoader() {
                    @Override
                    public void loadInto(ImageView ivImage) {
                        ImageLoader.getInstance().loadInto(ShopOpenEditActivity.this, ivImage, shopDetail.getVideo_info().get(0).getMulti_cover_url());
                    }
                });
            } else {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap bitmap = ImageUtils.extractVideoFrame(videoUrl, 1);
                        Message msg = new Message();
                        msg.arg1 = 0;
                        msg.obj = bitmap;
                        thumbnailHandler.sendMessage(msg);
                    }
                }).start();
            }

            // Clearing video_info on delete means saveShop's fallback finds no existing video.
            // Unless videoItem holds an uploaded video, no VIDEO_INFO is then sent.
            tvDeleteImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (shopDetail != null && shopDetail.getVideo_info() != null && shopDetail.getVideo_info().size() > 0) {
                        shopDetail.setVideo_info(null);
                    }
                    NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                    rlShopVideoArea.setVisibility(View.GONE);
                }
            });
        } else {
            rlShopVideoArea.setVisibility(View.GONE);
        }


        rvShopPicShowList.setLayoutManager(gridLayoutManager);
        photoAdapter = new ShopPhotoEditAdapter(this);
        rvShopPicShowList.setAdapter(photoAdapter);
        // Each existing picture URL is added both as a string and as a PhotoItem, then handed to
        // the adapter in one refresh.
        if (shopDetail.getPics_info() != null && shopDetail.getPics_info().size() > 0) {
            rvShopPicShowList.setVisibility(View.VISIBLE);
            for (int i = 0; i < shopDetail.getPics_info().size(); i++) {

                picUrls.add(shopDetail.getPics_info().get(i).getMulti_url());

                photoItem = new PhotoItem();
                photoItem.setUrl(shopDetail.getPics_info().get(i).getMulti_url());
                photoItems.add(photoItem);

            }
            LogUtils.debug("debug-----> 相册: " + AppContextHolder.toJson(photoItems));
            photoAdapter.refreshPhotoData(picUrls, photoItems);
        } else {
            rvShopPicShowList.setVisibility(View.GONE);
        }


        // The address shown comes from shop info. If its first part is empty, the seller record
        // from loadVendorShops is used when it has already arrived; otherwise the text is left
        // unchanged.
        countryId = shopInfo.getCountry_id();
        addressId = shopInfo.getAddress_id();
        addressPart1 = shopInfo.getAddress_part1();
        addressPart2 = shopInfo.getAddress_part2();
        if (TextUtils.isEmpty(shopInfo.getAddress_part1())) {
            if (platformShop != null)
                tvCompanyAddressName.setText(platformShop.getAddress_part1() + platformShop.getAddress_part2());

        } else {
            tvCompanyAddressName.setText(shopInfo.getAddress_part1() + shopInfo.getAddress_part2());
        }

        tvCompanyAddressName.setTextColor(ContextCompat.getColor(this, R.color.text_common_color));
    }


    /**
     * Loads the seller record for the stored seller and shop ids, copies its vendor shops into
     * vendorShops, and shows the first one's url. It then starts loadCategories.
     */
    private void loadVendorShops() {

        ApiRequests.postRequest(ApiManager.getInstance().getSellerInfoUrl())
                .params(ParamKeys.SELLER_ID, PreferenceHelper.getInstance(this).getString(ParamKeys.SELLER_ID))
                .params(ParamKeys.SHOP_ID, PreferenceHelper.getInstance(this).getString(ParamKeys.SHOP_ID))
                .execute(new JsonCallback<List<SellerDetail>>(this) {
                    @Override
                    protected void onFailure(int errorCode, String errorMsg, Call call) {

                    }

                    @Override
                    protected void onSuccess(List<SellerDetail> list, Call call) {
                        // Only the first record in the returned list is used.
                        platformShop = list.get(0);

                        //查看VendorShop
                        if (platformShop.getVendor_shop_info() != null && platformShop.getVendor_shop_info().size() > 0) {
                            for (int i = 0; i < platformShop.getVendor_shop_info().size(); i++) {
                                PlatformShop platformShop1 = new PlatformShop();
                                platformShop1.setVendor_shop_url(platformShop.getVendor_shop_info().get(i).getVendor_shop_url());
                                platformShop1.setVendor_shop_name(platformShop.getVendor_shop_info().get(i).getVendor_shop_name());
                                vendorShops.add(platformShop1);
                            }
                            tvShopPlatformName.setText(platformShop.getVendor_shop_info().get(0).getVendor_shop_url());
                            tvShopPlatformName.setTextColor(ContextCompat.getColor(ShopOpenEditActivity.this, R.color.text_xx_color));
                        }
                        loadCategories();
                    }

                    @Override
                    protected boolean isShowLoading() {
                        return false;
                    }

                    @Override
                    protected void onError(Call call, Response response, Exception e) {

                    }
                });
    }


    /**
     * Colours one character of each required-field label red: index 3 on the store photo label and
     * index 5 on the name, introduction and industry labels. Each label text must be at least 4 or
     * 6 characters long respectively, or setSpan throws.
     */
    private void highlightLabels() {
        ForegroundColorSpan redColorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.red_7));

        SpannableStringBuilder shopPhotoLabelSpan = new SpannableStringBuilder(tvShopStoreImagePhotoAdd.getText().toString());
        shopPhotoLabelSpan.setSpan(redColorSpan, 3, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvShopStoreImagePhotoAdd.setText(shopPhotoLabelSpan);

        SpannableStringBuilder shopNameLabelSpan = new SpannableStringBuilder(tvShopNameTitle.getText().toString());
        shopNameLabelSpan.setSpan(redColorSpan, 5, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvShopNameTitle.setText(shopNameLabelSpan);

        SpannableStringBuilder shopIntroLabelSpan = new SpannableStringBuilder(tvShopNameIntroduction.getText().toString());
        shopIntroLabelSpan.setSpan(redColorSpan, 5, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvShopNameIntroduction.setText(shopIntroLabelSpan);

        SpannableStringBuilder industryLabelSpan = new SpannableStringBuilder(tvManagementIndustryTitle.getText().toString());
        industryLabelSpan.setSpan(redColorSpan, 5, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvManagementIndustryTitle.setText(industryLabelSpan);
    }

    /**
     * Each of the eight rows gets its own ActionClickListener, and all of them switch on the
     * tapped view's id.
     */
    private void bindClickListeners() {
        identityCommit.setOnClickListener(new ActionClickListener());
        ivAddShopInfoPhoto.setOnClickListener(new ActionClickListener());
        ivAddShopInfoVideoArrow1.setOnClickListener(new ActionClickListener());
        llCreateShopLogo.setOnClickListener(new ActionClickListener());
        llCreateShopIntro.setOnClickListener(new ActionClickListener());
        llCreateManagementIndustry.setOnClickListener(new ActionClickListener());
        llCreateCompanyAddress.setOnClickListener(new ActionClickListener());
        llCreateShopPlatform.setOnClickListener(new ActionClickListener());
    }


    /**
     * Checks, in this order, the name, the introduction, that at least one photo is present, that
     * there are at most 9, and that a category is chosen. The first failing check shows a toast
     * and stops, and only when all pass does saveShop receive the adapter's photos. The two photo
     * checks are skipped when the adapter or its path list is null.
     */
    private void validateAndSubmit() {
        if (TextUtils.isEmpty(shopName)) {
            ToastUtils2.show("");
            return;
        }
        if (TextUtils.isEmpty(shopIntro)) {
            ToastUtils2.show("");
            return;
        }

        if ((photoAdapter != null) && (photoAdapter.getPhotoPaths() != null) && (photoAdapter.getPhotoPaths().size() == 0)) {
            ToastUtils2.show("");
            return;
        }

        if ((photoAdapter != null)
                && (photoAdapter.getPhotoPaths() != null)
                && (photoAdapter.getPhotoPaths().size() > 0)
                && (photoAdapter.getPhotoPaths().size() > 9)) {
            ToastUtils2.show("最多只能选择9张图片");
            return;
        }

        if (TextUtils.isEmpty(categoryIds)) {
            ToastUtils2.show("");
            return;
        }

        saveShop(photoAdapter.getPhotos());
    }

    /**
     * Closes the right-hand drawer; the category callback calls it after every selection.
     */
    public void getDefaultIconId() {
        drawerLayoutShop.closeDrawer(GravityCompat.END);
    }

    /**
     * Opens the category drawer. buildCategoryDrawer locks it closed against gestures, so the
     * industry row opens it through this call.
     */
    public void openRightDrawer() {
        drawerLayoutShop.openDrawer(GravityCompat.END);
    }


    /**
     * Guarded by the camera and storage permissions. It routes the tapped view to the logo, video
     * or photo picker according to its id.
     */
    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onAddMediaClicked(View view) {
        switch (view.getId()) {
            case R.id.llCreateShopLogo:
                showLogoPicker(view);
                break;
            case R.id.ivAddShopInfoVideoArrow1:
                showVideoPicker(view);
                break;
            case R.id.ivAddShopInfoPhoto:
                showPhotoPicker(view);
                break;
        }
    }


    /**
     * Shows a two-item menu. Position 0 takes a photo under request 65 unless nine photos are
     * already present. Position 1 opens the album under request 81 with a limit of nine minus the
     * adapter's item count, so with four items the album allows five more.
     */
    private void showPhotoPicker(View view) {
        new PopupMenu(new String[]{"",
                "从手机相册中选择"}, new SelectAdapter.OnSelectListener() {
            @Override
            public void onSelect(int position, String selectStr) {
                switch (position) {
                    case 0:
                        if (photoAdapter.getPhotoPaths().size() == 9) {
                            ToastUtils2.show("最多选择9张图片");
                        } else {
                            PhotoPickerManager.getInstance().takePhoto(65);
                        }


                        break;
                    case 1:
                        Intent intent = new Intent(mContext, PhotoPickerActivity.class).putExtra("max", 9 - photoAdapter.getItemCount());
                        ((Activity) mContext).startActivityForResult(intent, 81);
                        break;
                }
            }
        }).show(view);

    }


    /**
     * Position 0 records a new video and position 1 imports one. Results handled under
     * REQUEST_VIDEO or 499 carry the thumbnail path that starts the upload.
     */
    private void showVideoPicker(View view) {
        new PopupMenu(new String[]{"",
                "从手机相册中选择"}, new SelectAdapter.OnSelectListener() {
            @Override
            public void onSelect(int position, String selectStr) {
                switch (position) {
                    case 0:
                        startVideoRecord();
                        break;
                    case 1:
                        openMediaImporter();
                        break;
                }
            }
        }).show(view);

    }


    private void openMediaImporter() {
        MediaActivity.startImport(ShopOpenEditActivity.this);
    }

    /**
     * Stores the resolution, ratio and quality in fields and launches the recorder with them and
     * the shared codec. The edit bounds of 4000 to 29000 ms lie inside the recording bounds of 2
     * to 30 seconds.
     */
    private void startVideoRecord() {
        resolutionMode = 2;
        ratioMode = 0;
        // 视频质量为HD高清
        videoQuality = VideoQuality.HD;
        AliyunVideoRecorder.startRecord(this, new AliyunSnapVideoParam.Builder()
                // 设置分辨率
                .setResolutionMode(resolutionMode)
                // 设置比例
                .setRatioMode(ratioMode)
                // 设置拍摄模式
                .setRecordMode(0)
                // 滤镜列表
                .setFilterList(filterList)
                // 美颜参数
                .setBeautyLevel(80)
                // 美颜是否开启
                .setBeautyStatus(true)
                // 默认后置摄像头
                .setCameraType(CameraType.BACK)
                // 闪光灯
                .setFlashType(FlashType.OFF)
                // 是否需要裁剪
                .setNeedClip(false)
                // 录制的最大时长
                .setMaxDuration(30 * 1000)
                // 最小录制
                .setMinDuration(2 * 1000)
                // 视频质量
                .setVideoQuality(videoQuality)
                // 视频gop大小
                .setGop(5)
                // 录制码率
                .setVideoBitrate(0)
                // 视频编码类型
                .setVideoCodec(videoCodec)
                //最小编辑时长
                .setMinVideoDuration(4000)
                //最大编辑时长
                .setMaxVideoDuration(29000)
                //最小裁剪时长
                .setMinCropDuration(3000)
                // 视频帧率
                .setFrameRate(25)
                // 视频裁剪模式
                .setCropMode(ScaleMode.PS)

                .build());
    }


    /**
     * The camera uses request 33 and the album uses request 101. Both results show the image in
     * the logo view and then upload it.
     */
    private void showLogoPicker(View view) {
        new PopupMenu(new String[]{"",
                "从手机相册中选择"}, new SelectAdapter.OnSelectListener() {
            @Override
            public void onSelect(int position, String selectStr) {
                switch (position) {
                    case 0:
                        PhotoPickerManager.getInstance().takePhoto(33);
                        break;
                    case 1:
                        Intent intent = new Intent(ShopOpenEditActivity.this, PhotoPickerActivity.class);
                        intent.putExtra(PhotoPickerActivity.KEY_TAG, "tag");
                        startActivityForResult(intent, 101);
                        break;
                }
            }
        }).show(view);

    }

    private void loadLogo(String path) {
        ImageLoader.getInstance().load(this, cvShopLogo, path);
    }

    /**
     * Adds new local paths to the grid. If the adapter already has paths, picUrls is switched to
     * that list first so the existing photos are kept. Each new path also becomes a PhotoItem, and
     * then both lists are handed back to the adapter.
     */
    private void appendPhotos(ArrayList<String> path) {


        rvShopPicShowList.setVisibility(View.VISIBLE);
        if (photoAdapter.getPhotoPaths() != null && photoAdapter.getPhotoPaths().size() > 0) {
            picUrls = photoAdapter.getPhotoPaths();
        }
        assert path != null;
        picUrls.addAll(path);
        for (int i = 0; i < path.size(); i++) {

            photoItem = new PhotoItem();
            photoItem.setUrl(path.get(i));
            photoItems.add(photoItem);
        }
        LogUtils.debug("debug-----> 相册: " + AppContextHolder.toJson(photoItems));

        photoAdapter.refreshPhotoData(picUrls, photoItems);

    }

    /**
     * Uploads a single local logo file; an empty or null path leaves the file list empty. On
     * success only the first returned URL becomes logoUrl, and with no result logoUrl keeps its
     * previous value.
     */
    private void uploadLogo(String photoPath) {
        List<File> files = new ArrayList<>();
        List<String> stringList = new ArrayList<String>();
        stringList.add(photoPath);

        for (String str : stringList) {
            if (!TextUtils.isEmpty(str)) {
                files.add(new File(str));
            }
        }
        ImageUploader.getInstance().upload(new ImageUploader.UploadCallback() {
            @Override
            public void onSuccess(List<String> cloudImgInfo) {
                if (cloudImgInfo != null && cloudImgInfo.size() > 0) {
                    logoUrl = cloudImgInfo.get(0);
                }
            }
        }, files);

    }


    /**
     * Builds and posts the edit request. Each photo URL goes either straight into imageItems or
     * into a list of local files. When files are present, they are uploaded first, the returned
     * URLs are appended, and the request is built inside the upload callback; otherwise the same
     * request is built at once. Both branches send identical parameters.
     */
    private void saveShop(List<PhotoItem> paths) {
        List<File> files = new ArrayList<>();
        List<String> stringList = new ArrayList<String>();
        imageItems = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            stringList.add(paths.get(i).getUrl());
        }
        for (String str : stringList) {
            if (str.contains("")) {
                imageItem = new ImageItem2();
                imageItem.setMulti_url(str);
                imageItems.add(imageItem);
            } else {

                if (!TextUtils.isEmpty(str)) {
                    files.add(new File(str));
                }
            }
        }

        if ((files != null) && (files.size() > 0)) {
            ImageUploader.getInstance().upload(new ImageUploader.UploadCallback() {
                @Override
                public void onSuccess(List<String> cloudImgInfo) {
                    // If the upload returns no URLs, the edit request is never sent.
                    if (cloudImgInfo != null && cloudImgInfo.size() > 0) {
                        for (int i = 0; i < cloudImgInfo.size(); i++) {

                            imageItem = new ImageItem2();
                            imageItem.setMulti_url(cloudImgInfo.get(i));
                            imageItems.add(imageItem);
                        }

                        com.lzy.okgo.model.HttpParams httpParams = new com.lzy.okgo.model.HttpParams();
                        // Optional fields are added only when non-empty, so the server receives no
                        // key for a blank phone, address part or logo.
                        if (!TextUtils.isEmpty(shopPhone)) {
                            httpParams.put(ParamKeys.TEL_NO, shopPhone);
                        }

                        if (!TextUtils.isEmpty(addressPart1)) {
                            httpParams.put(ParamKeys.ADDRESS_PART1, addressPart1);
                        }
                        if (!TextUtils.isEmpty(addressPart2)) {
                            httpParams.put(ParamKeys.ADDRESS_PART2, addressPart2);
                        }
                        if (!TextUtils.isEmpty(logoUrl)) {
                            httpParams.put(ParamKeys.SMALL_LOGO_URL, logoUrl);
                        }

                        if ((vendorShops != null) && (vendorShops.size() > 0)) {
                            httpParams.put(ParamKeys.VENDOR_SHOP_INFO, AppContextHolder.toJson(vendorShops));
                        }
                        // A newly uploaded video takes precedence. Otherwise the first existing
                        // video from shop detail is copied into videoItem by its url and sent
                        // again, so an untouched video is kept. If that video was deleted, no
                        // VIDEO_INFO is sent.
                        if ((videoItem != null) && (!TextUtils.isEmpty(videoItem.getMulti_url()))) {
                            httpParams.put(ParamKeys.VIDEO_INFO, AppContextHolder.toJson(videoItem));
                        } else if (shopDetail != null && shopDetail.getVideo_info() != null && shopDetail.getVideo_info().size() > 0) {
                            videoItem.setMulti_url(shopDetail.getVideo_info().get(0).getMulti_url());
                            httpParams.put(ParamKeys.VIDEO_INFO, AppContextHolder.toJson(videoItem));
                        }

                        // Removes duplicate urls, which also shrinks imageItems itself because the
                        // list is deduplicated in place.
                        List<ImageItem2> removeImageItemList = removeDuplicateImages(imageItems);
                        String imageItemsJson = AppContextHolder.toJson(removeImageItemList);

                        com.lzy.okgo.request.PostRequest postRequest = ApiRequests.postRequest(ApiManager.getInstance().getEditShopUrl())
                                .params(ParamKeys.SHOP_NAME, shopName)
                                .params(ParamKeys.SELLER_ID, getIntent().getStringExtra(ParamKeys.SELLER_ID))
                                .params(ParamKeys.SHOP_DESCRIPTION, shopIntro)
                                .params(ParamKeys.LABEL_CATE_IDS, categoryIds)
                                .params(ParamKeys.PICS_INFO, imageItemsJson)
                                .params(httpParams);
                        postRequest.execute(new ResultCallback<BaseResponse>(ShopOpenEditActivity.this) {

                            @Override
                            public void onSuccess(BaseResponse myResponse, Call call, Response response) {
                                // A return state of 1 counts as success: the caller receives
                                // RESULT_OK and the screen closes. Any other state only logs the
                                // returned data.
                                if (myResponse.getReturnState() == 1) {
                                    LogUtils.print("");
                                    setResult(RESULT_OK);
                                    finish();
                                } else {
                                    LogUtils.print(myResponse.getReturnData().toString());
                                }
                            }
                        });
                    }
                }
            }, files);
        } else {
            // Same parameter building as in the upload callback, used when no local file needs
            // uploading.
            com.lzy.okgo.model.HttpParams httpParams = new com.lzy.okgo.model.HttpParams();
            if (!TextUtils.isEmpty(shopPhone)) {
                httpParams.put(ParamKeys.TEL_NO, shopPhone);
            }

            if (!TextUtils.isEmpty(addressPart1)) {
                httpParams.put(ParamKeys.ADDRESS_PART1, addressPart1);
            }
            if (!TextUtils.isEmpty(addressPart2)) {
                httpParams.put(ParamKeys.ADDRESS_PART2, addressPart2);
            }
            if (!TextUtils.isEmpty(logoUrl)) {
                httpParams.put(ParamKeys.SMALL_LOGO_URL, logoUrl);
            }


            if ((vendorShops != null) && (vendorShops.size() > 0)) {
                httpParams.put(ParamKeys.VENDOR_SHOP_INFO, AppContextHolder.toJson(vendorShops));
            }
            if ((videoItem != null) && (!TextUtils.isEmpty(videoItem.getMulti_url()))) {
                httpParams.put(ParamKeys.VIDEO_INFO, AppContextHolder.toJson(videoItem));
            } else if (shopDetail != null && shopDetail.getVideo_info() != null && shopDetail.getVideo_info().size() > 0) {
                videoItem.setMulti_url(shopDetail.getVideo_info().get(0).getMulti_url());
                httpParams.put(ParamKeys.VIDEO_INFO, AppContextHolder.toJson(videoItem));
            }

            List<ImageItem2> removeImageItemList = removeDuplicateImages(imageItems);
            String imageItemsJson = AppContextHolder.toJson(removeImageItemList);

            com.lzy.okgo.request.PostRequest postRequest = ApiRequests.postRequest(ApiManager.getInstance().getEditShopUrl())
                    .params(ParamKeys.SHOP_NAME, shopName)
                    .params(ParamKeys.SELLER_ID, getIntent().getStringExtra(ParamKeys.SELLER_ID))
                    .params(ParamKeys.SHOP_DESCRIPTION, shopIntro)
                    .params(ParamKeys.LABEL_CATE_IDS, categoryIds)
                    .params(ParamKeys.PICS_INFO, imageItemsJson)
                    .params(httpParams);
            postRequest.execute(new ResultCallback<BaseResponse>(ShopOpenEditActivity.this) {

                @Override
                public void onSuccess(BaseResponse myResponse, Call call, Response response) {
                    if (myResponse.getReturnState() == 1) {
                        LogUtils.print("");
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        LogUtils.print("" + myResponse.getReturnData().toString());
                    }
                }
            });
        }

    }

    /**
     * Rebuilds the list through a LinkedHashSet, keeping the first occurrence of each url in its
     * original order, so urls a, b, a become a, b. The given list is cleared and refilled, and
     * that same list is returned.
     */
    public List<ImageItem2> removeDuplicateImages(List<ImageItem2> imageItemList) {

        HashSet h = new LinkedHashSet(imageItemList);
        imageItemList.clear();
        imageItemList.addAll(h);
        return imageItemList;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the grant results to ShopOpenEditPermissionHelper so the permission check started
        // in ActionClickListener can continue.
        ShopOpenEditPermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }


    @OnShowRationale({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showRationale(PermissionRequest request) {

        showRationaleDialog("使用此功能需要打开照相机的权限", request);

    }

    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onPermissionDenied() {

        // Denial and never-ask-again both show the same settings dialog, with request code 101.
        new AppSettingsDialog.Builder(this, "")
                .setTitle("")
                .setPositiveButton("")
                .setNegativeButton("", null)
                .setRequestCode(101)
                .build()
                .show();
    }

    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onPermissionNeverAskAgain() {
        new AppSettingsDialog.Builder(this, "")
                .setTitle("")
                .setPositiveButton("")
                .setNegativeButton("", null)
                .setRequestCode(101)
                .build()
                .show();
    }


    /**
     * The positive button continues the pending permission request and the negative button cancels
     * it. setCancelable(false) leaves no way to close the dialog without choosing one of them.
     */
    private void showRationaleDialog(String message, final PermissionRequest request) {
        new android.app.AlertDialog.Builder(this)
                .setPositiveButton("", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(@NonNull DialogInterface dialog, int which) {
                        request.proceed();
                    }
                })
                .setNegativeButton("", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(@NonNull DialogInterface dialog, int which) {
                        request.cancel();
                    }
                })
                .setCancelable(false)
                .setMessage(message)
                .show();
    }


    /**
     * Each block checks its own pair of request code and result code, so several independent
     * sources share this method. Most blocks read data without a null check and rely on the sender
     * having attached the extras.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if ((requestCode == REQUEST_PLATFORM) && (resultCode == 20)) {


            // The returned list replaces vendorShops entirely, and it is what saveShop serialises.
            vendorShops = (List<PlatformShop>) data.getExtras().getSerializable("vendor_shop");
            List<SellerInfo.VendorShop> vendorShops1 = new ArrayList<>();
            for (int i = 0; i < vendorShops.size(); i++) {
                SellerInfo.VendorShop vendorShop = new SellerInfo.VendorShop();
                vendorShop.setVendor_shop_name(vendorShops.get(i).getVendor_shop_name());
                vendorShop.setVendor_shop_url(vendorShops.get(i).getVendor_shop_url());
                vendorShops1.add(vendorShop);
            }


        }

        if (requestCode == REQUEST_ADDRESS && resultCode == 100) {

            // The address bean may be absent. In that case the country and address ids keep their
            // old values, while the two text parts are still replaced.
            addressBean = (Address) data.getSerializableExtra("addr_bean");
            if (addressBean != null) {
                countryId = addressBean.getCountry_id();
                addressId = addressBean.getAddress_id();
            }

            addressPart1 = data.getStringExtra("address_part1");
            addressPart2 = data.getStringExtra("address_part2");
            ActivityStack.getInstance().notifyChanged(this);
            tvCompanyAddressName.setText(data.getStringExtra("address_part1") + data.getStringExtra("address_part2"));
            tvCompanyAddressName.setTextColor(ContextCompat.getColor(ShopOpenEditActivity.this, R.color.text_common_color));
        }

        // 相机修改头像


        if (requestCode == 33 && resultCode == RESULT_OK) {

            // A camera logo is shown from the local path straight away and then uploaded; logoUrl
            // changes only when that upload finishes.
            loadLogo(PhotoPickerManager.getInstance().getPhotoPath());
            uploadLogo(PhotoPickerManager.getInstance().getPhotoPath());
        }

        if (requestCode == 101 && resultCode == PhotoPickerActivity.RESULT_CODE_PICKED) {
            Bundle b = data.getExtras();
            loadLogo(b.getString(PhotoPickerActivity.KEY_RESULT));
            uploadLogo(b.getString(PhotoPickerActivity.KEY_RESULT));
        }

        // Both the camera result (65) and the album result (81) end in appendPhotos, and the
        // camera result adds a single path.
        ArrayList<String> results = new ArrayList<>();

        //拍照
        if (requestCode == 65 && resultCode == RESULT_OK) {

            photoPath = PhotoPickerManager.getInstance().getPhotoPath();
            results.add(photoPath);
            appendPhotos(results);
        }

        //相册
        if (requestCode == 81 && resultCode == PhotoPickerActivity.RESULT_CODE_PICKED) {
            Bundle b = data.getExtras();
            appendPhotos((ArrayList<String>) b.getSerializable(PhotoPickerActivity.KEY_RESULT));
        }

        // Result of the introduction editor. shopIntro is replaced even when the returned extra is
        // null, and a null value then fails validation.
        if (requestCode == 99 && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            String shopIntroPhotoParams = data.getStringExtra("save_shop_intro");

            shopIntro = data.getStringExtra("save_shop_intro");
            tvShopIntroContent.setText(shopIntroPhotoParams);
            tvShopIntroContent.setTextColor(ContextCompat.getColor(ShopOpenEditActivity.this, R.color.text_xx_color));
        }

        // A video result keeps its thumbnail path and starts the upload; a result under 499 goes
        // through the same steps.
        if (requestCode == REQUEST_VIDEO && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            videoThumbnailPath = data.getStringExtra("video_thumbnail");
            startVideoUpload();
        }
        if (requestCode == 499 && resultCode == RESULT_OK) {

            if (data == null) {
                return;
            }
            videoThumbnailPath = data.getStringExtra("video_thumbnail");
            startVideoUpload();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // compose exists whenever uploadStarted is true, because the flag is set only after
        // compose was created and accepted the upload.
        if (uploadStarted) {
            compose.resumeUpload();
        }
    }

    /**
     * Fetches STS credentials for the stored user and seller, then creates and initialises a
     * compose instance, shows the loading dialog and uploads the video with its thumbnail. A
     * negative return shows the parameter-error toast and leaves uploadStarted unchanged. Without
     * credentials, nothing is uploaded.
     */
    private void startVideoUpload() {

        ApiRequests.postRequest(ApiManager.getInstance().getStsTokenUrl())
                .params(ParamKeys.USER_ID, PreferenceHelper.getInstance(this).getString(ParamKeys.USER_ID))
                .params(ParamKeys.SELLER_ID, PreferenceHelper.getInstance(this).getString(ParamKeys.SELLER_ID))
                .execute(new JsonCallback<StsCredentials>(this) {
                    @Override
                    protected void onFailure(int errorCode, String errorMsg, Call call) {

                    }

                    @Override
                    protected void onSuccess(StsCredentials credentials, Call call) {


                        compose = ComposeFactory.INSTANCE.getInstance();
                        compose.init(ShopOpenEditActivity.this);
                        if (credentials != null) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    loadingDialog = new AlertDialog2(ShopOpenEditActivity.this)
                                            .setTitleText("");
                                    loadingDialog.show();
                                }
                            });

                            String fileName = UUID.randomUUID().toString();
                            SvideoInfo svideoInfo = new SvideoInfo();
                            svideoInfo.setTitle("");
                            svideoInfo.setDesc("");
                            svideoInfo.setCateId(1);

                            int uploadType = compose.uploadWithVideoAndImg(videoThumbnailPath,
                                    credentials.getAccessKeyId(),
                                    credentials.getAccessKeySecret(),
                                    credentials.getSecurityToken(),
                                    credentials.getExpiration(),
                                    svideoInfo, false, uploadCallback);
                            if (uploadType < 0) {
                                ShopOpenEditActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtil.showToast(ShopOpenEditActivity.this, "上传参数错误");
                                    }
                                });
                            } else {
                                uploadStarted = true;
                            }
                        }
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

    /**
     * Uploads the local thumbnail uncompressed as the cover. An empty result closes the dialog and
     * reports failure; otherwise the video area is shown with the first cover URL.
     */
    private void uploadCoverAndShow(final String videoId) {

        List<File> coverF = new ArrayList<>();
        coverF.add(new File(videoThumbnailPath));
        ImageUploader.getInstance().setCompress(false).upload(new ImageUploader.UploadCallback() {
            @Override
            public void onSuccess(final List<String> cloudImgInfo) {
                if (cloudImgInfo == null || cloudImgInfo.size() <= 0) {
                    if (loadingDialog != null)
                        loadingDialog.dismiss();
                    ToastUtil.showToast(ShopOpenEditActivity.this, "视频上传失败");
                    return;
                }

                showUploadedVideo(cloudImgInfo, videoId);

            }
        }, coverF);


    }

    /**
     * Replaces videoItem with the uploaded video id and cover, sets up the player on the first
     * play URL, and extracts a frame on a background thread for the controller. It then installs a
     * delete handler and closes the loading dialog.
     */
    private void showUploadedVideo(final List<String> cover, String videoId) {
        rlShopVideoArea.setVisibility(View.VISIBLE);
        videoItem = new VideoItem();
        videoItem.setMulti_url(videoId);
        videoItem.setMulti_cover_url(cover.get(0));
        videoUrl = videoPlayInfo.getPlayInfo().get(0).getPlayURL();
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        mNiceVideoPlayer = (NiceVideoPlayer) findViewById(R.id.nice_video_player);
        mNiceVideoPlayer.setPlayerType(NiceVideoPlayer.TYPE_NATIVE);
        mNiceVideoPlayer.setUp(videoUrl, null);
        playerController = new TxVideoPlayerController(this);
        playerController.setTitle("");
        playerController.setLenght(0);
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = ImageUtils.extractVideoFrame(videoUrl, 1);
                Message msg = new Message();
                msg.arg1 = 0;
                msg.obj = bitmap;
                thumbnailHandler.sendMessage(msg);
            }
        }).start();

        // Deleting clears both the new videoItem and the existing shop video, so saveShop sends no
        // VIDEO_INFO.
        tvDeleteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (videoItem != null) {
                    videoItem = null;
                }
                if (shopDetail != null) {
                    shopDetail.setVideo_info(null);
                }
                NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                rlShopVideoArea.setVisibility(View.GONE);
            }
        });

        if (loadingDialog != null)
            loadingDialog.dismiss();
    }


    @Override
    protected void onStop() {
        super.onStop();
        // The player is released whenever the screen stops, and a running upload is paused until
        // onStart resumes it.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        if (uploadStarted) {
            compose.pauseUpload();
        }
    }


    @Override
    public void onBackPressed() {
        // The player manager gets the first chance at a back press; the activity goes back only
        // when the manager declines it.
        if (NiceVideoPlayerManager.instance().onBackPressd()) {
            return;
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Requests the level-1 category list and builds the drawer from its groups. It runs only after
     * loadVendorShops succeeds.
     */
    private void loadCategories() {


        ApiRequests.postRequest(ApiManager.getInstance().getCategoryUrl())
                .params(ParamKeys.SHOP_ID, "")
                .params(ParamKeys.CATE_LEVEL, "1")
                .execute(new JsonCallback<SellerTypeResponse>(this) {


                    @Override
                    protected void onSuccess(SellerTypeResponse response, Call call) {

                        buildCategoryDrawer((response.getCate_info()));
                    }

                    @Override
                    protected void onFailure(int errorCode, String errorMsg, Call call) {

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

    private void buildCategoryDrawer(final List<SellerTypeResponse.LabelGroup> labelGroupList) {

        Log.e("initDrawer: ", "" + ScreenUtils2.formatDimension(getContext(), ScreenUtils2.getScreenWidth(getContext()) + ScreenUtils2.getScreenHeight(getContext())));
        // Locking the right drawer closed blocks swipe gestures; openRightDrawer opens it from the
        // industry row.
        drawerLayoutShop.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
        drawerLayoutShop.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // Making the opened drawer clickable keeps its touches from reaching the form
                // beneath it.
                drawerView.setClickable(true);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });


        // 把店铺已选的分类在分类列表中标记为选中
        for (int i = 0; i < labelGroupList.size(); i++) {

            // Marks as chosen each option whose label_sys_id equals one of the shop's
            // label_cate_id values. Every option is compared with every chosen category, and the
            // marking is skipped when shopInfo has not arrived yet.
            for (int j = 0; j < labelGroupList.get(i).getChild_label_info().size(); j++) {

                if (shopInfo != null && shopInfo.getCate_sys_info() != null && shopInfo.getCate_sys_info().size() > 0) {
                    for (int k = 0; k < shopInfo.getCate_sys_info().size(); k++) {
                        for (int l = 0; l < shopInfo.getCate_sys_info().get(k).getChild_label_info().size(); l++) {
                            if (labelGroupList.get(i).getChild_label_info().get(j).getLabel_sys_id().equals(shopInfo.getCate_sys_info().get(k).getChild_label_info().get(l).getLabel_cate_id())) {
                                labelGroupList.get(i).getChild_label_info().get(j).setChoices(true);
                            }

                        }

                    }
                }


            }
        }


        // The callback receives ids in obj[0] and comma-joined names in obj[1], so names "A,B" are
        // shown as "A/B". An empty id string clears categoryIds and restores the hint text, and
        // the drawer closes after any callback, including one with a null array.
        SideslipChoicesType sideslipChoices = new SideslipChoicesType(getActivity(), labelGroupList, new ItemCallback<String[]>() {

            @Override
            public void onItem(String[] obj, int position) {

                if (obj != null) {
                    if (TextUtils.isEmpty(obj[0])) {
                        categoryIds = null;
                        tvShowManagementIndustryName.setText("请选择主营产品");
                        tvShowManagementIndustryName.setTextColor(ContextCompat.getColor(ShopOpenEditActivity.this, R.color.text_common_hint));
                    } else {
                        Log.i("itemClick", "itemClick: " + AppContextHolder.toJson(obj[0]));
                        categoryIds = obj[0];
                        tvShowManagementIndustryName.setText(obj[1].replace(",", "/"));
                        tvShowManagementIndustryName.setTextColor(ContextCompat.getColor(ShopOpenEditActivity.this, R.color.text_xx_color));
                    }

                }

                getDefaultIconId();
            }
        });
        // A new chooser view is appended to the drawer each time this method runs.
        llNavViewIndustry.addView(sideslipChoices);
    }

    /**
     * Logo, photo and video rows go through the permission check with the tapped view. The
     * platform, introduction and address rows open editors for a result, and the industry row
     * opens the drawer.
     */
    private class ActionClickListener extends SafeClickListener {

        @Override
        protected void onSafeClick(View v) {

            switch (v.getId()) {
                case R.id.llCreateShopLogo:
                    ShopOpenEditPermissionHelper.showCameraWithPermissionCheck(ShopOpenEditActivity.this, v);

                    break;
                case R.id.ivAddShopInfoPhoto:
                    ShopOpenEditPermissionHelper.showCameraWithPermissionCheck(ShopOpenEditActivity.this, v);

                    break;

                case R.id.llCreateShopPlatform:
                    startActivityForResult(new Intent(ShopOpenEditActivity.this, PlatformShopAddActivity.class)
                            .putExtra("vendor_shop_skip", (Serializable) vendorShops), REQUEST_PLATFORM);
                    break;
                case R.id.ivAddShopInfoVideoArrow1:
                    ShopOpenEditPermissionHelper.showCameraWithPermissionCheck(ShopOpenEditActivity.this, v);

                    break;
                case R.id.llCreateShopIntro:

                    startActivityForResult(new Intent(ShopOpenEditActivity.this, ShopEditIntroductionActivity.class)
                            .putExtra("intro_content", shopIntro), 99);
                    break;
                case R.id.llCreateManagementIndustry:
                    openRightDrawer();
                    break;
                case R.id.llCreateCompanyAddress:
                    // The address editor receives the locally edited parts, or shop info's parts
                    // when a local part is empty.
                    startActivityForResult(new Intent(ShopOpenEditActivity.this, EditAddressActivity.class)
                                    .putExtra("edit_address_part1", TextUtils.isEmpty(addressPart1) && shopInfo != null ? shopInfo.getAddress_part1() : addressPart1)
                                    .putExtra("edit_address_part2", TextUtils.isEmpty(addressPart2) && shopInfo != null ? shopInfo.getAddress_part2() : addressPart2),
                            REQUEST_ADDRESS);
                    break;
                case R.id.identityCommit:
                    validateAndSubmit();
                    break;

            }

        }
    }


    /**
     * On back, this closes the category drawer when its content is visible; otherwise it gives the
     * player a chance and finishes if the player declines. The back key is consumed in every
     * branch, and other keys go to the parent.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (llNavViewIndustry.getVisibility() == View.VISIBLE) {
                drawerLayoutShop.closeDrawer(llNavViewIndustry);
                Log.d("ss", "隐藏滑动菜单");
            } else if (!NiceVideoPlayerManager.instance().onBackPressd()) {
                finish();
            }
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyed = true;
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }



}
