/*
 * Shows a shop's avatar, name and a QR code that encodes an invitation link, and lets the user
 * either share or act on it, depending on the is_look_self extra. initUiAndListener reads the
 * intent extras, builds the share board, then calls loadShopInfo. loadShopInfo picks the button
 * label, builds shareUrl from stored preferences and starts loadQrCode, which fetches an image off
 * the main thread and stores the generated code in qrBitmap. saveImageToGallery writes that same
 * bitmap, so a save before the image has loaded does nothing. onActivityResult forwards results to
 * the sharing SDK and to shareSender.
 */
package cn.hs.com.wovencloud.ui.shop.supplier.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.local.bean.InquiryParams;
import cn.hs.com.wovencloud.data.model.ShopDetail;
import cn.hs.com.wovencloud.data.model.ShopInfo;
import cn.hs.com.wovencloud.ui.im.base.IMHelper;
import cn.hs.com.wovencloud.ui.purchaser.product.share.ShareUrls;
import cn.hs.com.wovencloud.ui.supplier.setting.share.ShareManager;
import cn.hs.com.wovencloud.util.ImageUtils;
import cn.hs.com.wovencloud.util.QrCodeUtil;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.hs.com.wovencloud.widget.CircleView;
import cn.hs.com.wovencloud.widget.ioser.toast.Toaster;

import com.app.framework.base.AppContext;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.image.ImageLoader;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Map;

public class ShopQRCodeActivity extends BaseSwipeBackActivity {

    /**
     * Tags the storage permission request so onRequestPermissionsResult can match its answer to
     * this activity's request.
     */
    final int requestCode = 1001;
    private ShopInfo shopUserInfo;
    private ShopDetail shopUserData;
    /**
     * Read from the is_look_self extra and false when absent; the bottom button and the share icon
     * each branch on it.
     */
    private boolean isLookSelf;

    @BindView(R.id.ivSwitchOption)
    ImageView ivSwitchOption;
    @BindView(R.id.cvShopMasterAvatar)
    CircleView cvShopMasterAvatar;
    @BindView(R.id.tvShopMasterName)
    TextView tvShopMasterName;
    @BindView(R.id.ivDisplayQrCode)
    ImageView ivDisplayQrCode;
    @BindView(R.id.tvSaveShopQrCode)
    TextView tvSaveShopQrCode;

    @Override
    protected void setToolBar(boolean paramBoolean, String title) {
        // Ignores the title argument and always passes this fixed title to the base toolbar.
        super.setToolBar(paramBoolean, "店铺二维码");
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_shop_qrcode;
    }

    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {
        ivSwitchOption.setVisibility(View.VISIBLE);
        ivSwitchOption.setImageResource(R.drawable.icon_share_dark);

        // Both views share one listener type that dispatches on the clicked view's id, so each
        // view needs its own case in ActionClickListener.
        ivSwitchOption.setOnClickListener(new ActionClickListener());
        tvSaveShopQrCode.setOnClickListener(new ActionClickListener());
        // loadShopInfo dereferences shopUserInfo without a check, so callers must always put a
        // ShopInfo under this key; shopUserData is needed later by contactSeller, the share board
        // and ShopShareActivity.
        shopUserInfo = (ShopInfo) getIntent().getSerializableExtra("shop_user_info");
        shopUserData = (ShopDetail) getIntent().getSerializableExtra("shop_user_data");
        isLookSelf = getIntent().getBooleanExtra("is_look_self", false);

        // Creates shareSender and shareCallback first; showShareBoard only opens when
        // shareCallback is set, and onActivityResult calls shareSender directly.
        initShareAction();
        loadShopInfo();
    }

    private void loadShopInfo() {
        if (isLookSelf) {
            tvSaveShopQrCode.setText("联系卖家");
        } else {
            tvSaveShopQrCode.setText("保存图片");
        }

        ImageLoader
                .getInstance()
                .displayImage(
                        this,
                        cvShopMasterAvatar,
                        shopUserInfo.getSmall_logo_url());

        tvShopMasterName.setText(shopUserInfo.getUser_name());
        loginUserId = PreferenceHelper.getInstance(this).getString(ParamKeys.USER_ID);
        // Compares the stored user status with one fixed value; a match selects the
        // public-invitation page below, and contactSeller treats the same value as needing
        // registration.
        isPublicInvitation =  PreferenceHelper.getInstance(this).getString(ParamKeys.USER_STATUS).equals("4294967298");

        String sellerId = PreferenceHelper.getInstance(this).getString(ParamKeys.SELLER_ID);
        if (isPublicInvitation) {
            // With login id 7 and seller id 9 the link ends in
            // "publicinvitation.html?agent_seller_id=<agent>&login_user_id=7&seller_id=9"; only
            // the page name differs between the two branches.
            shareUrl = getBaseUrl()
                    + "mobile/ShareRegistration/publicinvitation.html?"
                    + "agent_seller_id="
                    + ApiManager.getInstance().getAgentSellerId()
                    + "&login_user_id="
                    + loginUserId
                    + "&seller_id=" + sellerId;
        } else {
            shareUrl = getBaseUrl()
                    + "mobile/ShareRegistration/appinvitation.html?"
                    + "agent_seller_id="
                    + ApiManager.getInstance().getAgentSellerId()
                    + "&login_user_id="
                    + loginUserId
                    + "&seller_id=" + sellerId;
        }

        // The image loaded here is handed to QrCodeUtil together with shareUrl; shops with no
        // small logo get a fixed image address instead.
        if (!TextUtils.isEmpty(shopUserInfo.getSmall_logo_url())) {
            loadQrCode(shopUserInfo.getSmall_logo_url());
        } else {
            loadQrCode("http://www.mall.example/z_images/8e8d784dc5341b9d562ea26b68d63fd8");
        }
    }

    private void loadQrCode(final String url) {
        // The load is started from a new thread, and its callback is not assumed to run on the UI
        // thread, so the view is updated through runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                ImageUtils.loadBitmapAsync(url, new ImageUtils.LoadCallback() {
                    @Override
                    public void onLoaded(final Bitmap bitmap) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Encodes shareUrl at size 560 with the loaded bitmap; shareUrl
                                // must already be set, which loadShopInfo does before calling
                                // loadQrCode.
                                ivDisplayQrCode.setImageBitmap(QrCodeUtil.createQrCode(shareUrl, 560, bitmap));

                                // Keeps the code for saving; written on the UI thread, where the
                                // click handlers that read it also run.
                                qrBitmap = QrCodeUtil.createQrCode(shareUrl, 560, bitmap);
                            }
                        });
                    }

                    // On failure nothing is shown and qrBitmap stays null, so a later save returns
                    // at once.
                    @Override
                    public void onLoadFailed() {
                    }
                });
            }
        }).start();
    }

    private void saveQrCodeWithPermission() {
        // Runtime permission checks exist only from API 23; older versions grant storage access at
        // install, so they save directly.
        if (Build.VERSION.SDK_INT >= 23) {
            // 检查是否有相应的权限
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // The answer arrives asynchronously in onRequestPermissionsResult, which retries
                // the save on a grant.
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
            } else {
                saveImageToGallery(getContext(), getDefaultIconId());
            }
        } else {
            saveImageToGallery(getContext(), getDefaultIconId());
        }
    }

    /**
     * 保存图片到图库或者手机目录...
     */
    public void saveImageToGallery(Context context, Bitmap mImageUri) {
        // Null whenever the QR code has not been generated yet, for example while the image is
        // still loading or after it failed.
        if (mImageUri == null) {
            return;
        }

        Log.d("ZoomImage", "saveImageToGallery:" + mImageUri);
        // sdCard目录
        File sdCardDir = null;
        // If external storage is not mounted, a fixed path is used instead of asking the system
        // for a directory.
        if (Environment.getExternalStorageState().equalsIgnoreCase(
                Environment.MEDIA_MOUNTED)) {
            sdCardDir = Environment.getExternalStorageDirectory();
        } else {
            sdCardDir = new File("/mnt/sdcard");
        }
        // 保存的确定目录
        File saveDir = new File(sdCardDir + "/HWT_SHOP_QR/");

        if (!saveDir.exists()) {
            saveDir.mkdir();
        }
        // 得到文件名,加上时间是为了避免重名
        String fileName = System.currentTimeMillis() + ".png";

        File file = new File(saveDir, fileName);
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(file);
            // Quality 100 asks for the highest compression quality; the stream is flushed and
            // closed only when no exception was thrown before these lines.
            mImageUri.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();

        } catch (IOException e) {
            e.printStackTrace();
        }
        // 将保存的图片扫描进图库中
        Uri uri = Uri.fromFile(file);
        // Asks the media scanner to index the new file so that gallery apps can see it.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));

        // 把文件插入到系统图库
        try {
            // Also inserts the file into MediaStore's image table, titled with the file name; a
            // missing file surfaces as FileNotFoundException, which is only logged.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // 最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file://" + file.getAbsolutePath())));

        Toast.makeText(getContext(), "已保存到本地相册", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults, as when the permission dialog is dismissed, falls to the denial
        // toast just like an explicit refusal.
        if (requestCode == this.requestCode && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            saveImageToGallery(getContext(), getDefaultIconId());
        } else {
            Toast.makeText(getContext(), "已拒绝SD卡读写操作，无法保存照片到本地", Toast.LENGTH_LONG).show();
        }
    }

    private ShareAction shareAction;
    private ShopQRCodeActivity.ShareCallback shareCallback;
    private ShareManager shareSender;

    /**
     * Invitation link built in loadShopInfo and encoded into the QR code; package-private, unlike
     * the fields around it.
     */
    String shareUrl;
    private String loginUserId;
    private boolean isPublicInvitation;

    /**
     * Generated QR code; null until the image load succeeds.
     */
    private Bitmap qrBitmap;

    /**
     * Returns the QR bitmap, not an id, and may return null; all three save paths pass it straight
     * to saveImageToGallery.
     */
    public Bitmap getDefaultIconId() {
        return qrBitmap;
    }

    /**
     * 打开分享面板
     */

    private void showShareBoard() {

        // shareCallback is set in initShareAction, so this guard only fails if the board is opened
        // before initialisation.
        if (shareCallback != null) {
            ShareBoardConfig config = new ShareBoardConfig();
            config.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_CENTER);
            shareAction.open(config);
        }
    }

    /**
     * Routes the two clickable views: isLookSelf selects the share board or ShopShareActivity for
     * the icon, and contact seller or save for the bottom button.
     */
    public class ActionClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ivSwitchOption:
                    if (isLookSelf) {
                        showShareBoard();
                    } else {
                        openShareActivity();
                    }

                    break;
                case R.id.tvSaveShopQrCode:
                    if (isLookSelf) {
                        contactSeller();
                    } else {
                        saveQrCodeWithPermission();
                    }
                    break;
            }
        }

    }

    private void openShareActivity() {
        // ShopDetail goes under shop_share_info and ShopInfo under shop_share_data, so the
        // receiving activity must read them with these keys.
        startActivity(new Intent(this, ShopShareActivity.class)
                .putExtra("shop_share_info", shopUserData)
                .putExtra("shop_share_data", shopUserInfo)
        );
    }

    private void contactSeller() {
        // Three checks run in order (own shop, registration, authentication); the first that fails
        // shows its prompt and stops the inquiry.
        String currentSellerId = PreferenceHelper.getInstance(Core.getInstance().getContext()).getString(ParamKeys.SELLER_ID);
        //不能给自己询盘
        if (shopUserData.getSeller_id().equals(currentSellerId)) {
            ToastUtils2.showToast(Core.getInstance().getString(R.string.enquiry_error1));
            return;
        }
        //判断用户是否注册
        String regiest = PreferenceHelper.getInstance(this).getString(ParamKeys.USER_STATUS);
        // Same fixed status value that loadShopInfo uses to pick the public-invitation link.
        if (regiest.equals("4294967298")) {
            ToastUtils2.showRegisterRequired(this);
            return;
        }
        //判断是否认证
        String isAuth = PreferenceHelper.getInstance(getContext()).getString(ParamKeys.AUTH_STATUS);
        // Only the exact string "1" counts as authenticated; any other stored value shows the
        // authentication prompt.
        if (!isAuth.equals("1")) {
            ToastUtils2.showAuthRequired(getActivity());
            return;
        }

        InquiryParams info = new InquiryParams();
        info.setRole(0);
        // Addresses the inquiry to the shop's seller id and user id from shopUserData, which must
        // therefore be present.
        info.setCustomer_id(shopUserData.getSeller_id());
        info.setCustomer_user_id(shopUserData.getUser_id());
        info.setType("1");

        IMHelper.getInstance().initFromOrder(info);
    }

    /**
     * 初始化分享
     */
    private void initShareAction() {
        shareSender = new ShareManager();

        shareCallback = new ShareCallback(this);

        // The board lists only the three WEIXIN targets; the chosen target reaches the click
        // callback below as shareMedia.
        shareAction = new ShareAction(this)
                .setDisplayList(SHARE_MEDIA.WEIXIN,
                        SHARE_MEDIA.WEIXIN_CIRCLE,
                        SHARE_MEDIA.WEIXIN_FAVORITE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(final SnsPlatform snsPlatform, final SHARE_MEDIA shareMedia) {
                        ArrayList<String> pisUrl = new ArrayList<String>();
                        String url;
                        String base_url = ShareUrls.customerShareUrl;
                        // Built at click time from current preferences, e.g.
                        // "<customerShareUrl>seller_id=9&login_user_id=7&agent_seller_id=<agent>",
                        // so it can differ from shareUrl, which is encoded in the QR code.
                        url = base_url + "seller_id=" + shopUserData.getSeller_id()
                                + "&login_user_id=" + PreferenceHelper.getInstance(ShopQRCodeActivity.this).getString(ParamKeys.USER_ID)
                                + "&agent_seller_id=" + ApiManager.getInstance().getAgentSellerId();

                        // Collects each picture's multi_url; the list is passed on only in the
                        // QZONE branch.
                        if (shopUserData.getPics_info() != null && shopUserData.getPics_info().size() > 0) {
                            for (int i = 0; i < shopUserData.getPics_info().size(); i++) {
                                pisUrl.add(shopUserData.getPics_info().get(i).getMulti_url());
                            }
                        }

                        if (shareMedia == SHARE_MEDIA.QZONE) {
                            String title = "我正在使用好物通，邀请您一起加入...";
                            String desc = "店铺产品丰富，惊喜多多，优惠多多！";
                            shareSender.shareImagesToQzone(title, desc, url, pisUrl);
                        } else if (shareMedia == SHARE_MEDIA.WEIXIN) {
                            String title = "我正在使用好物通，邀请您一起加入...";
                            String desc = "店铺产品丰富，惊喜多多，优惠多多！";
                            // The same webpage share is used for all three WEIXIN targets, with
                            // the first argument set to 0, 1 or 2 to tell them apart.
                            shareSender.shareWebpage(0, title, desc, url);
                        } else if (shareMedia == SHARE_MEDIA.WEIXIN_CIRCLE) {
                            // The circle variant puts both lines into the title, separated by a
                            // newline.
                            String title = "我正在使用好物通，邀请您一起加入..." + "\n" + "店铺产品丰富，惊喜多多，优惠多多！";
                            String desc = "店铺产品丰富，惊喜多多，优惠多多！";
                            shareSender.shareWebpage(1, title, desc, url);
                        } else if (shareMedia == SHARE_MEDIA.WEIXIN_FAVORITE) {
                            String title = "我正在使用好物通，邀请您一起加入...";
                            String desc = "店铺产品丰富，惊喜多多，优惠多多！";
                            shareSender.shareWebpage(2, title, desc, url);
                        } else if (shareMedia == SHARE_MEDIA.QQ) {
                            String title = getString(R.string.app_name);
                            String desc = "我正在使用好物通，邀请您一起加入...";
                            String titleUrl = "店铺产品丰富，惊喜多多，优惠多多！";
                            shareSender.shareToQq(title, desc, titleUrl, url, null);
                        }

                    }
                });
    }

    private static String getBaseUrl() {
        // The stored environment must parse as an int, or parseInt throws NumberFormatException;
        // e.g. 1000 gives the "wwwd" host, while 3000 and 5000 both give the "www" host.
        int env = Integer.parseInt(PreferenceHelper.getInstance(AppContext.getInstance()).getString(ParamKeys.SERVER_ENV, ParamKeys.DEFAULT_SERVER_ENV));
        int testEnv = 1000;
        int pubEnv = 5000;
        if (env <= testEnv) {
            return "http://wwwd.mall.example/";
        } else if (env >= pubEnv) {
            return "http://www.mall.example/";
        } else {
            return "http://www.mall.example/";
        }
    }

    /**
     * Holds the activity weakly so a listener kept by the sharing SDK does not keep a finished
     * activity alive; activityRef.get() can then return null.
     */
    private class ShareCallback implements UMShareListener {

        private WeakReference<ShopQRCodeActivity> activityRef;

        private ShareCallback(ShopQRCodeActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onStart(final SHARE_MEDIA share_media) {
            // Requests the platform's user info as the share starts; every auth callback is empty,
            // so the result is not used.
            UMShareAPI.get(activityRef.get()).getPlatformInfo(activityRef.get(),
                    share_media,
                    new UMAuthListener() {
                        @Override
                        public void onStart(SHARE_MEDIA media) {

                        }

                        @Override
                        public void onComplete(SHARE_MEDIA media,
                                               int i,
                                               Map<String, String> map) {
                        }

                        @Override
                        public void onError(SHARE_MEDIA media,
                                            int i,
                                            Throwable throwable) {
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA media,
                                             int i) {
                        }
                    });
        }

        @Override
        public void onResult(final SHARE_MEDIA platform) {

            // Matches the platform by enum name; favourites get their own toast, and every other
            // platform gets the generic success toast.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toaster.showSeekBar(ShopQRCodeActivity.this, "收藏成功啦");
            } else {
                if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                        && platform != SHARE_MEDIA.EMAIL
                        && platform != SHARE_MEDIA.FLICKR
                        && platform != SHARE_MEDIA.FOURSQUARE
                        && platform != SHARE_MEDIA.TUMBLR
                        && platform != SHARE_MEDIA.POCKET
                        && platform != SHARE_MEDIA.PINTEREST
                        && platform != SHARE_MEDIA.INSTAGRAM
                        && platform != SHARE_MEDIA.GOOGLEPLUS
                        && platform != SHARE_MEDIA.YNOTE
                        && platform != SHARE_MEDIA.EVERNOTE) {

                }
                Toaster.showSeekBar(ShopQRCodeActivity.this, "分享成功啦");
            }
        }

        @Override
        public void onError(final SHARE_MEDIA platform,
                            final Throwable t) {

            // Logs the throwable's message only for platforms outside the listed set, and only
            // when a throwable is given.
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL
                    && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE
                    && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET
                    && platform != SHARE_MEDIA.PINTEREST
                    && platform != SHARE_MEDIA.INSTAGRAM
                    && platform != SHARE_MEDIA.GOOGLEPLUS
                    && platform != SHARE_MEDIA.YNOTE
                    && platform != SHARE_MEDIA.EVERNOTE) {
                if (t != null) {
                    com.umeng.socialize.utils.Log.i(
                            "throw",
                            "throw:" + t.getMessage());
                }
            }
        }

        @Override
        public void onCancel(final SHARE_MEDIA platform) {

        }
    }


    @Override
    protected void onActivityResult(int requestCode,
                                    int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode,
                resultCode,
                data);
        // Passes results to the sharing SDK so it can finish share and auth flows that started
        // from this activity.
        UMShareAPI.get(this).onActivityResult(requestCode,
                resultCode,
                data);
        // shareSender exists from initUiAndListener on; its Tencent instance may be null, so
        // results are forwarded only when one is present.
        if (shareSender.getTencent() != null) {
            shareSender.getTencent().onActivityResult(requestCode, resultCode, data);
        }
    }

}
