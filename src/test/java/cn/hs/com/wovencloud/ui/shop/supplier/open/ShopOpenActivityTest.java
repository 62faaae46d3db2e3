/*
 * Robolectric tests for the open-shop form. Each test registers server answers by URL on the
 * TestHost rule, opens ShopOpenActivity with an empty intent and waits for the category-list
 * request. It then drives the form with taps and by feeding results back to the activity's
 * started-for-result intents. pickAVideo sets up the video path: it stages a clip in the camera
 * folder, fakes the clip's metadata and a frame, and picks the clip in MediaActivity. addAVideo
 * then waits for the cover upload and checks the preview. Both helpers are package-static so
 * ShopOpenEditActivityTest can reuse them.
 */
package cn.hs.com.wovencloud.ui.shop.supplier.open;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.demo.importer.MediaActivity;
import com.app.framework.widget.photoPicker.PhotoPickerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.purchaser.setting.activity.EditAddressActivity;
import cn.hs.com.wovencloud.ui.supplier.setting.activity.ProductSaveActivityTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** H8: open my shop: the form filled, a video from the phone's album added, the shop opened with it. */
@RunWith(RobolectricTestRunner.class)
public class ShopOpenActivityTest {

    /**
     * Host rule shared by the tests; the helpers below take it as a parameter because the
     * edit-form tests pass their own.
     */
    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Test
    public void aShopIsOpenedWithItsVideo() throws Exception {
        ApiManager api = ApiManager.getInstance();
        // The seller detail supplies the name, phone, address and one category with id 11 (棉布);
        // the category list offers the same id 11 under 面料.
        host.answer(api.sellerDetailUrl(), "[{\"seller_id\":\"9\",\"seller_name\":\"绍兴纺织\",\"tel_no\":\"0575-1234\","
                + "\"address_part1\":\"浙江绍兴\",\"address_part2\":\"柯桥\",\"cate_sys_info\":[{\"label_cate_id\":\"11\",\"cate_name\":\"棉布\"}]}]")
                .answer(api.categoryListUrl(), "{\"cate_info\":[{\"label_name\":\"面料\",\"child_label_info\":[{\"label_sys_id\":\"11\",\"label_name\":\"棉布\"}]}]}");
        // as IShopActivity opens it for an admin of a closed shop
        ShopOpenActivity activity = TestHost.open(ShopOpenActivity.class, new Intent());
        ShadowActivity open = Shadows.shadowOf(activity);
        // Waits for the category-list request before any tap on the form.
        host.await(api.categoryListUrl());

        // the intro, a video and a photo from the album
        Thread.sleep(900);
        TestHost.tap(activity.findViewById(R.id.llCreateShopIntro));
        // The intro row starts an activity for result; its intent opens the real intro screen,
        // whose result intent is fed back afterwards.
        Intent introIntent = open.getNextStartedActivityForResult().intent;
        ShopEditIntroductionActivity intro = TestHost.open(ShopEditIntroductionActivity.class, introIntent);
        ((EditText) intro.findViewById(R.id.etContentBody)).setText("面料批发");
        // Runs the main looper's clock two seconds ahead before the done tap.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        TestHost.tap(intro.findViewById(R.id.tvCompleteOption));
        // Delivers the intro screen's result to the form as RESULT_OK, answering introIntent.
        open.receiveResult(introIntent, Activity.RESULT_OK, Shadows.shadowOf(intro).getResultIntent());
        String videoId = addAVideo(host, activity);
        Thread.sleep(900);
        TestHost.tap(activity.findViewById(R.id.ivAddShopInfoPhoto));
        // Chooses the album entry (从手机相册中选择) in the newest popup.
        ProductSaveActivityTest.tap(ProductSaveActivityTest.latestPopup(), "从手机相册中选择");
        File photo = File.createTempFile("photo", ".jpg");
        // Feeds the picker's result back: code RESULT_CODE_PICKED and one temp-file path under
        // EXTRA_RESULT.
        open.receiveResult(open.getNextStartedActivityForResult().intent, PhotoPickerActivity.RESULT_CODE_PICKED,
                new Intent().putExtra(PhotoPickerActivity.EXTRA_RESULT, new ArrayList<>(Arrays.asList(photo.getPath()))));
        // The photo upload is answered with one address before the commit tap.
        host.answer(api.getUploadImageUrl(), "[\"http://img.example/shop.jpg\"]");
        Thread.sleep(900);
        TestHost.tap(activity.findViewById(R.id.identityCommit));
        // await returns non-null only once the open-shop request has been sent.
        assertNotNull(host.await(api.openShopUrl()));
        Map<String, String> form = host.form(api.openShopUrl());
        // SELLER_NAME and CATE_IDS come from the seller detail answered above.
        assertEquals("绍兴纺织", form.get(ParamKeys.SELLER_NAME));
        assertEquals("11", form.get(ParamKeys.CATE_IDS));
        // VIDEO_INFO is a JSON object. Its multi_url is the video id the play-address request
        // carried, and its multi_cover_url is the cover address that pickAVideo answered.
        JSONObject video = JSON.parseObject(form.get(ParamKeys.VIDEO_INFO));
        assertEquals(videoId, video.getString("multi_url"));
        assertEquals("http://img.example/cover.jpg", video.getString("multi_cover_url"));
    }

    @Test
    public void aShopsPhotosAreSentInTheirOrderAndOnce() throws Exception {
        ApiManager api = ApiManager.getInstance();
        host.answer(api.sellerDetailUrl(), "[{\"seller_id\":\"9\",\"seller_name\":\"绍兴纺织\","
                + "\"cate_sys_info\":[{\"label_cate_id\":\"11\",\"cate_name\":\"棉布\"}]}]")
                .answer(api.categoryListUrl(), "{\"cate_info\":[{\"label_name\":\"面料\",\"child_label_info\":[{\"label_sys_id\":\"11\",\"label_name\":\"棉布\"}]}]}");
        // as IShopActivity opens it for an admin of a closed shop
        ShopOpenActivity activity = TestHost.open(ShopOpenActivity.class, new Intent());
        ShadowActivity open = Shadows.shadowOf(activity);
        host.await(api.categoryListUrl());
        Thread.sleep(900);
        TestHost.tap(activity.findViewById(R.id.llCreateShopIntro));
        // Here the intro result is faked directly, with its text under save_shop_intro, instead of
        // opening the intro screen.
        open.receiveResult(open.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra("save_shop_intro", "面料批发"));
        // three photos from the album, the first picked twice: the picture server gives it the same address
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Thread.sleep(900);
        TestHost.tap(activity.findViewById(R.id.ivAddShopInfoPhoto));
        ProductSaveActivityTest.tap(ProductSaveActivityTest.latestPopup(), "从手机相册中选择");
        // Path a is kept so it can be picked twice.
        String a = File.createTempFile("photo", ".jpg").getPath();
        // Three picks in order: a, a second temp file, then a again.
        open.receiveResult(open.getNextStartedActivityForResult().intent, PhotoPickerActivity.RESULT_CODE_PICKED,
                new Intent().putExtra(PhotoPickerActivity.EXTRA_RESULT, new ArrayList<>(Arrays.asList(a, File.createTempFile("photo", ".jpg").getPath(), a))));
        // The upload answer lists an address per pick, a, b, a, with the repeated file getting the
        // same address.
        host.answer(api.getUploadImageUrl(), "[\"http://img.example/a.jpg\",\"http://img.example/b.jpg\",\"http://img.example/a.jpg\"]");
        Thread.sleep(900);
        TestHost.tap(activity.findViewById(R.id.identityCommit));
        assertNotNull(host.await(api.openShopUrl()));
        // MULTI_INFO holds a then b only: the repeat is dropped and the first-seen order kept.
        assertEquals("[{\"multi_url\":\"http://img.example/a.jpg\"},{\"multi_url\":\"http://img.example/b.jpg\"}]",
                host.form(api.openShopUrl()).get(ParamKeys.MULTI_INFO));
    }

    @Test
    public void aFailedVideoUploadClosesTheLoadingDialogAndSaysSo() throws Exception {
        host.answer(ApiManager.getInstance().sellerDetailUrl(), "[{\"seller_id\":\"9\",\"seller_name\":\"绍兴纺织\"}]");
        // as IShopActivity opens it for an admin of a closed shop
        ShopOpenActivity activity = TestHost.open(ShopOpenActivity.class, new Intent());
        host.await(ApiManager.getInstance().categoryListUrl());
        // the video service fails the upload: where it keeps the upload, a file stands
        assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), "vod").createNewFile());
        pickAVideo(host, activity);
        // The failure follows the credentials request, so the test waits for that request and then
        // lets pending work run.
        host.await(ApiManager.getInstance().getStsTokenUrl());
        TestHost.settle();
        // After the failure the loading dialog is closed, the toast says 视频上传失败 (video upload
        // failed), and the video preview is hidden.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("视频上传失败", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.findViewById(R.id.rlShopVideoArea).isShown());
    }

    @Test
    public void aCoverUploadWithNoAddressClosesTheLoadingDialogAndSaysSo() throws Exception {
        ApiManager api = ApiManager.getInstance();
        host.answer(api.sellerDetailUrl(), "[{\"seller_id\":\"9\",\"seller_name\":\"绍兴纺织\"}]");
        // as IShopActivity opens it for an admin of a closed shop
        ShopOpenActivity activity = TestHost.open(ShopOpenActivity.class, new Intent());
        host.await(api.categoryListUrl());
        pickAVideo(host, activity);
        // the cover's upload comes back with no address
        host.answer(api.getUploadImageUrl(), "[]");
        host.await(api.getUploadImageUrl());
        // An empty upload answer is treated like a failed upload: the dialog closes, the same
        // toast shows and the preview stays hidden.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("视频上传失败", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.findViewById(R.id.rlShopVideoArea).isShown());
    }

    @Test
    public void theAddressRowOpensTheAddressFormWhenTheSellersDetailFails() throws Exception {
        // respond sends this body as it stands, with returnState 0 and a busy message, so the
        // seller detail fails.
        host.respond(ApiManager.getInstance().sellerDetailUrl(), "{\"returnState\":0,\"returnData\":\"系统繁忙\"}");
        // as IShopActivity opens it for an admin of a closed shop
        ShopOpenActivity activity = TestHost.open(ShopOpenActivity.class, new Intent());
        host.await(ApiManager.getInstance().sellerDetailUrl());
        Thread.sleep(900);
        // Even without the seller detail, the address row still opens EditAddressActivity for
        // result.
        TestHost.tap(activity.findViewById(R.id.llCreateCompanyAddress));
        assertEquals(EditAddressActivity.class.getName(),
                Shadows.shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    /**
     * Adds a video from the phone's album to the shop form (a clip in the camera folder, whose frames the device
     * decodes; the permissions granted), the video service's credentials and play address and the cover's upload
     * answered; returns the video id that the app asked the play address for.
     */
    static String addAVideo(TestHost host, Activity activity) throws Exception {
        // The video id comes from the requests made after the pick, so pickAVideo's answers must
        // be in place first.
        ApiManager api = ApiManager.getInstance();
        pickAVideo(host, activity);
        // The cover upload comes after the play-address request, since the id is read from that
        // request's form below.
        host.await(api.getUploadImageUrl());
        // the preview shows, the loading dialog is gone, and the play address was asked for the uploaded video
        assertTrue(activity.findViewById(R.id.rlShopVideoArea).isShown());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Reads the video id from the play-address request's form, which fails if that request was
        // never sent.
        String videoId = host.form(api.getVideoPlayInfoUrl()).get(ParamKeys.VIDEO_ID);
        assertNotNull(videoId);
        return videoId;
    }

    /** Picks a video from the phone's album for the shop form, as {@link #addAVideo} says, and returns to the form. */
    static void pickAVideo(TestHost host, Activity activity) throws Exception {
        ApiManager api = ApiManager.getInstance();
        // Answers three requests: the upload credentials, the play address with one play URL, and
        // the cover upload with one cover address.
        host.answer(api.getStsTokenUrl(), "{\"AccessKeyId\":\"k1\",\"AccessKeySecret\":\"s1\",\"SecurityToken\":\"t1\","
                + "\"Expiration\":\"2030-01-01T00:00:00Z\"}")
                .answer(api.getVideoPlayInfoUrl(), "{\"playInfo\":[{\"playURL\":\"http://video.example/shop.mp4\"}]}")
                .answer(api.getUploadImageUrl(), "[\"http://img.example/cover.jpg\"]");
        // The clip lives in public external storage under DCIM/Camera as shop.mp4, the name tapped
        // later in MediaActivity.
        File video = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera/shop.mp4");
        // The folders are made first, since FileOutputStream does not create missing parent
        // folders.
        video.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(video);
        // Only a few bytes are written; the clip's width, height, duration and frame are
        // registered below with the metadata shadow, keyed by this path.
        out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        out.close();
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
        // Duration 2000 ms. The frame sits at 1,000,000 µs, one second in, and is a 320×240 bitmap
        // to match the width and height above.
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 1000000, Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888));

        // Camera and storage permissions are granted before the tap, so the form opens the picker
        // without asking.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Thread.sleep(900);
        // The video arrow opens the same choose-from popup as the photo row.
        TestHost.tap(activity.findViewById(R.id.ivAddShopInfoVideoArrow1));
        ProductSaveActivityTest.tap(ProductSaveActivityTest.latestPopup(), "从手机相册中选择");
        ShadowActivity form = Shadows.shadowOf(activity);
        // The form's started intent opens the real MediaActivity, so the import screen's own list
        // and result are used.
        Intent importIntent = form.getNextStartedActivityForResult().intent;
        MediaActivity media = TestHost.open(MediaActivity.class, importIntent);
        // Finds the item labeled shop.mp4 anywhere in the media screen's window and taps it.
        ProductSaveActivityTest.tap(media.getWindow().getDecorView(), "shop.mp4");
        // Hands the media screen's result code and intent to the form as the answer to
        // importIntent; the upload starts from there.
        form.receiveResult(importIntent, Shadows.shadowOf(media).getResultCode(), Shadows.shadowOf(media).getResultIntent());
    }
}
