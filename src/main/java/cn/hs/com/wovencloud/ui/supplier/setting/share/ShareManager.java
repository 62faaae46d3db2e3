/*
 * Sends share requests from the app's top activity to WeChat and QQ, either through their SDKs or
 * through Android intents. Two clients are created lazily: the QQ handle on the first QQ share,
 * and the WeChat API on the first webpage share. Webpage shares build a WXMediaMessage with a
 * thumbnail and a timestamp transaction id. QQ and Qzone shares fill a Bundle of string keys and
 * show a toast on success. Image shares turn files into FileProvider content Uris and pass them to
 * WeChat activities with ACTION_SEND_MULTIPLE, and a stored counter makes the first timeline share
 * open a guide screen instead.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.share;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;

import cn.hs.com.sharelib.util.image.ShareBitmapUtils;
import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.circle.activity.WeiXinShareGuideActivity;
import cn.hs.com.wovencloud.widget.ioser.toast.Toaster;

import com.app.framework.utils.BitmapUtils;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.log.LogUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShareManager {
    /**
     * Null until initTencent runs from the first QQ or Qzone share; getTencent exposes it.
     */
    private Tencent tencent;
    /**
     * Written only by shareToQzone and read later by its UI-thread Runnable, so that Runnable
     * sends whatever bundle the latest shareToQzone call stored.
     */
    private Bundle bundle;
    /**
     * Null until the first webpage share calls initWxApi.
     */
    private IWXAPI wxApi;

    /**
     * Creates the QQ handle with the application context it is given, which callers take from
     * Core.
     */
    private void initTencent(Context ctx) {
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", ctx);
    }

    /**
     * Builds the WeChat API on the current top activity and registers the app id before any
     * sendReq.
     */
    private void initWxApi() {
        wxApi = WXAPIFactory.createWXAPI(Core.getInstance().getTopActivity(), "YOUR_WX_APP_ID",
                true);
        wxApi.registerApp("YOUR_WX_APP_ID");
    }

    public void shareWebpageWithBitmap(int sceneMode, String title, String brief, String url, Bitmap bitmap) {
        if (wxApi == null) {
            initWxApi();
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = brief;
        Bitmap b = BitmapFactory.decodeResource(Core.getInstance().getTopActivity().getResources(),
                R.mipmap.icon);
        msg.thumbData = BitmapUtils.toByteArray(b, false);
        // The thumbnail that goes out is the caller's bitmap scaled to exactly 120x120, so a
        // non-square image is stretched to fit.
        b = Bitmap.createScaledBitmap(bitmap, 120, 120, true);
        msg.thumbData = BitmapUtils.toByteArray(b, false);
        // The caller's bitmap is recycled here, so the caller must not draw or reuse it after this
        // call.
        bitmap.recycle();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id is the current time in milliseconds, so two requests sent in the same
        // millisecond share an id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // sceneMode is passed straight through as the WeChat scene of the request.
        req.scene = sceneMode;
        wxApi.sendReq(req);
    }

    public void shareWebpage(int sceneMode, String title, String brief, String url) {
        if (wxApi == null) {
            initWxApi();
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = brief;

        // No caller image is used here; the thumbnail always comes from the app icon resource.
        Bitmap b = BitmapFactory.decodeResource(Core.getInstance().getTopActivity().getResources(),
                R.mipmap.icon);
        msg.thumbData = BitmapUtils.toByteArray(b, false);
        msg.thumbData = ShareBitmapUtils.toByteArray(b, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = sceneMode;
        wxApi.sendReq(req);
    }

    public void shareToQq(String appName, String title, String brief, String url, String imgUrl) {
        if (tencent == null) {
            initTencent(Core.getInstance().getApplicationContext());
        }
        // This local Bundle shadows the field, so shareToQq leaves the field untouched.
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1);
        bundle.putString("title", title);
        bundle.putString("summary", brief);
        bundle.putString("targetUrl", url);// 内容地址
        String item_cover = "http://www.shop.example/z_images/5b3931ad11e656a7c05ad79fb7a3729d";
        // When imgUrl is null, a fixed cover image URL is sent instead.
        bundle.putString("imageUrl", imgUrl != null ? imgUrl : item_cover);
        bundle.putString("appName", appName);
        // Only success gives feedback (a toast); onError and onCancel are empty, so failure and
        // cancellation pass silently. The call runs on the caller's thread.
        tencent.shareToQQ(Core.getInstance().getTopActivity(), bundle, new IUiListener() {
            @Override
            public void onComplete(Object o) {
                Toaster.showSeekBar(Core.getInstance().getTopActivity(), "QQ分享成功啦");
            }

            @Override
            public void onError(UiError uiError) {

            }

            @Override
            public void onCancel() {

            }
        });

    }

    /**
     * QQ空间分享
     */
    public void shareToQzone(String appName, String title, String brief, String url, String imgUrl) {
        if (tencent == null) {
            initTencent(Core.getInstance().getApplicationContext());
        }
        bundle = new Bundle();
        bundle.putInt("req_type", 1);//QZONE
        bundle.putString("title", title);
        // 内容地址
        bundle.putString("targetUrl", url);
        bundle.putString("summary", brief);
        ArrayList<String> imageUrls = new ArrayList<>();
        // Unlike shareToQq there is no fallback cover; imgUrl goes into the one-element list as
        // given, even when null.
        imageUrls.add(imgUrl);
        bundle.putStringArrayList("imageUrl", imageUrls);

        bundle.putString("appName", appName);

        // The SDK call is posted to the top activity's UI thread, so this method may be invoked
        // from any thread.
        Core.getInstance().getTopActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tencent.shareToQzone(Core.getInstance().getTopActivity(), bundle, new IUiListener() {
                    @Override
                    public void onComplete(Object o) {
                        Toaster.showSeekBar(Core.getInstance().getTopActivity(), "QQ空间分享成功啦");
                    }

                    @Override
                    public void onError(UiError uiError) {

                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });

    }

    /**
     * 分享多个图片到qq空间
     */

    public void shareImagesToQzone(String title, String brief, String url, ArrayList<String> imgUrls) {
        if (tencent == null) {
            initTencent(Core.getInstance().getApplicationContext());
        }
        // A final local Bundle is captured by the Runnable, so each call sends its own bundle
        // regardless of later calls.
        final Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1);//QZONE
        bundle.putString("title", title);
        // 内容地址
        bundle.putString("targetUrl", url);
        bundle.putString("summary", brief);
        bundle.putStringArrayList("imageUrl", imgUrls);


        Core.getInstance().getTopActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tencent.shareToQzone(Core.getInstance().getTopActivity(), bundle, new IUiListener() {
                    @Override
                    public void onComplete(Object o) {
                        Toaster.showSeekBar(Core.getInstance().getTopActivity(), "QQ空间分享成功啦");
                    }

                    @Override
                    public void onError(UiError uiError) {

                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });

    }

    /**
     * Returns null until a QQ or Qzone share has created the handle.
     */
    public Tencent getTencent() {
        return tencent;
    }

    /**
     * 分享到微信
     *
     * @param context 上下文
     * @param title   标题
     * @param desc    描述
     * @param urls    图片文件的路径
     */
    public void shareImagesToWeChat(Context context, String title, String desc, String url,
                                    ArrayList<String> urls) {
        // Text reaches the target as EXTRA_TEXT "desc\nurl"; for example desc "New items" and url
        // "u" become "New items\nu".
        shareToApp(context, new String[]{"com.tencent.mm"}, title, desc, url, urls);
    }

    /**
     * 分享到其他应用
     *
     * @param appPackets 包名 微信的是 com.tencent.mm
     */
    private void shareToApp(Context context, String[] appPackets, String title, String desc, String url, ArrayList<String>
            urls) {
        // Only handlers for ACTION_SEND_MULTIPLE with image/jpeg are considered.
        final Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("image/jpeg");
        final PackageManager packageManager = context.getPackageManager();
        // An empty result means no handler exists, and the method then returns without any
        // feedback.
        final List<ResolveInfo> list = packageManager.queryIntentActivities(intent, 0);
        boolean b = false;
        if (!list.isEmpty()) {
            for (ResolveInfo resolveInfo : list) {
                for (String appPacket : appPackets) {
                    // Matches by substring against the lowercased package and activity names. The
                    // entries in appPackets are not lowercased, so they must already be lowercase
                    // to match.
                    if (resolveInfo.activityInfo.packageName.toLowerCase().contains(appPacket) ||
                            resolveInfo.activityInfo.name.toLowerCase().contains(appPacket)) {
                        intent.putExtra(Intent.EXTRA_SUBJECT, title);
                        intent.putExtra(Intent.EXTRA_TEXT, desc + "\n" + url);
                        // If several handlers match, each overwrites the package, so the last
                        // match in query order wins; the subject and text are the same every time.
                        intent.setPackage(resolveInfo.activityInfo.packageName);
                        b = true;
                    }
                }
            }
            // With no match, nothing is started and the caller is not told.
            if (b) {
                // The authority is the package name followed by the rc_authorities_fileprovider
                // string. Each path must lie under a directory that provider exposes, or
                // getUriForFile throws IllegalArgumentException.
                ArrayList<Uri> imageUris = new ArrayList<Uri>();
                for (String path : urls) {
                    // The images go out as content Uris of the app's FileProvider, as in
                    // shareToTimeline.
                    imageUris.add(FileProvider.getUriForFile(context, context.getPackageName()
                            + context.getString(R.string.rc_authorities_fileprovider), new File(path)));
                }
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
                // Because setPackage was set, the chooser offers only activities of the matched
                // package.
                context.startActivity(Intent.createChooser(intent, "使用以下方式打开"));
            }
        }
    }

    public void shareToTimeline(Context context, String conn, List<File> photoList) {
        // While the stored counter is zero, only the guide screen opens with the photos and text;
        // nothing is copied or sent. The photo list is cast to Serializable, so its implementation
        // must be serializable or the cast throws.
        if (isFirstInstall(context)) {
            context.startActivity(new Intent(context, WeiXinShareGuideActivity.class)
                    .putExtra("photoList", (Serializable) photoList)
                    .putExtra("content", conn));
        } else {
            ClipboardManager clip = (ClipboardManager) context
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            // The send intent below carries only image Uris, so the text reaches the user only
            // through this clipboard copy.
            clip.setText(conn); // 复制
            LogUtils.print("圈文已复制到粘贴板");
            // With a null or empty list, the clipboard copy is the whole effect.
            if (photoList != null && photoList.size() > 0) {
                ArrayList<Uri> imageUris = new ArrayList<Uri>();
                for (int i = 0; i < photoList.size(); i++) {
                    // A file Uri may not leave the app on Android 7 and later, so the photos go
                    // out as content Uris of the app's FileProvider.
                    imageUris.add(FileProvider.getUriForFile(context, context.getPackageName()
                            + context.getString(R.string.rc_authorities_fileprovider), photoList.get(i)));
                }
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
                intent.setType("image/*");
                // The intent names a fixed activity class, so if WeChat is absent, starting it
                // throws ActivityNotFoundException. The context must be an Activity for the cast,
                // and the result comes back to it with request code 999.
                intent.setClassName("com.tencent.mm",
                        "com.tencent.mm.ui.tools.ShareToTimeLineUI");
                ((Activity) context).startActivityForResult(intent, 999);
            }
        }
    }

    /**
     * 判断是否为第一次安装
     */
    private boolean isFirstInstall(Context app) {
        // Reads a counter that defaults to 0. The first call finds 0, stores 1 and returns true.
        // Every later call reads 1 and returns false, for as long as the preference survives.
        PreferenceHelper pre = PreferenceHelper.getInstance(app);
        int installedTime = pre.getInt("app_installedFirst", 0);
        if (installedTime == 0) {
            pre.putInt("app_installedFirst", installedTime + 1);
            return true;
        }
        return false;
    }

}
